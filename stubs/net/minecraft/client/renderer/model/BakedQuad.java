// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.BakedQuad (only what RSMC uses).
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.Direction;

public class BakedQuad {
    private final int[] vertexData;
    private final int tintIndex;
    private final Direction face;
    private final TextureAtlasSprite sprite;
    private final boolean applyDiffuseLighting;
    private final VertexFormat format;

    public BakedQuad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite, boolean applyDiffuseLighting, VertexFormat format) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
        this.sprite = sprite;
        this.applyDiffuseLighting = applyDiffuseLighting;
        this.format = format;
    }

    public int[] func_178209_a() { return vertexData; }

    public int func_178211_c() { return tintIndex; }

    public Direction func_178210_d() { return face; }

    public TextureAtlasSprite func_187508_a() { return sprite; }

    public boolean shouldApplyDiffuseLighting() { return applyDiffuseLighting; }

    public VertexFormat getFormat() { return format; }
}
