// Stand-in for Forge net.minecraftforge.client.model.obj.OBJModel (only what RSMC uses).
package net.minecraftforge.client.model.obj;

import java.util.function.Function;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.texture.ISprite;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;

public class OBJModel implements IUnbakedModel {
    public IModelState getDefaultState() {
        return TRSRTransformation.identity();
    }

    /**
     * This stub gives null, unlike Forge, which bakes the OBJ faces into a model using the given
     * textures and state.
     */
    @Override
    public IBakedModel bake(ModelBakery bakery, Function<ResourceLocation, TextureAtlasSprite> spriteGetter, ISprite sprite, VertexFormat format) {
        return null;
    }
}
