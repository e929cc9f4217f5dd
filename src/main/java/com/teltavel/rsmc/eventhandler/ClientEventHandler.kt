/*
 * Client-side Forge event handlers. On model bake, the banknote item's inventory model in the
 * registry is wrapped in a BanknoteModel. Before texture stitching, every EquipmentSlot texture is
 * added as a sprite. A helper bakes a named OBJ block model twice, once for the block and once for
 * its inventory variant wrapped with perspective transforms, and stores both in the bake event's
 * registry.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.model.banknote.BanknoteModel
import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.client.renderer.model.ModelResourceLocation
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation
import net.minecraftforge.client.event.ModelBakeEvent
import net.minecraftforge.client.event.TextureStitchEvent
import net.minecraftforge.client.model.BasicState
import net.minecraftforge.client.model.ModelLoader
import net.minecraftforge.client.model.ModelLoaderRegistry
import net.minecraftforge.client.model.PerspectiveMapWrapper
import net.minecraftforge.client.model.obj.OBJModel
import net.minecraftforge.eventbus.api.SubscribeEvent

object ClientEventHandler {

    @SubscribeEvent
    fun onBake(event: ModelBakeEvent) {
        val key = ModelResourceLocation("rsmc:item_banknote", "inventory")
        val existing: IBakedModel? = event.modelRegistry.get(key)
        // A null entry leaves nothing to wrap. An entry that is already a BanknoteModel means the
        // wrap has been done, and wrapping it again would nest the wrapper inside itself.
        if(existing == null) {
            LOGGER.warn("Did not find the expected vanilla baked model for BanknoteModel in registry")
            return
        } else if(existing is BanknoteModel) {
            LOGGER.warn("Tried to replace BanknoteModel twice")
            return
        }

        LOGGER.info("Setting new model for Banknote")
        // The wrapper takes the existing baked model and replaces it under the same key.
        event.modelRegistry[key] = BanknoteModel(existing)
    }

    @SubscribeEvent
    fun stitchTexture(event: TextureStitchEvent.Pre) {
        // Each slot's texture string is parsed as a ResourceLocation, and one sprite is added per
        // slot.
        for(it in EquipmentSlot.values()) {
            val texture = it.texture
            event.addSprite(ResourceLocation(texture))
        }
    }

    private fun bakeBlockModel(event: ModelBakeEvent, name: String) {
        val model =
            ModelLoaderRegistry.getModelOrLogError(ResourceLocation("rsmc:block/$name.obj"), "missing model for $name") as? OBJModel
        // The safe cast yields null for a missing model or one that is not an OBJModel, and then
        // nothing is registered.
        if(model != null) {
            // If either bake returns null, the method returns before touching the registry, so the
            // block and inventory entries are added together or not at all.
            val bakedModel = model.bake(
                event.modelLoader,
                ModelLoader.defaultTextureGetter(),
                BasicState(model.defaultState, true),
                DefaultVertexFormats.field_176600_a
            ) ?: return

            val bakedItemModel = model.bake(
                event.modelLoader,
                ModelLoader.defaultTextureGetter(),
                BasicState(model.defaultState, true),
                DefaultVertexFormats.field_176599_b
            ) ?: return

            val perspectiveWrapper = PerspectiveMapWrapper(bakedItemModel, BLOCK_TRANSFORMS)
            val reg = event.modelRegistry
            // The empty variant holds the plain block model, while the inventory variant gets the
            // perspective-wrapped item bake.
            reg.put(ModelResourceLocation("rsmc:$name", ""), bakedModel)
            reg.put(ModelResourceLocation("rsmc:$name", "inventory"), perspectiveWrapper)
        }
    }
}
