// Stand-in for Minecraft 1.14.4 net.minecraft.particles.ParticleTypes (only what RSMC uses).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

public class ParticleTypes {
    public static final BasicParticleType field_197614_g = register("crit"); // CRIT

    private static BasicParticleType register(String name) {
        BasicParticleType type = new BasicParticleType(false);
        type.setRegistryName(new ResourceLocation(name));
        return type;
    }
}
