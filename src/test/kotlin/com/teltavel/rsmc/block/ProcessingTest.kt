/*
 * Plays the processing blocks through TestHost: fires lit from logs, cooking on fires and ranges,
 * herb burners, rune altars, orb charging and bone altars. Each test places a block at a fresh
 * spot and uses it through the server's right-click path with items put in hand. It then checks
 * items, skill XP, tile entity fields and at times the client world's copy. Expected values are
 * worked from the kits' fields, such as burn times, experience and altar multipliers.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.Items
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ProcessingTest {
    private val world get() = TestHost.world
    private val common = ItemLibrary.kit_wood_common

    /**
     * Right-clicks the top face through PlayerInteractionManager. The hand can be switched to test
     * the off hand.
     */
    private fun ServerPlayerEntity.use(pos: BlockPos, hand: Hand = Hand.MAIN_HAND) =
        TestHost.interact(this).processRightClickBlock(hand, pos, Direction.UP)

    /**
     * The log rests on a placed block. Using flint and steel on it turns it into the wood's fire
     * block, whose TileEntityFire is returned.
     */
    private fun lightFire(player: ServerPlayerEntity, pos: BlockPos): TileEntityFire {
        place(pos.down(), Blocks.field_150348_b)
        place(pos, common.log)
        player.hold(Items.FLINT_AND_STEEL)
        player.use(pos)
        return world.getTileEntity(pos) as TileEntityFire
    }

    @Test
    fun `flint and steel on a log makes the player's fire, which burns out`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val fire = lightFire(player, pos)
        assertSame(common.fire, world.getBlockState(pos).block)
        assertSame(player, fire.owner)
        // Lighting pays 1.25 times the wood's experience in firemaking.
        assertEquals(common.experience * 1.25, player.xp(Skills.FIREMAKING), 1e-6)
        // After exactly its default burn time the fire has gone to air.
        TestHost.tick(fire.defaultBurnTime)
        assertTrue(world.isAirBlock(pos))
    }

    // Fuel is refused once the fire would burn for twice its default time, and stays in hand; the client copy judges alike
    @Test
    fun `logs feed a fire up to twice its default burn time`() {
        val player = TestHost.player()
        val client = TestHost.client
        val pos = TestHost.freshPos()
        val fire = lightFire(player, pos)
        // The client world and client player get the same fire and logs, so client.click runs the
        // block's handler with matching client state.
        place(pos, common.fire, client.world)
        player.hold(common.log, 3)
        client.hold(common.log, 3)
        // Take D as the default burn time. A new fire has D left and a log would make 2D, so it is
        // refused: the time stays, all 3 logs stay, and nothing is placed above.
        player.use(pos)
        assertEquals(fire.defaultBurnTime, fire.remainingBurnTime)
        assertEquals(3, player.count(common.log))
        assertTrue(world.isAirBlock(pos.up()))
        TestHost.tick(20)
        player.use(pos)
        client.click(pos, client.world)
        // After 20 ticks the fire has D-20 left, so one log brings it to 2D-20.
        assertEquals(2 * fire.defaultBurnTime - 20, fire.remainingBurnTime)
        assertFalse(client.heard("info.fire.too_big"))
        player.use(pos)
        client.click(pos, client.world)
        // A further log would give 3D-20, so it is refused and the time is unchanged.
        assertEquals(2 * fire.defaultBurnTime - 20, fire.remainingBurnTime)
        assertTrue(client.heard("info.fire.too_big"))
    }

    @Test
    fun `raw shrimp on an oak fire cooks at a high level`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val shrimp = ItemLibrary.kit_shrimp
        // The oak fire is placed directly rather than lit. At level 99 one use cooks one of the
        // two raw shrimp.
        place(pos, ItemLibrary.kit_wood_oak.fire)
        player.level(Skills.COOKING, 99)
        player.hold(shrimp.raw, 2)
        player.use(pos)
        assertEquals(1, player.count(shrimp.cooked))
        assertEquals(1, player.count(shrimp.raw))
        assertTrue(player.xp(Skills.COOKING) > 0)
    }

    // Burn chance: at level 1 on a bronze range about half the shrimp burn
    @Test
    fun `a low cook burns some food`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val shrimp = ItemLibrary.kit_shrimp
        place(pos, ItemLibrary.kit_bronze.range)
        // Seeding the world's random makes the burn rolls repeat from run to run. The check still
        // allows anywhere from 5 to 25 of 30 cooked.
        world.rand.setSeed(4)
        player.hold(shrimp.raw, 30)
        // One use per raw shrimp, 40 ticks apart, so all 30 are used up.
        repeat(30) {
            player.use(pos)
            TestHost.tick(40)
        }
        assertEquals(0, player.count(shrimp.raw))
        assertTrue(player.count(shrimp.cooked) in 5..25)
        assertTrue(player.heard("info.cooking.failure"))
    }

    @Test
    fun `a herb in a lit burner burns for the burner's time and can be taken back before`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val guam = ItemLibrary.kit_guam
        val client = Minecraft.getInstance().world
        place(pos, ItemLibrary.kit_bronze.burner)
        // The burner goes into the client world too, so the block colour and client tile entity
        // can be read there.
        place(pos, ItemLibrary.kit_bronze.burner, client)
        val burner = world.getTileEntity(pos) as TileEntityBurner
        player.hold(guam.clean, 1)
        player.use(pos)
        // The first use puts the held herb into the burner.
        assertSame(guam, burner.herb)
        // The client draws the herb's colour
        assertEquals(guam.color, Minecraft.getInstance().blockColors.getColor(client.getBlockState(pos), client, pos, 1))
        // A second use takes the herb back out into the inventory. The third use puts it back
        // before lighting.
        player.use(pos)
        assertEquals(1, player.count(guam.clean))
        player.use(pos)
        player.hold(Items.FLINT_AND_STEEL)
        player.use(pos)
        // Flint and steel lights the burner, and both the server and client tile entities report
        // it burning.
        assertTrue(burner.isBurning && (client.getTileEntity(pos) as TileEntityBurner).isBurning)
        assertTrue(player.xp(Skills.FIREMAKING) > 0)
        // After maxBurnTime ticks the burner is out and its herb is gone.
        TestHost.tick(burner.maxBurnTime)
        assertFalse(burner.isBurning)
        assertNull(burner.herb)
        // placing a rune burner needs its construction level, and pays construction XP
        place(pos.east(), Blocks.field_150348_b)
        player.hold(ItemLibrary.kit_rune.burner)
        player.use(pos.east())
        assertTrue(world.getBlockState(pos.east().up()).isAir && player.heard("info.skill.requirement"))
        // Construction at 90 is enough to place it, and placing it pays construction XP.
        player.level(Skills.CONSTRUCTION, 90)
        player.use(pos.east())
        assertSame(ItemLibrary.kit_rune.burner, world.getBlockState(pos.east().up()).block)
        assertTrue(player.xp(Skills.CONSTRUCTION) > 0)
    }

    // The rune multiplier: level 22 at the air altar (multiple every 11 levels) makes 3 runes per essence
    @Test
    fun `essence on a rune altar becomes more runes with level`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val air = ItemLibrary.kit_air
        place(pos, air.altar)
        player.hold(ItemLibrary.item_rune_essence, 4)
        player.use(pos)
        // At the starting level, 4 essence give between 4 and 8 air runes. XP is exactly 4 times
        // air.exp, paid per essence and not per rune.
        assertTrue(player.count(air.rune) in 4..8)
        assertEquals(air.exp * 4, player.xp(Skills.RUNECRAFTING), 1e-6)

        TestHost.tick(100)
        player.level(Skills.RUNECRAFTING, 22)
        player.hold(ItemLibrary.item_rune_essence, 64)
        player.give(air.talisman, 1)
        player.isSneaking = true
        val before = player.count(air.rune)
        player.use(pos)
        // Level 22 with a multiple every 11 levels gives 3 runes per essence, so 64 essence add 64
        // * 3 = 192 runes. The talisman is used up in the same use.
        assertEquals(before + 64 * 3, player.count(air.rune))
        assertEquals(0, player.count(air.talisman))
        // the sneak bypass is the altar's alone: on an artisan table nothing opens
        place(pos.east(), ItemLibrary.block_artisan_table)
        player.hold(ItemLibrary.item_rune_essence)
        player.use(pos.east())
        // Sneaking is still on, yet essence on the artisan table opens nothing. The open container
        // in field_71070_bA stays the player's own container.
        assertSame(player.container, player.field_71070_bA)
    }

    @Test
    fun `an uncharged orb with 64 runes and 16 cosmic runes is charged at the altar`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        val air = ItemLibrary.kit_air
        place(pos, air.altar)
        player.give(ItemLibrary.item_orb_uncharged, 1)
        player.give(air.rune, 64)
        player.give(ItemLibrary.kit_cosmic.rune, 32)
        // One use charges one orb, taking all 64 air runes and 16 of the 32 cosmic runes.
        player.use(pos)
        assertEquals(1, player.count(air.orb))
        assertEquals(listOf(0, 16), listOf(player.count(air.rune), player.count(ItemLibrary.kit_cosmic.rune)))
        assertTrue(player.xp(Skills.MAGIC) > 0)
    }

    // The altar multiplier: oak altar 1.2, each lit burner nearby +0.5; the off hand refills prayer
    @Test
    fun `bones offered at an altar give prayer XP times its multiplier`() {
        val player = TestHost.player()
        val pos = TestHost.freshPos()
        place(pos, ItemLibrary.kit_wood_oak.altar)
        player.hold(ItemLibrary.item_bones_common, 2)
        player.use(pos)
        // One bone is offered per use: 4.5 times the oak altar's 1.2, so 5.4 prayer XP.
        assertEquals(4.5 * 1.2, player.xp(Skills.PRAYER), 1e-6)

        // The burner two blocks east, set burning through its tile entity, counts as nearby and
        // lit. It raises the multiplier to 1.7, so the second bone adds 4.5 * 1.7 = 7.65.
        place(pos.add(2, 0, 0), ItemLibrary.kit_bronze.burner)
        (world.getTileEntity(pos.add(2, 0, 0)) as TileEntityBurner).isBurning = true
        TestHost.tick(100)
        player.use(pos)
        assertEquals(4.5 * 1.2 + 4.5 * 1.7, player.xp(Skills.PRAYER), 1e-6)

        place(pos.up(3), Blocks.field_150348_b)
        player.hold(ItemLibrary.item_bones_common)
        TestHost.tick(100)
        // Using a bone on the block three above the altar is no offering, so the bone stays in
        // hand.
        player.use(pos.up(3))
        assertEquals(1, player.count(ItemLibrary.item_bones_common))

        // Using the altar with the off hand sets prayer points to the prayer skill's current
        // level.
        player.use(pos, Hand.OFF_HAND)
        assertEquals(player.rsmc.skills[Skills.PRAYER].currentLevel.toDouble(), player.rsmc.prayer.points)
    }
}
