/*
 * Builds the mod's blocks from shared Block.Properties presets, all of which set a blast
 * resistance of 10,000. Each factory constructs a specific block class with a preset or freshly
 * built properties and, where relevant, a farming skill requirement and a drop provider. It then
 * chains pre, given a name or ResourceLocation and optionally an item group, and tint. farming and
 * compost also record each block they build in a public set, so those sets hold only blocks made
 * by calls that have already run.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockCrop
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.BlockStorage
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.block.behavior.HarvestDropProvider
import com.teltavel.rsmc.block.behavior.HarvestLeavesDropProvider
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.HarvestProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.common.ToolType

object ItemFactories {
    /**
     * Both presets are single shared instances. Every harvestLeaves block uses leavesProperties,
     * and every BlockCrop and BlockFarming uses plantProperties.
     */
    private val leavesProperties: Block.Properties = Block.Properties.create(Material.LEAVES).sound(SoundType.PLANT).hardnessAndResistance(0.3f, 10_000f)
    private val plantProperties = Block.Properties.create(Material.PLANTS).sound(SoundType.PLANT).hardnessAndResistance(2f, 10_000f).doesNotBlockMovement()
    /**
     * Filled only by farming(). Because it is a hash set, adding the same block twice keeps a
     * single entry.
     */
    val farmingBlocks = hashSetOf<Block>()

    private val storageBlockProperties = Block.Properties.create(Material.IRON).harvestLevel(2).harvestTool(ToolType.PICKAXE).sound(SoundType.METAL).hardnessAndResistance(4f, 10_000f)
    private val compostProperties = Block.Properties.create(Material.EARTH).sound(SoundType.GROUND).hardnessAndResistance(0.5f, 10_000f)
    val compostBlocks = hashSetOf<Block>()

    /**
     * Properties are built fresh on each call because harvest level and hardness differ per ore.
     * Only respawn.timer is taken from the config.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        respawn: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        rockType: RockType,
        modId: String,
        itemGetter: ((Random) -> List<ItemStack>)
    ): Block = BlockOre(
        Block.Properties.create(Material.ROCK).sound(SoundType.STONE).harvestLevel(harvest).harvestTool(ToolType.PICKAXE).hardnessAndResistance(hardness, 10_000f), respawn.timer, rockType, itemGetter
    ).pre(ResourceLocation(modId, name), ItemGroups.smithing).tint(color)

    /**
     * Uses RockType.STONE and the "rsmc" namespace, then delegates to the full overload.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        respawn: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        itemGetter: ((Random) -> List<ItemStack>)
    ): Block = oreBlock(name, harvest, respawn, hardness, color, RockType.STONE, "rsmc", itemGetter)

    /**
     * The farming requirement uses the caller's level and harvestExp. The drop provider is given
     * the fixed values 1 and 3, whereas harvestBlock passes min and max from its caller.
     */
    fun harvestLeaves(
        name: String,
        level: Int,
        harvestExp: Double,
        kit: HarvestProvider,
        vararg colors: Int
    ): Block = BlockHarvestLeaves(
        leavesProperties,
        SkillRequirements().require(Skills.FARMING, level, harvestExp),
        HarvestLeavesDropProvider(1, 3, kit)
    ).pre(name, ItemGroups.farming).tint(*colors)

    /**
     * Unlike the other factories, this returns the BlockCrop without calling pre or tint and
     * without adding an item group.
     */
    fun harvestBlock(level: Int, exp: Double, kit: HarvestProvider, min: Int, max: Int): Block = BlockCrop(
        plantProperties,
        SkillRequirements().require(Skills.FARMING, level, exp),
        HarvestDropProvider(min, max, kit)
    )

    /**
     * pre is called with the name only, with no item group. The tint comes from the given delegate
     * rather than fixed colours.
     */
    fun farming(name: String, handler: BlockColorDelegate): Block {
        val ret = BlockFarming(plantProperties).pre(name).tint(handler)
        farmingBlocks.add(ret)
        return ret
    }

    /**
     * Uses the shared iron preset, which requires a pickaxe at harvest level 2. Only the render
     * layer, name, group and colour vary.
     */
    fun storageBlock(renderLayer: BlockRenderLayer, name: String, group: ItemGroup, color: Int): Block = BlockStorage(
        storageBlockProperties,
        renderLayer
    ).pre(name, group).tint(color)

    /**
     * A plain Block with no subclass. It is placed in the farming item group and recorded in
     * compostBlocks.
     */
    fun compost(name: String): Block {
        val ret = Block(compostProperties).pre(name, ItemGroups.farming)
        compostBlocks.add(ret)
        return ret
    }
}
