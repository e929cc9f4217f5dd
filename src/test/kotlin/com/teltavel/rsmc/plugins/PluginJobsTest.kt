/*
 * Runs the plugin pipeline through the game. The rsmcreload command packs dev folders into zips,
 * loads the plugins and value files, downloads files listed in an index named by a system
 * property, and syncs everything to the client. Because the host's client handles the sync packets
 * last, the registries read afterwards hold the client's copies. Other tests install a packed
 * plugin directly with setPlugins, then check tablet casting and the sync a player gets on login.
 * The AfterAll hook deletes the files written into the world folder and reloads the plugins from
 * the server.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.TestPlugin.SPELL
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.trading.EntityShops
import com.teltavel.rsmc.skill.thieving.Pickpockets
import java.io.File
import net.minecraft.entity.EntityType
import net.minecraft.entity.merchant.villager.VillagerProfession
import net.minecraft.item.Items
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PluginJobsTest {
    /**
     * Starting the server first means the registry is filled before the lookup; the !! makes the
     * class fail if the air rune is missing.
     */
    private val rune = TestHost.server.let { ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc:item_rune_air"))!! }

    @Test
    fun `rsmcreload packs, loads, downloads and syncs the plugins`() {
        // Written under plugins/dev, from which the reload packs plugins/testplugin.zip, as
        // checked below.
        TestPlugin.writeTo(File(worldRsmc, "plugins/dev/testplugin"))
        // This values file gives the air rune its value 7, checked near the end.
        File(worldRsmc, "values/test.json").writeText("""{"rsmc:item_rune_air": 7}""")
        val player = TestHost.player()
        // TestHost's index is a missing file: the failure is logged and the reload goes on
        val log = TestPlugin.captureLog { assertEquals(1, TestHost.command(player, "rsmcreload").result) }
        assertTrue(log.any { it.startsWith("Could not download RSMC files") }, "$log")

        val index = TestPlugin.tempDir()
        // The index maps a target path under rsmc to a file name beside the index; the file URI
        // below points the downloader at it.
        File(index, "downloads.json").writeText("""{"values/test_download.json": "fetched.json"}""")
        File(index, "fetched.json").writeText("""{"minecraft:stick": 3}""")
        val property = System.getProperty("rsmc.downloads.url")
        System.setProperty("rsmc.downloads.url", File(index, "downloads.json").toURI().toString())
        val source = try {
            TestHost.command(player, "rsmcreload")
        } finally {
            System.setProperty("rsmc.downloads.url", property)
            File("rsmc/values/test_download.json").delete()
            index.deleteRecursively()
        }
        assertEquals("RSMC plugins reloaded", source.feedback.single().string)
        assertTrue(File(worldRsmc, "plugins/testplugin.zip").isFile)

        // the client handled both packets last, so these are its copy
        val spell = MagicSpells.getItem(SPELL)!!
        assertEquals(listOf(rune), spell.runes.map { it.item })
        // The literal is a Long because it is above Int.MAX_VALUE, so toInt() is needed to compare
        // it with the spell's Int colour.
        assertEquals(0xff3366ff.toInt(), spell.tabletColor)
        val shop = EntityShops.getItem(listOf(EntityType.VILLAGER, VillagerProfession.NONE, null))!!
        // The plugin's shop stocks slots 0 to 2, with a stick in slot 2.
        assertEquals(setOf(0, 1, 2), shop.items.keys)
        assertEquals(Items.STICK, shop.items.getValue(2).stack.item)
        val pickpocket = Pickpockets.getItem(listOf(EntityType.VILLAGER, VillagerProfession.FARMER, null))!!
        assertEquals(10, pickpocket.requirements.getRequirement(Skills.THIEVING)!!.level)
        assertEquals(7, ItemValues.getItemValue(rune))
        assertEquals(3, ItemValues.getItemValue(Items.STICK))
        // The tablet is worth 14, twice the air rune's value of 7.
        assertEquals(14, ItemValues.getStackData(ItemLibrary.item_spell_tablet.makeTablet(spell)))
    }

    @Test
    fun `a spell tablet casts for a player who meets the requirements`() {
        // Installs the packed plugin directly, without the reload command or files on disk.
        RSMCPluginLoader.setPlugins(listOf(TestPlugin.pack()))
        val spell = MagicSpells.getItem(SPELL)!!
        val tablet = ItemLibrary.item_spell_tablet
        val mage = TestHost.player()
        val novice = TestHost.player()
        val magic = mage.rsmc.skills[Skills.MAGIC]
        magic.currentLevel = 5
        // Both players hold two tablets, but only the mage has Magic 5.
        for (p in listOf(mage, novice)) p.setHeldItem(Hand.MAIN_HAND, tablet.makeTablet(spell).apply { count = 2 })
        val xp = magic.xp

        assertEquals(ActionResultType.SUCCESS, tablet.onItemRightClick(mage.world, mage, Hand.MAIN_HAND).type)
        assertEquals(1, mage.getHeldItem(Hand.MAIN_HAND).count)
        // One successful cast uses one tablet and gives 20 Magic XP.
        assertEquals(20.0, magic.xp - xp, 1e-9)
        assertEquals(SPELL, mage.persistentData.getString("testcast"))
        assertTrue(mage.world.allEntities.any { it is EntityProjectileSpell && it.spell?.name == SPELL && it.shooterId == mage.uniqueID })
        // the spell's cooldown is still running
        assertEquals(ActionResultType.PASS, tablet.onItemRightClick(mage.world, mage, Hand.MAIN_HAND).type)
        // below the magic level: refused, the tablet stays
        assertEquals(ActionResultType.PASS, tablet.onItemRightClick(novice.world, novice, Hand.MAIN_HAND).type)
        assertEquals(2, novice.getHeldItem(Hand.MAIN_HAND).count)
    }

    @Test
    fun `a player who logs in gets the plugins and the item values`() {
        val plugin = TestPlugin.pack()
        RSMCPluginLoader.setPlugins(listOf(plugin))
        ItemValues.setValues(mapOf(rune to 7))
        val served = MagicSpells.getItem(SPELL)
        // Creating a player logs them in, which sends the plugins and the values to the client.
        TestHost.player()
        // the plugin crossed the channel as bytes; the client loaded its own copy of the spell
        assertArrayEquals(plugin.toByteArray(), RSMCPluginLoader.updatePacket.content.single().toByteArray())
        val spell = MagicSpells.getItem(SPELL)!!
        // The client rebuilt the spell from the bytes, so the registry now holds a different
        // object from the one the server had.
        assertNotSame(served, spell)
        assertEquals(listOf(rune), spell.runes.map { it.item })
        assertEquals(ResourceLocation("minecraft:entity.arrow.shoot"), spell.sound!!.sound.registryName)
        assertEquals(14, ItemValues.getStackData(ItemLibrary.item_spell_tablet.makeTablet(spell)))
    }

    companion object {
        /**
         * Recomputed on each access from the test world's save folder.
         */
        private val worldRsmc get() = File(TestHost.world.func_217485_w().func_75765_b(), "rsmc")

        @JvmStatic
        @AfterAll
        fun restore() {
            File(worldRsmc, "plugins").deleteRecursively()
            File(worldRsmc, "values/test.json").delete()
            RSMCPluginManager.load(TestHost.server)
        }
    }
}
