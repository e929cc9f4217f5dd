/*
 * Implements a mining tool whose harvest check and speed come from constructor arguments and whose
 * efficiency modifier depends on skill requirements. A block can be harvested if any of the
 * stack's tool types is effective on it or the isEffective predicate accepts it. func_150893_a
 * returns the fixed efficiency only for such blocks. Hitting an entity passes 2 to func_222118_a.
 * Breaking a block passes 1, but only when field_72995_K is false and func_185887_b is nonzero.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements

import net.minecraft.block.BlockState
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class ItemTool(
    properties: Properties,
    private val baseItem: Item,
    private val efficiency: Float,
    private val requirements: SkillRequirements,
    private val isEffective: BlockState.() -> Boolean
) : Item(properties), EfficiencyProvider, DecoratableItem {

    override fun getBaseItem(stack: ItemStack) = baseItem

    override fun func_150893_a(stack: ItemStack, state: BlockState): Float {
        if (canHarvestBlock(stack, state)) {
            return efficiency
        }
        return super.func_150893_a(stack, state)
    }

    /**
     * Tool types are checked first, and isEffective is the fallback for blocks that no tool type
     * covers.
     */
    override fun canHarvestBlock(stack: ItemStack, state: BlockState): Boolean {
        val types = getToolTypes(stack)
        if (types.any {
                state.isToolEffective(it)
            }) {
            return true
        }
        if (isEffective(state)) {
            return true
        }
        return false
    }

    /**
     * The result depends only on whether the entity meets the requirements, not on the stack or
     * block: -1 when checkAndNotify fails, 1 otherwise.
     */
    override fun getEfficiencyModifier(entity: LivingEntity, stack: ItemStack, state: BlockState): Float {
        if (!requirements.checkAndNotify(entity)) {
            return -1f
        }
        return 1f
    }

    override fun func_77644_a(stack: ItemStack, target: LivingEntity, attacker: LivingEntity): Boolean {
        stack.func_222118_a(2, attacker, ItemToolHitEntityClosure)
        return true
    }

    override fun func_179218_a(
        stack: ItemStack,
        worldIn: World,
        state: BlockState,
        pos: BlockPos,
        entityLiving: LivingEntity
    ): Boolean {
        if (!worldIn.field_72995_K && state.func_185887_b(worldIn, pos) != 0.0f) {
            stack.func_222118_a(1, entityLiving, ItemToolOnBlockDestroyedClosure)
        }
        return true
    }
}
