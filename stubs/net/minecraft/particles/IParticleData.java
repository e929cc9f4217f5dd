// Stand-in for Minecraft 1.14.4 net.minecraft.particles.IParticleData (only what RSMC uses).
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> getType();
}
