// Stand-in for Minecraft 1.14.4 net.minecraft.particles.ParticleType (only what RSMC uses).
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    private final boolean alwaysShow;

    protected ParticleType(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean getAlwaysShow() { return alwaysShow; }
}
