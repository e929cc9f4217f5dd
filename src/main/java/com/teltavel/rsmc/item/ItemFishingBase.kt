/*
 * Catches fish when the item is used while aiming at a source fluid block. Recipes matching the
 * hit position and held stack are found first, narrowed to those the player can access, and one is
 * picked at random. A CatchFishEvent is then made under the "lastFishCatch" cooldown. On the
 * server side only, a random roll is checked against event.success, event.output is put into the
 * player's inventory and the recipe is completed. Each early exit returns a failure message or
 * stack.fail.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CatchFishEvent
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.Item.Properties
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.RayTraceContext
import net.minecraft.world.World

class ItemFishingBase(properties: Properties) : Item(properties) {

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        val rayTrace = func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY) as? BlockRayTraceResult
        rayTrace?.let { rayTraceResult ->
            val lookingPos = rayTraceResult.func_216350_a()

            // get available recipes
            val results = FishingRecipes.findMatchingRecipes(world, lookingPos, stack)

            if (results.isEmpty()) return player.sendFailureMessage(stack, "info.fishing.cant_use_here")

            // make sure player can fish in this place
            val itemsPlayerCanCatch = results.filter { recipe -> recipe.canPlayerAccess(player) }
            if (itemsPlayerCanCatch.isEmpty()) return player.sendFailureMessage(stack, "info.fishing.cant_catch_here")
            // nextInt(size) yields an index from 0 to size minus 1. With 3 accessible recipes,
            // each has a one in three chance. Size is never zero here because of the check above.
            val recipe = itemsPlayerCanCatch[player.func_70681_au().nextInt(itemsPlayerCanCatch.size)]

            val catchEvent =
                player.useEventCooldown("lastFishCatch") {
                    CatchFishEvent(
                        player,
                        recipe.result,
                        recipe.getCatchChance(player),
                        player.rsmc.skills.getSkill(Skills.FISHING).getCooldown(16L * 5)
                    )
                }

            // A null event from the cooldown helper falls through to stack.fail. When
            // world.field_72995_K is true, success is returned with no roll and no items.
            catchEvent?.let { event ->
                if (world.field_72995_K) return stack.success
                // make sure we didn't fail to catch it
                if (player.func_70681_au().nextDouble() >= event.success) {
                    return player.sendFailureMessage(stack, "info.fishing.failure")
                }

                // give player items
                val inv = PlayerInventoryManager(player)
                // Items come from event.output, not recipe.result, so whatever the event holds at
                // this point is what is added.
                event.output.forEach { inv.addItem(it) }

                // advance the recipe
                recipe.onRecipeCompleted(player)
                return stack.success
            } ?: return stack.fail
        } ?: return stack.fail

    }
}
