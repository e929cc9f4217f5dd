/*
 * Defines item-on-item recipes. CombinationEvents reads getCraftingResult before calling
 * onRecipeCompleted, which spends the inputs. It also uses craftTime as the cooldown between
 * combines.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/** Using an active stack on a passive one, possibly drawing more from the inventory */
interface CombinationRecipe {
    val craftTime: Long
    val outputs: Array<ItemStack>
    /**
     * These are the expected active and passive stacks, in that order; an implementation's matches
     * need not read them.
     */
    val inputs: Pair<ItemStack, ItemStack>

    fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity): Boolean

    fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean

    fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack>

    fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity)
}
