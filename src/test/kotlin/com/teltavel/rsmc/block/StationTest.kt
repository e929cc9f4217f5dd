/*
 * Plays the crafting stations through TestHost. The smithing anvil is worked by left-click
 * hammering over a grid filled straight into the open container. The artisan table crafts over
 * ticks in a grid of the player's own. Helpers open a station by right-click, fill its slots and
 * hammer. The tests then check outputs, emptied inputs, XP, tool damage and drops when the block
 * breaks. AnvilRecipeManager is also called directly on a bare 9-slot inventory to check shape
 * matching.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.item.TRIM_TAG
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.screen.ScreenArtisanTable
import com.teltavel.rsmc.skill.Skills
import net.minecraft.client.Minecraft
import net.minecraft.entity.item.ItemEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.ClickType
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.IItemProvider
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StationTest {
    private val world get() = TestHost.world
    private val bronze = ItemLibrary.kit_bronze

    /**
     * Right-clicks the station's top face with the main hand, which must open its container for
     * fill and hammer to work on.
     */
    private fun ServerPlayerEntity.open(pos: BlockPos) = TestHost.interact(this).processRightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)

    /**
     * Puts one item into each given slot of the container in field_71070_bA. Slots 0 to 8 are the
     * station's 3-wide grid, row by row, so 0 is above 3.
     */
    private fun ServerPlayerEntity.fill(vararg slots: Pair<Int, IItemProvider>) =
        slots.forEach { (slot, item) -> field_71070_bA.getSlot(slot).putStack(item.stack) }

    /** Left clicks with the held hammer until the anvil has nothing left to make */
    private fun ServerPlayerEntity.hammer(pos: BlockPos) = repeat(10) {
        // Calls the block's left-click handler directly, ten times with 3 ticks between. That
        // covers the hits the recipes here need, and later clicks find nothing to make.
        world.getBlockState(pos).block.onBlockClicked(world.getBlockState(pos), world, pos, this)
        TestHost.tick(3)
    }

    // Hits up to the recipe's hit count (bar 1 + stick 1), then the output and smithing XP
    @Test
    fun `a bar over a stick is hammered into a dagger on the anvil`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        place(pos, ItemLibrary.block_smithing_anvil)
        val hammer = player.hold(ItemLibrary.item_hammer_stone)
        player.open(pos)
        // Slot 0 over slot 3 puts the bar above the stick.
        player.fill(0 to bronze.bar, 3 to Items.STICK)
        player.hammer(pos)
        assertEquals(1, player.count(bronze.dagger))
        assertTrue(player.field_71070_bA.getSlot(0).stack.isEmpty)
        assertTrue(player.xp(Skills.SMITHING) > 0)
        // Two hits, one per input item, cost the hammer two damage points.
        assertEquals(2, hammer.damage)

        // A bar left in the grid drops as an item entity at the anvil's position when the anvil is
        // broken.
        player.fill(0 to bronze.bar)
        player.hold(bronze.pickaxe)
        TestHost.interact(player).breakBlock(pos)
        assertTrue(world.allEntities.any { it is ItemEntity && it.item.item == bronze.bar && it.position == pos })
    }

    @Test
    fun `the anvil trims decoratable items with a bar and untrims them alone`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        place(pos, ItemLibrary.block_smithing_anvil)
        player.hold(ItemLibrary.item_hammer_stone)
        player.open(pos)
        player.fill(4 to bronze.chestplate, 8 to bronze.bar)
        player.hammer(pos)
        val main = player.field_71071_by.field_70462_a
        val slot = main.indexOfFirst { it.item == bronze.chestplate }
        // Trimming stores the bar kit's colour as an int under TRIM_TAG.
        assertEquals(bronze.color, main[slot].tag!!.getInt(TRIM_TAG))

        // The trimmed chestplate goes alone into slot 0 and its inventory slot is cleared, so the
        // search below finds only the hammered result.
        player.field_71070_bA.getSlot(0).putStack(main[slot])
        main[slot] = ItemStack.EMPTY
        player.hammer(pos)
        val untrimmed = player.field_71071_by.field_70462_a.first { it.item == bronze.chestplate }
        assertFalse(untrimmed.tag?.contains(TRIM_TAG) ?: false)
    }

    // Shaped recipes match at any offset and mirrored; other grids match nothing
    @Test
    fun `anvil recipes match shifted and mirrored grids`() {
        val player = TestHost.player()
        player.level(Skills.SMITHING, 10)
        val grid = Inventory(9)
        // Slots 2 and 5 are the right column, one row apart. This is the dagger's bar-over-stick
        // shape from slots 0 and 3, shifted two columns.
        grid.setInventorySlotContents(2, bronze.bar.stack)
        grid.setInventorySlotContents(5, Items.STICK.stack)
        assertEquals(bronze.dagger, AnvilRecipeManager.findMatchingRecipe(player, grid)!!.output[0].item)

        grid.clear()
        // Bars at 1 and 5 with a stick at 8 match the scimitar.
        listOf(1 to bronze.bar, 5 to bronze.bar, 8 to Items.STICK).forEach { (slot, item) -> grid.setInventorySlotContents(slot, item.stack) }
        assertEquals(bronze.scimitar, AnvilRecipeManager.findMatchingRecipe(player, grid)!!.output[0].item)

        // One extra stick at 0 keeps any recipe from matching, and the result is null.
        grid.setInventorySlotContents(0, Items.STICK.stack)
        assertNull(AnvilRecipeManager.findMatchingRecipe(player, grid))
    }

    // The player's own grid, the craft time with its progress, then output (shown on the client, shift-clicked into the
    // inventory), inputs used and XP; a shift-clicked knife goes to its slot
    @Test
    fun `the artisan table sews a mining pouch over its craft time`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        place(pos, ItemLibrary.block_artisan_table)
        place(pos, ItemLibrary.block_artisan_table, Minecraft.getInstance().world)
        player.level(Skills.CRAFTING, 10)
        val xp = player.xp(Skills.CRAFTING)
        player.open(pos)
        // Opening on the server also shows ScreenArtisanTable on this JVM's client.
        assertTrue(Minecraft.getInstance().currentScreen is ScreenArtisanTable)

        val leather = ItemLibrary.kit_common.kebbit_leather
        // All nine grid slots are filled: leather round the edge, the wool ball at 1 and the
        // bronze pickaxe in the centre at 4.
        player.fill(0 to leather, 1 to ItemLibrary.item_wool_ball, 2 to leather, 3 to leather, 4 to bronze.pickaxe,
            5 to leather, 6 to leather, 7 to leather, 8 to leather)
        val container = player.field_71070_bA as ContainerArtisanTable
        player.give(ItemLibrary.item_knife, 1)
        // Shift-clicks the knife from the last container slot holding it, which is in the player's
        // part. It goes to the auxiliary slot, not the grid.
        container.transferStackInSlot(player, container.field_75151_b.indexOfLast { it.stack.item == ItemLibrary.item_knife })
        assertSame(ItemLibrary.item_knife, container.getSlot(ContainerArtisanTable.AUXILIARY_SLOT).stack.item)
        TestHost.tick(40)
        // Progress of 0.5 after 40 ticks means an 80-tick craft, so 40 more ticks finish it and
        // the output appears in the client's container.
        assertEquals(0.5f, container.getProgressFloat())
        TestHost.tick(40)
        assertSame(ItemLibrary.item_pouch_mining, TestHost.client.field_71070_bA.getSlot(ContainerArtisanTable.OUTPUT_SLOT).stack.item)
        // Shift-clicking the output moves the pouch into the inventory, empties all nine grid
        // slots and pays exactly 40 crafting XP.
        container.slotClick(ContainerArtisanTable.OUTPUT_SLOT, 0, ClickType.QUICK_MOVE, player)
        assertEquals(1, player.count(ItemLibrary.item_pouch_mining))
        assertTrue((0..8).all { container.getSlot(it).stack.isEmpty })
        assertEquals(40.0, player.xp(Skills.CRAFTING) - xp, 1e-6)

        // breaking the table drops what each player left in it: this one's knife, another's leather
        val other = TestHost.player()
        place(pos, ItemLibrary.block_artisan_table, Minecraft.getInstance().world)
        other.open(pos)
        other.fill(0 to leather)
        // A second player fills its own grid on the same table. Breaking the table drops both the
        // first player's knife and the second player's leather at the table's position.
        TestHost.interact(player).breakBlock(pos)
        val dropped = world.allEntities.filter { it is ItemEntity && it.position == pos }.map { (it as ItemEntity).item.item }
        assertTrue(dropped.containsAll(listOf(leather, ItemLibrary.item_knife)))
    }

    // Skill capes: only players with two skills at 100 may trim them; each craft hands out a trimmed cape of its own
    @Test
    fun `a skill cape trim needs two skills at 100`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        place(pos, ItemLibrary.block_artisan_table)
        place(pos, ItemLibrary.block_artisan_table, Minecraft.getInstance().world)
        // The mining skill cape must exist, or the !! throws.
        val cape = ItemLibrary.getSkillCape(Skills.MINING)!!
        player.level(Skills.MINING, 100)
        player.open(pos)
        player.fill(0 to cape)
        TestHost.tick(200)
        // With only mining at 100, after 200 ticks the cape is still in slot 0 and nothing was
        // made.
        assertSame(cape, player.field_71070_bA.getSlot(0).stack.item)
        player.level(Skills.SMITHING, 100)
        // With smithing also at 100, each round refills the grid, waits 200 ticks and shift-clicks
        // the output.
        repeat(2) {
            player.fill(0 to cape)
            TestHost.tick(200)
            player.field_71070_bA.slotClick(ContainerArtisanTable.OUTPUT_SLOT, 0, ClickType.QUICK_MOVE, player)
        }
        // Both rounds must each give a cape whose tag has trimmed set, so the trimmed capes add up
        // to 2.
        assertEquals(2, player.field_71071_by.field_70462_a.filter { it.item == cape && it.tag!!.getBoolean("trimmed") }.sumOf { it.count })
    }
}
