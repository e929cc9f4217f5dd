// Stand-in for Minecraft 1.14.4 net.minecraft.util.DamageSource (only what RSMC uses).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource IN_FIRE = new DamageSource("inFire");
    public static final DamageSource field_76372_a = IN_FIRE;

    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /** The entity that dealt the damage (a projectile itself); none for fire and the like. */
    public Entity getImmediateSource() {
        return null;
    }

    /** The entity the damage is dealt for (a projectile's shooter). */
    public Entity getTrueSource() {
        return null;
    }
}
