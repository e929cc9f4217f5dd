// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.SimpleBakedModel (only what RSMC uses).
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

/** A plain baked model: its quads, no overrides. */
public class SimpleBakedModel implements IBakedModel {
    /**
     * Only unculled quads are kept, so any given side yields an empty list, where Minecraft keeps
     * separate quads for each face.
     */
    private final List<BakedQuad> quads;
    private final TextureAtlasSprite texture;

    public SimpleBakedModel(List<BakedQuad> quads, TextureAtlasSprite texture) {
        this.quads = quads;
        this.texture = texture;
    }

    @Override
    public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand) {
        return side == null ? quads : java.util.Collections.emptyList();
    }

    /**
     * Fixed here, where Minecraft's model takes this from its model data.
     */
    @Override
    public boolean func_177555_b() { return true; }

    @Override
    public boolean func_177556_c() { return false; }

    @Override
    public boolean func_188618_c() { return false; }

    @Override
    public TextureAtlasSprite func_177554_e() { return texture; }

    @Override
    public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
}
