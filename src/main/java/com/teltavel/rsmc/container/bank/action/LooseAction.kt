/*
 * Lists loose stacks from the player inventory's field_70462_a list and then its field_184439_c
 * list, leaving out banknotes and anything that holds other items.
 */
package com.teltavel.rsmc.container.bank.action

import com.teltavel.rsmc.item.orNull
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraftforge.items.CapabilityItemHandler

object LooseAction : BankingAction {
    override fun collectItems(player: PlayerEntity): List<ItemStack> {
        val ret = mutableListOf<ItemStack>()

        check(player.field_71071_by.field_70462_a, ret)
        check(player.field_71071_by.field_184439_c, ret)

        return ret
    }

    // Banknotes and item containers are not counted as loose items
    private fun check(list: Iterable<ItemStack>, ret: MutableList<ItemStack>) {
        list.forEach {
            if(it.func_77973_b() == ItemLibrary.item_banknote) return@forEach
            // A stack counts as a container when its item-handler capability resolves, and
            // PouchAction gathers what such containers hold instead.
            if(it.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull() != null)  return@forEach
            if (it.func_190926_b().not())
                ret.add(it)
        }
    }
}
