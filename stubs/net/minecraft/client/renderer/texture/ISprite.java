// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.texture.ISprite (only what RSMC uses).
package net.minecraft.client.renderer.texture;

public interface ISprite {
}
