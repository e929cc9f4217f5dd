/*
 * Checks the rules under the item jobs: how a pouch's item handler limits slots and items and
 * survives saving, how recipes pass item values to their outputs, how weighted random picks follow
 * their weights, how the inventory manager consumes across slots and drops overflow, and how the
 * fishing catch chance grows with level. Each test sets up its own items and values; the fishing
 * test resets the biome in a finally block after finding its recipes.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.level
import com.teltavel.rsmc.block.place
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.WeightedObjects
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.Random
import net.minecraft.block.Blocks
import net.minecraft.entity.item.ItemEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.world.biome.Biomes
import net.minecraftforge.items.CapabilityItemHandler
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The rules under the item jobs */
class ItemRulesTest {
    private val lib = ItemLibrary

    @Test
    fun `a pouch holds its slot count of the items its check accepts, and keeps them when saved`() {
        // Read only for its side effect, so the host exists before the pouch stack is built; the
        // value is discarded.
        TestHost.server
        val pouch = ItemStack(lib.item_pouch_mining)
        val handler = pouch.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!
        assertEquals(9, handler.slots)
        // All 10 of the accepted block fit in one slot, so nothing is returned.
        assertTrue(handler.insertItem(0, ItemStack(Blocks.field_150348_b, 10), false).isEmpty)
        // Cobblestone is not accepted: insertItem hands back all 3, and the same happens with the
        // next item, returning 2.
        assertEquals(3, handler.insertItem(1, ItemStack(Blocks.COBBLESTONE, 3), false).count)
        assertEquals(2, handler.insertItem(1, ItemStack(Items.field_151008_G, 2), false).count)
        val food = ItemStack(lib.item_pouch_food).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!
        assertTrue(food.insertItem(0, ItemStack(lib.kit_shrimp.cooked), false).isEmpty)
        // Serialises the pouch and reads a new stack from it; the 10 stored items come back in
        // slot 0.
        val loaded = ItemStack.read(pouch.serializeNBT()).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!
        assertEquals(10, loaded.getStackInSlot(0).count)
    }

    @Test
    fun `a recipe shares its inputs' value over its outputs and keeps given values`() {
        TestHost.server
        // The inputs total 2 × 16 = 32. The iron bar already has a value, so it keeps 100.
        ItemValues.setValues(mapOf(lib.kit_bronze.bar to 16, lib.kit_iron.bar to 100))
        ItemValueMappers.doRecipeMapping(arrayOf(ItemStack(lib.kit_bronze.bar, 2)), arrayOf(ItemStack(lib.item_mould_ring, 4), ItemStack(lib.kit_iron.bar)))
        // The expected 6 matches 32 shared over all 5 output items (6.4) and rounded down.
        assertEquals(6, lib.item_mould_ring.value)
        assertEquals(100, lib.kit_iron.bar.value)
        ItemValueMappers.doRecipeMapping(arrayOf(ItemStack(lib.item_wool_ball)), arrayOf(ItemStack(lib.item_bowstring)))
        // The wool ball has no value in the map set above, so the bowstring is worth 0.
        assertEquals(0, lib.item_bowstring.value)
    }

    @Test
    fun `weighted picks follow the weights`() {
        val items = listOf(WeightedObject(0f, "never"), WeightedObject(3f, "often"), WeightedObject(1f, "rare"))
        val rand = Random(7)
        // A fixed seed keeps the 4000 picks repeatable; weights 3 and 1 give an expected ratio of
        // 3, checked within 2.5 to 3.5.
        val picks = (1..4000).map { WeightedObjects.getRandomItem(rand, items)!!.theObject }
        assertFalse("never" in picks)
        assertTrue(picks.count { it == "often" }.toDouble() / picks.count { it == "rare" } in 2.5..3.5)
        // An empty list yields null rather than a pick.
        assertNull(WeightedObjects.getRandomItem(rand, emptyList<WeightedObject<String>>()))
        val opal = (1..1000).count { lib.gemKits.getWeightedRandom(rand) == lib.kit_opal }
        // Opal must come up more often than an even share of the gem kits would give.
        assertTrue(opal > 1000 / lib.gemKits.valuesList.size)
    }

    @Test
    fun `consuming takes matching stacks from several slots and returns what it could not remove`() {
        val player = TestHost.player()
        val inv = PlayerInventoryManager(player)
        inv.addItem(ItemStack(Items.field_151008_G, 40))
        inv.addItem(ItemStack(Items.field_151008_G, 40))
        assertTrue(inv.hasItem(ItemStack(Items.field_151008_G), 80))
        // Of the 80 feathers spread over two adds, 70 are removed; the 0 means nothing was left
        // unremoved.
        assertEquals(0, inv.consumeItem(ItemStack(Items.field_151008_G), 70))
        // Only 10 remain, so asking for 15 removes those 10 and returns the 5 it could not remove.
        assertEquals(5, inv.consumeItem(ItemStack(Items.field_151008_G), 15))
        assertEquals(0, inv.getCount(ItemStack(Items.field_151008_G)))
        inv.addItem(lib.item_staff.getItem(lib.kit_wood_oak))
        // A staff of a different wood does not match the oak staff, so the 1 requested is reported
        // as not removed.
        assertEquals(1, inv.consumeItem(lib.item_staff.getItem(lib.kit_wood_common), 1))
        assertEquals(0, inv.consumeItem(lib.item_staff.getItem(lib.kit_wood_oak), 1))
        // 37 full stacks are more than the remaining inventory slots can hold, so at least one is
        // dropped into the world as a 64-item entity.
        repeat(37) { inv.addItem(ItemStack(Blocks.field_150348_b, 64)) }
        assertTrue(player.world.allEntities.any { it is ItemEntity && it.item.count == 64 })
    }

    @Test
    fun `the catch chance rises with the fishing level above the fish's`() {
        val player = TestHost.player()
        val world = TestHost.world
        val pos = TestHost.freshPos()
        place(pos, Blocks.field_150355_j)
        world.setBiome(Biomes.field_76771_b)
        // The biome is changed only for the recipe lookup and restored at once, even if the lookup
        // throws.
        val recipes = try {
            FishingRecipes.findMatchingRecipes(world, pos, ItemStack(lib.item_fishing_small_net))
        } finally {
            world.setBiome(Biomes.field_76772_c)
        }
        assertEquals(3, recipes.size)
        val shrimp = recipes.single { it.result[0].item == lib.kit_shrimp.raw }
        // At the player's starting level shrimp are caught 55% of the time; at Fishing 5 the
        // chance is 75%, and by Fishing 30 it is capped at 1.0.
        assertEquals(0.55, shrimp.getCatchChance(player), 1e-9)
        player.level(Skills.FISHING, 5)
        assertEquals(0.75, shrimp.getCatchChance(player), 1e-9)
        player.level(Skills.FISHING, 30)
        assertEquals(1.0, shrimp.getCatchChance(player))
        // The monkfish recipe is still out of reach at Fishing 30.
        assertFalse(recipes.single { it.result[0].item == lib.kit_monkfish.raw }.canPlayerAccess(player))
    }
}
