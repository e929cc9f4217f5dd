// Stand-in for Minecraft 1.14.4 net.minecraft.particles.BasicParticleType (only what RSMC uses).
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public BasicParticleType getType() { return this; }
}
