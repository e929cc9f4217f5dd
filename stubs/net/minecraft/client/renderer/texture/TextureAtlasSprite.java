// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.texture.TextureAtlasSprite (only what RSMC uses).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }
}
