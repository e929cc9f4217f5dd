// Stand-in for the client's resource loading after mod setup (Minecraft's reload): colour handlers, the texture atlas
// and the baked models, each offered to the mods through its event on the mod bus.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.IEventBus;

public class ClientResources {
    /** The sprites stitched into the block/item atlas. */
    public static final Set<ResourceLocation> ATLAS = new LinkedHashSet<>();

    static void load(IEventBus modBus) {
        Minecraft mc = Minecraft.getInstance();
        modBus.post(new ColorHandlerEvent.Block(mc.getBlockColors()));
        modBus.post(new ColorHandlerEvent.Item(mc.getItemColors(), mc.getBlockColors()));
        modBus.post(new TextureStitchEvent.Pre(ATLAS));
        modBus.post(new ModelBakeEvent(mc.getModelManager(), mc.getModelManager().bake(), new ModelLoader()));
    }
}
