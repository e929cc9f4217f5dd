/*
 * Plays farming and the house teleporter through TestHost. A seed used on compost becomes a patch
 * block one up, owned by its planter. Its TileEntityFarming tracks growth over server ticks, and a
 * grown patch turns into a tree only when the room above is free. Where client-side state is
 * checked, the client world gets the same blocks placed by hand. Each test takes new players and a
 * fresh position, so tests share no blocks.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Blocks
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.world.biome.Biomes
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.dimension.OverworldDimension
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FarmingTest {
    /**
     * This is a getter, so it reads TestHost.world on each use rather than holding one world.
     */
    private val world get() = TestHost.world
    private val wood = ItemLibrary.kit_wood_common

    /**
     * Right-clicks the top face with the main hand through the server's PlayerInteractionManager,
     * the route a player's click takes.
     */
    private fun ServerPlayerEntity.use(pos: BlockPos) =
        TestHost.interact(this).processRightClickBlock(Hand.MAIN_HAND, pos, Direction.UP)

    /** Plants the common tree seed on immune compost (no disease, growth time x1.2); returns the patch */
    private fun plant(owner: ServerPlayerEntity): BlockPos {
        // The compost goes at pos and the seed is used on its top face, so the patch is at
        // pos.up(), which is what plant returns.
        val pos = TestHost.freshPos()
        place(pos, ItemLibrary.block_compost_immune)
        owner.hold(wood.seed)
        owner.use(pos)
        return pos.up()
    }

    @Test
    fun `a planted tree seed grows for its owner into the tree`() {
        val other = TestHost.player()
        val owner = TestHost.player()
        val patch = plant(owner)
        assertSame(wood.farming, world.getBlockState(patch).block)
        // Another player cannot break the owner's patch.
        assertFalse(TestHost.interact(other).breakBlock(patch))

        // The client world does not hold the server's blocks here, so compost and patch are placed
        // on it too. The progress and click checks read this client copy.
        val client = Minecraft.getInstance().world
        place(patch.down(), ItemLibrary.block_compost_immune, client)
        place(patch, wood.farming, client)
        TestHost.tick(1440)
        // Reaching 0.5 after 1440 ticks puts full growth near 2880 ticks. The further 1460 ticks
        // below bring the total to 2900, past that.
        assertEquals(0.5, (client.getTileEntity(patch) as TileEntityFarming).percentComplete, 0.01)
        TestHost.client.click(patch, client)
        assertTrue(TestHost.client.heard("info.plant.healthy"))

        // grown, with its room taken: no tree and no XP until the room is cleared
        TestHost.tick(1460)
        // A block four above the patch takes the tree's room.
        place(patch.up(4), Blocks.field_150348_b)
        // Three tries show that repeated use, while the room is blocked, neither grows the tree
        // nor pays XP.
        repeat(3) { owner.use(patch) }
        assertEquals(0.0, owner.xp(Skills.FARMING), 1e-6)
        assertSame(wood.farming, world.getBlockState(patch).block)
        world.removeBlock(patch.up(4), false)
        owner.use(patch)
        // Once the room is clear, one use puts the log at the patch and leaves five blocks up, and
        // pays the wood's experience once.
        assertSame(wood.log_gen, world.getBlockState(patch).block)
        assertSame(wood.leaves, world.getBlockState(patch.up(5)).block)
        assertEquals(wood.experience, owner.xp(Skills.FARMING), 1e-6)
    }

    // Growth needs the tree's room above; an ill plant, even one that fell ill as it finished growing, dies at the next
    // quarter of its growth time; breaking takes the compost
    @Test
    fun `patches grow only with room, die of disease and take their compost when broken`() {
        val owner = TestHost.player()
        val patch = plant(owner)
        val tile = world.getTileEntity(patch) as TileEntityFarming
        place(patch.up(4), Blocks.field_150348_b)
        TestHost.tick(100)
        // With the room blocked from the start, progress stays at exactly 0 after 100 ticks.
        assertEquals(0.0, tile.percentComplete)

        world.removeBlock(patch.up(4), false)
        // The tile entity's own NBT round trip sets state that play cannot reach. It is written
        // out, the diseased flag and a growth of 2400 are added, and it is read back.
        tile.read(tile.write(CompoundNBT()).also { it.putBoolean("diseased", true); it.putDouble("growth", 2400.0) })
        // These 600 ticks must carry the ill plant to its next quarter of growth, where it dies.
        TestHost.tick(600)
        assertTrue(tile.isDead)

        // Breaking the dead patch succeeds and removes the compost under it as well.
        assertTrue(TestHost.interact(owner).breakBlock(patch))
        assertTrue(world.isAirBlock(patch) && world.isAirBlock(patch.down()))
    }

    @Test
    fun `the teleporter takes players to the house and sends everyone home`() {
        val guest = TestHost.player()
        val owner = TestHost.player()
        val pos = TestHost.freshPos()
        // The owner stands on the teleporter before using it. The guest then uses the same block
        // from wherever it is.
        place(pos, ItemLibrary.block_poh_teleporter)
        owner.setPosition(pos.x + 0.5, pos.y + 1.0, pos.z + 0.5)
        owner.use(pos)
        guest.use(pos)
        // field_71093_bK holds a player's dimension type. Its modType must be the house dimension,
        // and both players must share one world in field_70170_p.
        assertSame(DimensionLibrary.dimension_player_owned_house, owner.field_71093_bK.modType)
        assertSame(owner.field_70170_p, guest.field_70170_p)
        // its world is built from its generator's settings: the void biome
        assertSame(Biomes.field_185440_P, owner.field_70170_p.getBiome(pos))

        // Using the block under the owner inside the house sends both players to the overworld.
        // The owner lands one block above the teleporter it left from, as field_70163_u shows.
        owner.use(owner.position.down())
        assertSame(DimensionType.field_223227_a_, owner.field_71093_bK)
        assertSame(DimensionType.field_223227_a_, guest.field_71093_bK)
        assertEquals(pos.y + 1.0, owner.field_70163_u)

        // A new dimension type with id 99, built on OverworldDimension, gives a world that is
        // neither the overworld nor the house.
        val elsewhere = TestHost.server.func_71218_a(DimensionType(99, "DIM99", ::OverworldDimension, null))
        place(pos, ItemLibrary.block_poh_teleporter, elsewhere)
        owner.teleport(elsewhere, pos.x + 0.5, pos.y + 1.0, pos.z + 0.5, 0f, 0f)
        owner.use(pos)
        // A teleporter used there refuses and tells the player info.poh.invalid_location.
        assertTrue(owner.heard("info.poh.invalid_location"))
    }
}
