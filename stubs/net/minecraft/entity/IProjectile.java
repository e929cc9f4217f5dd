// Stand-in for Minecraft 1.14.4 net.minecraft.entity.IProjectile (only what RSMC uses).
package net.minecraft.entity;

public interface IProjectile {
    /** Sets off along (x, y, z) at the velocity, spread by the inaccuracy. */
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
