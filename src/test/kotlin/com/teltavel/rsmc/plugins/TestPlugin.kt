/*
 * Supplies a fixture plugin as a map of relative paths to file text, plus helpers built around it.
 * pack writes the map under dev/<name> in a fresh temporary folder, runs RSMCPluginPackager on
 * that folder, reads <name>.zip back as an RSMCPlugin, and deletes the folder even on failure.
 * captureLog attaches an appender to the mod's LOGGER for one block and returns the messages it
 * saw.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import java.io.File
import java.nio.file.Files
import org.apache.logging.log4j.core.LogEvent
import org.apache.logging.log4j.core.appender.AbstractAppender
import org.apache.logging.log4j.core.config.Property

/** The test plugin "testplugin" (a spell, a shop with a script, a pickpocket entry) and helpers for the plugin tests. */
object TestPlugin {
    const val SPELL = "Test Bolt"

    /**
     * The spell lists a rune with no count. The shop has one slot with no price and one with no
     * item, beside a script that adds slot 2.
     */
    val files = mapOf(
        "plugin.json" to """{"name": "testplugin"}""",
        "spell/bolt.json" to """{"name": "$SPELL", "description": ["A test bolt"], "globalDelay": 1000,
            "spellDelay": 2000, "tabletColor": "#3366ff", "requirements": [{"skill": "magic", "level": 5, "experience": 20}],
            "runes": [{"item": "rsmc:item_rune_air", "count": 2}, {"item": "rsmc:no_such_rune"}],
            "projectile": {"velocity": 2.0, "damage": 4}, "sound": {"name": "minecraft:entity.arrow.shoot"},
            "colors": [{"color": "#ff0000"}], "scripts": [{"file": "scripts/bolt.js"}]}""",
        "scripts/bolt.js" to "function onCast(caster, spell) { caster.getPersistentData().putString('testcast', spell.name) }",
        "shop/general.json" to """{"stockedItems": [{"slot": 0, "item": {"item": "minecraft:bread", "count": 3}, "price": 5},
            {"slot": 1, "item": {"item": "minecraft:cookie"}}, {"slot": 5}],
            "scripts": [{"script": "function addStockedItems(out) { out.add(JSON.stringify({slot: 2, item: {item: 'minecraft:stick'}, price: 1})) }"}]}""",
        "pickpocket/farmer.json" to """[{"entity": "minecraft:villager", "profession": "minecraft:farmer", "notificationName": "Farmer",
            "icon": {"item": "minecraft:bread"}, "baseChance": 0.5, "tables": [],
            "requirements": [{"skill": "thieving", "level": 10, "experience": 8}, {"skill": "juggling", "level": 3}]}]"""
    )

    fun tempDir(): File = Files.createTempDirectory("rsmc-test").toFile()

    /**
     * Parent folders are created first, so nested keys such as spell/bolt.json work; existing
     * files are overwritten.
     */
    fun writeTo(dir: File, content: Map<String, String> = files) = content.forEach { (path, text) ->
        File(dir, path).apply { parentFile.mkdirs() }.writeText(text)
    }

    /** Packs [content] the way /rsmcreload does and reads the zip back. */
    fun pack(content: Map<String, String> = files, name: String = "testplugin"): RSMCPlugin {
        val plugins = tempDir()
        try {
            // The packager is handed the parent folder, and the zip is then expected beside dev,
            // as <name>.zip.
            writeTo(File(plugins, "dev/$name"), content)
            RSMCPluginPackager.load(plugins)
            return RSMCPlugin.fromFile(File(plugins, "$name.zip"))
        } finally {
            plugins.deleteRecursively()
        }
    }

    /** The messages the mod's logger writes while [block] runs. */
    fun captureLog(block: () -> Unit): List<String> {
        val lines = ArrayList<String>()
        val appender = object : AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            override fun append(event: LogEvent) {
                lines += event.message.formattedMessage
            }
        }
        // log4j hands events only to started appenders, so start comes before addAppender.
        appender.start()
        // addAppender exists on the log4j-core Logger and not on the API interface, so this cast
        // fails if LOGGER is another implementation.
        val logger = LOGGER as org.apache.logging.log4j.core.Logger
        logger.addAppender(appender)
        try {
            block()
        } finally {
            // The appender is removed even when block throws, though the collected lines are then
            // lost with the exception.
            logger.removeAppender(appender)
        }
        return lines
    }
}
