/*
 * Builds the items of one fruit-tree kit from a name, a tier and colours: juice, fruit, seed,
 * leaves and tree feature, each named from the kit name. The tier sets the kit weight (1 /
 * tierValue) and the herblore level and experience shared by the fruit, leaves and juice. postInit
 * later registers the juice as a herblore liquid.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemFruit
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.item.Item
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig

/**
 * A fruit tree. colors[0] is the fruit's colour, the rest tint its leaves.
 * The fruit is juiced with a water vial into the juice, a herblore liquid.
 */
class FruitItemKit<T>(
    name: String,
    val tierValue: Double,
    featureFactory: (Boolean, FruitItemKit<*>) -> T,
    vararg colors: Int
) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider, HarvestProvider where T : AbstractTreeFeature<NoFeatureConfig>, T : BlockGenerator {
    /**
     * Truncated toward zero: tier 2.5 gives (1.5 * 10) = level 15, and tier 1 gives level 0.
     */
    val level = ((tierValue - 1) * 10).toInt()
    /**
     * Tier 2.5 gives 20.0 experience.
     */
    val experience = tierValue * 8
    val color = colors[0]

    val juice = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.herblore)), "item_juice_$name"), Colors.COLOR_WHITE, color)
    /**
     * The juice must already exist at this point, since the fruit is built with it.
     */
    override val harvest = tint(pre(ItemFruit(Item.Properties().func_200916_a(ItemGroups.farming), SkillRequirements().require(Skills.HERBLORE, level, experience), juice), "item_fruit_$name"), color)
    override val seed = tint(pre(ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)), "item_fruit_seed_$name"), color)
    val leaves = ItemFactories.harvestLeaves("block_leaves_$name", level, experience, this, *colors.copyOfRange(1, colors.size))

    /**
     * Kept last so the factory, which is given this, finds every other property already set.
     */
    val feature = pre(featureFactory(false, this), "feature_tree_$name")

    override fun postInit() {
        HerbloreData.addLiquid(juice, PotionMixin(SkillRequirements().require(Skills.HERBLORE, level, experience), 1, 0.0, color))
    }
}
