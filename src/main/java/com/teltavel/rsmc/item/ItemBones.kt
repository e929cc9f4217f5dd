/*
 * Bone item whose use on a prayer altar sacrifices items from the player's inventory for skill
 * rewards. It also registers itself with the burial handlers when constructed. The shared
 * sacrifice routine checks the altar, the requirements, a per-player cooldown and a cancellable
 * event, in that order. Ashes reuse the same routine.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.PrayerAltarConfig
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.SacrificeItemEvent
import com.teltavel.rsmc.item.buriable.BoneBurialHandler
import com.teltavel.rsmc.item.buriable.BurialHandlers
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType
import net.minecraftforge.common.MinecraftForge

class ItemBones(properties: Properties, val requirements: SkillRequirements) : Item(properties) {
    init {
        // Runs for each constructed instance, so every bones item is registered with
        // BoneBurialHandler.
        BurialHandlers.registerItem(this, BoneBurialHandler)
    }

    override fun onItemUseFirst(stack: ItemStack, context: ItemUseContext): ActionResultType {
        return sacrifice(requirements, context)
    }

    companion object {
        fun sacrifice(requirements: SkillRequirements, context: ItemUseContext): ActionResultType {
            val player = context.func_195999_j()

            if (player != null) {
                val world = context.func_195991_k()
                val pos = context.func_195995_a()
                // A block that is not a configured altar fails before requirements or cooldown are
                // checked.
                val config = PrayerAltarConfig.getConfig(world, pos) ?: return ActionResultType.FAIL
                if (!requirements.checkAndNotify(player)) {
                    return ActionResultType.FAIL
                }
                val now = player.field_70170_p.func_82737_E()
                // No event while on cooldown; a cancelled event leaves the cooldown unchanged
                val event = if (player.getCooldown("lastSacrifice") > now) {
                    null
                } else {
                    // Amount grows with effective prayer level: level 1 gives 1 + 0 = 1, level 25
                    // gives 1 + 2 = 3, level 99 gives 1 + 9 = 10.
                    val amount = 1 + player.rsmc.skills[Skills.PRAYER].effectiveLevel / 10
                    val created = SacrificeItemEvent(player, amount, player.rsmc.skills[Skills.PRAYER].getCooldown(40))
                    if (MinecraftForge.EVENT_BUS.post(created)) {
                        null
                    } else {
                        player.setCooldown("lastSacrifice", now + created.cooldown)
                        created
                    }
                }
                if (event != null) {
                    val amount = event.amount
                    val manager = PlayerInventoryManager(player)
                    val stack = context.func_195996_i()
                    // Listeners may have changed event.amount. The reward count is that amount
                    // minus consumeItem's return value; for example, an amount of 3 and a return
                    // of 1 gives 2.
                    val trueAmount = amount - manager.consumeItem(stack, event.amount)
                    val multiplier = config.getMultiplier(player)
                    // Consumption runs on both sides, but rewards are applied only on the server,
                    // scaled by the altar's per-player multiplier.
                    if (!world.field_72995_K) {
                        requirements.applyAll(player, multiplier * trueAmount)
                    }
                    return ActionResultType.SUCCESS
                } else {
                    return ActionResultType.FAIL
                }
            }

            return ActionResultType.FAIL
        }
    }
}
