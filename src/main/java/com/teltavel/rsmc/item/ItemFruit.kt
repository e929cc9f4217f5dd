/*
 * Juices fruit into liquidItem by using up one water vial. Skill requirements are checked first,
 * then the inventory must hold a water vial. A JuiceFruitEvent is built under the "lastFruitJuice"
 * cooldown. When world.field_72995_K is false, the requirements are applied and the inventory
 * gains the result and loses the water and fruit. Success is returned on both sides whenever the
 * event exists.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.JuiceFruitEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.Item.Properties
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World

class ItemFruit(
    properties: Properties,
    private val requirements: SkillRequirements,
    private val liquidItem: Item,
) : Item(properties) {

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // A failed requirement check returns fail before the inventory is looked at.
        if (!requirements.checkAndNotify(player)) return stack.fail

        val inv = PlayerInventoryManager(player)
        val waterVial = ItemLibrary.item_liquid_water.stack

        if (!inv.hasItem(waterVial)) return player.sendFailureMessage(stack, "info.fruit.need_water", world)

        val juiceEvent =
            player.useEventCooldown("lastFruitJuice") {
                JuiceFruitEvent(
                    player,
                    stack.func_77946_l().also { it.func_190920_e(1) },
                    liquidItem.stack,
                    waterVial,
                    player.rsmc.skills.getSkill(Skills.HERBLORE).getCooldown(8L * 5)
                )
            }

        juiceEvent?.let { event ->
            if (!world.field_72995_K) {
                // applyAll gets event.fruit's func_190916_E(), so the derived fruit stack sets
                // that amount.
                requirements.applyAll(player, event.fruit.func_190916_E())
                // The result is added before the water and fruit are consumed.
                inv.addItem(event.result)
                inv.consumeItem(event.water)
                inv.consumeItem(event.fruit)
            }

            return stack.success
        } ?: return stack.fail
    }
}
