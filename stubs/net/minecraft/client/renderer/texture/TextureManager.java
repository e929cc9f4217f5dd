// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.texture.TextureManager (only what RSMC uses).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

/** Binding only records the texture (in order). */
public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    public void func_110577_a(ResourceLocation resource) {
        bound.add(resource);
    }
}
