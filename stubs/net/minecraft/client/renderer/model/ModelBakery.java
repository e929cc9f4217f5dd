// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.ModelBakery (only what RSMC uses).
package net.minecraft.client.renderer.model;

public class ModelBakery {
}
