package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Combining items on the Forge bus: using the main-hand stack (active) with the off-hand stack (passive) makes their
 * recipe, on both sides as item use runs; the recipe's craft time is a cooldown. The result is given by the server.
 */
object CombinationEvents {
    @SubscribeEvent
    fun onRightClickItem(event: PlayerInteractEvent.RightClickItem) {
        if (event.hand != Hand.MAIN_HAND) return
        val player = event.player
        val active = player.func_184614_ca()
        val passive = player.func_184592_cb()
        val inventory = PlayerInventoryManager(player)
        val recipe = CombinationRecipeManager.findMatchingRecipe(player, active, passive, inventory) ?: return
        event.isCanceled = true
        if (player.useCooldown("lastCombine", recipe.craftTime)) return
        val result = recipe.getCraftingResult(active, passive, inventory, player)
        recipe.onRecipeCompleted(active, passive, inventory, player)
        if (!player.field_70170_p.field_72995_K) result.forEach(inventory::addItem)
        event.cancellationResult = ActionResultType.SUCCESS
    }
}
