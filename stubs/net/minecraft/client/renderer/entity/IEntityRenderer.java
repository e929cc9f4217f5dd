// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.IEntityRenderer (only what RSMC uses).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public interface IEntityRenderer<T extends Entity, M extends EntityModel<T>> {
    M getEntityModel();

    void bindTexture(ResourceLocation location);
}
