/*
 * Adapts a shapeless artisan recipe to the anvil recipe interface. The constructor builds one
 * ArtisanShapelessRecipe from the same requirements, input and output. Every IAnvilRecipe member
 * then forwards to it, so matching, result, access and completion all follow that recipe.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.recipe.artisan.ArtisanShapelessRecipe
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class AnvilShapelessRecipe(
    requirements: SkillRequirements,
    override val input: Array<ItemStack>,
    override val output: Array<ItemStack>
) : IAnvilRecipe {
    private val recipe = ArtisanShapelessRecipe(requirements, input, output)

    /**
     * Width and height come from the wrapped recipe, not from the input array here.
     */
    override val width get() = recipe.getWidth()
    override val height get() = recipe.getHeight()

    override fun canPlayerAccess(player: PlayerEntity) = recipe.canPlayerAccess(player)

    override fun matches(inv: IInventory) = recipe.matches(inv)

    override fun getCraftingResult(inv: IInventory) = recipe.getCraftingResult(inv)

    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = recipe.onRecipeCompleted(inv, player)
}
