/*
 * A bank deposit block. Using it with the main hand banks the held stack into the player's rsmc
 * bank through DepositStrategy; if the stack exposes an item handler, every non-empty stack inside
 * it is banked instead. A banknote is not deposited and only produces a message, and off-hand use
 * falls through to the parent behaviour.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.strategy.DepositStrategy
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.orNull
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.items.CapabilityItemHandler

class BlockBankDeposit(properties: Block.Properties): BlockAutoInject(properties) {
    override fun func_220051_a(
        state: BlockState,
        worldIn: World,
        pos: BlockPos,
        player: PlayerEntity,
        handIn: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        if (handIn == Hand.OFF_HAND)
            return super.func_220051_a(state, worldIn, pos, player, handIn, hit)
        val itemInHand = player.func_184586_b(handIn)
        if (itemInHand.func_77973_b() == ItemLibrary.item_banknote) {
            // The message is sent only when worldIn.field_72995_K is true, while the return value
            // is the same either way.
            if (worldIn.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.bank.deposit.banknote"))
            }
            // Returning true marks the use as handled even though nothing was banked.
            return true
        }

        // A pouch with every slot empty yields an empty list, which is still passed to bankItems.
        val items = getPouchItems(itemInHand) ?: listOf(itemInHand)
        // The deposit runs whatever worldIn.field_72995_K is; only a false result from bankItems,
        // with that flag set, prompts info.bank.deposit.incomplete.
        if (!DepositStrategy.bankItems(items, player.rsmc.bank) && worldIn.field_72995_K) {
            player.func_145747_a(TranslationTextComponent("info.bank.deposit.incomplete"))
        }
        return true
    }

    /**
     * Returns null when orNull gives no item handler; otherwise returns the handler's non-empty
     * stacks in slot order.
     */
    private fun getPouchItems(stack: ItemStack): List<ItemStack>? {
        return stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()?.let {
            (0 until it.slots).mapNotNull { slot ->
                val item = it.getStackInSlot(slot)
                if (!item.func_190926_b())
                    item
                else null
            }
        }
    }
}
