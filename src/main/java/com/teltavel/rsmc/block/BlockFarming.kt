/*
 * A plant block backed by TileEntityFarming that only its owner can break or use. For the owner, a
 * right-click goes through checks in order: plant data, health requirements, dead, diseased and
 * still growing. Each of these checks can end the click with a message on the client. Only a fully
 * grown plant posts a GrowPlantEvent and, on the server, runs the plant's generator and then
 * applies the requirement effects. Breaking the block also removes a compost block directly below,
 * and client-side animateTick shows tinted particles for diseased or fully grown plants.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge
import java.util.Random
import net.minecraft.entity.player.PlayerEntity

class BlockFarming(properties: Properties) : Block(properties) {

    override fun getPlayerRelativeBlockHardness(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        // Without a farming tile the block breaks like any normal block.
        val tile = worldIn.getTileEntity(pos) as? TileEntityFarming ?: return super.getPlayerRelativeBlockHardness(state, player, worldIn, pos)

        if (tile.isOwner(player)) {
            return super.getPlayerRelativeBlockHardness(state, player, worldIn, pos)
        } else {
            // When useCooldown returns true for this key, the notice is skipped so holding the
            // break button does not flood the chat; either way a non-owner gets -1 and cannot
            // break the block.
            if (player.useCooldown("lastNotify.farming", 80)) {
                return -1f
            }
            if (player.world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.plant.not_yours"))
            }
            return -1f
        }
    }

    override fun getRenderLayer(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun harvestBlock(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        // autoInject is called on both sides with an empty drop list, before the server-only
        // compost step.
        this.autoInject(world, player, pos, state, emptyList())
        if (world.isRemote) {
            return
        }

        // Remove compost
        val below = world.getBlockState(pos.down()).block
        if (below in ItemFactories.compostBlocks) {
            // Flag 2 sends the change to clients without causing neighbour block updates.
            world.setBlockState(pos.down(), Blocks.AIR.defaultState, 2)
        }
    }

    override fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        val tile = world.getTileEntity(pos) as? TileEntityFarming ?: return

        // The checks are independent, so a plant that is both diseased and fully grown shows both
        // colours.
        if (tile.isDiseased) {
            doParticles(world, pos, rand, Colors.COLOR_PLANT_DISEASED)
        }

        if (tile.isFinishedGrowing) {
            doParticles(world, pos, rand, Colors.COLOR_CYAN)
        }
    }

    // Spawns spell particles inside the block, tinted with the given RGB color
    private fun doParticles(world: World, pos: BlockPos, rand: Random, color: Int) {
        // Worked example: 0x33CC66 gives r = 0x33 / 255 = 0.2, g = 0xCC / 255 = 0.8 and b = 0x66 /
        // 255 = 0.4, which are passed in the three velocity slots of addParticle.
        val r = (color shr 16 and 0xff) / 255.0
        val g = (color shr 8 and 0xff) / 255.0
        val b = (color and 0xff) / 255.0

        // 0..4 is inclusive, so five particles spawn per call, each at a random point in the
        // block's unit cube.
        for (i in 0..4) {
            val x = pos.x + rand.nextDouble()
            val y = pos.y + rand.nextDouble()
            val z = pos.z + rand.nextDouble()
            world.addParticle(ParticleLibrary.spell, x, y, z, r, g, b)
        }
    }

    override fun onBlockActivated(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {
        val tile = world.getTileEntity(pos) as? TileEntityFarming ?: return true
        if (!tile.isOwner(player)) {
            // A non-owner only updates the tile's watching player and goes no further.
            tile.updateWatchingPlayer(world, player)
            return true
        }

        // A block with no matching plant data does nothing.
        val plantData = PlantDatas.findMatchingPlant(this) ?: return true

        if (!plantData.checkHealth.checkAndNotify(player)) {
            return true
        }

        if (tile.isDead) {
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.plant.dead"))
            }
            return true
        }

        if (tile.isDiseased) {
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.plant.unhealthy"))
            }
            return true
        }

        if (!tile.isFinishedGrowing) {
            if (world.isRemote) {
                // Failed growing conditions take priority; a growing plant whose conditions are
                // met gets a progress message only when it is healthy, and otherwise no message at
                // all.
                if (!plantData.canGrowHere(world, pos)) {
                    player.sendMessage(TranslationTextComponent("info.plant.conditions"))
                } else if (tile.isHealthy) {
                    // percentComplete is a fraction, so 0.4567 becomes "45.67%".
                    val percent = String.format("%.2f", tile.percentComplete * 100.0) + "%"
                    player.sendMessage(TranslationTextComponent("info.plant.healthy", percent))
                }
            }
            return true
        }

        val event = GrowPlantEvent(player, world, pos, this)
        // post returns true when a listener cancels the event, and then nothing is generated.
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return true
        }

        // The client always stops at this point and returns true.
        if (!world.isRemote) {
            // the XP only once the plant is generated (a tree needs its room)
            if (!plantData.generator.generate(world, world.rand, pos)) return true
            plantData.checkHealth.applyAll(player)
        }
        return true
    }

    override fun hasTileEntity(state: BlockState?) = true

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity? {
        // Each plant block gets its own new tile entity.
        return TileEntityFarming()
    }
}
