/*
 * Reads a plugin zip held as bytes. The constructor unpacks every file, reads plugin.json for the
 * name and priority, and parses each JSON file under a known folder into definitions. load and
 * remove then call each definition's addItem or removeItem. Every step that fails is logged and
 * skipped, so one bad file or definition doesn't stop the rest. Plugins sort by priority, then by
 * name.
 */
package com.teltavel.rsmc.plugins

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.pickpocket.PickpocketDef
import com.teltavel.rsmc.plugins.json.shop.ShopDef
import com.teltavel.rsmc.plugins.json.spell.SpellDef
import java.io.ByteArrayInputStream
import java.io.File
import java.util.zip.ZipInputStream

/**
 * A plugin: the zip RSMCPluginPackager makes of rsmc/plugins/dev/<name>/.
 * JSON files under pickpocket/, shop/ and spell/ hold one definition or an array of them;
 * an optional plugin.json gives the plugin's "name" and "priority" (lower loads first).
 */
class RSMCPlugin private constructor(private val bytes: ByteArray) : Comparable<RSMCPlugin> {
    /**
     * Every non-directory entry, keyed by its full path; text reads from this map.
     */
    private val files = HashMap<String, ByteArray>()
    private val defs = ArrayList<PluginDef>()
    private var name = ""
    private var priority = 0

    init {
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.isDirectory) files[entry.name] = zip.readBytes()
            }
        }
        // A ScriptDef takes inline "script" text, or else the contents of the zip file named by
        // "file". A missing entry throws, and the surrounding safely logs it.
        val gson = GsonBuilder().registerTypeAdapter(ScriptDef::class.java, JsonDeserializer { json, _, _ ->
            val script = json.asJsonObject
            ScriptDef(script.get("script")?.asString ?: text(script.get("file").asString))
        }).create()
        // Read before the definitions so that later log lines carry the plugin's name. A failure
        // here leaves the name empty and the priority at 0.
        if ("plugin.json" in files) safely("plugin.json") {
            val info = JsonParser.parseString(text("plugin.json")).asJsonObject
            name = info.get("name")?.asString ?: ""
            priority = info.get("priority")?.asInt ?: 0
        }
        // Sorted, so definitions are added in path order.
        for (path in files.keys.sorted()) {
            val type = defTypes[path.substringBefore('/')]
            // Only .json files whose first path segment is pickpocket, shop or spell are read;
            // everything else is ignored.
            if (type == null || !path.endsWith(".json")) continue
            // When one element fails, elements added before it from the same file stay in defs.
            safely(path) {
                val json = JsonParser.parseString(text(path))
                // An array of two objects gives two definitions; a single object gives one.
                val elements: Iterable<JsonElement> = if (json.isJsonArray) json.asJsonArray else listOf(json)
                elements.forEach { defs.add(gson.fromJson(it, type)) }
            }
        }
    }

    private fun text(path: String) = String(files.getValue(path), Charsets.UTF_8)

    /**
     * Catches Exception, not Error; it logs and carries on.
     */
    private inline fun safely(what: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            LOGGER.error("RSMC plugin '$name': $what failed: $e")
        }
    }

    /**
     * Returns the bytes the plugin was built from.
     */
    fun toByteArray(): ByteArray = bytes

    fun load() {
        defs.forEach { safely("adding ${it.javaClass.simpleName}") { it.addItem() } }
    }

    fun remove() {
        defs.forEach { safely("removing ${it.javaClass.simpleName}") { it.removeItem() } }
    }

    override fun compareTo(other: RSMCPlugin): Int {
        // Lower priority comes first; ties are broken by name in alphabetical order.
        return compareValuesBy(this, other, { it.priority }, { it.name })
    }

    companion object {
        /**
         * Maps a folder name to the definition class its JSON is parsed into.
         */
        private val defTypes = mapOf(
            "pickpocket" to PickpocketDef::class.java,
            "shop" to ShopDef::class.java,
            "spell" to SpellDef::class.java
        )

        fun fromFile(file: File): RSMCPlugin = fromByteArray(file.readBytes())

        fun fromByteArray(bytes: ByteArray): RSMCPlugin = RSMCPlugin(bytes)
    }
}
