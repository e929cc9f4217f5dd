// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.layers.LayerRenderer (only what RSMC uses).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class LayerRenderer<T extends Entity, M extends EntityModel<T>> {
    private final IEntityRenderer<T, M> entityRenderer;

    public LayerRenderer(IEntityRenderer<T, M> entityRenderer) {
        this.entityRenderer = entityRenderer;
    }

    public M func_215332_c() {
        return entityRenderer.getEntityModel();
    }

    public void func_215333_a(ResourceLocation location) {
        entityRenderer.bindTexture(location);
    }

    public void render(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        func_212842_a_(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    public abstract void func_212842_a_(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);

    public boolean shouldCombineTextures() {
        return func_177142_b();
    }

    public abstract boolean func_177142_b();
}
