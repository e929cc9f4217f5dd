/*
 * Fills empty vials with water when the player uses the item while aiming at a water source block.
 * A ray trace that only counts source fluids finds the target, then two permission checks on that
 * position and a check that the block is an IBucketPickupHandler holding Fluids.field_204546_a
 * must all pass. Only then is the fluid picked up, a stat and a sound recorded, and filledVials
 * built from item_liquid_water returned as success. No block hit gives pass, and any other failed
 * check gives fail.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.advancements.CriteriaTriggers
import net.minecraft.block.IBucketPickupHandler
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.fluid.Fluids
import net.minecraft.item.Item
import net.minecraft.item.Item.Properties
import net.minecraft.item.ItemStack
import net.minecraft.stats.Stats
import net.minecraft.util.ActionResult
import net.minecraft.util.Hand
import net.minecraft.util.SoundEvents
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.RayTraceContext
import net.minecraft.world.World

class ItemEmptyVial(properties: Properties) : Item(properties) {

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // The as? cast turns a hit that is not a block hit into null, so the outer elvis returns
        // stack.pass.
        val rayTrace = func_219968_a(world, player, RayTraceContext.FluidMode.SOURCE_ONLY) as? BlockRayTraceResult
        rayTrace?.let { blockRay ->
            val blockPos = blockRay.func_216350_a()
            if (world.func_175660_a(player, blockPos) && player.func_175151_a(blockPos, blockRay.func_216354_b(), stack)) {
                val state = world.func_180495_p(blockPos)
                val bucketPick = state.func_177230_c() as? IBucketPickupHandler
                bucketPick?.let { pickup ->
                    val fluid = world.getFluidState(blockPos).fluid
                    // Any other fluid fails before func_204508_a runs, so that block is left
                    // untouched.
                    if (fluid !== Fluids.field_204546_a) {
                        return stack.fail
                    } else {
                        // The pickup runs before the result stack is built, so the fluid is taken
                        // even though the vials are only swapped by the caller using the returned
                        // result.
                        pickup.func_204508_a(world, blockPos, state)
                        player.func_71029_a(Stats.field_75929_E.func_199076_b(this))
                        player.func_184185_a(SoundEvents.field_187615_H, 1.0f, 1.0f)
                        // filledVials is built from item_liquid_water and a value read from the
                        // held stack, and it replaces that stack in the success result.
                        val filledVials = stack(ItemLibrary.item_liquid_water, stack.func_190916_E())


                        // The cast to ServerPlayerEntity is only reached when world.field_72995_K
                        // is false.
                        if (!world.field_72995_K) {
                            CriteriaTriggers.field_204813_j.func_204817_a(player as ServerPlayerEntity,
                                ItemLibrary.item_liquid_water.stack)
                        }
                        return filledVials.success
                    }
                } ?: return stack.fail
            } else {
                return stack.fail
            }
        } ?: return stack.pass
    }
}
