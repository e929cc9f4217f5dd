package com.teltavel.rsmc.recipe.fishing

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.biome.Biome

/** Catching [fish] with [tool] from a [water] source in one of the [biomes] */
class FishingRecipe(
    private val requirements: SkillRequirements,
    private val tool: Item,
    private val water: Block,
    private val biomes: Array<Biome>,
    private val fish: Item
) {
    private val level = requirements.getRequirement(Skills.FISHING)?.level ?: 0

    val result: Array<ItemStack>
        get() = arrayOf(fish.stack)

    fun matches(world: World, pos: BlockPos, tool: ItemStack) =
        tool.func_77973_b() == this.tool && world.func_180495_p(pos).func_177230_c() == water && world.getBiome(pos) in biomes

    fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)

    /** Half a chance at the fish's level, rising by 5% per level above it up to a sure catch */
    fun getCatchChance(player: PlayerEntity): Double {
        val playerLevel = player.rsmc.skills.getSkill(Skills.FISHING).effectiveLevel
        return (0.5 + (playerLevel - level) / 20.0).coerceIn(0.0, 1.0)
    }

    fun onRecipeCompleted(player: PlayerEntity) = requirements.applyAll(player)
}
