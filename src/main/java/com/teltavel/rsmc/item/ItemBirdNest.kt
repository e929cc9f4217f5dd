/*
 * Bird nest item that, on right-click, gates a search on a per-player cooldown and a cancellable
 * Forge event. On the server it then swaps one nest for a random seed and an empty nest. The
 * cooldown length comes from the farming skill with a base value of 40. Event listeners may change
 * it before it is stored.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.SearchNestEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.SeedProvider
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

class ItemBirdNest(properties: Properties) : Item(properties) {
    override fun func_77659_a(worldIn: World, player: PlayerEntity, handIn: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(handIn)
        // World game time is the clock for the stored cooldown deadline.
        val now = player.field_70170_p.func_82737_E()
        // No event while on cooldown; a cancelled event leaves the cooldown unchanged
        val event = if (player.getCooldown("lastNestSearch") > now) {
            null
        } else {
            val created = SearchNestEvent(player, stack, player.rsmc.skills.getSkill(Skills.FARMING).getCooldown(40))
            if (MinecraftForge.EVENT_BUS.post(created)) {
                null
            } else {
                player.setCooldown("lastNestSearch", now + created.cooldown)
                created
            }
        }
        if (event != null) {
            // Inventory changes run only on the server, while the client still returns success.
            if (!worldIn.field_72995_K) {
                val kitSets = arrayOf(
                        ItemLibrary.cropKits,
                        ItemLibrary.herbKits,
                        ItemLibrary.berryKits,
                        ItemLibrary.fruitKits,
                        ItemLibrary.woodKits)
                // Picks a kit family uniformly, then a random kit within it. That kit is cast to
                // SeedProvider to get its seed.
                val kitSet = kitSets[worldIn.field_73012_v.nextInt(kitSets.size)]
                val seed = ItemStack((kitSet.getRandom(worldIn.field_73012_v) as SeedProvider).seed)
                val nest = ItemStack(ItemLibrary.item_empty_nest)
                val inv = PlayerInventoryManager(player)
                inv.addItem(seed)
                inv.addItem(nest)
                inv.consumeItem(stack, 1)
            }
            return stack.success
        } else {
            return stack.fail
        }
    }
}
