/*
 * Checks that the client's item and block colour handlers tint each layer from the item's
 * materials or its stack tags. Tint index 0 mostly gives the base material, and index 1 gives the
 * trim, gem, element or stored potion colour. A banknote takes its layer colours from the stack it
 * wraps.
 */
package com.teltavel.rsmc.library

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.combine.PotionCombinationRecipe
import net.minecraft.client.Minecraft
import net.minecraft.item.ItemStack
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ColorsTest {
    private val lib = ItemLibrary

    @Test
    fun `tinted items and blocks get their colours from the client's colours`() {
        // Touched only so the host, and with it the client's colour handlers, exists before the
        // lookups.
        TestHost.server
        val items = Minecraft.getInstance().itemColors
        val blocks = Minecraft.getInstance().blockColors
        val pickaxe = ItemStack(lib.kit_bronze.pickaxe)
        assertEquals(Colors.COLOR_BRONZE, items.getColor(pickaxe, 0))
        // Setting a trim changes only layer 1; layer 0 keeps the bronze colour.
        pickaxe.setTrimColor(0xABCDEF)
        assertEquals(0xABCDEF, items.getColor(pickaxe, 1))
        val ring = lib.item_ring.getItem(lib.kit_bronze, lib.kit_opal)
        assertEquals(listOf(Colors.COLOR_BRONZE, Colors.COLOR_OPAL), listOf(items.getColor(ring, 0), items.getColor(ring, 1)))
        val staff = lib.item_elemental_staff.getItem(lib.kit_wood_oak, lib.kit_fire)
        assertEquals(listOf(Colors.COLOR_WOOD_OAK, Colors.COLOR_FIRE), listOf(items.getColor(staff, 0), items.getColor(staff, 1)))
        assertEquals(Colors.COLOR_WOOD_OAK, items.getColor(lib.item_staff.getItem(lib.kit_wood_oak), 0))
        // The potion's layer 1 colour is read from the tag stored under COLOR_TAG.
        val potion = ItemStack(lib.item_potion_2).also { it.orCreateTag.putInt(PotionCombinationRecipe.COLOR_TAG, 0x112233) }
        assertEquals(0x112233, items.getColor(potion, 1))
        // a note's own layer comes first, the held ore's layers follow
        val note = ItemStack(lib.item_banknote).also { it.orCreateTag.put("Item", ItemStack(lib.kit_ore_copper.block).serializeNBT()) }
        // The note wraps an ore block stack under "Item", so its layer 1 shows the ore's layer 0
        // colour, as the next check shows.
        assertEquals(Colors.COLOR_COPPER, items.getColor(note, 1))
        assertEquals(Colors.COLOR_COPPER, items.getColor(ItemStack(lib.kit_ore_copper.block), 0))
        // No world or position is passed, so the block colour comes from the block state alone.
        assertEquals(Colors.COLOR_BRONZE, blocks.getColor(lib.kit_bronze.burner.defaultState, null, null, 0))
        assertEquals(Colors.COLOR_LEAVES_OAK, blocks.getColor(lib.kit_wood_oak.farming.defaultState, null, null, 1))
        assertEquals(Colors.COLOR_FIRE, blocks.getColor(lib.kit_wood_oak.fire.defaultState, null, null, 0))
    }
}
