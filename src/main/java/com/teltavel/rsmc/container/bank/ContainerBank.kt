/*
 * Runs the bank screen: a six-by-nine page of SlotBank slots over InventoryBank, the player's
 * slots, and two SlotButton slots that flip pages. Bank slots hold wrapped virtual stacks whose
 * counts can go up to Int.MAX_VALUE, so clicks, shift-moves, drops and the held stack at the end
 * are handled here. These paths convert between virtual, real and banknote forms with getWrapped,
 * toRealStack, toVirtualStack and ItemBanknote.tryNote and tryUnnote. Withdrawals from bank slots
 * go through bankInventory.currentMode, which decides the form that reaches the player. Slot
 * indices follow the order in which initSlots registers slots, and the PAGE_SIZE range checks
 * depend on that order.
 */
package com.teltavel.rsmc.container.bank

import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.container.bank.note.ItemMode
import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.getWithoutCountTag
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.container.itemstack.RealStack
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.container.slots.SlotBank
import com.teltavel.rsmc.container.slots.SlotButton
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class ContainerBank(windowId: Int, private val playerInventory: PlayerInventory, val bankInventory: InventoryBank)
    : Container(ContainerRegistry.bank, windowId) {

    private val pageNext: SlotButton
    private val pagePrev: SlotButton

    /**
     * Both buttons must exist before initSlots runs, because it registers pagePrev and pageNext.
     */
    init {
        // Each button flips one page, forward or back, and then calls func_75142_b; func_184996_a
        // calls onClick when a SlotButton is clicked.
        pageNext = SlotButton(bankInventory, -2, 152, 130) {
            this.bankInventory.flipPages(1)
            func_75142_b()
        }
        pagePrev = SlotButton(bankInventory, -3, 8, 130) {
            this.bankInventory.flipPages(-1)
            func_75142_b()
        }
        initSlots()
    }

    private fun initSlots() {
        // Six rows of nine SlotBank slots over inventory indices 0 to 53 are registered before
        // anything else. Index i + j * 9 sits at x 8 + i * 18, y 18 + j * 18, so i 1, j 1 gives
        // index 10 at (26, 36).
        for (j in 0..5) { // Bank
            for (i in 0..8) {
                func_75146_a(SlotBank(this.bankInventory, i + j * 9, 8 + i * 18, 18 + j * 18))
            }
        }

        // Player slots are registered after the bank grid and the two buttons last; the PAGE_SIZE
        // checks in func_82846_b rely on the bank slots coming first.
        addPlayerSlots(playerInventory, 8, 158) { func_75146_a(it) }

        func_75146_a(pagePrev)
        func_75146_a(pageNext)

        func_75142_b()
    }

    /**
     * Accepts every player unconditionally.
     */
    override fun func_75145_c(playerIn: PlayerEntity): Boolean {
        return true
    }

    //Merge an ItemStack into a 'virtual' Slot
    private fun mergeItemIntoVirtualSlot(stack: WrappedStack, startIndex: Int, endIndex: Int): Boolean {
        // The first pass tops up matching non-empty slots in [startIndex, endIndex). Each slot may
        // hold up to Int.MAX_VALUE, so with 100 in the slot and 50 offered, all 50 move and the
        // method returns once the stack is used up.
        for (slotIndex in startIndex until endIndex) {
            val slot = this.func_75139_a(slotIndex)
            val slotStack = slot.func_75211_c()
            val wrappedSlotStack = slotStack.getWrapped()

            // If the slot holds items and the stacks can be merged, then attempt to do so
            if (!wrappedSlotStack.stack.func_190926_b() && areWrappedStacksEqual(wrappedSlotStack, stack)) {
                val maxSize = Int.MAX_VALUE - wrappedSlotStack.count
                val size = stack.count
                val j = Math.min(maxSize, size)

                if (j != 0) { // Check if we can actually merge any items
                    stack.count -= j
                    wrappedSlotStack.count += j
                    slot.func_75218_e()

                    //If we have exhausted all stack items, then return true
                    if (stack.stack.func_190926_b()) {
                        return true
                    }
                }
            }
        }

        // This second pass is reached only when items remain. The first empty slot in range
        // receives the stack object itself. false is returned with any partly merged remainder
        // still counted in stack.
        for (m in startIndex until endIndex) { // Loop over all slots
            val slot = this.func_75139_a(m)

            val slotStack = slot.func_75211_c()
            val wrappedSlotStack = slotStack.getWrapped()

            //Insert if the wrappedSlotStack stack is empty
            if (wrappedSlotStack.stack.func_190926_b()) {
                slot.func_75215_d(stack.stack)
                stack.count = 0
                return true
            }
        }

        return false
    }

    /**
     * Moves a stack between the bank page and the player slots. Bank slots send out a real or
     * noted stack, and other slots send their contents into the bank unnoted.
     */
    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack {


        var itemStack: ItemStack
        val slot = this.func_75139_a(slotIndex)
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a
        } else {
            // For a bank slot, at most maxSlotCount of the virtual count is offered in the form
            // the current mode chooses, and the virtual count is then reduced by what the merge
            // took.
            if (slotIndex in 0 until InventoryBank.PAGE_SIZE) { // Bank
                val stack = slot.func_75211_c()
                val wrappedStack = stack.getWrapped()

                // ItemMode gives a real stack of the item, and every other mode goes through
                // ItemBanknote.tryNote.
                val realStack = when(bankInventory.currentMode) {
                    ItemMode -> wrappedStack.toRealStack()
                    else -> ItemBanknote.tryNote(wrappedStack)
                }

                val oldWrappedStackQuantity = wrappedStack.count
                val acceptedSize = realStack.maxSlotCount

                // With 500 banked and a maxSlotCount of 64, 64 are offered. If 24 are left after
                // func_75135_a, the difference of -40 takes the bank count to 460.
                val preMergeCount = oldWrappedStackQuantity.coerceAtMost(acceptedSize)
                realStack.count = preMergeCount

                val mergeSuccessful = this.func_75135_a(realStack.stack, InventoryBank.PAGE_SIZE, 90, false)

                val newWrappedStackQuantity = (realStack.count - preMergeCount)
                wrappedStack.count = wrappedStack.count + newWrappedStackQuantity

                // An emptied virtual stack is cleared from its slot.
                if (wrappedStack.stack.func_190926_b()) {
                    slot.func_75215_d(ItemStack.field_190927_a)
                }

                // A failed merge stops here, before the player-slot logic below.
                if (!mergeSuccessful) {
                    return ItemStack.field_190927_a
                }
            }

            // This is reached after a successful bank transfer as well as for player slots.
            // itemStack keeps the count from before the move for the comparison at the end.
            val stackNormal = slot.func_75211_c()
            itemStack = stackNormal.func_77946_l()
            if (slotIndex >= InventoryBank.PAGE_SIZE) {//Trying to fill a virtual stack

                val wrappedStack = stackNormal.getWrapped()

                // Items are unnoted before going into the bank. If no bank slot accepts them, the
                // remainder is noted again and put back in the source slot.
                val stackUnnoted = ItemBanknote.tryUnnote(wrappedStack)

                if (!this.mergeItemIntoVirtualSlot(stackUnnoted, 0, InventoryBank.PAGE_SIZE)) {
                    slot.func_75215_d(ItemBanknote.tryNote(stackUnnoted).stack)
                    return ItemStack.field_190927_a
                }

                // Once the unnoted stack is used up, the source stack is set to 0 so the check
                // below clears the slot.
                if (stackUnnoted.stack.func_190926_b()) {
                    stackNormal.func_190920_e(0)
                }
            }

            if (stackNormal.func_190916_E() == 0) {
                slot.func_75215_d(ItemStack.field_190927_a)
            } else {
                slot.func_75218_e()
            }


            // An unchanged count means nothing moved, and the empty stack is returned. Otherwise
            // func_190901_a runs with the remaining stack and the copy from before the move is
            // returned.
            if (stackNormal.func_190916_E() == itemStack.func_190916_E()) {
                return ItemStack.field_190927_a
            } else {
                slot.func_190901_a(player, stackNormal)
            }
        }
        return itemStack
    }

    /**
     * Both sides pass through getWithoutCountTag before func_195929_a. Every merge and swap
     * decision in this class uses this match.
     */
    private fun areWrappedStacksEqual(a: WrappedStack, b: WrappedStack): Boolean {
        val aNoCount = a.stack.getWithoutCountTag()
        val bNoCount = b.stack.getWithoutCountTag()

        return Container.func_195929_a(aNoCount, bNoCount)
    }

    /**
     * An empty held stack returns before any superclass call. A RealStack goes to the superclass,
     * and any other wrapped stack is noted, dropped and cleared from the hand.
     */
    override fun func_75134_a(player: PlayerEntity) {
        val playerInventory = player.field_71071_by
        val playerStack = playerInventory.func_70445_o()
        if (playerStack.func_190926_b()) {
            return
        }

        val wrapped = playerStack.getWrapped()

        if (wrapped is RealStack) {
            super.func_75134_a(player)
            return
        }

        val noted = ItemBanknote.tryNote(wrapped)

        player.func_71019_a(noted.stack, false)
        playerInventory.func_70437_b(ItemStack.field_190927_a)
    }

    override fun func_184996_a(
        slotId: Int,
        dragType: Int,
        clickTypeIn: ClickType,
        player: PlayerEntity
    ): ItemStack {

        // Manage dropping items either one by one or in stacks
        if (slotId == -999 && clickTypeIn == ClickType.PICKUP) {

            // A left click (0) drops up to the item's func_77976_d, and a right click (1) drops
            // one. For example, holding 300 with a limit of 64, a left click drops 64 and leaves
            // 236 held.
            if (dragType == 0 || dragType == 1) { //General drop (pickup)
                val inventory = player.field_71071_by
                val playerStack = inventory.func_70445_o()
                val wrappedStack = playerStack.getWrapped()

                // A held banknote drops whole, as any other held stack
                if (wrappedStack.stack.func_190926_b() || wrappedStack.stack.func_77973_b() === ItemLibrary.item_banknote) {
                    return super.func_184996_a(slotId, dragType, clickTypeIn, player)
                }

                val stackHeldSize = wrappedStack.count

                val toDrop = if (dragType == 0) {
                    val acceptedDropSize = wrappedStack.stack.func_77976_d()
                    Math.min(stackHeldSize, acceptedDropSize)
                } else {//Just drop 1
                    1
                }

                // The dropped part comes from toRealStack. The held wrapped count is then reduced
                // by toDrop on its own.
                val copyItemToDrop = wrappedStack.toRealStack()
                copyItemToDrop.count = toDrop

                player.func_71019_a(copyItemToDrop.stack, true)

                val newStackSize = (stackHeldSize - toDrop)
                wrappedStack.count = newStackSize

                // The held stack is cleared only when nothing is left of it.
                if (newStackSize == 0) {
                    inventory.func_70437_b(ItemStack.field_190927_a) // Set empty

                }
                return ItemStack.field_190927_a
            } else {
                return super.func_184996_a(slotId, dragType, clickTypeIn, player)
            }
        } else if (slotId == -999) { //Keep default handler
            return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        }

        //Check if outside of range
        if ((slotId < 0 || slotId >= this.field_75151_b.size)) {
            return ItemStack.field_190927_a
        }

        val slot = this.func_75139_a(slotId)

        //If slot type is instance of Button-Slot then interpret it
        if (slot is SlotButton) {
            slot.onClick()
            return ItemStack.field_190927_a
        }

        // Only pickup and quick craft clicks are handled here, the rest use the default handler
        if ((clickTypeIn != ClickType.PICKUP && clickTypeIn != ClickType.QUICK_CRAFT)) {
            return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        }


        if (4 <= dragType && 6 >= dragType) {//Drag types 4 to 6 are ignored
            return ItemStack.field_190927_a

        } else if (dragType != 0 && dragType != 1) {
            return super.func_184996_a(slotId, dragType, clickTypeIn, player)
        }

        val dragTypeAdj = if (clickTypeIn == ClickType.QUICK_CRAFT) { //Treat quick crafting as if it was a left click
            0
        } else {
            dragType
        }

        // ret stays empty unless the slot holds something, in which case it becomes a copy of
        // those contents.
        var ret = ItemStack.field_190927_a
        val inventory = player.field_71071_by
        val slotStack = slot.func_75211_c() //Slot itemstack
        var wrappedSlotStack = slotStack.getWrapped()
        val heldStack = inventory.func_70445_o() //Held itemstack
        var wrappedHeldStack = heldStack.getWrapped()

        //Copy of the slot contents, returned to the caller
        if (!wrappedSlotStack.stack.func_190926_b()) {
            ret = wrappedSlotStack.stack.func_77946_l()
        }


        // Check if slot itemstack empty.
        if (wrappedSlotStack.stack.func_190926_b()) {


            // If held stack is not empty and valid for the slot
            if (!wrappedHeldStack.stack.func_190926_b() && slot.func_75214_a(wrappedHeldStack.stack)) {


                //Bank slots hold unnoted virtual stacks
                if (slot is SlotBank) {


                    // The held stack passes through tryUnnote and toVirtualStack and is placed
                    // whole, and the hand is emptied whatever the count.
                    val newStack = ItemBanknote.tryUnnote(wrappedHeldStack).toVirtualStack()

                    slot.func_75215_d(newStack.stack)
                    inventory.func_70437_b(ItemStack.field_190927_a)
                } else { //Put x amount of wrapped-items to slot.


                    // Banknotes are placed into the slot as they are
                    if (wrappedHeldStack.stack.func_77973_b() === ItemLibrary.item_banknote) {
                        slot.func_75215_d(wrappedHeldStack.stack)
                        inventory.func_70437_b(ItemStack.field_190927_a)

                    } else {
                        // A left click places up to the item's func_77976_d, and a right click
                        // places one. Holding 200 with a limit of 64, a left click places 64 and
                        // leaves 136 held.
                        val heldStackQuantity = if (dragTypeAdj == 0) wrappedHeldStack.count else 1

                        val acceptedSize = wrappedHeldStack.stack.func_77976_d()


                        val toHeldAmount = Math.min(heldStackQuantity, acceptedSize)

                        val realStack = wrappedHeldStack.toRealStack() //Create physical slotstack
                        realStack.count = toHeldAmount

                        slot.func_75215_d(realStack.stack) //Put realstack into slot
                        wrappedHeldStack.count = wrappedHeldStack.count - realStack.count

                        if (wrappedHeldStack.stack.func_190926_b()) {
                            inventory.func_70437_b(ItemStack.field_190927_a)
                        }
                    }
                }
            }
            // func_75218_e runs whether or not anything was placed, and this branch returns the
            // empty stack.
            slot.func_75218_e()
            return ItemStack.field_190927_a

        } else if (wrappedHeldStack.stack.func_190926_b() && slot.func_82869_a(player)) {// Take stack or amount if empty

            //Bank slots hand out their contents through the current banking mode
            val newStack = if (slot is SlotBank) {

                // currentMode.withdrawItem builds the new held stack from the virtual slot stack
                // and the player inventory.
                val currentMode = bankInventory.currentMode
                currentMode.withdrawItem(wrappedSlotStack, inventory).stack

            } else {
                wrappedSlotStack.stack
            }

            inventory.func_70437_b(newStack)

            // The slot is emptied outright, so all of its contents leave in one click.
            slot.func_75215_d(ItemStack.field_190927_a)
            slot.func_190901_a(player, wrappedSlotStack.stack)

            slot.func_75218_e()
            return ret

        } else if (!slot.func_82869_a(player)) {
            // A slot the player cannot take from is only refreshed.
            slot.func_75218_e()
            return ret

        } else if (slot.func_75214_a(wrappedHeldStack.stack)) { //Swap

            val wrappedSlotStackUnnoted = ItemBanknote.tryUnnote(wrappedSlotStack)
            val wrappedHeldStackUnnoted = ItemBanknote.tryUnnote(wrappedHeldStack)


            //Swap if both slot and held item are banknotes, or if the unnoted stacks differ
            if ((wrappedSlotStack.stack.func_77973_b() === ItemLibrary.item_banknote //Both slot and held item is a banknote
                        && wrappedHeldStack.stack.func_77973_b() === ItemLibrary.item_banknote)
                || !areWrappedStacksEqual(wrappedSlotStackUnnoted, wrappedHeldStackUnnoted)
            ) {


                //Bank slots hand out their contents through the current banking mode
                if (slot is SlotBank) {
                    // The bank slot gives its contents through the current mode and takes the held
                    // stack, unnoted and virtual, in exchange.
                    val newStack = bankInventory.currentMode.withdrawItem(wrappedSlotStack, inventory).stack
                    var wrappedHeldStackUnnotedAndVirt = wrappedHeldStackUnnoted.toVirtualStack()

                    slot.func_75215_d(wrappedHeldStackUnnotedAndVirt.stack)
                    inventory.func_70437_b(newStack)

                } else { //Simple putStack

                    var heldStackSize = wrappedHeldStack.count

                    if (heldStackSize <= wrappedHeldStack.stack.func_77976_d()) { //Only swap if the held stack fits into the slot
                        val realStack = wrappedHeldStack.toRealStack()
                        realStack.count = heldStackSize

                        slot.func_75215_d(realStack.stack)
                        inventory.func_70437_b(wrappedSlotStack.stack)
                    }
                }

                // Equal items are merged as far as the slot allows
            } else {
                // The room left is Int.MAX_VALUE minus the count for bank slots, and func_77976_d
                // minus the count for other slots. A normal slot with 40 of 64, given 30 held on a
                // left click, takes 24 and leaves 6 held.
                var maxHoldAmount = if (slot is SlotBank) //Maximum amount able to store
                    Int.MAX_VALUE//Max amount
                else  //Limited by physical stack size
                    wrappedSlotStack.stack.func_77976_d()

                maxHoldAmount -= wrappedSlotStack.count // Max amount is the difference
                var heldStackQuantity: Int = if (dragTypeAdj == 0) {
                    wrappedHeldStack.count

                } else {
                    1
                }

                val offsetQuantity = Math.min(heldStackQuantity, maxHoldAmount)

                wrappedHeldStack.count = wrappedHeldStack.count - offsetQuantity
                if (wrappedHeldStack.stack.func_190926_b()) {
                    inventory.func_70437_b(ItemStack.field_190927_a)
                }
                wrappedSlotStack.count = wrappedSlotStack.count + offsetQuantity
            }

            slot.func_75218_e()
            return ret

        } else if (wrappedHeldStack.stack.func_77976_d() > 1 //Can fit more than one unit of physical stack
            && areWrappedStacksEqual(wrappedSlotStack, wrappedHeldStack)
        ) { //Combine stacks (player inventory smaller limit)

            // Only as much as fits in the held stack is pulled from the slot. Holding 50 with a
            // limit of 64 and 100 in the slot, 14 are split off with func_75209_a.
            val slotCountSize = wrappedSlotStack.count
            val itemStackFreeSpace = wrappedHeldStack.stack.func_77976_d() - wrappedHeldStack.count

            val toSplit = Math.min(slotCountSize, itemStackFreeSpace)

            if (toSplit > 0) {

                wrappedHeldStack.count = wrappedHeldStack.count + toSplit
                ret = slot.func_75209_a(toSplit)

                slot.func_190901_a(player, inventory.func_70445_o())
            }

            slot.func_75218_e()
            return ret
        }

        // Any case not matched above only refreshes the slot and returns ret.
        slot.func_75218_e()
        return ret

    }

}
