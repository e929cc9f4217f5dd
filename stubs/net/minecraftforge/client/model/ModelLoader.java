// Stand-in for Forge net.minecraftforge.client.model.ModelLoader (only what RSMC uses).
package net.minecraftforge.client.model;

import java.util.function.Function;
import net.minecraft.client.renderer.model.ModelBakery;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class ModelLoader extends ModelBakery {
    /**
     * The returned function builds a new sprite for each location in this stub, unlike Forge,
     * which takes the sprite from the block texture atlas.
     */
    public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() {
        return TextureAtlasSprite::new;
    }
}
