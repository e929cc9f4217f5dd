/*
 * Rebuilds plugins and item values for a server. After the download step it reads a shared ./rsmc
 * directory and then an rsmc folder inside the world's save directory. Both feed one plugin list
 * and one item map, which are then handed to the loader and to ItemValues.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.util.FileDownloader
import java.io.File
import net.minecraft.item.Item
import net.minecraft.server.MinecraftServer
import net.minecraft.world.dimension.DimensionType

object RSMCPluginManager {
    private val downloader = FileDownloader(LOGGER, "https://downloads.example/downloads.json")

    private val sharedDir = File("./rsmc")

    fun load(server: MinecraftServer) {
        val world = server.func_71218_a(DimensionType.field_223227_a_)
        val handler = world.func_217485_w()
        val worldDir = File(handler.func_75765_b(), "rsmc")

        this.downloader.downloadFiles()
        val pluginList = ArrayList<RSMCPlugin>()
        val itemMap = HashMap<Item, Int>()
        // Loading the shared directory first puts shared plugins ahead of world plugins in the
        // list before sorting.
        this.loadDir(this.sharedDir, pluginList, itemMap)
        this.loadDir(worldDir, pluginList, itemMap)
        RSMCPluginLoader.setPlugins(pluginList)
        ItemValues.setValues(itemMap)
    }


    private fun loadDir(dir: File, pluginList: MutableList<RSMCPlugin>, itemMap: MutableMap<Item, Int>) {
        val plugins = File(dir, "plugins")
        // mkdirs creates missing folders, so a fresh install gets empty plugins and values
        // directories.
        plugins.mkdirs()
        val values = File(dir, "values")
        values.mkdirs()
        // Packing must run before the loader scans, so zips built from dev folders are picked up
        // in the same pass.
        RSMCPluginPackager.load(plugins)
        RSMCPluginLoader.load(plugins, pluginList)
        ItemValues.load(values, itemMap)
    }
}
