/*
 * Keeps a bank of 9 pages of 54 stacks and shows only the current page through IInventory, so slot
 * indices 0 to 53 mean different stacks once currentPageIndex changes. Stacks put in are stored as
 * virtual copies with their count in a tag, and taking from a slot hands back a real copy. All
 * pages are saved flattened into one list, along with the page index, strategy key and mode key.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.container.bank.Banking
import com.teltavel.rsmc.container.bank.action.BankingAction
import com.teltavel.rsmc.container.bank.note.BankingMode
import com.teltavel.rsmc.container.bank.note.ItemMode
import com.teltavel.rsmc.container.bank.strategy.BankingStrategy
import com.teltavel.rsmc.container.bank.strategy.DepositStrategy
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

/**
 * The player's bank: pages of 54 virtual stacks. As an IInventory it shows the current page.
 */
class InventoryBank : IInventory {

    /**
     * Every page is built up front and filled with ItemStack.field_190927_a, giving 9 * 54 = 486
     * slots in all.
     */
    val pageList: List<MutableList<ItemStack>> = List(PAGES) { MutableList(PAGE_SIZE) { ItemStack.field_190927_a } }

    val totalPages: Int
        get() = pageList.size

    var currentPageIndex = 0

    var currentStrategy: BankingStrategy = DepositStrategy

    var currentMode: BankingMode = ItemMode

    fun getCurrentPage(): MutableList<ItemStack> = pageList[currentPageIndex]

    /**
     * Wraps both ways: on page 0 an offset of -1 gives floorMod(-1, 9) = 8, the last page.
     */
    fun getPageWithOffset(offset: Int): List<ItemStack> = pageList[Math.floorMod(currentPageIndex + offset, totalPages)]

    fun flipPages(delta: Int) {
        currentPageIndex = Math.floorMod(currentPageIndex + delta, totalPages)
    }

    fun depositItems(player: PlayerEntity, action: BankingAction) {
        currentStrategy.bankItems(action.collectItems(player), this)
    }

    fun serializeNBT(): CompoundNBT {
        val nbt = CompoundNBT()
        writeStacks(nbt, pageList.flatten())
        nbt.func_74768_a("Page", currentPageIndex)
        nbt.func_74778_a("Strategy", currentStrategy.key)
        nbt.func_74778_a("Mode", currentMode.key)
        return nbt
    }

    fun deserializeNBT(nbt: CompoundNBT) {
        // Clears every page first, so slots missing from the saved list end up empty instead of
        // keeping their old stacks.
        func_174888_l()
        // Slots were written in flattened page order, so slot 60 goes to page 60 / 54 = 1,
        // position 60 % 54 = 6.
        readStacks(nbt) { slot, stack -> pageList[slot / PAGE_SIZE][slot % PAGE_SIZE] = stack }
        currentPageIndex = nbt.func_74762_e("Page")
        if (nbt.func_74764_b("Strategy")) currentStrategy = Banking.strategies[nbt.func_74779_i("Strategy")]
        if (nbt.func_74764_b("Mode")) currentMode = Banking.modes[nbt.func_74779_i("Mode")]
    }

    override fun func_70302_i_(): Int = PAGE_SIZE

    override fun func_191420_l(): Boolean = pageList.all { page -> page.all { it.func_190926_b() } }

    override fun func_70301_a(index: Int): ItemStack = getCurrentPage()[index]

    override fun func_70298_a(index: Int, count: Int): ItemStack {
        // Takes up to count from the stored stack: a virtual stack holding 500 asked for 64 yields
        // a real copy of 64 and keeps 436.
        val wrapped = func_70301_a(index).getWrapped()
        val taken = wrapped.toRealStack()
        taken.count = minOf(count, wrapped.count)
        wrapped.count -= taken.count
        // Once the count reaches zero, the slot is reset to ItemStack.field_190927_a.
        if (wrapped.stack.func_190926_b()) getCurrentPage()[index] = ItemStack.field_190927_a
        func_70296_d()
        return taken.stack
    }

    override fun func_70304_b(index: Int): ItemStack {
        val stack = func_70301_a(index)
        getCurrentPage()[index] = ItemStack.field_190927_a
        return stack
    }

    // Bank slots always hold a virtual copy of what is put in
    override fun func_70299_a(index: Int, stack: ItemStack) {
        // A real stack of 32 is stored as a copy holding one item with 32 in its Count tag.
        getCurrentPage()[index] = if (stack.func_190926_b()) ItemStack.field_190927_a else stack.getWrapped().toVirtualStack().stack
        func_70296_d()
    }

    /**
     * Lets a slot report counts far above a normal stack size, up to the Int.MAX_VALUE a virtual
     * count can hold.
     */
    override fun func_70297_j_(): Int = Int.MAX_VALUE

    override fun func_70296_d() {}

    override fun func_70300_a(player: PlayerEntity): Boolean = true

    override fun func_174888_l() {
        pageList.forEach { it.fill(ItemStack.field_190927_a) }
    }

    companion object {
        const val PAGES = 9
        const val PAGE_SIZE = 54
    }
}
