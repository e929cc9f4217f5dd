/*
 * A small flat block that holds one herb in a TileEntityBurner and burns it when lit with flint
 * and steel. A right-click goes through three handlers in a fixed order: lighting, placing the
 * held herb, then taking the herb out. A handler returns true once it has dealt with the click,
 * even if it refused with a message, and false to pass the click on. Lighting checks the burner's
 * own requirements and then the herb's firemaking requirements, and applies both only on the
 * server. Chat messages are sent only on the client side.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Items
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

/**
 * maxBurnTime is copied into every tile entity this block creates, and lightRequirements gate
 * every lighting attempt.
 */
class BlockBurner(
    properties: Properties,
    private val lightRequirements: SkillRequirements,
    private val maxBurnTime: Int
) : BlockAutoInject(properties) {

    companion object {
        /**
         * An 8 by 8 pixel pad, 2 pixels high, centred in the block: it spans 4 to 12 on x and z
         * and 0 to 2 on y.
         */
        private val SHAPE = Block.makeCuboidShape(4.0, 0.0, 4.0, 12.0, 2.0, 12.0)
    }

    override fun getShape(state: BlockState, worldIn: IBlockReader, pos: BlockPos, context: ISelectionContext): VoxelShape {
        return SHAPE
    }

    override fun causesSuffocation(state: BlockState, worldIn: IBlockReader, pos: BlockPos): Boolean {
        return false
    }

    override fun getRenderLayer() = BlockRenderLayer.CUTOUT_MIPPED

    override fun hasTileEntity(state: BlockState?) = true

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity {
        // Each new burner gets this block's configured maxBurnTime, so burners registered with
        // different limits burn for different lengths.
        return TileEntityBurner().also { it.maxBurnTime = maxBurnTime }
    }

    /**
     * Null when the tile entity is missing or of another type, and every caller stops on null.
     */
    private fun getBurner(world: World, pos: BlockPos) = world.getTileEntity(pos) as? TileEntityBurner

    /**
     * Returns false only when the held item is not flint and steel; every other path uses up the
     * click, including failed checks, so the herb handlers never see it.
     */
    private fun tryLightBurner(world: World, pos: BlockPos, player: PlayerEntity, hand: Hand): Boolean {
        val heldItem = player.getHeldItem(hand)
        if (heldItem.item != Items.FLINT_AND_STEEL) {
            return false
        }

        if (!lightRequirements.checkAndNotify(player)) {
            return true
        }

        // With no burner tile the click is still used up, so herb handling is not attempted
        // either.
        val burner = getBurner(world, pos) ?: return true
        if (burner.isBurning) {
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.burner.lit"))
            }
            return true
        }
        val herbKit = burner.herb
        if (herbKit == null) {
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.burner.no_herb"))
            }
            return true
        }

        if (!herbKit.firemakingRequirements.checkAndNotify(player)) {
            return true
        }

        // The lit flag and the tool damage are set on both sides, and markDirty flags the tile to
        // be saved; only the requirement effects are limited to the server.
        burner.isBurning = true
        burner.markDirty()
        // Costs one point of durability, and the closure is given the hand that held the tool.
        heldItem.damageItem(1, player, BlockBurnerTryLightBurnerClosure(hand))
        if (!world.isRemote) {
            lightRequirements.applyAll(player)
            herbKit.firemakingRequirements.applyAll(player)
        }
        return true
    }

    /**
     * Because of this order, a click with an empty hand or a non-herb item on a filled burner
     * removes the herb, while a herb click on a filled burner only shows the has_herb message.
     */
    override fun onBlockActivated(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        if (tryLightBurner(world, pos, player, hand)) {
            return true
        }
        if (tryPlaceHerb(world, pos, player, hand)) {
            return true
        }
        if (tryRemoveHerb(world, pos, player)) {
            return true
        }
        // Reached when no handler applied, and still reports the click as handled.
        return true
    }

    private fun tryRemoveHerb(world: World, pos: BlockPos, player: PlayerEntity): Boolean {
        val burner = getBurner(world, pos) ?: return false

        // An empty burner yields null, and the click ends with nothing given.
        val herb = burner.removeHerb() ?: return true
        // The player gets a stack of the kit's clean item, not the item that was placed.
        PlayerInventoryManager(player).addItem(herb.clean.stack)
        return true
    }

    private fun tryPlaceHerb(world: World, pos: BlockPos, player: PlayerEntity, hand: Hand): Boolean {
        val burner = getBurner(world, pos) ?: return false

        val heldItem = player.getHeldItem(hand)
        val item = heldItem.item
        if (item !is ItemHerb) {
            return false
        }

        // A herb item without a kit falls through, so the click can go on to removal.
        val kit = item.herbItemKit ?: return false
        // A failed add leaves the held stack untouched.
        if (!burner.addHerb(kit)) {
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.burner.has_herb"))
            }
            return true
        }

        // Only one item is taken from the held stack, and only after the burner accepted the kit.
        PlayerInventoryManager(player).consumeItem(heldItem, 1)
        return true
    }
}
