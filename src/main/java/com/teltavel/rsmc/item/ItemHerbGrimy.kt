/*
 * Cleans one grimy herb per use. The kit's cleaning requirements are checked first, and then a
 * CleanHerbEvent is built through the player's "lastHerbClean" cooldown helper. The server then
 * swaps the herbs named in the event and applies the requirements.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.skill.CleanHerbEvent
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World

/** A grimy herb; using it cleans one into the kit's clean herb */
class ItemHerbGrimy(properties: Properties, private val kit: HerbItemKit) : Item(properties) {
    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        if (!kit.cleaningRequirements.checkAndNotify(player)) return stack.fail
        // The event holds a one-item copy of the held herb, the kit's clean herb and a Herblore
        // cooldown based on 8. If the helper returns no event, the use fails.
        val event = player.useEventCooldown("lastHerbClean") {
            CleanHerbEvent(player, stack.func_77946_l().also { it.func_190920_e(1) }, kit.clean.stack,
                player.rsmc.skills.getSkill(Skills.HERBLORE).getCooldown(8L))
        } ?: return stack.fail
        // Only the server changes the inventory, and it uses the event's herbs rather than the
        // held stack; both sides report success.
        if (!world.field_72995_K) {
            val inv = PlayerInventoryManager(player)
            inv.consumeItem(event.grimyHerb)
            inv.addItem(event.cleanHerb)
            kit.cleaningRequirements.applyAll(player)
        }
        return stack.success
    }
}
