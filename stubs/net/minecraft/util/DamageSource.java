// Stand-in for Minecraft 1.14.4 net.minecraft.util.DamageSource (only what RSMC uses).
package net.minecraft.util;

import org.jetbrains.annotations.Nullable;
import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource IN_FIRE = new DamageSource("inFire", null);
    public static final DamageSource field_76372_a = IN_FIRE;
    public static final DamageSource GENERIC = new DamageSource("generic", null);

    public final String damageType;
    @Nullable
    private final Entity trueSource;

    public DamageSource(String damageType, @Nullable Entity trueSource) {
        this.damageType = damageType;
        this.trueSource = trueSource;
    }

    public static DamageSource causeMobDamage(Entity mob) {
        return new DamageSource("mob", mob);
    }

    public static DamageSource causePlayerDamage(Entity player) {
        return new DamageSource("player", player);
    }

    public String getDamageType() {
        return damageType;
    }

    @Nullable
    public Entity getTrueSource() {
        return trueSource;
    }
}
