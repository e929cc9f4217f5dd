/*
 * Bootstraps the mod. Construction loads the config, subscribes the content libraries, the
 * container registry and the mod instance to the mod event bus, subscribes the gameplay event
 * objects to the Forge bus, and adds the client handlers only on the client. Common setup
 * registers packets and the capability, finishes item setup and touches each recipe manager object
 * so that its initializer runs. Client setup registers renderers and screen factories and swaps
 * each player renderer's armour layer, while server start registers commands and loads plugins. A
 * standalone main function beside the mod writes a brightened copy of a texture PNG.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.command.CommandReloadPlugins
import com.teltavel.rsmc.command.CommandSetLevel
import com.teltavel.rsmc.command.CommandTrimItem
import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.data.RSMCDataEvents
import com.teltavel.rsmc.eventhandler.ClientEventHandler
import com.teltavel.rsmc.eventhandler.ClientGuiScreenHandler
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.registerColorHandlers
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPluginManager
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import com.teltavel.rsmc.recipe.charming.CharmRecipes
import com.teltavel.rsmc.recipe.combine.CombinationEvents
import com.teltavel.rsmc.recipe.combine.CombinationRecipeManager
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.screen.ScreenArtisanTable
import com.teltavel.rsmc.screen.ScreenBank
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.skill.combat.CombatEvents

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File

import javax.imageio.ImageIO

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScreenManager
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.client.event.ColorHandlerEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.DistExecutor
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.server.FMLServerStartingEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

const val RSMC_MOD_ID = "rsmc"
val LOGGER: Logger = LogManager.getLogger(RSMC_MOD_ID)

/**
 * The mod: FML constructs it, then posts the registry events, common setup and (on the client) client setup on the mod bus.
 */
@Mod(RSMC_MOD_ID)
class RSMC {
    init {
        // Runs before any bus registration, so the config spec is built and registered while the
        // mod is still being constructed.
        RSMCConfig.loadConfigs()
        val modBus = FMLJavaModLoadingContext.get().modEventBus
        // Registering this instance is what lets setup below receive FMLCommonSetupEvent; the
        // listed libraries receive their mod bus events the same way.
        listOf(ItemLibrary, EntityLibrary, TileEntityLibrary, FeatureLibrary, ParticleLibrary, DimensionLibrary, ContainerRegistry, this)
            .forEach(modBus::register)
        MinecraftForge.EVENT_BUS.register(RSMCDataEvents)
        MinecraftForge.EVENT_BUS.register(BlockRequirements)
        MinecraftForge.EVENT_BUS.register(ServerEvents)
        // DimensionLibrary is on both buses: the mod bus above and the Forge bus here.
        MinecraftForge.EVENT_BUS.register(DimensionLibrary)
        MinecraftForge.EVENT_BUS.register(CombatEvents)
        MinecraftForge.EVENT_BUS.register(CombinationEvents)
        // The inner Runnable is created only on the client, so ClientEvents and the client classes
        // it refers to are not loaded on a dedicated server.
        DistExecutor.runWhenOn(Dist.CLIENT) { Runnable { modBus.register(ClientEvents) } }
    }

    @SubscribeEvent
    fun setup(event: FMLCommonSetupEvent) {
        RSMCPacketHandler.register()
        RSMCData.registerCapability()
        ItemLibrary.postInit()
        ItemLibrary.runeKits.forEach { it.addBiomeFeatures() }
        // the recipe managers add their recipes, guides and value mappers as they load
        AnvilRecipeManager
        ArtisanRecipeManager
        CharmRecipes
        CombinationRecipeManager
        CookingRecipes
    }

    /** Client-only registrations: renderers, screens, colours, the armour layer and the client event handlers. */
    object ClientEvents {
        @SubscribeEvent
        fun clientSetup(event: FMLClientSetupEvent) {
            EntityLibrary.registerRenderers()
            ScreenManager.registerFactory(ContainerRegistry.bank, ::ScreenBank)
            ScreenManager.registerFactory(ContainerRegistry.crafting, ::ScreenArtisanTable)
            ScreenManager.registerFactory(ContainerRegistry.equipment, ::ScreenEquipment)
            // Each player skin renderer loses every BipedArmorLayer and gets the replacement from
            // RSMCReplaceArmorLayerClosure, so armour is drawn by that layer alone.
            Minecraft.getInstance().renderManager.skinMap.values.forEach { renderer ->
                renderer.layerRenderers.removeIf { it is BipedArmorLayer<*, *, *> }
                renderer.addLayer(RSMCReplaceArmorLayerClosure(renderer))
            }
            // These handlers are registered during client setup rather than in the constructor, so
            // they only start receiving events after this point.
            FMLJavaModLoadingContext.get().modEventBus.register(ClientEventHandler)
            MinecraftForge.EVENT_BUS.register(ClientGuiScreenHandler)
        }

        @SubscribeEvent
        fun colors(event: ColorHandlerEvent.Item) = registerColorHandlers(event)
    }

    /** Server start: the commands, then the plugins of the shared and world folders. */
    object ServerEvents {
        @SubscribeEvent
        fun serverStarting(event: FMLServerStartingEvent) {
            listOf(CommandReloadPlugins, CommandSetLevel, CommandTrimItem).forEach { it.register(event.commandDispatcher) }
            RSMCPluginManager.load(event.server)
        }
    }
}

/**
 * Development helper run outside the game; the hard-coded call makes one brightening pass over
 * block/block_ore_3d.
 */
fun main() {
    brighten("block", "block_ore_3d", 1)
}

/**
 * Reads textures/<type>/<target>.png and writes <target>_brighter.png beside it. The path is
 * relative to the working directory, so it only resolves when run from the project root.
 */
private fun brighten(type: String, target: String, passes: Int = 1) {
    val dir = File("./src/main/resources/assets/rsmc/textures/$type")
    val input = ImageIO.read(File(dir, "$target.png"))

    // Color is built with hasalpha true and the output is ARGB, so each pixel keeps its alpha.
    val output = BufferedImage(input.width, input.height, BufferedImage.TYPE_INT_ARGB)
    for (x in 0 until input.width) {
        for (y in 0 until input.height) {
            val rgb = input.getRGB(x, y)
            val color = Color(rgb, true)
            var brighter = color
            // Each pass scales the channels by Color.brighter again, e.g. a channel of 100 becomes
            // 142 after one pass and 202 after two; passes = 0 copies the image unchanged.
            repeat(passes) { brighter = brighter.brighter() }
            output.setRGB(x, y, brighter.rgb)
        }
    }

    ImageIO.write(output, "PNG", File(dir, "${target}_brighter.png"))
}
