/*
 * Lists every non-empty stack from the player inventory's field_70460_b list, then from the RSMC
 * equipment inventory, adding the stacks themselves rather than copies.
 */
package com.teltavel.rsmc.container.bank.action

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

object EquipAction : BankingAction {
    override fun collectItems(player: PlayerEntity): List<ItemStack> {
        val ret = mutableListOf<ItemStack>()

        check(player.field_71071_by.field_70460_b, ret)
        check(player.getRsmc().equipment.inventory, ret)

        return ret
    }

    /**
     * Appends, in source order, each stack that func_190926_b() does not report as empty.
     */
    private fun check(list: Iterable<ItemStack>, ret: MutableList<ItemStack>) {
        list.forEach { if (it.func_190926_b().not()) ret.add(it) }
    }
}
