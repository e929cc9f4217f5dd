/*
 * Declares the creative tabs. Each is built by group with the label "rsmc." plus its name (for
 * example "rsmc.cooking") and a function that names the icon item.
 */
package com.teltavel.rsmc.library.itemgroup

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider

/** The mod's creative tabs; icons are looked up when first drawn, after the items exist */
object ItemGroups {
    val cooking: ItemGroup = group("cooking") { ItemLibrary.kit_shrimp.cooked }
    val crafting: ItemGroup = group("crafting") { ItemLibrary.item_chisel }
    val farming: ItemGroup = group("farming") { ItemLibrary.kit_onion.seed }
    val fishing: ItemGroup = group("fishing") { ItemLibrary.item_fishing_small_net }
    val fletching: ItemGroup = group("fletching") { ItemLibrary.item_arrowshaft }
    val herblore: ItemGroup = group("herblore") { ItemLibrary.item_potion_4 }
    val magic: ItemGroup = group("magic") { ItemLibrary.item_spell_tablet }
    val runecrafting: ItemGroup = group("runecrafting") { ItemLibrary.kit_air.rune }
    val smithing: ItemGroup = group("smithing") { ItemLibrary.kit_bronze.hammer }

    /**
     * The kits read these tabs while building their items, so the icon is passed as a function and
     * ItemLibrary is read only when createIcon runs.
     */
    private fun group(name: String, icon: () -> IItemProvider): ItemGroup = object : ItemGroup("rsmc.$name") {
        // Every call builds a fresh one-item stack of the provider.
        override fun createIcon() = ItemStack(icon())
    }
}
