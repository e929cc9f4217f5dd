/*
 * A fire block that hurts entities touching it, accepts logs as fuel and cooks held items through
 * CookingRecipes. func_220051_a tries addFuelToFire first and calls cookItem only when that
 * returns false, so a log held over a fire with a TileEntityFire never reaches cooking. The burn
 * time lives in a TileEntityFire that every state gets, started with this block's burnTime, and
 * each log adds that same burnTime again. The companion object's canLightFire decides where a fire
 * may be placed, and BlockLog calls it before turning a log into fire.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.item.sendFailureMessage
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.Entity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.DamageSource
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.shapes.ISelectionContext
import net.minecraft.util.math.shapes.VoxelShape
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

/**
 * burnTime is both the starting time for each new TileEntityFire and the amount one log adds;
 * successBonus is added to any base rate by getModifiedSuccessRate.
 */
class BlockFire(
    properties: Properties,
    private val burnTime: Int,
    private val requirements: SkillRequirements,
    private val successBonus: Double,
    private val particles: BlockAnimateTick
) : BlockAutoInject(properties.func_200951_a(15)), CookingUtility {

    /**
     * Each call deals 1F of damage with DamageSource.field_76372_a to entityIn, whatever kind of
     * entity it is.
     */
    override fun func_196262_a(state: BlockState, world: World, pos: BlockPos, entityIn: Entity) {
        entityIn.func_70097_a(DamageSource.field_76372_a, 1F)
    }

    /**
     * Returns true whenever a TileEntityFire is at pos and the held item's block is a BlockLog,
     * even if requirements fail or the fire is full, so the caller stops there; false lets
     * func_220051_a try cooking.
     */
    private fun addFuelToFire(world: World, pos: BlockPos, player: PlayerEntity, itemInHand: ItemStack): Boolean {
        val fire = world.func_175625_s(pos)
        if (fire is TileEntityFire) {
            val block = Block.func_149634_a(itemInHand.func_77973_b())
            if (block is BlockLog) {
                val req = block.lightRequirements
                if (!req.checkAndNotify(player)) {
                    return true
                }
                // Keeps fuel below twice defaultBurnTime: with defaultBurnTime 100 and burnTime
                // 60, a fire at 130 reaches 190 and accepts the log, while one at 150 would reach
                // 210 and is refused.
                if (fire.remainingBurnTime + burnTime >= 2 * fire.defaultBurnTime) {
                    sendFailureMessage(player, "info.fire.too_big", world)
                    return true
                }
                fire.remainingBurnTime += burnTime
                // The burn time is added on both sides, but the log is consumed and requirements
                // applied only when world.field_72995_K is false.
                if (!world.field_72995_K) {
                    PlayerInventoryManager(player).consumeItem(itemInHand, 1)
                    req.applyAll(player)
                }
                return true
            }
        }
        return false
    }

    override fun getModifiedSuccessRate(base: Double): Double = base + successBonus

    private fun cookItem(state: BlockState, world: World, player: PlayerEntity, itemInHand: ItemStack): Boolean {
        // A failed check returns false, so func_220051_a also returns false.
        if (!requirements.checkAndNotify(player)) {
            return false
        }
        // Items with no recipe return false; otherwise the result of useRecipe decides.
        val recipe = CookingRecipes.getRecipe(itemInHand.func_77973_b()) ?: return false
        return recipe.useRecipe(player, state, world.func_201674_k())
    }

    override fun func_220051_a(
        state: BlockState,
        world: World,
        pos: BlockPos,
        player: PlayerEntity,
        hand: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        val itemInHand = player.func_184586_b(hand)

        if (addFuelToFire(world, pos, player, itemInHand)) {
            return true
        }
        if (cookItem(state, world, player, itemInHand)) {
            return true
        }
        return false
    }

    override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
        particles.animateTick(stateIn, worldIn, pos, rand)
    }

    /**
     * Every state uses BOTTOM_SHAPE, a full-width slab 3 units high out of 16.
     */
    override fun func_220053_a(
        state: BlockState,
        worldIn: IBlockReader,
        pos: BlockPos,
        context: ISelectionContext
    ): VoxelShape = BOTTOM_SHAPE

    /**
     * Breaking the fire always drops one Items.field_196155_l, whatever the state.
     */
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> =
        listOf(ItemStack(Items.field_196155_l))

    override fun hasTileEntity(state: BlockState): Boolean = true

    /**
     * Each BlockFire instance starts its tile entities with its own burnTime.
     */
    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity? {
        return TileEntityFire().apply {
            startBurning(burnTime)
        }
    }

    override fun func_220081_d(state: BlockState, worldIn: IBlockReader, pos: BlockPos): Boolean = false

    override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT_MIPPED

    companion object {
        private val BOTTOM_SHAPE = Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 3.0, 16.0)

        /**
         * Fails if the block under pos has a material whose func_76220_a() is false, or if any of
         * the four positions from func_177978_c, func_177968_d, func_177974_f and func_177976_e
         * holds a BlockLog or BlockFire; the block at pos itself is not checked.
         */
        fun canLightFire(world: World, pos: BlockPos): Boolean {
            val state = world.func_180495_p(pos.func_177977_b())
            val material = state.func_185904_a()
            if (!material.func_76220_a()) {
                return false
            }

            if (isLogOrFire(world, pos.func_177978_c())) return false
            if (isLogOrFire(world, pos.func_177968_d())) return false
            if (isLogOrFire(world, pos.func_177974_f())) return false
            if (isLogOrFire(world, pos.func_177976_e())) return false

            return true
        }

        private fun isLogOrFire(world: World, pos: BlockPos): Boolean {
            val block = world.func_180495_p(pos).func_177230_c()
            return block is BlockLog || block is BlockFire
        }
    }
}
