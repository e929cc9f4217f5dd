// Stand-in for Forge net.minecraftforge.client.model.PerspectiveMapWrapper (only what RSMC uses).
package net.minecraftforge.client.model;

import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.common.model.TRSRTransformation;

/** A model with its own transform per camera type; everything else comes from the parent. */
public class PerspectiveMapWrapper implements IBakedModel {
    private final IBakedModel parent;
    /**
     * This stub stores these transforms but never applies them; Forge's wrapper applies the
     * transform for the current camera type in handlePerspective.
     */
    private final Map<ItemCameraTransforms.TransformType, TRSRTransformation> transforms;

    public PerspectiveMapWrapper(IBakedModel parent, Map<ItemCameraTransforms.TransformType, TRSRTransformation> transforms) {
        this.parent = parent;
        this.transforms = transforms;
    }

    @Override
    public List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand) { return parent.func_200117_a(state, side, rand); }

    @Override
    public boolean func_177555_b() { return parent.func_177555_b(); }

    @Override
    public boolean func_177556_c() { return parent.func_177556_c(); }

    @Override
    public boolean func_188618_c() { return parent.func_188618_c(); }

    @Override
    public TextureAtlasSprite func_177554_e() { return parent.func_177554_e(); }

    @Override
    public ItemOverrideList func_188617_f() { return parent.func_188617_f(); }
}
