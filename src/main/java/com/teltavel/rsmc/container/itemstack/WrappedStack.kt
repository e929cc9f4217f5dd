/*
 * Defines a wrapper around an ItemStack with a mutable count, real and virtual conversions and a
 * slot maximum.
 */
package com.teltavel.rsmc.container.itemstack

import com.teltavel.rsmc.container.inventory.getWithoutCountTag

import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack

interface WrappedStack {

    val stack : ItemStack

    var count : Int

    fun toRealStack() : WrappedStack

    fun toVirtualStack() : WrappedStack

    val maxSlotCount : Int

    companion object {
        fun areWrappedStacksEqual(a: WrappedStack, b: WrappedStack): Boolean {
            // Both stacks pass through getWithoutCountTag first, so the comparison ignores
            // whatever that strips rather than using the raw stacks.
            val copyA = getWithoutCountTag(a.stack)
            val copyB = getWithoutCountTag(b.stack)

            return Container.func_195929_a(copyA, copyB)
        }


    }
}
