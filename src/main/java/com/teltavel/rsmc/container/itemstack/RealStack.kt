/*
 * Wraps an ItemStack whose own count is the count, and converts it either to a fresh real copy or
 * to a virtual copy.
 */
package com.teltavel.rsmc.container.itemstack

import net.minecraft.item.ItemStack

/**
 * A view of a plain ItemStack: the count is the stack's own count.
 */
class RealStack(override val stack: ItemStack) : WrappedStack {

    override var count: Int
        get() = stack.func_190916_E()
        set(value) = stack.func_190920_e(value)

    override val maxSlotCount: Int
        get() = stack.func_77976_d()

    override fun toRealStack(): WrappedStack = RealStack(stack.func_77946_l())

    override fun toVirtualStack(): WrappedStack {
        if (stack.func_190926_b()) return RealStack(ItemStack.field_190927_a)
        val copy = stack.func_77946_l()
        // A stack of 20 becomes a copy with 20 in its Count tag and a single item, the form
        // VirtualStack reads.
        copy.func_196082_o().func_74768_a(VirtualStack.COUNT_TAG, stack.func_190916_E())
        copy.func_190920_e(1)
        return VirtualStack(copy)
    }
}
