@file:JvmName("InventoryFunctions")

package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.itemstack.RealStack
import com.teltavel.rsmc.container.itemstack.VirtualStack
import com.teltavel.rsmc.container.itemstack.WrappedStack
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT

/**
 * Adds the 27 main inventory slots and below them the 9 hotbar slots, in that order.
 */
fun PlayerInventory.addPlayerSlots(x: Int, y: Int, addSlot: (Slot) -> Slot) {
    for (row in 0..2) {
        for (column in 0..8) {
            addSlot(Slot(this, column + row * 9 + 9, x + column * 18, y + row * 18))
        }
    }
    for (column in 0..8) {
        addSlot(Slot(this, column, x + column * 18, y + 58))
    }
}

@JvmName("addPlayerSlotsTo")
fun addPlayerSlots(inv: PlayerInventory, x: Int, y: Int, addSlot: (Slot) -> Slot) = inv.addPlayerSlots(x, y, addSlot)

/**
 * A view of this very stack: a virtual stack when its tag holds "Count", otherwise a real one.
 */
fun ItemStack.getWrapped(): WrappedStack =
    if (func_77978_p()?.func_74764_b(VirtualStack.COUNT_TAG) == true) VirtualStack(this) else RealStack(this)

val ItemStack.wrapped: WrappedStack
    @JvmName("wrapped") get() = getWrapped()

/**
 * A copy without the "Count" tag (and without a tag if nothing else was in it), for comparing stacks.
 */
fun ItemStack.getWithoutCountTag(): ItemStack {
    val copy = func_77946_l()
    val tag = copy.func_77978_p() ?: return copy
    tag.remove(VirtualStack.COUNT_TAG)
    if (tag.isEmpty()) copy.setTag(null)
    return copy
}

@JvmName("withoutCountTag")
fun getWithoutCountTag(stack: ItemStack): ItemStack = stack.getWithoutCountTag()

fun IInventory.write(nbt: CompoundNBT) = writeStacks(nbt, (0 until sizeInventory).map { func_70301_a(it) })

fun IInventory.read(nbt: CompoundNBT) {
    clear()
    readStacks(nbt) { slot, stack -> setInventorySlotContents(slot, stack) }
}

internal fun writeStacks(nbt: CompoundNBT, stacks: List<ItemStack>) {
    val list = ListNBT()
    stacks.forEachIndexed { slot, stack ->
        if (!stack.func_190926_b()) {
            val tag = CompoundNBT()
            tag.func_74768_a("Slot", slot)
            list.add(stack.write(tag))
        }
    }
    nbt.func_218657_a("Items", list)
}

internal fun readStacks(nbt: CompoundNBT, put: (Int, ItemStack) -> Unit) {
    val list = nbt.getList("Items", 10)
    for (i in list.indices) {
        val tag = list.getCompound(i)
        put(tag.func_74762_e("Slot"), ItemStack.func_199557_a(tag))
    }
}
