/*
 * Checks recipes end to end on TestHost players. It covers fletching by a right click with
 * ingredients in both hands, herb-and-water and chisel-and-gem combinations, charm matching on
 * rune counts and ring gems, and item values loaded from files and filled in by value mappers.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.count
import com.teltavel.rsmc.block.give
import com.teltavel.rsmc.block.hold
import com.teltavel.rsmc.block.heard
import com.teltavel.rsmc.block.xp
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.charming.CharmRecipes
import com.teltavel.rsmc.recipe.combine.CombinationRecipeManager
import com.teltavel.rsmc.recipe.combine.PotionCombinationRecipe
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.nio.file.Files
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Hand
import net.minecraft.util.IItemProvider
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RecipeJobsTest {
    private val lib = ItemLibrary

    @Test
    fun `arrowheads used with shafts in the off hand and feathers make arrows, herbs make potions, chisels cut gems`() {
        val player = TestHost.player()
        val client = TestHost.client
        val copies = listOf(player, client)
        // Ten of field_151008_G go in slot 9 of both copies, and arrows use them up from the
        // inventory.
        copies.forEach { it.inventory.mainInventory[9] = ItemStack(Items.field_151008_G, 10) }
        fun use(heads: IItemProvider, passive: IItemProvider) {
            // Both copies hold the same stacks, since the click runs through the client's player
            // controller.
            copies.forEach { it.hold(heads, 5); it.hold(passive, 3, Hand.OFF_HAND) }
            Minecraft.getInstance().playerController.processRightClick(client, client.world, Hand.MAIN_HAND)
        }
        use(lib.kit_bronze.arrowhead, lib.item_arrowshaft)
        // Five heads, three shafts and ten field_151008_G give three arrows. Each arrow uses one
        // of each, so the shafts run out first, leaving 2, 0 and 7.
        assertEquals(listOf(3, 2, 0, 7), listOf(player.count(lib.kit_bronze.arrow), player.heldItemMainhand.count, player.heldItemOffhand.count, player.count(Items.field_151008_G)))
        assertTrue(player.xp(Skills.FLETCHING) > 0)
        use(lib.kit_bronze.arrowhead, lib.item_arrowshaft)
        TestHost.tick(20)
        use(lib.kit_bronze.arrowhead, Items.STICK)
        // Arrows stay at 3, so neither the immediate repeat nor the stick in the off hand made
        // any, and all 5 heads remain.
        assertEquals(listOf(3, 5), listOf(player.count(lib.kit_bronze.arrow), player.heldItemMainhand.count))
        use(lib.kit_iron.arrowhead, lib.item_arrowshaft)
        assertEquals(0, player.count(lib.kit_iron.arrow))
        // Iron heads make nothing for this player, and the client copy hears the skill requirement
        // message.
        assertTrue(client.heard("info.skill.requirement"))

        val inv = PlayerInventoryManager(player)
        val herb = ItemStack(lib.kit_guam.clean)
        val water = ItemStack(lib.item_liquid_water)
        val potion = CombinationRecipeManager.findMatchingRecipe(player, herb, water, inv)!!.getCraftingResult(herb, water, inv, player).single()
        assertEquals(lib.item_potion_1, potion.item)
        assertEquals(2, potion.tag!!.getInt(PotionCombinationRecipe.POTENCY_TAG))

        val chisel = ItemStack(lib.item_chisel)
        val uncut = ItemStack(lib.kit_opal.uncut_gem, 2)
        val cutting = CombinationRecipeManager.findMatchingRecipe(player, chisel, uncut, inv)!!
        // Counts are checked after onRecipeCompleted: from one chisel and two uncut gems, one of
        // each remains.
        assertEquals(lib.kit_opal.gem, cutting.getCraftingResult(chisel, uncut, inv, player).single().item)
        cutting.onRecipeCompleted(chisel, uncut, inv, player)
        assertEquals(listOf(1, 1), listOf(chisel.count, uncut.count))
    }

    @Test
    fun `a bronze opal ring is charmed with four mind runes and eight cosmic runes`() {
        val player = TestHost.player()
        val ring = lib.item_ring.getItem(lib.kit_bronze, lib.kit_opal)
        val cosmic = ItemStack(lib.kit_cosmic.rune, 8)
        // Eight cosmic and four mind runes match a bronze opal ring; three mind runes, or a jade
        // gem, match nothing.
        assertNotNull(CharmRecipes.findMatchingRecipe(player, cosmic, ItemStack(lib.kit_mind.rune, 4), ring))
        assertNull(CharmRecipes.findMatchingRecipe(player, cosmic, ItemStack(lib.kit_mind.rune, 3), ring))
        assertNull(CharmRecipes.findMatchingRecipe(player, cosmic, ItemStack(lib.kit_mind.rune, 4), lib.item_ring.getItem(lib.kit_bronze, lib.kit_jade)))
    }

    @Test
    fun `values load from the values files and the mappers derive the rest`() {
        TestHost.server
        // Calling any member forces Kotlin to initialize the object; the hash itself is discarded.
        CombinationRecipeManager.hashCode() // adds its value mapper
        val dir = Files.createTempDirectory("values").toFile()
        dir.resolve("base.json").writeText("""{"rsmc:item_ore_copper": 10, "rsmc:item_ore_tin": 6, "minecraft:feather": 2, "rsmc:block_iron": 400}""")
        // The test expects the arrowshaft to keep the 1 put in the map below, not the 50 written
        // in this .txt file.
        dir.resolve("notes.txt").writeText("""{"rsmc:item_arrowshaft": 50}""")
        val values = HashMap(mapOf(lib.item_arrowshaft to 1, lib.kit_bronze.arrowhead to 3))
        ItemValues.load(dir, values)
        ItemValues.setValues(values)
        assertEquals(1, lib.item_arrowshaft.value)
        // 16 matches copper ore 10 plus tin ore 6, and the 144 below is nine times that.
        assertEquals(16, lib.kit_bronze.bar.value)
        assertEquals(144, lib.kit_bronze.storage_block.value)
        assertEquals(400, lib.kit_iron.storage_block.value) // a file price for a block stays
        // 6 matches arrowhead 3 plus arrowshaft 1 plus the 2 given to minecraft:feather.
        assertEquals(6, lib.kit_bronze.arrow.value)
    }
}
