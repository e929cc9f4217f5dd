/*
 * Drives the bank end to end. open() places a bank block and right-clicks it through the server's
 * interaction handler, leaving a ContainerBank open on both the server player and the client.
 * click() replays each window click on both sides. Assertions read server slots or the player's
 * bank inventory, and assertInStep checks the client's bank against the server's by comparing
 * their serialized NBT. Banknotes, strategies and actions are also tested directly on stacks and a
 * standalone InventoryBank.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.container.bank.action.EquipAction
import com.teltavel.rsmc.container.bank.action.LooseAction
import com.teltavel.rsmc.container.bank.note.NoteMode
import com.teltavel.rsmc.container.bank.strategy.DepositStrategy
import com.teltavel.rsmc.container.bank.strategy.DumpStrategy
import com.teltavel.rsmc.container.bank.strategy.MergeStrategy
import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.wrapped
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.screen.ScreenBank
import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.widget.TextFieldWidget
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.ClickType
import net.minecraft.util.IItemProvider
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.dimension.DimensionType
import net.minecraftforge.items.CapabilityItemHandler
import net.minecraftforge.items.IItemHandlerModifiable
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class BankTest {
    private lateinit var player: ServerPlayerEntity
    /**
     * These are getters, not stored values, because player, the open containers and the screen
     * change in every test. The casts fail if the open window is not a bank.
     */
    private val client get() = TestHost.client
    private val serverSide get() = player.field_71070_bA as ContainerBank
    private val clientSide get() = client.field_71070_bA as ContainerBank
    private val bank get() = player.rsmc.bank
    private val screen get() = Minecraft.getInstance().currentScreen as ScreenBank

    /** A new player with these stacks in main inventory slots 9.. (container slots 54..) right-clicks a bank. */
    private fun open(vararg stacks: ItemStack, setup: (InventoryBank) -> Unit = {}) {
        player = TestHost.player()
        stacks.forEachIndexed { i, stack -> player.field_71071_by.func_70299_a(9 + i, stack) }
        // setup runs on the player's bank before the bank block is clicked, so the contents are
        // already present when the window opens.
        setup(bank)
        // A fresh position for each test, so no test reuses another test's block.
        val pos = TestHost.freshPos()
        TestHost.world.setBlockState(pos, ItemLibrary.block_bank.defaultState)
        TestHost.interact(player).processRightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
    }

    /** A window click as the game plays it: the client predicts it, the server runs it and sends the changed slots. */
    private fun click(slot: Int, button: Int = 0, type: ClickType = ClickType.PICKUP) {
        clientSide.slotClick(slot, button, type, client)
        serverSide.slotClick(slot, button, type, player)
        // Sends the server's changed slots, which brings the client back in line wherever its
        // prediction differed.
        serverSide.detectAndSendChanges()
    }

    private fun stack(item: IItemProvider, count: Int) = ItemStack(item, count)

    /** Fills all 486 slots of the bank with stacks of bread of counts 1, 2, ... (over 32,600 bytes in all) */
    private fun fill(bank: InventoryBank) = bank.pageList.flatten().indices.forEach { i ->
        bank.pageList[i / InventoryBank.PAGE_SIZE][i % InventoryBank.PAGE_SIZE] = stack(Items.BREAD, i + 1).apply { orCreateTag.putInt("n", i) }.wrapped.toVirtualStack().stack
    }

    /**
     * A banknote carrying count items of the given kind.
     */
    private fun note(item: IItemProvider, count: Int) = ItemBanknote.tryNote(stack(item, count).wrapped).stack

    private fun assertStack(item: IItemProvider, count: Int, stack: ItemStack) {
        assertSame(item.asItem(), stack.item, "$stack")
        // The count is read through wrapped because bank stacks exceed normal stack sizes, for
        // example 3000 bread.
        assertEquals(count, stack.wrapped.count, "$stack")
    }

    /** The client's copy of the bank matches the server's. */
    private fun assertInStep() = assertEquals(bank.serializeNBT(), client.rsmc.bank.serializeNBT())

    private fun cursor(p: PlayerEntity = player) = p.field_71071_by.func_70445_o()

    /**
     * Server container slot: 0 through 53 are the current bank page, and 54 onwards are main
     * inventory slots 9 onwards.
     */
    private fun slot(i: Int) = serverSide.getSlot(i).stack

    @Test
    fun `right-clicking the bank opens the player's own full bank, also on the client`() {
        open(setup = ::fill)
        assertSame(bank, serverSide.bankInventory)
        assertSame(client.rsmc.bank, clientSide.bankInventory)
        assertSame(clientSide, screen.container)
        // Index 169 of the fill, which shows the full bank reached the client.
        assertStack(Items.BREAD, 170, client.rsmc.bank.pageList[3][7])
        assertInStep()
    }

    @Test
    fun `shift-click deposits and withdraws through the modes`() {
        open(stack(Blocks.COBBLESTONE, 64), stack(Blocks.COBBLESTONE, 64), stack(Blocks.COBBLESTONE, 64),
            stack(Blocks.COBBLESTONE, 8), note(Items.BREAD, 1000), note(Items.BREAD, 1000), note(Items.BREAD, 1000))
        (54..60).forEach { click(it, type = ClickType.QUICK_MOVE) }
        // Four stacks merge into slot 0: 64 + 64 + 64 + 8 = 200 cobblestone. The three notes
        // deposit as 3000 loose bread in slot 1.
        assertStack(Blocks.COBBLESTONE, 200, slot(0))
        assertStack(Items.BREAD, 3000, slot(1))
        assertTrue(slot(2).isEmpty)
        assertTrue(player.field_71071_by.field_70462_a.all { it.isEmpty })
        assertInStep()

        // A shift-click in the default mode withdraws one untagged 64 stack and leaves 3000 - 64 =
        // 2936 in the bank.
        click(1, type = ClickType.QUICK_MOVE)
        assertStack(Items.BREAD, 64, slot(54))
        assertStack(Items.BREAD, 2936, slot(1))
        assertTrue(slot(54).tag == null)

        // The mode is set on both sides directly, because click() replays the click on both sides.
        bank.currentMode = NoteMode
        client.rsmc.bank.currentMode = NoteMode
        // In NoteMode the whole 2936 leaves the bank as a single banknote.
        click(1, type = ClickType.QUICK_MOVE)
        assertTrue(slot(1).isEmpty)
        assertSame(ItemLibrary.item_banknote, slot(55).item)
        assertStack(Items.BREAD, 2936, ItemBanknote.tryUnnote(slot(55).wrapped).stack)
        assertInStep()

        // a held banknote drops whole
        click(55)
        // Slot -999 is outside the window, so the held stack is dropped into the world; the last
        // ItemEntity is that drop.
        click(-999)
        assertTrue(cursor().isEmpty)
        assertEquals(2936, ItemBanknote.getHeldCount(TestHost.world.allEntities.filterIsInstance<ItemEntity>().last().item))
    }

    @Test
    fun `screen buttons, search and counts reach the server`() {
        val pouch = ItemStack(ItemLibrary.item_pouch_mining)
        // A mining pouch holding 30 cobblestone in its slot 0; the pouch sits at inventory slot 9.
        val contents = pouch.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null) as IItemHandlerModifiable
        contents.setStackInSlot(0, stack(Blocks.COBBLESTONE, 30))
        open(pouch) {
            it.pageList[0][0] = stack(Blocks.COBBLESTONE, 2_000_000).wrapped.toVirtualStack().stack
            it.pageList[0][1] = stack(Items.STICK, 1_500_000_000).wrapped.toVirtualStack().stack
            it.pageList[4][0] = stack(Items.BREAD, 3000).wrapped.toVirtualStack().stack
        }
        // Finds the first screen button with this message key and throws if there is none.
        fun button(key: String) = screen.buttons.filterIsInstance<Button>().first { it.message == key }
        fun press(key: String) = button(key).onPress()

        press("gui.bank.button.merge")
        assertSame(MergeStrategy, bank.currentStrategy)
        press("gui.bank.button.pouch")
        // The pouch button empties the pouch into the bank, merging with what is there: 2,000,000
        // + 30.
        assertStack(Blocks.COBBLESTONE, 2_000_030, bank.pageList[0][0])
        val serverPouch = player.field_71071_by.func_70301_a(9)
        assertTrue(serverPouch.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null).getStackInSlot(0).isEmpty)
        press("gui.bank.button.note")
        assertSame(NoteMode, bank.currentMode)
        // The note button becomes inactive once NoteMode is current.
        assertFalse(button("gui.bank.button.note").active)

        // Typing "bread" into the search field moves both banks to page 4, where the bread was
        // stored.
        screen.children().filterIsInstance<TextFieldWidget>().single().setText("bread")
        assertEquals(4, bank.currentPageIndex)
        assertEquals(4, client.rsmc.bank.currentPageIndex)
        assertInStep()

        // Back on page 0 the large counts must be drawn abbreviated: 2,000,030 as "2m" and
        // 1,500,000,000 as "1b".
        bank.currentPageIndex = 0
        client.rsmc.bank.currentPageIndex = 0
        val drawn = Minecraft.getInstance().field_71466_p.drawn
        drawn.clear()
        screen.render(0, 0, 0f)
        assertTrue(drawn.containsAll(listOf("2m", "1b")), "$drawn")
    }

    @Test
    fun `the deposit box banks held stacks and refuses banknotes`() {
        player = TestHost.player()
        val pos = TestHost.freshPos()
        val state = ItemLibrary.block_bank_deposit.defaultState
        TestHost.world.setBlockState(pos, state)
        val hit = BlockRayTraceResult(Vec3d(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5), Direction.UP, pos, false)
        // The lambda builds a new stack for each side, so the client and server never share one
        // stack. The block is used on the client world directly and on the server through the
        // interaction handler.
        fun use(held: () -> ItemStack) {
            client.setHeldItem(Hand.MAIN_HAND, held())
            player.setHeldItem(Hand.MAIN_HAND, held())
            state.block.onBlockActivated(state, Minecraft.getInstance().world, pos, client, Hand.MAIN_HAND, hit)
            TestHost.interact(player).processRightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)
        }

        use { stack(Items.BREAD, 10) }
        assertStack(Items.BREAD, 10, bank.pageList[0][0])
        // A deposited stack leaves the hand empty.
        assertTrue(player.heldItemMainhand.isEmpty)
        assertInStep()

        use { note(Items.BREAD, 1000) }
        // The banknote is refused: the bank still holds only the first 10 bread, and the client is
        // told why.
        assertStack(Items.BREAD, 10, bank.pageList[0][0])
        assertEquals("info.bank.deposit.banknote", (client.receivedMessages.last() as TranslationTextComponent).key)

        // the server's bank is full; after a respawn the client's copy is full too
        fill(bank)
        // The respawn returns a new player object; storing it makes the bank getter read that
        // player's bank.
        player = TestHost.server.func_184103_al().recreatePlayerEntity(player, DimensionType.field_223227_a_, false)
        use { stack(Items.COOKIE, 3) }
        // Depositing into the full bank reports an incomplete deposit.
        assertEquals("info.bank.deposit.incomplete", (client.receivedMessages.last() as TranslationTextComponent).key)
    }

    @Test
    fun `noting and unnoting keep item, tag and count`() {
        val named = stack(Items.BREAD, 1000).apply { orCreateTag.putString("baker", "Bob") }
        val note = ItemBanknote.tryNote(named.wrapped)
        assertSame(ItemLibrary.item_banknote, note.stack.item)
        // The note's count is the whole 1000, not the size of the note stack itself.
        assertEquals(1000, note.count)
        val tooltip = note.stack.getTooltip(null, ITooltipFlag.TooltipFlags.NORMAL)
        assertEquals("info.banknote.item", (tooltip.last() as TranslationTextComponent).key)

        val back = ItemBanknote.tryUnnote(note).toRealStack().stack
        assertSame(Items.BREAD, back.item)
        assertEquals(1000, back.count)
        // Unnoting gives back the item, the full count and the original tag.
        assertEquals(named.tag, back.tag)
        // Noting a banknote returns the very same object.
        assertSame(note, ItemBanknote.tryNote(note))
    }

    @Test
    fun `strategies and actions`() {
        player = TestHost.player()
        val bank = InventoryBank()
        bank.pageList[2][5] = stack(Items.BREAD, 10).wrapped.toVirtualStack().stack

        // MergeStrategy only adds to items already in the bank: it refuses cookies and merges the
        // bread into page 2, slot 5 (10 + 4 = 14), leaving page 0 empty.
        assertFalse(MergeStrategy.bankItems(listOf(stack(Items.COOKIE, 4)), bank))
        assertTrue(MergeStrategy.bankItems(listOf(stack(Items.BREAD, 4)), bank))
        assertStack(Items.BREAD, 14, bank.pageList[2][5])
        assertTrue(bank.pageList[0].all { it.isEmpty })

        // DumpStrategy puts the stack on the current page, here page 1, and empties the stack it
        // was given.
        bank.flipPages(1)
        val dumped = stack(Items.BREAD, 6)
        assertTrue(DumpStrategy.bankItems(listOf(dumped), bank))
        assertStack(Items.BREAD, 6, bank.pageList[1][0])
        assertTrue(dumped.isEmpty)

        // DepositStrategy merges bread with the existing page 1 stack (6 + 1 = 7) and puts the new
        // cookies into page 0, slot 0.
        assertTrue(DepositStrategy.bankItems(listOf(stack(Items.BREAD, 1), stack(Items.COOKIE, 2)), bank))
        assertStack(Items.BREAD, 7, bank.pageList[1][0])
        assertStack(Items.COOKIE, 2, bank.pageList[0][0])

        val inventory = player.field_71071_by
        inventory.func_70299_a(0, stack(Items.COOKIE, 5))
        inventory.func_70299_a(1, note(Items.BREAD, 100))
        inventory.field_70460_b[0] = stack(Items.STICK, 1)
        // LooseAction banks the loose cookies (2 + 5 = 7) but leaves the banknote in its slot and
        // the worn stick alone.
        bank.depositItems(player, LooseAction)
        assertStack(Items.COOKIE, 7, bank.pageList[0][0])
        assertSame(ItemLibrary.item_banknote, inventory.func_70301_a(1).item)
        // EquipAction banks the worn stick from armour slot 0 and empties that slot.
        bank.depositItems(player, EquipAction)
        assertStack(Items.STICK, 1, bank.pageList[0][1])
        assertTrue(inventory.field_70460_b[0].isEmpty)
    }

    @Test
    fun `mouse pickup, place, merge, swap, drops and closing`() {
        open(stack(Items.BREAD, 10), stack(Items.COOKIE, 1)) {
            it.pageList[0][0] = stack(Items.BREAD, 3000).wrapped.toVirtualStack().stack
            it.pageList[0][1] = stack(Blocks.COBBLESTONE, 5).wrapped.toVirtualStack().stack
        }
        click(54)
        // The 10 picked-up bread merge into bank slot 0: 3000 + 10 = 3010.
        click(0)
        assertStack(Items.BREAD, 3010, slot(0))

        click(0)
        assertStack(Items.BREAD, 3010, cursor())
        assertTrue(slot(0).isEmpty)
        // Only 64 are placed in an inventory slot; a right-click places one more, leaving 3010 -
        // 65 = 2945 on the cursor.
        click(56)
        assertStack(Items.BREAD, 64, slot(56))
        click(57, button = 1)
        assertStack(Items.BREAD, 1, slot(57))
        assertStack(Items.BREAD, 2945, cursor())

        // Clicking a slot that holds different items swaps it with the cursor; the second click
        // swaps back.
        click(1)
        assertStack(Items.BREAD, 2945, slot(1))
        assertStack(Blocks.COBBLESTONE, 5, cursor())
        click(1)
        assertStack(Items.BREAD, 2945, cursor())
        assertStack(Blocks.COBBLESTONE, 5, slot(1))
        assertInStep()

        fun dropped() = TestHost.world.allEntities.filterIsInstance<ItemEntity>().last().item
        // A left-click outside the window drops one 64 stack and a right-click drops one item,
        // leaving 2945 - 65 = 2880.
        click(-999)
        assertStack(Items.BREAD, 64, dropped())
        click(-999, button = 1)
        assertStack(Items.BREAD, 1, dropped())
        assertStack(Items.BREAD, 2880, cursor())

        // Closing the window drops the rest of the cursor as a single banknote holding 2880.
        player.closeScreen()
        assertTrue(cursor().isEmpty)
        assertSame(ItemLibrary.item_banknote, dropped().item)
        assertEquals(2880, ItemBanknote.getHeldCount(dropped()))
    }

    @Test
    fun `page buttons flip with wrap-around`() {
        open { it.pageList[8][0] = stack(Items.COOKIE, 9).wrapped.toVirtualStack().stack }
        // Slot 90 steps back one page, wrapping from page 0 to page 8 on both sides.
        click(90)
        assertEquals(8, bank.currentPageIndex)
        assertEquals(8, client.rsmc.bank.currentPageIndex)
        assertStack(Items.COOKIE, 9, slot(0))
        assertStack(Items.COOKIE, 9, clientSide.getSlot(0).stack)
        // From page 8, an offset of 1 wraps round to page 0.
        assertSame(bank.pageList[0], bank.getPageWithOffset(1))
        // Slot 91 steps forward, wrapping from page 8 back to page 0.
        click(91)
        assertEquals(0, bank.currentPageIndex)
        assertTrue(slot(0).isEmpty)
    }
}
