package com.teltavel.rsmc.container.itemstack

import com.teltavel.rsmc.container.inventory.getWithoutCountTag
import net.minecraft.item.ItemStack

/**
 * A view of a bank stack: the count lives in the tag "Count" (up to Int.MAX_VALUE) and the
 * ItemStack itself holds one item while the count is above zero.
 */
class VirtualStack(override val stack: ItemStack) : WrappedStack {

    override var count: Int
        get() = if (stack.func_190926_b()) 0 else stack.func_196082_o().func_74762_e(COUNT_TAG)
        set(value) {
            stack.func_196082_o().func_74768_a(COUNT_TAG, maxOf(value, 0))
            stack.func_190920_e(if (value > 0) 1 else 0)
        }

    override val maxSlotCount: Int
        get() = Int.MAX_VALUE

    override fun toRealStack(): WrappedStack {
        val copy = getWithoutCountTag(stack)
        copy.func_190920_e(count)
        return RealStack(copy)
    }

    override fun toVirtualStack(): WrappedStack = VirtualStack(stack.func_77946_l())

    companion object {
        const val COUNT_TAG = "Count"
    }
}
