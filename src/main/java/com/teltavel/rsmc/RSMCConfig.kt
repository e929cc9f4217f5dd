/*
 * Defines the common TOML config through one shared ForgeConfigSpec builder. Each ore Config adds
 * a timer entry under ores.<name>, and loadConfigs forces those entries to be defined, builds the
 * spec, registers it and binds it to rsmc-common.toml in the config folder.
 */
package com.teltavel.rsmc

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import com.electronwill.nightconfig.core.io.WritingMode

import java.nio.file.Path

import net.minecraftforge.common.ForgeConfigSpec
import net.minecraftforge.fml.ModLoadingContext
import net.minecraftforge.fml.config.ModConfig
import net.minecraftforge.fml.loading.FMLPaths

object RSMCConfig {
    private val builder = ForgeConfigSpec.Builder()

    object Ores {
        // Each instance pushes "ores" and its own name, defines timer, then pops twice so the
        // shared builder is back at the root for the next entry.
        class Config(name: String, defaultTimer: Int) {
            val timer = builder.run {
                comment("Timers measured in ticks (20 ticks = 1 second)")
                push("ores")
                push(name)
                // Allowed range is 0 to Int.MAX_VALUE ticks; for example, copper's default of 80
                // is 4 seconds.
                val ret = defineInRange("timer", defaultTimer, 0, Int.MAX_VALUE)
                pop()
                pop()
                ret
            }
        }

        val essence = Config("essence", 20)
        val copper = Config("copper", 80)
        val tin = Config("tin", 80)
        val iron = Config("iron", 320)
        val silver = Config("silver", 640)
        val coal = Config("coal", 840)
        val gold = Config("gold", 1420)
        val gem = Config("gem", 1280)
        val quartz = Config("quartz", 1760)
        val mithril = Config("mithril", 3200)
        val adamant = Config("adamant", 5280)
        val rune = Config("rune", 8120)
        val dragon = Config("dragon", 11840)
    }

    fun loadConfigs() {
        // Referencing Ores runs its initializer, which defines every timer; a spec built before
        // this would lack them.
        Ores
        val config = builder.build()
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, config)
        loadConfig(config, FMLPaths.CONFIGDIR.get().resolve("rsmc-common.toml"))
    }

    private inline fun <T> ForgeConfigSpec.Builder.category(
        category: String,
        block: ForgeConfigSpec.Builder.() -> T
    ): T {
        push(category)
        val ret = block()
        pop()
        return ret
    }

    private fun loadConfig(spec: ForgeConfigSpec, path: Path) {
        // The file is read and written synchronously, saved automatically on change, and replaced
        // whole when written.
        val data = CommentedFileConfig.builder(path)
            .sync()
            .autosave()
            .writingMode(WritingMode.REPLACE)
            .build()
        data.load()
        // Binds the spec's values to the data just loaded from the file.
        spec.setConfig(data)
    }
}
