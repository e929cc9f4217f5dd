// Stand-in for Minecraft 1.14.4 net.minecraft.util.IndirectEntityDamageSource (only what RSMC uses).
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** Damage by one entity (a projectile) for another (its shooter). */
public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity direct, Entity indirect) {
        super(damageType, direct);
        indirectEntity = indirect;
    }

    @Override
    public Entity getTrueSource() {
        return indirectEntity;
    }
}
