// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.EntityRayTraceResult (only what RSMC uses).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        super(new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    @Override
    public Type getType() {
        return Type.ENTITY;
    }
}
