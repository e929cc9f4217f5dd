/*
 * Lists the contents of every item-handler container found in the player inventory's field_70462_a
 * and field_184439_c lists, without the containers themselves. Only one level is opened, so a
 * container stored inside another is added as a plain stack and is not searched.
 */
package com.teltavel.rsmc.container.bank.action

import com.teltavel.rsmc.item.orNull
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.items.CapabilityItemHandler

object PouchAction : BankingAction {
    override fun collectItems(player: PlayerEntity): List<ItemStack> {
        val ret = mutableListOf<ItemStack>()

        player.field_71071_by.field_70462_a
            .forEach {
                // Stacks without an item-handler capability are skipped.
                val handler = it.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull() ?: return@forEach

                // Visits every handler slot from 0 to slots-1 and keeps each non-empty stack as
                // getStackInSlot returns it; unlike LooseAction, banknotes are not filtered out
                // here.
                repeat(handler.slots) { slot ->
                    val invItem = handler.getStackInSlot(slot)
                    if(invItem.func_190926_b().not())
                        ret.add(invItem)
                }
            }

        player.field_71071_by.field_184439_c
            .forEach {
                val handler = it.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull() ?: return@forEach

                repeat(handler.slots) { slot ->
                    val invItem = handler.getStackInSlot(slot)
                    if(invItem.func_190926_b().not())
                        ret.add(invItem)
                }
            }

        return ret
    }
}
