// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.entity.model.RendererModel (only what RSMC uses).
package net.minecraft.client.renderer.entity.model;

public class RendererModel {
    public boolean field_78806_j = true;
}
