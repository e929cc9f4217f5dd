// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.LivingRenderer (only what RSMC uses).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M entityModel;
    /** Protected in 1.14.4; public as RSMC's META-INF/accesstransformer.cfg makes it (field_177097_h). */
    public final List<LayerRenderer<T, M>> layerRenderers = new ArrayList<>();

    public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
        super(renderManager);
        this.entityModel = model;
    }

    public final boolean addLayer(LayerRenderer<T, M> layer) {
        return layerRenderers.add(layer);
    }

    @Override
    public M getEntityModel() {
        return entityModel;
    }

    /** Draws the body (nothing) and then every layer. */
    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        func_180548_c(entity);
        float age = entity.field_70173_aa + partialTicks;
        for (LayerRenderer<T, M> layer : layerRenderers) {
            // Limb swing, swing amount, head yaw and pitch are passed as zero, unlike Minecraft,
            // which computes them from the entity.
            layer.render(entity, 0.0F, 0.0F, partialTicks, age, 0.0F, 0.0F, 0.0625F);
        }
    }
}
