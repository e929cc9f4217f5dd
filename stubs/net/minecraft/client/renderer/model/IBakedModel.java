// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.IBakedModel (only what RSMC uses).
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IEnviromentBlockReader;
import net.minecraftforge.client.model.data.IModelData;

public interface IBakedModel {
    List<BakedQuad> func_200117_a(BlockState state, Direction side, Random rand);

    boolean func_177555_b();

    boolean func_177556_c();

    boolean func_188618_c();

    TextureAtlasSprite func_177554_e();

    default ItemCameraTransforms func_177552_f() {
        return ItemCameraTransforms.field_178357_a;
    }

    ItemOverrideList func_188617_f();

    // Forge additions (IForgeBakedModel)
    default List<BakedQuad> getQuads(BlockState state, Direction side, Random rand, IModelData extraData) {
        return func_200117_a(state, side, rand);
    }

    default IModelData getModelData(IEnviromentBlockReader world, BlockPos pos, BlockState state, IModelData tileData) {
        return tileData;
    }
}
