/*
 * Collects plugin archives from directories and swaps the active plugin set. setPlugins removes
 * the previous plugins, loads the new ones in sorted order, keeps them for the update packet, and
 * then runs the data managers' postLoad.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.packets.RSMCPluginMessage
import java.io.File

object RSMCPluginLoader {
    private val sourcePlugins: MutableList<RSMCPlugin> = ArrayList()

    val updatePacket: RSMCPluginMessage
        get() = RSMCPluginMessage(this.sourcePlugins)

    fun load(dir: File, pluginList: MutableList<RSMCPlugin>) {
        // listFiles returns null when the directory cannot be read, and then nothing is added.
        dir.listFiles(RSMCPluginLoaderLoadFilesClosure)?.let {
            for (zip in it) {
                pluginList.add(RSMCPlugin.fromFile(zip))
            }
        }
    }

    fun setPlugins(plugins: Collection<RSMCPlugin>) {
        this.clearContent()
        for (p in plugins.sorted()) {
            p.load()
        }
        this.sourcePlugins.addAll(plugins)
        PluginDataManagers.postLoad()
    }

    private fun clearContent() {
        for (p in this.sourcePlugins) {
            p.remove()
        }
        this.sourcePlugins.clear()
    }
}
