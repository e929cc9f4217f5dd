/*
 * Plays the gathering skills through TestHost by breaking ore, log and quarry blocks with a held
 * tool. It then checks drops, skill XP, tool wear and what becomes of the world. A mined ore stays
 * in place while another ore of its vein turns into an empty ore, which respawns through TestHost
 * ticks after the configured timer. Level rules are checked with tools and ores above a new
 * player's level.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class GatheringTest {
    private val world get() = TestHost.world
    private val copper = ItemLibrary.kit_ore_copper

    // The vein's furthest ore empties, the mined one stays; the empty ore respawns after the config timer
    @Test
    fun `mining a copper vein fills the inventory and its furthest ore respawns`() {
        val player = TestHost.player()
        // Three copper ores in a row along x form a vein. The one at pos is mined, and pos plus 2
        // is the furthest from it.
        val pos = TestHost.freshPos()
        (0..2).forEach { place(pos.add(it, 0, 0), copper.block) }
        val pickaxe = player.hold(ItemLibrary.kit_bronze.pickaxe)
        // Guards the premise that the bronze pickaxe digs copper faster than a bare hand, so a
        // failed break below could not come from the tool.
        assertTrue(pickaxe.item.getDestroySpeed(pickaxe, copper.block.defaultState) > 1f)

        assertTrue(TestHost.interact(player).breakBlock(pos))
        assertEquals(1, player.count(copper.item))
        assertEquals(copper.experience, player.xp(Skills.MINING), 1e-6)
        // Mining one ore costs the pickaxe one damage point.
        assertEquals(1, pickaxe.damage)
        assertEquals(copper.block, world.getBlockState(pos).block)
        assertEquals(ItemLibrary.block_ore_empty, world.getBlockState(pos.add(2, 0, 0)).block)

        // The respawn is exact to the tick: still empty after timer minus 1 ticks, copper again
        // after one more.
        val timer = RSMCConfig.Ores.copper.timer.get()
        TestHost.tick(timer - 1)
        assertEquals(ItemLibrary.block_ore_empty, world.getBlockState(pos.add(2, 0, 0)).block)
        TestHost.tick()
        assertEquals(copper.block, world.getBlockState(pos.add(2, 0, 0)).block)
    }

    // A tool above the player's level does not dig (PlayerEvent.BreakSpeed cancelled)
    @Test
    fun `a level 1 miner can neither dig with a rune pickaxe nor break rune ore and is told`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val rune = ItemLibrary.kit_ore_rune.block
        // Rune ore sits under a copper ore, so the two limits are tested apart. The bronze pickaxe
        // fails on the rune ore, and the rune pickaxe fails even on copper.
        place(pos, rune)
        place(pos.up(), copper.block)
        player.hold(ItemLibrary.kit_bronze.pickaxe)
        assertFalse(TestHost.interact(player).breakBlock(pos))
        assertEquals(rune, world.getBlockState(pos).block)
        player.hold(ItemLibrary.kit_rune.pickaxe)
        assertFalse(TestHost.interact(player).breakBlock(pos.up()))
        assertEquals(copper.block, world.getBlockState(pos.up()).block)
        // Neither failed break pays mining XP, and the player has received at least one message.
        assertEquals(0.0, player.xp(Skills.MINING))
        assertTrue(player.receivedMessages.isNotEmpty())
    }

    // Vein search: through empty ores of the same ore, not through other ores; a lone ore empties itself
    @Test
    fun `the vein search passes respawning ores and stops at other ores`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        place(pos, copper.block)
        // The empty ore east of pos is set to respawn as copper after 10_000 ticks, longer than
        // the test runs. It stays empty and counts as part of the copper vein.
        place(pos.east(), ItemLibrary.block_ore_empty)
        (world.getTileEntity(pos.east()) as TileEntityEmptyOre).init(10_000, copper.block.defaultState)
        place(pos.add(2, 0, 0), copper.block)
        // Tin to the west is another ore, so the search must not empty it.
        place(pos.west(), ItemLibrary.kit_ore_tin.block)
        player.hold(ItemLibrary.kit_bronze.pickaxe)

        // First break: the search passes east through the empty ore and empties the copper at pos
        // plus 2, while the mined ore stays copper.
        TestHost.interact(player).breakBlock(pos)
        assertEquals(ItemLibrary.block_ore_empty, world.getBlockState(pos.add(2, 0, 0)).block)
        assertEquals(ItemLibrary.kit_ore_tin.block, world.getBlockState(pos.west()).block)
        assertEquals(copper.block, world.getBlockState(pos).block)

        // Second break: no full copper ore is left within the search, so the mined ore empties
        // itself. Two ores were mined, giving two copper items.
        TestHost.interact(player).breakBlock(pos)
        assertEquals(ItemLibrary.block_ore_empty, world.getBlockState(pos).block)
        assertEquals(2, player.count(copper.item))
    }

    @Test
    fun `an empty ore breaks only while sneaking and drops its rock`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        // The empty ore is placed with ROCK_TYPE set to NETHERRACK, which decides the rock it
        // drops.
        world.setBlockState(pos, ItemLibrary.block_ore_empty.defaultState.with(ROCK_TYPE, RockType.NETHERRACK), 3)
        player.hold(ItemLibrary.kit_bronze.pickaxe)
        // Without sneaking the break fails, even with a pickaxe in hand.
        assertFalse(TestHost.interact(player).breakBlock(pos))
        player.isSneaking = true
        assertTrue(TestHost.interact(player).breakBlock(pos))
        // The dropped rock is counted as the block Blocks.field_150424_aL.
        assertEquals(1, player.count(Blocks.field_150424_aL))
    }

    // Quarry blocks give mining XP too
    @Test
    fun `cutting a tree log gives the wood's log and woodcutting XP`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val wood = ItemLibrary.kit_wood_common
        // The log is cut with a hatchet. The block above it is then broken with a pickaxe to check
        // the quarry XP.
        place(pos, wood.log_gen)
        place(pos.up(), Blocks.field_150348_b)
        player.hold(ItemLibrary.kit_bronze.hatchet)
        assertTrue(TestHost.interact(player).breakBlock(pos))
        assertEquals(1, player.count(wood.log))
        assertEquals(wood.experience, player.xp(Skills.WOODCUTTING), 1e-6)

        player.hold(ItemLibrary.kit_bronze.pickaxe)
        assertTrue(TestHost.interact(player).breakBlock(pos.up()))
        // Exactly 1.0 mining XP, since this player had none before.
        assertEquals(1.0, player.xp(Skills.MINING), 1e-6)
    }
}
