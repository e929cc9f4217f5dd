/*
 * Client-side screen for a paged bank container: it draws the background, the container's slot
 * items with abbreviated counts read from each stack's tag, the neighbouring page numbers and one
 * icon per nearby page. Three button groups change the bank strategy, run a deposit action or
 * switch the mode. Each click first updates bank.bankInventory locally and then sends the matching
 * packet through RSMCPacketHandler. A search field scans every page's item tooltips, jumps to the
 * first page with a match and reports that index to the server. Widgets are built when the screen
 * is constructed but placed and registered in init().
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.container.bank.action.BankingAction
import com.teltavel.rsmc.container.bank.action.EquipAction
import com.teltavel.rsmc.container.bank.action.LooseAction
import com.teltavel.rsmc.container.bank.action.PouchAction
import com.teltavel.rsmc.container.bank.note.BankingMode
import com.teltavel.rsmc.container.bank.note.ItemMode
import com.teltavel.rsmc.container.bank.note.NoteMode
import com.teltavel.rsmc.container.bank.strategy.BankingStrategy
import com.teltavel.rsmc.container.bank.strategy.DepositStrategy
import com.teltavel.rsmc.container.bank.strategy.DumpStrategy
import com.teltavel.rsmc.container.bank.strategy.MergeStrategy
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.bank.BankSearchIndex
import com.teltavel.rsmc.packets.bank.SetBankingMode
import com.teltavel.rsmc.packets.bank.SetBankingStrategy
import com.teltavel.rsmc.packets.bank.UseBankAction
import com.teltavel.rsmc.util.NumberUtils
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import java.util.Locale
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.gui.widget.TextFieldWidget
import net.minecraft.client.gui.widget.Widget
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.client.util.InputMappings
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextFormatting

class ScreenBank(
    val bank: ContainerBank,
    playerInventory: PlayerInventory,
    name: ITextComponent
) : ContainerScreen<ContainerBank>(bank, playerInventory, name) {
    /**
     * Lazy because it reads font, width and field_147009_r, so it is first built in init() after
     * super.init(). The callback given to func_212954_a runs with the field's current text. When a
     * page matches, it moves the local page index and sends that index to the server; with no
     * match the page stays as it is and nothing is sent.
     */
    private val fieldSearch: TextFieldWidget by lazy {
        TextFieldWidget(font, width / 2 - 35, field_147009_r + 130, 70, 10, "").apply {
            func_212954_a { text ->
                findMatchingPage(text)?.let { matchingPage ->
                    bank.bankInventory.currentPageIndex = matchingPage
                    RSMCPacketHandler.sendToServer(
                        BankSearchIndex(matchingPage)
                    )
                }
            }
            func_146184_c(true)
            func_146193_g(-1)
            func_146204_h(-1)
        }
    }

    /*
    Strategy: how items are placed into the bank.
     */
    private val buttonStrategyDeposit: Button =
        makeStrategyButton(y = 30, I18n.func_135052_a("gui.bank.button.deposit"), DepositStrategy)
    /**
     * Strategy buttons act as one radio group: the one matching the bank's strategy at
     * construction starts inactive. The y passed here is replaced by init().
     */
    private val buttonStrategyMerge: Button = makeStrategyButton(y = 60, I18n.func_135052_a("gui.bank.button.merge"), MergeStrategy)
    private val buttonStrategyDump: Button = makeStrategyButton(y = 90, I18n.func_135052_a("gui.bank.button.dump"), DumpStrategy)

    /*
    Actions: deposit items from the pouch, the loose inventory or the equipment.
     */
    private val buttonPouch = makeActionButton(y = 30, I18n.func_135052_a("gui.bank.button.pouch"), PouchAction)
    /**
     * Action buttons have no selected state, so they stay active and can be pressed again and
     * again.
     */
    private val buttonLoose = makeActionButton(y = 60, I18n.func_135052_a("gui.bank.button.loose"), LooseAction)
    private val buttonEquip = makeActionButton(y = 90, I18n.func_135052_a("gui.bank.button.equipment"), EquipAction)

    /*
    Mode: the mode the player is using to deposit items into the bank.
     */
    private val buttonItem = makeModeButton(y = 150, I18n.func_135052_a("gui.bank.button.item"), ItemMode)
    /**
     * Mode buttons form a second radio group, separate from the strategy group; resetModeButtons
     * touches only these two.
     */
    private val buttonNote = makeModeButton(y = 180, I18n.func_135052_a("gui.bank.button.note"), NoteMode)

    /**
     * Scans pages in order, and stacks in order within a page. It returns the index of the first
     * page where any tooltip line of a non-empty stack contains the search text, ignoring case
     * under Locale.ROOT. Tooltip lines use the ADVANCED flag when the client's field_82882_x
     * setting is on, so those extra lines can also match. An empty search matches the first page
     * holding any stack with a tooltip line. Null means nothing matched.
     */
    private fun findMatchingPage(search: String): Int? {
        val client = Minecraft.func_71410_x()
        val advanced = client.field_71474_y.field_82882_x
        val flag = if (advanced) ITooltipFlag.TooltipFlags.ADVANCED else ITooltipFlag.TooltipFlags.NORMAL

        bank.bankInventory.pageList.forEachIndexed { index, bankPage ->
            bankPage.forEach { stack ->
                if (!stack.func_190926_b()) {
                    stack.func_82840_a(client.field_71439_g, flag).forEach { component: ITextComponent ->
                        TextFormatting.func_110646_a(component.string)?.let {
                            if (it.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                                // This non-local return leaves findMatchingPage at once from
                                // inside the nested lambdas, so later pages are never scanned.
                                return index
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Runs at construction, after the button properties above are initialised. 176 and 240 are the
     * width and height that func_146976_a centres and passes to blit.
     */
    init {
        field_146999_f = 176
        field_147000_g = 240
    }

    override fun init() {
        super.init()
        // The lazy field is built only once, so its position is set again on every init() call,
        // using the current width.
        setLocation(fieldSearch, width / 2 - 35, field_147009_r + 130)
        children.add(fieldSearch)

        // Strategy and mode buttons sit 60 pixels left of field_147003_i. Action buttons sit 10
        // pixels right of field_147003_i plus the 176 width.
        val leftSide = field_147003_i - 60
        val rightSide = field_147003_i + field_146999_f + 10

        val top = field_147009_r + 30
        val mid = field_147009_r + 60
        val bot = field_147009_r + 90

        setAndAdd(buttonStrategyDeposit, leftSide, top)
        setAndAdd(buttonStrategyMerge, leftSide, mid)
        setAndAdd(buttonStrategyDump, leftSide, bot)
        setAndAdd(buttonPouch, rightSide, top)
        setAndAdd(buttonLoose, rightSide, mid)
        setAndAdd(buttonEquip, rightSide, bot)
        setAndAdd(buttonItem, leftSide, field_147009_r + 150)
        setAndAdd(buttonNote, leftSide, field_147009_r + 180)
    }

    /**
     * Unlike setLocation, this also registers the widget through addButton, so it is drawn and
     * receives input.
     */
    private fun setAndAdd(widget: Widget, newX: Int, newY: Int) {
        widget.x = newX
        widget.y = newY
        addButton(widget)
    }

    /**
     * The click handler calls this before disabling the pressed button; in the reverse order the
     * pressed button would be re-enabled.
     */
    private fun resetStrategyButtons() {
        buttonStrategyDeposit.active = true
        buttonStrategyMerge.active = true
        buttonStrategyDump.active = true
    }

    private fun resetModeButtons() {
        buttonItem.active = true
        buttonNote.active = true
    }

    /**
     * A key matching the binding in field_151445_Q returns false without reaching super, so the
     * base screen never handles it. Every other key goes to super.
     */
    override fun keyPressed(keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
        val mouseKey = InputMappings.func_197954_a(keyCode, scanCode)
        return if (this.minecraft.field_71474_y.field_151445_Q.isActiveAndMatches(mouseKey)) {
            false
        } else {
            super.keyPressed(keyCode, scanCode, modifiers)
        }
    }

    /**
     * The handler sets currentStrategy locally before sending SetBankingStrategy, so the screen
     * shows the choice without waiting for the server. Example: pressing Merge while Deposit is
     * selected re-enables Deposit and Dump, disables Merge and sends MergeStrategy.
     */
    private fun makeStrategyButton(y: Int, key: String, strategy: BankingStrategy): Button {
        val button = Button(0, y, 50, 20, key) {
            resetStrategyButtons()
            bank.bankInventory.currentStrategy = strategy
            it.active = false
            RSMCPacketHandler.sendToServer(SetBankingStrategy(strategy))
        }
        button.active = bank.bankInventory.currentStrategy != strategy

        return button
    }

    /**
     * Runs depositItems on the client player's own rsmc bank data and also sends UseBankAction, so
     * the same action is applied on both sides. Nothing here checks whether the deposit succeeded.
     */
    private fun makeActionButton(y: Int, key: String, action: BankingAction): Button {
        val button = Button(60, y, 50, 20, key) {
            val player = minecraft.field_71439_g
            player.rsmc.bank.depositItems(player, action)
            RSMCPacketHandler.sendToServer(UseBankAction(action))
        }

        return button
    }

    /**
     * Same pattern as makeStrategyButton, but it sets currentMode and sends SetBankingMode.
     */
    private fun makeModeButton(y: Int, key: String, mode: BankingMode): Button {
        val button = Button(60, y, 50, 20, key) {
            resetModeButtons()
            bank.bankInventory.currentMode = mode
            it.active = false
            RSMCPacketHandler.sendToServer(SetBankingMode(mode))
        }
        button.active = bank.bankInventory.currentMode != mode

        return button
    }

    private fun setLocation(widget: Widget, newX: Int, newY: Int) {
        widget.x = newX
        widget.y = newY
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        minecraft.field_71446_o.func_110577_a(GUI_TEXTURE)

        // Centres the 176 by 240 region from the screen size: a 480 by 320 screen gives 152 and
        // 40.
        val guiLeft = (this.width - this.field_146999_f) / 2
        val guiTop = (this.height - this.field_147000_g) / 2

        this.blit(guiLeft, guiTop, 0, 0, this.field_146999_f, this.field_147000_g)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        // Turns the zero-based index into a one-based page number, then shows the previous and
        // next pages with wrap-around. With five pages, index 0 shows 5 and 2, and index 4 shows 4
        // and 1. With one page, both sides show 1.
        val currentPage = bank.bankInventory.currentPageIndex + 1
        val total = bank.bankInventory.totalPages

        val left = if (currentPage - 1 == 0) total else currentPage - 1
        val right = if (currentPage + 1 > total) 1 else currentPage + 1
        ScreenUtils.drawCenteredString(font, left.toString(), 16, 148, 4210752)
        ScreenUtils.drawCenteredString(font, right.toString(), 160, 148, 4210752)

        val title: String = title.func_150254_d()
        ScreenUtils.drawCenteredString(font, title, this.field_146999_f / 2, 4, 16776960)
        val inventoryTitle: String = field_213127_e.func_145748_c_().func_150254_d()
        // With the height of 240, the inventory title y is 240 - 96 + 4 = 148.
        ScreenUtils.drawCenteredString(font, inventoryTitle, this.field_146999_f / 2, this.field_147000_g - 96 + 4, 4210752)
    }

    /**
     * The call order sets the layering. Noted items and tab icons are drawn after super.render so
     * they sit above it, then the search field, and func_191948_b runs last.
     */
    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        drawNotedItems()
        tabOffsets.forEach { renderTabIcon(it) }
        fieldSearch.render(mouseX, mouseY, partialTicks)
        this.func_191948_b(mouseX, mouseY)
    }

    /**
     * Offset 0 is left out, so the current page gets no tab icon; three neighbouring pages are
     * shown on each side.
     */
    private val tabOffsets = arrayOf(-3, -2, -1, 1, 2, 3)

    /*
    Draws the first item of the page at the given offset as its tab icon.
     */
    private fun renderTabIcon(offset: Int) {
        // Only the first stack of the page is used, so a page whose first slot is empty gets no
        // icon even if later slots hold items.
        val stack = bank.bankInventory.getPageWithOffset(offset)[0]
        if (stack.func_190926_b()) {
            return
        }

        GlStateManager.translatef(0.0f, 0.0f, 32.0f)
        GlStateManager.color3f(1.0f, 1.0f, 1.0f)
        RenderHelper.func_74520_c()
        // These depth values are raised to 200 only while drawing and reset to 0 afterwards, so
        // later drawing starts from 0 again.
        this.blitOffset = 200
        this.itemRenderer.field_77023_b = 200.0f
        // Steps 24 pixels per offset from width / 2 - 8: offset -3 gives width / 2 - 80, and
        // offset 3 gives width / 2 + 64.
        val xPos = width / 2 - 8 + offset * 24
        val yPos = field_147009_r + 1
        this.itemRenderer.func_184391_a(minecraft.field_71439_g, stack, xPos, yPos)
        this.blitOffset = 0
        this.itemRenderer.field_77023_b = 0.0f
    }

    /**
     * Takes the largest tier the count reaches (billion, million or thousand) and divides by it.
     * The quotient goes to NumberUtils.floorToNearest with step 1.0, is truncated to Int and gets
     * a b, m or k suffix; 999 stays "999". Example: 2500 is divided to 2.5 before floorToNearest,
     * then gets the k suffix.
     */
    private fun abbreviate(count: Int): String {
        return when {
            count >= 1000000000 -> NumberUtils.floorToNearest(count / 1000000000.0, 1.0).toInt().toString() + "b"
            count >= 1000000 -> NumberUtils.floorToNearest(count / 1000000.0, 1.0).toInt().toString() + "m"
            count >= 1000 -> NumberUtils.floorToNearest(count / 1000.0, 1.0).toInt().toString() + "k"
            else -> count.toString()
        }
    }

    /**
     * Draws every container slot's stack with an empty string as the text argument. For counts
     * above 1, it then writes the abbreviated count at half scale, centred 9 pixels right of and
     * 12 pixels below the slot's corner.
     */
    private fun drawNotedItems() {
        val x: Int = (this.width - this.field_146999_f) / 2
        val y: Int = (this.height - this.field_147000_g) / 2

        GlStateManager.translatef(0.0f, 0.0f, 32.0f)
        GlStateManager.color3f(1.0f, 1.0f, 1.0f)
        RenderHelper.func_74520_c()
        this.blitOffset = 200
        this.itemRenderer.field_77023_b = 200.0f

        field_147002_h.field_75151_b.forEach {
            val stack: ItemStack = it.func_75211_c()
            val tag = stack.func_77978_p()
            // The count is the integer under the Count key of the stack's tag, so a stack with no
            // tag counts as 1 and gets no label.
            val count = tag?.func_74762_e("Count") ?: 1

            val xPos = it.field_75223_e + x
            val yPos = it.field_75221_f + y
            val fontRenderer: FontRenderer = stack.func_77973_b().getFontRenderer(stack) ?: font
            this.itemRenderer.func_180453_a(fontRenderer, stack, xPos, yPos, "")

            if (count > 1) {
                val quantity = abbreviate(count)
                // Lighting, depth test and blend are off only while the label is drawn and are
                // turned back on after it.
                GlStateManager.disableLighting()
                GlStateManager.disableDepthTest()
                GlStateManager.disableBlend()
                // Uses the same thresholds as abbreviate, so colour and suffix always agree: 2500
                // is green with k, and 3,000,000 is magenta with m.
                val theColour: Int = when {
                    count >= 1000000000 -> Colors.COLOR_ORANGE
                    count >= 1000000 -> Colors.COLOR_MAGENTA
                    count >= 1000 -> Colors.COLOR_GREEN
                    else -> Colors.COLOR_WHITE
                }

                RenderUtils.drawCenteredScaledText(0.5f, quantity, xPos + 9, yPos + 12, theColour)
                GlStateManager.enableBlend()
                GlStateManager.enableLighting()
                GlStateManager.enableDepthTest()
                GlStateManager.enableBlend()
            }
        }

        this.blitOffset = 0
        this.itemRenderer.field_77023_b = 0.0f
    }
}
