// Stand-in for Forge net.minecraftforge.client.event.TextureStitchEvent (only what RSMC uses).
package net.minecraftforge.client.event;

import java.util.Set;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event {
    /** Before the atlas is stitched: mods add the sprites they need. */
    public static class Pre extends TextureStitchEvent {
        private final Set<ResourceLocation> sprites;

        public Pre(Set<ResourceLocation> sprites) {
            this.sprites = sprites;
        }

        public boolean addSprite(ResourceLocation sprite) {
            return sprites.add(sprite);
        }
    }
}
