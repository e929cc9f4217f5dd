/*
 * Builds one wood tier's whole set of blocks, items and tree feature from a single tier value,
 * deriving levels, experience, durability, burn time and hardness from fixed formulas. Each block
 * and item is registered through pre while the kit is constructed, in declaration order, and most
 * are tinted with the wood color. Slab, stairs, fences, door and altar copy the planks'
 * properties, so they must stay declared after planks. postInit then wires up the skill side:
 * plank value mapping, construction recipes, the woodcutting break requirement, guide entries and
 * bow weapon stats.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockDoor
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockSlab
import com.teltavel.rsmc.block.BlockStairs
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.behavior.NO_ANIMATE_TICK
import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.item.setBreakRequirement
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.FireColorHandler
import com.teltavel.rsmc.library.item.colors.PlantColorHandler
import com.teltavel.rsmc.library.item.colors.ToolColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.construction.addConstruction
import com.teltavel.rsmc.skill.farming.data.WoodTreeData
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.BlockGenerator

import net.minecraft.block.Block
import net.minecraft.block.FenceBlock
import net.minecraft.block.FenceGateBlock
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig

import kotlin.math.ceil

/**
 * T must be both a tree feature and a BlockGenerator; featureSupplier is called twice, with notify
 * true for the sapling and false for the registered world feature, so those are two separate
 * instances.
 */
class WoodItemKit<T>(
        name: String,
        val tierValue: Double,
        val color: Int,
        light: Int,
        leavesColor: Int,
        compost: Block,
        featureSupplier: (notify:Boolean, kit:WoodItemKit<*>) -> T,
        plankParticles: BlockAnimateTick = NO_ANIMATE_TICK,
        logParticles: BlockAnimateTick = NO_ANIMATE_TICK,
        leavesParticles: BlockAnimateTick = NO_ANIMATE_TICK,
        material: Material = ItemLibrary.material_hard_wood
): ItemKit(name, 1f / tierValue.toFloat()), SeedProvider where T: AbstractTreeFeature<NoFeatureConfig>, T:BlockGenerator {

	/**
	 * Worked at tierValue 2: level 15, experience (10 + 15) * 2 = 50, maxUses 4 * 2 * 50 = 400,
	 * usageLevel 10, harvestLevel 1, burnTime 2400, hardness 6; toInt truncates any fractions.
	 */
	val level: Int = ((tierValue - 1) * 15).toInt()
	val experience: Double = (5 * tierValue + 15) * tierValue
	val maxUses: Int = ((tierValue + 2) * tierValue * 50).toInt()
	val usageLevel: Int = ((tierValue - 1) * 10).toInt()
	private val harvestLevel: Int = (tierValue - 1).toInt()
	private val burnTime: Int = (1200 * tierValue).toInt()
	private val hardness: Float = (tierValue * 3).toFloat()

	val log_gen: Block = pre(BlockLogGen(logProps(material, hardness, harvestLevel), logParticles, this), "block_log_${name}_gen", ItemGroups.fletching)
	/**
	 * Burning this log gives 1.25 times the base experience, for example 62.5 at tier 2.
	 */
	val log: Block = pre(BlockLog(logProps(material, hardness, harvestLevel), logParticles, SkillRequirements().require(SkillData(Skills.FIREMAKING, level, experience * 1.25)), this), "block_log_$name", ItemGroups.fletching)
	val leaves: Block = tint(pre(BlockTreeLeaves(LEAVES_PROPERTIES, leavesParticles), "block_leaves_$name", ItemGroups.fletching), intArrayOf(leavesColor))
	/**
	 * The supplier gets this kit while the fields below are still unassigned.
	 */
	val sapling: Block = pre(BlockSapling(featureSupplier(true, this), SAPLING_PROPERTIES, leavesParticles), "block_sapling_$name", ItemGroups.fletching)
	val planks: Block = tint(pre(BlockPlanks(conProps(harvestLevel).func_200951_a(light), plankParticles), "block_planks_$name", ItemGroups.fletching), intArrayOf(color))
	/**
	 * Fire uses a fixed material instead of the material parameter, and gets no item group; its
	 * fourth argument is 0 at tier 1 and 0.02 at tier 2.
	 */
	val fire: Block = tint(pre(BlockFire(logProps(Material.field_151575_d, hardness, harvestLevel), burnTime, SkillRequirements().require(Skills.COOKING, level), (tierValue - 1) / 50, logParticles), "block_fire_$name"), FireColorHandler)
	val bin: Block = tint(pre(BlockCompostBin(conProps(harvestLevel), plankParticles, compost), "block_bin_$name", ItemGroups.farming), intArrayOf(color))
	val farming: Block = ItemFactories.farming("block_farming_tree_$name", PlantColorHandler(color, leavesColor))
	/**
	 * Properties are copied from planks, which is why planks must be built first.
	 */
	val slab: Block = tint(pre(BlockSlab(Block.Properties.func_200950_a(planks)), "block_slab_$name", ItemGroups.fletching), intArrayOf(color))
	val stairs: Block = tint(pre(BlockStairs(planks.func_176223_P(), Block.Properties.func_200950_a(planks)), "block_stairs_$name", ItemGroups.fletching), intArrayOf(color))
	val fence: Block = tint(pre(FenceBlock(Block.Properties.func_200950_a(planks)), "block_fence_$name", ItemGroups.fletching), intArrayOf(color))
	val fence_gate: Block = tint(pre(FenceGateBlock(Block.Properties.func_200950_a(planks)), "block_fence_gate_$name", ItemGroups.fletching), intArrayOf(color))
	val door: Block = tint(pre(BlockDoor(Block.Properties.func_200950_a(planks)), "block_door_$name", ItemGroups.fletching), intArrayOf(color))
	val altar: Block = tint(pre(BlockPrayerAltar(Block.Properties.func_200950_a(planks), this), "block_prayer_altar_$name", ItemGroups.fletching), intArrayOf(color))

	override val seed = tint(pre(ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)), "item_tree_seed_$name"), intArrayOf(color))

	private val bowColorHandler = ToolColorHandler(color)

	val unstrung_shortbow = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_unstrung_shortbow_$name"), bowColorHandler)
	val unstrung_longbow = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_unstrung_longbow_$name"), bowColorHandler)

	/**
	 * Both bows share these properties, so their durability is the same maxUses.
	 */
	private val bowProps = Item.Properties().func_200916_a(ItemGroups.fletching).func_200918_c(maxUses)

	/**
	 * The longbow differs only in its 4f and 60L arguments against 3f and 48L here.
	 */
	val shortbow = tint(pre(ItemProjectileLauncher(bowProps, ProjectileType.ARROW, 3f, 48L), "item_shortbow_$name"), bowColorHandler)
	val longbow = tint(pre(ItemProjectileLauncher(bowProps, ProjectileType.ARROW, 4f, 60L), "item_longbow_$name"), bowColorHandler)

	/**
	 * Declared last, so the supplier sees every other field already assigned.
	 */
	val feature = pre(featureSupplier(false, this), "feature_tree_$name")

	/**
	 * Builds a new WoodTreeData on every access.
	 */
	val plantData get() = WoodTreeData(this)

	override fun postInit() {
		// Planks are worth a fraction of the log they are cut from
		ItemValueMappers.addMapper { planks.value = log.value * 8 / 40 }

		// At tier 2 this gives 25 experience and 4 nails for each plank unit.
		val expPerPlank = experience * 0.5
		val nailPerPlank = tierValue * 2

		// Experience scales linearly, but nails are rounded up: at tier 2, stairs give 37.5
		// experience and 6 nails, slab 12.5 and 2, fence 33.3 and ceil(5.33) = 6. Only planks are
		// built as prefabs.
		construction(planks, expPerPlank, nailPerPlank, 1.0, true)
		construction(slab, expPerPlank, nailPerPlank, 0.5)
		construction(stairs, expPerPlank, nailPerPlank, 1.5)
		construction(fence, expPerPlank, nailPerPlank, 1.3333333333333333)
		construction(fence_gate, expPerPlank, nailPerPlank, 2.0)
		construction(door, expPerPlank, nailPerPlank, 2.0)

		// Only the world-generated log gets the woodcutting break requirement; the regular log
		// gets just a guide entry.
		log_gen.setBreakRequirement(SkillRequirements().require(Skills.WOODCUTTING, level, experience))
		ItemLibrary.addBreakGuide(log, Skills.WOODCUTTING, level, "logs")
		addGuide("logs", log.func_199767_j(), Skills.FIREMAKING, level)
		addGuide("fires", fire.func_199767_j(), Skills.COOKING, level)

		addWieldingGuide("shortbows", shortbow)
		addWieldingGuide("longbows", longbow)

		// Zero-based tier, so the stat formulas start from their constants at tier 1.
		val id = tierValue - 1
		// Ranged bonus at tier 1: shortbow 4 and longbow 6; at tier 2: 15 and 19, each truncated.
		shortbow.weapon(Skills.RANGED, usageLevel, 60L, true, stats = { it.put(Skills.RANGED, (id * 11.197 + 4.1063).toInt()) })
		longbow.weapon(Skills.RANGED, usageLevel, 60L, true, stats = { it.put(Skills.RANGED, (id * 13.197 + 6.1063).toInt()) })
		shortbow.combatType = CombatTypes.ranged
		longbow.combatType = CombatTypes.ranged
	}

	/**
	 * Applies the multiplier to both experience and nails, rounding nails up so a fractional cost
	 * never drops to a lower count.
	 */
	private fun construction(block: Block, exp: Double, nails: Double, multiplier: Double, prefab: Boolean = false) =
			block.addConstruction(level, exp * multiplier, "wood", ceil(nails * multiplier).toInt(), prefab)

	/**
	 * The wielding keys are fixed, and the category comes from the ranged guide namespace; the
	 * entry unlocks at usageLevel.
	 */
	private fun addWieldingGuide(category: String, item: Item) = addGuide("guide.ranged.category.$category", "guide.wielding.notification", "guide.wielding.description", item, Skills.RANGED, usageLevel)

	private fun addGuide(group: String, item: Item, skill: SkillBase, level: Int) {
		// For group "logs" the keys become guide.<skill name>.logs.category, .notification and
		// .description.
		val base = "guide.${skill.name}.${group}"
		addGuide(base + ".category", base + ".notification", base + ".description", item, skill, level)
	}

	private fun addGuide(category: String, notification: String, description: String, item: Item, skill: SkillBase, level: Int) {
		val stack = item.stack
		// The stack's display name is passed as the format argument to both translated texts.
		val guide = ItemGuide(level, stack, TranslationTextComponent(notification, stack.func_200301_q()), TranslationTextComponent(description, stack.func_200301_q()))
		skill.skillGuide.addGuide(guide, category)
	}
}
