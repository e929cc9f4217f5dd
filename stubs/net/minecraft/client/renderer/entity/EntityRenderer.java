// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.EntityRenderer (only what RSMC uses).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager renderManager;
    protected boolean field_188301_f;

    protected EntityRenderer(EntityRendererManager renderManager) {
        this.renderManager = renderManager;
    }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Empty here; Minecraft's may draw the name tag.
     */
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

    protected ResourceLocation getEntityTexture(T entity) {
        return func_110775_a(entity);
    }

    protected abstract ResourceLocation func_110775_a(T entity);

    protected boolean func_180548_c(T entity) {
        ResourceLocation texture = getEntityTexture(entity);
        if (texture == null) return false;
        bindTexture(texture);
        return true;
    }

    public void bindTexture(ResourceLocation location) {
        renderManager.textureManager.func_110577_a(location);
    }

    /**
     * Always white here; Minecraft's uses the scoreboard team's colour when it has one.
     */
    protected int func_188298_c(T entity) {
        return 16777215;
    }
}
