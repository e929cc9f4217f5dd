/*
 * Builds one rune tier's altar block, rune, talisman, orb and world-gen altar feature from a
 * single tier value and colour, then registers their skill guides and item values. The init block
 * derives level, exp and multipleLevel first, because runeAltar reads them. It also makes the
 * altar before the talisman and the feature, since both take the altar. postInit adds the guides
 * and a value mapper, and addBiomeFeatures separately places the altar feature in each biome
 * given.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.gen.feature.RuneAltarFeature

import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.biome.Biome
import net.minecraft.world.gen.GenerationStage
import net.minecraft.world.gen.placement.ChanceConfig
import net.minecraft.world.gen.feature.IFeatureConfig
import net.minecraft.world.gen.placement.Placement

class RuneItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    vararg val biomes: Biome
) : ItemKit(name, 1f / tierValue.toFloat()) {
    val level: Int
    val exp: Double
    private val multipleLevel: Int
    val altar: Block
    val rune: Item
    val talisman: ItemTalisman
    val orb: Item
    val feature: RuneAltarFeature

    init {
        // Tier 3.0 gives level 3*4/2-1 = 5, exp 6.0 and multipleLevel 19, while tier 1.0 gives
        // level 0.
        level = (tierValue * (tierValue + 1) / 2).toInt() - 1
        exp = (tierValue * 0.5) + 4.5
        // The square is never negative, so multipleLevel is at least 10 and the division in
        // multipleRuneGuides is never by zero.
        multipleLevel = (tierValue * tierValue).toInt() + 10
        altar = pre(runeAltar(), "block_rune_altar_$name", ItemGroups.runecrafting)
        rune = pre(Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)), "item_rune_$name")
        talisman = pre(
            ItemTalisman(
                Item.Properties().func_200916_a(ItemGroups.runecrafting).func_200917_a(1),
                this.altar
            ),
            "item_talisman_$name"
        ).tint(Colors.COLOR_WHITE, color) as ItemTalisman
        orb = pre(Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)), "item_orb_$name").tint(Colors.COLOR_WHITE, color)

        feature = pre(RuneAltarFeature(altar.func_176223_P()), "feature_rune_altar_$name")
    }

    fun addBiomeFeatures() {
        // All biomes of this kit share one configured feature, and if no biomes are listed nothing
        // is added.
        val configured =
            Biome.func_222280_a(feature, IFeatureConfig.field_202429_e, Placement.field_215026_l, ChanceConfig(100))
        for (biome in biomes)
            biome.func_203611_a(GenerationStage.Decoration.SURFACE_STRUCTURES, configured)

    }

    private fun runeAltar(): Block {
        val craftingRequirements = SkillRequirements().require(Skills.RUNECRAFTING, level, exp)
        // Charging needs the same level as crafting but 40 times the experience, which is 240.0 at
        // tier 3.
        val chargingRequirements = SkillRequirements().require(Skills.MAGIC, level, exp * 40)

        return BlockRuneAltar(RUNE_ALTAR_PROPERTIES, craftingRequirements, multipleLevel, chargingRequirements, this)
    }

    private fun addGuide(category: String, stack: ItemStack, skill: SkillBase) {
        // Each guide unlocks at the kit level and lists every biome of the kit by its translated
        // name, with keys built from the skill name and the category.
        val guide = ItemGuide(
            level, stack,
            TranslationTextComponent("guide.${skill.name}.$category.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.${skill.name}.$category.description", stack.func_200301_q()),
            *biomes.map { TranslationTextComponent(it.func_210773_k()) }.toTypedArray()
        )
        skill.skillGuide.addGuide(guide, "guide.${skill.name}.$category.category")
    }

    override fun postInit() {
        addGuide("runes", rune.stack, Skills.RUNECRAFTING)
        multipleRuneGuides()
        addGuide("orbs", orb.stack, Skills.MAGIC)
        // The lambda is stored rather than run here, so the values are read when the mapper is
        // applied. A rune value of 5 and a cosmic rune value of 4 give an orb base of 5*64+4*16 =
        // 384 before the nine-tenths factor.
        ItemValueMappers.addMapper {
            talisman.value = rune.value * 10
            orb.value = (rune.value * 64 + ItemLibrary.kit_cosmic.rune.value * 16) * 9 / 10
        }
    }

    private fun multipleRuneGuides() {
        var i = 1
        // This is integer division: multipleLevel 19 gives 15 guides, at levels 19, 38 and so on
        // up to 285, for stacks of 2 to 16 runes.
        val total = 300 / multipleLevel
        while (i <= total) {
            val stack = rune.stack(i + 1)
            val guide = ItemGuide(
                multipleLevel * i,
                stack,
                TranslationTextComponent(
                    "guide.runecrafting.multiple_runes.notification",
                    i + 1,
                    stack.func_200301_q()
                ),
                TranslationTextComponent(
                    "guide.runecrafting.multiple_runes.description",
                    i + 1,
                    stack.func_200301_q()
                )
            )
            Skills.RUNECRAFTING.skillGuide.addGuide(guide, "guide.runecrafting.multiple_runes.category")
            i += 1

        }
    }

}
