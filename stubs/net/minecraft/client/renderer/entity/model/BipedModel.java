// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.model.BipedModel (only what RSMC uses).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

/**
 * The seven parts have their visibility switched together, but modelSize builds nothing and
 * func_217148_a copies nothing, where Minecraft sizes its boxes and copies poses.
 */
public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    public RendererModel field_78116_c = new RendererModel();
    public RendererModel field_178720_f = new RendererModel();
    public RendererModel field_78115_e = new RendererModel();
    public RendererModel field_178723_h = new RendererModel();
    public RendererModel field_178724_i = new RendererModel();
    public RendererModel field_178721_j = new RendererModel();
    public RendererModel field_178722_k = new RendererModel();
    public BipedModel(float modelSize) {}

    public void func_178719_a(boolean visible) {
        for (RendererModel part : new RendererModel[]{field_78116_c, field_178720_f, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k}) {
            part.field_78806_j = visible;
        }
    }

    public void func_217148_a(BipedModel<T> model) {}
}
