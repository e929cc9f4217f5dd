/*
 * An anvil block with a facing property that turns hammer hits into progress on its tile entity.
 * The main-hand ItemHammer's hitAmount goes into a HammerStrikeEvent posted on the Forge bus, and
 * the hit count used afterwards is read back from the event. Only when the tile entity accepts the
 * progress does the hammer take damage and the block emit particles and sounds scaled by those
 * hits.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.HammerStrikeEvent
import com.teltavel.rsmc.item.ItemHammer

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.BlockItemUseContext
import net.minecraft.particles.ParticleTypes
import net.minecraft.state.StateContainer
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.SoundCategory
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

class BlockAnvil(properties: Block.Properties) : BlockUtility<TileEntityAnvil>(properties, BlockAnvilClosure) {
    init {
        // The default state faces north; placement replaces it with a direction taken from the
        // placing context.
        func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH))
    }

    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        builder.func_206894_a(BlockStateProperties.field_208157_J)
    }

    override fun func_196258_a(context: BlockItemUseContext): BlockState? {
        return func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, context.func_195992_f().func_176734_d())
    }

    override fun func_196270_a(state: BlockState, worldIn: World, pos: BlockPos, player: PlayerEntity) {
        val anvil = worldIn.func_175625_s(pos) as? TileEntityAnvil ?: return
        val hammer = player.func_184586_b(Hand.MAIN_HAND)
        val hammerItem = hammer.func_77973_b() as? ItemHammer ?: return

        val amount = hammerItem.hitAmount
        // When useCooldown with the key lastAnvilSwing returns true, the strike is dropped before
        // any event is posted.
        if (player.useCooldown("lastAnvilSwing", 2L))
            return
        val event = HammerStrikeEvent(player, hammer, amount, worldIn, pos)
        // A true result from post ends the strike with no progress, damage or effects.
        if (MinecraftForge.EVENT_BUS.post(event))
            return

        // A false result from updateProgress also stops here, so the hammer loses no durability
        // and no effects play.
        if (!anvil.updateProgress(player, event.hits))
            return
        hammer.func_222118_a(1, player, BlockAnvilOnBlockClickedClosure)
        // For example, 10 hits give a magnitude of 0.5, so each particle's horizontal speeds fall
        // in (-1, 1) and its vertical speed in [0, 1).
        val magnitude = event.hits / 20.0
        // Spawns 16 particles at the centre of the top face.
        for (x in 0..15) {
            // advances the random generator; the value itself is unused
            worldIn.field_73012_v.nextInt(2)
            // nextInt(2) * 2 - 1 picks a sign of -1 or 1.
            val di = magnitude * (worldIn.field_73012_v.nextInt(2) * 2 - 1) * worldIn.field_73012_v.nextDouble() * 2.0
            val dj = magnitude * worldIn.field_73012_v.nextDouble() * 2.0
            val dk = magnitude * (worldIn.field_73012_v.nextInt(2) * 2 - 1) * worldIn.field_73012_v.nextDouble() * 2.0

            worldIn.func_195594_a(
                ParticleTypes.field_197614_g, pos.func_177958_n() + 0.5, pos.func_177956_o() + 1.0, pos.func_177952_p() + 0.5, di, dj, dk
            )
        }
        // Strikes of 10 or more hits add a second sound in the WEATHER category.
        if (event.hits >= 10)
            worldIn.func_184134_a(
                pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, SoundEvents.field_187754_de,
                SoundCategory.WEATHER, 1f, 1f, true
            )

        // Pitch is uniform in [0.5, 1.5).
        val pitch = .5f + worldIn.field_73012_v.nextFloat() * 1.0f
        worldIn.func_184134_a(
            pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, SoundEvents.field_187689_f,
            SoundCategory.BLOCKS, 0.1f, pitch, false
        )
    }
}
