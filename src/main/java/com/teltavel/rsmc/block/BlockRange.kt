/*
 * This cooking station has a facing property and is placed turned to the opposite of the placer's
 * facing. It raises the success rate of cooking by a fixed bonus. On activation it checks the
 * player's skill requirements, then runs the cooking recipe matched to the held item.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.BlockItemUseContext
import net.minecraft.state.StateContainer
import net.minecraft.state.properties.BlockStateProperties
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World

/**
 * A range block is a cooking utility that is a data holder to cooking properties
 */
class BlockRange(
	properties: Block.Properties,
	private val requirements: SkillRequirements,
	private val bonusSuccess: Double
) : BlockAutoInject(properties), CookingUtility {
	/**
	 * The default facing set here relies on field_208157_J being added to the state container in
	 * func_206840_a.
	 */
	init {
		func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208157_J, Direction.NORTH))
	}

	override fun func_180664_k(): BlockRenderLayer = BlockRenderLayer.CUTOUT_MIPPED

	override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
		builder.func_206894_a(BlockStateProperties.field_208157_J)
	}

	/**
	 * Placement takes context.func_195992_f() and stores its func_176734_d() as the facing.
	 */
	override fun func_196258_a(context: BlockItemUseContext): BlockState? {
		val state = this.func_176223_P()
		val direction = context.func_195992_f()
		return state.func_206870_a(BlockStateProperties.field_208157_J, direction.func_176734_d())
	}

	/**
	 * The bonus is added with no clamp: a base of 0.5 plus a bonus of 0.1 gives 0.6, and the
	 * result can pass 1.0.
	 */
	override fun getModifiedSuccessRate(base: Double): Double {
		return base + bonusSuccess
	}

	override fun func_220051_a(
		state: BlockState,
		world: World,
		pos: BlockPos,
		player: PlayerEntity,
		hand: Hand,
		hit: BlockRayTraceResult
	): Boolean {
		// A failed requirement check returns false before the held item is looked at.
		if (!requirements.checkAndNotify(player)) return false
		val itemInHand = player.func_184586_b(hand)
		val item = itemInHand.func_77973_b()
		// The recipe is matched by item type alone, so stack size and other stack data are not
		// part of the lookup.
		val recipe = CookingRecipes.getRecipe(item)
		// The result is false when no recipe matches; otherwise it is whatever useRecipe returns
		// with the world's func_201674_k.
		return recipe != null && recipe.useRecipe(player, state, world.func_201674_k())
	}
}
