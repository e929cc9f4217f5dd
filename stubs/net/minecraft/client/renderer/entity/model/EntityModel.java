// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.model.EntityModel (only what RSMC uses).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public void func_78088_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
}
