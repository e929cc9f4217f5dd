/*
 * Extends RSMCRecipe with a craft time computed from inventory and player, plus an auxiliary item
 * defaulting to Items.field_190931_a.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.recipe.RSMCRecipe
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.Items

interface ArtisanRecipe : RSMCRecipe {

    fun getAuxiliaryItem(): Item = Items.field_190931_a

    fun getCraftTime(inv: IInventory, player: PlayerEntity): Int
}
