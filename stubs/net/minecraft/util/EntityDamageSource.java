// Stand-in for Minecraft 1.14.4 net.minecraft.util.EntityDamageSource (only what RSMC uses).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected final Entity damageSourceEntity;

    public EntityDamageSource(String damageType, Entity entity) {
        super(damageType);
        damageSourceEntity = entity;
    }

    @Override
    public Entity getImmediateSource() {
        return damageSourceEntity;
    }

    @Override
    public Entity getTrueSource() {
        return damageSourceEntity;
    }
}
