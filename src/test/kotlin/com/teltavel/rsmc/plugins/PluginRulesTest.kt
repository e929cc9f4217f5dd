/*
 * Checks the plugin rules that sit under the reload command. It covers packing a dev folder and
 * reading the zip back from bytes, ordering plugins by priority then name, default values and
 * skipping of broken definitions, and how the file downloader handles a missing index, bad JSON,
 * missing sources and paths that lead outside the rsmc folder. Each test works in its own
 * temporary folder or installs plugins with setPlugins. The AfterAll hook reloads the plugins from
 * the server.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.TestPlugin.SPELL
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.util.FileDownloader
import java.io.File
import net.minecraft.entity.EntityType
import net.minecraft.entity.merchant.villager.VillagerProfession
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PluginRulesTest {
    init {
        // Touching the server in the constructor makes the host exist before any test in this
        // class runs.
        TestHost.server
    }

    @Test
    fun `the packed zip is read back from its bytes and the dev folder is not a plugin`() {
        val plugins = TestPlugin.tempDir()
        try {
            TestPlugin.writeTo(File(plugins, "dev/testplugin"))
            // Packs the dev folder into testplugin.zip beside it.
            RSMCPluginPackager.load(plugins)
            val found = ArrayList<RSMCPlugin>()
            // single requires that only the zip is found, not the dev folder as a second plugin.
            RSMCPluginLoader.load(plugins, found)
            assertArrayEquals(File(plugins, "testplugin.zip").readBytes(), found.single().toByteArray())
            // Round-trips the plugin through its bytes before installing it; the spell must still
            // carry its one script.
            RSMCPluginLoader.setPlugins(listOf(RSMCPlugin.fromByteArray(found.single().toByteArray())))
            assertNotNull(MagicSpells.getItem(SPELL)!!.scripts.single())
        } finally {
            plugins.deleteRecursively()
        }
    }

    @Test
    fun `plugins sort by priority then name and the last one loaded wins`() {
        // Every plugin defines the same spell name with its own description. A null name means no
        // plugin.json, and a null priority is written as 0.
        fun plugin(name: String?, priority: Int?, text: String) = TestPlugin.pack(
            mapOf("spell/s.json" to """{"name": "Test Sorted", "description": ["$text"]}""") +
                (if (name == null) emptyMap() else mapOf("plugin.json" to """{"name": "$name", "priority": ${priority ?: 0}}"""))
        )
        val late = plugin("b", null, "late")
        val first = plugin("z", -1, "first")
        val anonymous = plugin(null, null, "anonymous")
        val early = plugin("a", 0, "early")
        // Priority -1 comes first. At equal priority 0 the nameless plugin sorts ahead of "a" and
        // "b".
        assertEquals(listOf(first, anonymous, early, late), listOf(late, early, anonymous, first).sorted())
        RSMCPluginLoader.setPlugins(listOf(early, late, first, anonymous))
        // The plugins are installed in a shuffled order, yet the last plugin in sorted order, "b",
        // supplies the surviving description.
        assertEquals(listOf("late"), MagicSpells.getItem("Test Sorted")!!.description)
    }

    @Test
    fun `missing fields take their defaults and a broken definition is skipped`() {
        val log = TestPlugin.captureLog {
            // Five definitions in one plugin: a bare spell, a nameless spell, truncated JSON, a
            // bare shop and a pickpocket for an unknown entity.
            RSMCPluginLoader.setPlugins(listOf(TestPlugin.pack(mapOf(
                "spell/bare.json" to """{"name": "Test Bare"}""",
                "spell/nameless.json" to """{"description": ["no name"]}""",
                "spell/broken.json" to """{"name": """,
                "shop/bare.json" to """{"stockedItems": [{"slot": 4}], "scripts": [{"script": "var unused = 1"}]}""",
                "pickpocket/unknown.json" to """{"entity": "minecraft:ghast", "notificationName": "Ghost", "tables": []}"""
            ))))
        }
        val bare = MagicSpells.getItem("Test Bare")!!
        // A spell given only a name falls back to the standard book, 60-tick delays, size 2.0, and
        // empty or null for the rest.
        assertEquals("Standard", bare.spellBookName)
        assertEquals(listOf(60L, 60L), listOf(bare.globalDelay, bare.spellDelay))
        assertEquals(2.0, bare.size)
        assertNull(bare.tabletColor)
        assertNull(bare.projectile)
        assertTrue(bare.runes.isEmpty() && bare.scripts.isEmpty() && bare.colors.isEmpty())
        // no item: no stock; a script without addStockedItems is dropped
        val shop = EntityShops.getItem(listOf(EntityType.VILLAGER, VillagerProfession.NONE, null))!!
        assertTrue(shop.items.isEmpty() && shop.scripts.isEmpty())
        assertTrue(Pickpockets.allItems.isEmpty())
        // Exactly two failure lines are expected across the five files.
        assertEquals(2, log.count { "failed" in it }, "$log")
    }

    @Test
    fun `a failed download is logged and leaves the files as they were`() {
        val index = TestPlugin.tempDir()
        // A kept file in the working directory's rsmc/values, created before the downloads run.
        val kept = File("rsmc/values/test_kept.json").apply { parentFile.mkdirs(); writeText("{}") }
        val property = System.getProperty("rsmc.downloads.url")
        // Writes the index when json is given, runs one download pass against url, and returns the
        // log lines it produced.
        fun download(json: String?, url: String = File(index, "downloads.json").toURI().toString()): List<String> {
            json?.let { File(index, "downloads.json").writeText(it) }
            return TestPlugin.captureLog { FileDownloader(LOGGER, url).downloadFiles() }
        }
        try {
            File(index, "new.json").writeText("{}")
            System.clearProperty("rsmc.downloads.url")
            // No index file has been written yet, so the single logged line names downloads.json.
            assertTrue(download(null).single().contains("downloads.json"))
            System.setProperty("rsmc.downloads.url", File(index, "downloads.json").toURI().toString())
            // An index that is not JSON logs exactly one line.
            assertEquals(1, download("<html>").size)
            // An entry whose source file is missing logs one line and creates no target file.
            assertEquals(1, download("""{"values/test_missing.json": "missing.json"}""").size)
            assertFalse(File("rsmc/values/test_missing.json").exists())
            // Neither entry logs a line, and the entry with .. writes nothing outside the rsmc
            // folder.
            assertEquals(0, download("""{"values/test_kept.json": "new.json", "../test_escape.json": "new.json"}""").size)
            assertEquals("{}", kept.readText())
            assertFalse(File("test_escape.json").exists())
        } finally {
            // Restores the URL property and removes the kept file and the temporary index, even if
            // an assertion fails.
            System.setProperty("rsmc.downloads.url", property)
            kept.delete()
            index.deleteRecursively()
        }
    }

    companion object {
        @JvmStatic
        @AfterAll
        fun restore() = RSMCPluginManager.load(TestHost.server)
    }
}
