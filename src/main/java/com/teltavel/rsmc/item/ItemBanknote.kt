/*
 * Banknote item that stores another stack and a count in its NBT tag under the keys "Item" and
 * "Count". The companion converts wrapped stacks to and from notes. The tooltip and the getters
 * read the same two keys back.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

class ItemBanknote(properties: Properties) : Item(properties) {
    /**
     * Adds no tooltip line when the note has no tag or the stored stack deserializes empty.
     */
    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<ITextComponent>, flagIn: ITooltipFlag) {
        val tag = stack.func_77978_p() ?: return
        val heldStack = ItemStack.func_199557_a(tag.func_74775_l("Item"))
        if (heldStack.func_190926_b()) return
        tooltip.add(TranslationTextComponent("info.banknote.item", heldStack.func_200301_q()))
    }

    companion object {
        /**
         * Notes are never nested: a stack that already is a banknote comes back unchanged. The
         * stored item keeps its own serialized count, while the wrapped count goes under Count.
         */
        fun tryNote(wrapped: WrappedStack): WrappedStack {
            if (wrapped.stack.func_77973_b() == ItemLibrary.item_banknote) return wrapped

            val note = ItemStack(ItemLibrary.item_banknote)
            val tag = note.func_196082_o()
            tag.func_218657_a("Item", wrapped.stack.serializeNBT())
            tag.func_74768_a("Count", wrapped.count)
            return note.wrapped
        }

        fun tryUnnote(wrapped: WrappedStack): WrappedStack {
            if (wrapped.stack.func_77973_b() != ItemLibrary.item_banknote) return wrapped

            val note = wrapped.stack
            val tag = note.func_77978_p() ?: return wrapped

            val item = ItemStack.func_199557_a(tag.func_74775_l("Item"))
            if (item.func_190926_b()) return wrapped

            val count = tag.func_74762_e("Count")
            // Builds a virtual stack whose count comes from the tag rather than from the stored
            // stack.
            val ret = item.wrapped.toVirtualStack()
            ret.count = count
            return ret
        }

        fun getHeldItem(stack: ItemStack): ItemStack {
            val tag = stack.func_77978_p() ?: return ItemStack.field_190927_a
            return ItemStack.func_199557_a(tag.func_74775_l("Item")).takeIf { !it.func_190926_b() } ?: ItemStack.field_190927_a
        }

        /**
         * Returns 0 for an untagged note, and NBT getInt also yields 0 when Count is absent.
         */
        fun getHeldCount(stack: ItemStack): Int = stack.func_77978_p()?.func_74762_e("Count") ?: 0
    }
}
