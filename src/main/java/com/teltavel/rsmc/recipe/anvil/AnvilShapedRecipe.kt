/*
 * Anvil recipe that hands access, matching, results and completion to an ArtisanShapedRecipe built
 * from the same values.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.recipe.artisan.ArtisanShapedRecipe
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * Matches like the artisan table's shaped recipes (any offset, mirrored too).
 */
class AnvilShapedRecipe(
    requirements: SkillRequirements,
    override val width: Int,
    override val height: Int,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>
) : IAnvilRecipe {
    /**
     * Built from the same requirements and arrays that this class exposes, so both views stay
     * consistent.
     */
    private val recipe = ArtisanShapedRecipe(requirements, width, height, input, output)

    override fun canPlayerAccess(player: PlayerEntity) = recipe.canPlayerAccess(player)

    override fun matches(inv: IInventory) = recipe.matches(inv)

    override fun getCraftingResult(inv: IInventory) = recipe.getCraftingResult(inv)

    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = recipe.onRecipeCompleted(inv, player)
}
