/*
 * Builds the mod's blocks, items and material kits as fields of one singleton and later hands them
 * to Forge's registry events. Kotlin runs the property initializers and the init block once, top
 * to bottom, so helper collections (blocks, items, kitSystems, skillCapes, pouches) are declared
 * above their first user, and fields that take other fields come after them. preRegisterBlock and
 * preRegisterItem name entries and queue them in lists that onRegisterBlocks and onRegisterItems
 * pass to the registries. postInit runs every kit's own postInit, then attaches herblore data,
 * weapon stats, skill guides, mass and healing values. Because it reads the Forge block registry,
 * postInit belongs after registration.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.block.BlockBank
import com.teltavel.rsmc.block.BlockBankDeposit
import com.teltavel.rsmc.block.BlockBirdSnare
import com.teltavel.rsmc.block.BlockDeadfall
import com.teltavel.rsmc.block.BlockEmptyOre
import com.teltavel.rsmc.block.BlockPOH
import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.block.behavior.MAGIC_LEAVES
import com.teltavel.rsmc.block.behavior.MAGIC_LOGS
import com.teltavel.rsmc.block.behavior.MAGIC_PLANKS
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemArtisan
import com.teltavel.rsmc.item.ItemAshes
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemBirdNest
import com.teltavel.rsmc.item.ItemBones
import com.teltavel.rsmc.item.ItemConstructionPrefab
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemEmptyVial
import com.teltavel.rsmc.item.ItemEquippableJewelry
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.item.ItemSandBucket
import com.teltavel.rsmc.item.ItemSkillCape
import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.setBreakRequirement
import com.teltavel.rsmc.item.setHealing
import com.teltavel.rsmc.item.setMass
import com.teltavel.rsmc.item.data.mass.MassProvider
import com.teltavel.rsmc.item.data.mass.StaticMass
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.library.item.colors.ElementalStaffColorHandler
import com.teltavel.rsmc.library.item.colors.JewelryColorHandler
import com.teltavel.rsmc.library.item.colors.PotionColorHandler
import com.teltavel.rsmc.library.item.colors.SkillCapeColorHandler
import com.teltavel.rsmc.library.item.colors.SpellTabletColorHandler
import com.teltavel.rsmc.library.item.colors.StaffColorHandler
import com.teltavel.rsmc.library.item.colors.delegated.BanknoteColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.PlayerSkill
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.addEquipmentDetails
import com.teltavel.rsmc.skill.combat.addWeaponDetails
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipmentdetail.ElementalStaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaffEquipmentDetails
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.guide.TitledBasicGuide
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.block.material.MaterialColor
import net.minecraft.block.material.PushReaction
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IWorldReader
import net.minecraft.world.biome.Biomes
import net.minecraftforge.common.ToolType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.registries.ForgeRegistries

/**
 * Singleton whose fields are all built the first time the object is touched. Construction happens
 * in declaration order, so moving a field above something it references leaves that reference null
 * during initialization.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
object ItemLibrary {

    /**
     * Blocks queued by preRegisterBlock and handed to Forge by onRegisterBlocks, in insertion
     * order. It is declared first so the list already exists when any later initializer adds to
     * it.
     */
    private val blocks = ArrayList<Block>()
    /**
     * Items queued by preRegisterItem and handed to Forge by onRegisterItems, in insertion order.
     * It is declared near the top for the same reason as blocks.
     */
    private val items = ArrayList<Item>()


    /**
     * A separate Material instance built from a MaterialColor, boolean flags and a push reaction.
     * addMassForAll compares materials with ==, so blocks that use this instance match there only
     * if it equals one of the four materials registerMass passes.
     */
    val material_hard_wood = Material(MaterialColor.field_151663_o, false, true, true, true, false, true, false, PushReaction.NORMAL)

    /**
     * Every KitSystem made by newKitSystem. This set must stay above the first newKitSystem call,
     * or that call adds to a null set while the object initializes. Because it is a HashSet,
     * postInit visits the systems in no guaranteed order.
     */
    val kitSystems = HashSet<KitSystem<*>>()
    /**
     * One system per kit kind. Each register(kit, system) call below files a kit into the matching
     * system, which is how postInit later reaches every kit.
     */
    val oreKits = newKitSystem<OreItemKit>()
    val metalKits = newKitSystem<MetalItemKit>()
    val leatherKits = newKitSystem<LeatherItemKit>()
    val gemKits = newKitSystem<GemItemKit>()
    val runeKits = newKitSystem<RuneItemKit>()

    val herbKits = newKitSystem<HerbItemKit>()

    /**
     * Fruit and wood kits are generic classes, so their systems are declared with star
     * projections.
     */
    val fruitKits = newKitSystem<FruitItemKit<*>>()
    val cropKits = newKitSystem<CropItemKit>()
    val berryKits = newKitSystem<BerryItemKit>()
    val woodKits = newKitSystem<WoodItemKit<*>>()

    val fishKits = newKitSystem<FishItemKit>()

    /**
     * The eight compost blocks are built before the wood kits because each wood kit takes one as
     * an argument: common gets normal, oak super, willow swift, maple potent, yew rapid, magic
     * immune, elder mega and shadowbark ultra.
     */
    val block_compost_normal = ItemFactories.compost("block_compost_normal")
    val block_compost_super = ItemFactories.compost("block_compost_super")
    val block_compost_swift = ItemFactories.compost("block_compost_swift")
    val block_compost_potent = ItemFactories.compost("block_compost_potent")
    val block_compost_rapid = ItemFactories.compost("block_compost_rapid")
    val block_compost_immune = ItemFactories.compost("block_compost_immune")
    val block_compost_mega = ItemFactories.compost("block_compost_mega")
    val block_compost_ultra = ItemFactories.compost("block_compost_ultra")

    /**
     * The empty ore block is built directly rather than through ItemFactories.oreBlock. It is
     * harvested with a pickaxe at harvest level 0 and tinted white.
     */
    val block_ore_empty = tint(pre(BlockEmptyOre(Block.Properties.func_200945_a(Material.field_151576_e).func_200948_a(1.5f, 10000f).harvestLevel(0).harvestTool(ToolType.PICKAXE)), "block_ore_empty"), Colors.COLOR_WHITE)
    /**
     * Break requirements for these ore blocks are attached later in registerGuides: essence at
     * mining level 0 for 5.0 exp, gem at 40 for 64.75, and quartz at 45 for 70.0.
     */
    val block_ore_essence = ItemFactories.oreBlock("block_ore_essence", 0, RSMCConfig.Ores.essence, 2.0f, Colors.COLOR_ESSENCE, ItemLibraryBlockOreEssenceClosure)
    val block_ore_gem = ItemFactories.oreBlock("block_ore_gem", 3, RSMCConfig.Ores.gem, 7.0f, Colors.COLOR_ORE_GEM, ItemLibraryBlockOreGemClosure)
    /**
     * This is the only ore here that passes a RockType and the namespace string minecraft. It is
     * named nether_quartz_ore rather than using the block_ore_ prefix.
     */
    val block_ore_quartz = ItemFactories.oreBlock("nether_quartz_ore", 1, RSMCConfig.Ores.quartz, 2.0f, Colors.COLOR_QUARTZ, RockType.NETHERRACK, "minecraft", ItemLibraryBlockOreQuartzClosure)
    /**
     * A storage block in the runecrafting group, tinted with the same essence colour as
     * block_ore_essence.
     */
    val block_rune_essence = ItemFactories.storageBlock(BlockRenderLayer.SOLID, "block_rune_essence", ItemGroups.runecrafting, Colors.COLOR_ESSENCE)
    val block_rune_altar_stone = pre(Block(Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(-1f, 10000f)), "block_rune_altar_stone", ItemGroups.runecrafting)

    /**
     * One Properties instance is shared by six blocks: smelter, anvil, potion crucible, charming
     * table, bank and bank deposit. Its pickaxe tool and harvest level 2 therefore apply to all
     * six, and editing this chain changes every one of them.
     */
    private val ironUtilityProps = Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(10f, 10000f).harvestLevel(2).harvestTool(ToolType.PICKAXE)
    /**
     * A shared Properties instance for the artisan and carpenter tables. It sets an axe as the
     * harvest tool but no harvest level.
     */
    private val woodUtilityProps = Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_200948_a(4f, 10000f).harvestTool(ToolType.AXE)

    val block_smelter = pre(BlockSmelter(ironUtilityProps), "block_smelter", ItemGroups.smithing)
    val block_smithing_anvil = pre(BlockAnvil(ironUtilityProps), "block_smithing_anvil", ItemGroups.smithing)
    /**
     * The crucible and the charming table are both plain BlockUtility. The closure object passed
     * with each one is the only argument that sets them apart.
     */
    val block_potion_crucible = pre(BlockUtility(ironUtilityProps, ItemLibraryBlockPotionCrucibleClosure), "block_potion_crucible", ItemGroups.herblore)
    val block_charming_table = pre(BlockUtility(ironUtilityProps, ItemLibraryBlockCharmingTableClosure), "block_charming_table", ItemGroups.magic)

    /**
     * Built from the wood properties. registerGuides uses this block as the output of its
     * crafting-guide recipe.
     */
    val block_artisan_table = pre(BlockUtility(woodUtilityProps, ItemLibraryBlockArtisanTableClosure), "block_artisan_table", ItemGroups.crafting)
    val block_carpenter_table = pre(BlockUtility(woodUtilityProps, ItemLibraryBlockCarpenterTableClosure), "block_carpenter_table", ItemGroups.fletching)

    val block_bank = pre(BlockBank(ironUtilityProps), "block_bank", ItemGroups.magic)
    val block_bank_deposit = pre(BlockBankDeposit(ironUtilityProps), "block_bank_deposit", ItemGroups.magic)

    /**
     * The two trap blocks share the same material and values but are built as separate Properties
     * chains. registerGuides lists only the deadfall in the hunter guide.
     */
    val block_trap_deadfall = pre(BlockDeadfall(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f, 10000f)), "block_trap_deadfall", ItemGroups.fletching)
    val block_trap_bird_snare = pre(BlockBirdSnare(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0f, 10000f)), "block_trap_bird_snare", ItemGroups.fletching)

    val block_poh_teleporter = pre(BlockPOH(Block.Properties.func_200945_a(Material.field_151573_f).func_200948_a(-1f, 10000f)), "block_poh_teleporter", ItemGroups.magic)

    // ITEMS

    val item_gold_coin = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_gold_coin")
    /**
     * The chisel and knife are both ItemArtisan with identical property chains. Only the registry
     * name distinguishes them.
     */
    val item_chisel = pre(ItemArtisan(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1).func_200918_c(250)), "item_chisel")
    val item_knife = pre(ItemArtisan(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1).func_200918_c(250)), "item_knife")
    /**
     * ItemHammer takes an extra integer, 1 here, and the item is tinted with two colours, white
     * and steel.
     */
    val item_hammer_stone = tint(pre(ItemHammer(Item.Properties().func_200916_a(ItemGroups.smithing).func_200918_c(100), 1), "item_hammer_stone"), Colors.COLOR_WHITE, Colors.COLOR_STEEL)

    /**
     * Ore kits. The second argument rises with the tier and equals the value given to the matching
     * MetalItemKit: iron 2.0, silver 2.3, gold 3.7, mithril 5.0, adamant 6.0 and rune 7.0. Copper
     * and tin both use 1.0, the value given to bronze.
     */
    val kit_ore_copper = register(OreItemKit("copper", 1.0, Colors.COLOR_COPPER, 8, 128, 16, 20, RSMCConfig.Ores.copper), oreKits)
    val kit_ore_tin = register(OreItemKit("tin", 1.0, Colors.COLOR_TIN, 8, 128, 16, 20, RSMCConfig.Ores.tin), oreKits)
    val kit_ore_iron = register(OreItemKit("iron", 2.0, Colors.COLOR_IRON_ORE, 8, 64, 8, 60, RSMCConfig.Ores.iron), oreKits)
    val kit_ore_silver = register(OreItemKit("silver", 2.3, Colors.COLOR_SILVER, 4, 64, 4, 100, RSMCConfig.Ores.silver), oreKits)
    val kit_ore_coal = register(OreItemKit("coal", 3.0, Colors.COLOR_COAL, 16, 64, 8, 20, RSMCConfig.Ores.coal), oreKits)
    val kit_ore_gold = register(OreItemKit("gold", 3.7, Colors.COLOR_GOLD, 4, 64, 4, 100, RSMCConfig.Ores.gold), oreKits)
    val kit_ore_mithril = register(OreItemKit("mithril", 5.0, Colors.COLOR_MITHRIL, 8, 48, 4, 120, RSMCConfig.Ores.mithril), oreKits)
    val kit_ore_adamant = register(OreItemKit("adamant", 6.0, Colors.COLOR_ADAMANT, 4, 32, 2, 160, RSMCConfig.Ores.adamant), oreKits)
    val kit_ore_rune = register(OreItemKit("rune", 7.0, Colors.COLOR_RUNE, 4, 16, 2, 200, RSMCConfig.Ores.rune), oreKits)

    /**
     * Metal kits ordered by their tier value from 1.0 to 8.0. White and black share 3.3, and gold
     * and silver appear here in addition to the ore kits of the same names.
     */
    val kit_bronze = register(MetalItemKit("bronze", 1.0, Colors.COLOR_BRONZE), metalKits)
    val kit_iron = register(MetalItemKit("iron", 2.0, Colors.COLOR_IRON), metalKits)
    val kit_silver = register(MetalItemKit("silver", 2.3, Colors.COLOR_SILVER), metalKits)
    val kit_steel = register(MetalItemKit("steel", 3.0, Colors.COLOR_STEEL), metalKits)
    val kit_white = register(MetalItemKit("white", 3.3, Colors.COLOR_WHITE_METAL), metalKits)
    val kit_black = register(MetalItemKit("black", 3.3, Colors.COLOR_BLACK), metalKits)
    val kit_gold = register(MetalItemKit("gold", 3.7, Colors.COLOR_GOLD), metalKits)
    val kit_mithril = register(MetalItemKit("mithril", 5.0, Colors.COLOR_MITHRIL), metalKits)
    val kit_adamant = register(MetalItemKit("adamant", 6.0, Colors.COLOR_ADAMANT), metalKits)
    val kit_rune = register(MetalItemKit("rune", 7.0, Colors.COLOR_RUNE), metalKits)
    val kit_dragon = register(MetalItemKit("dragon", 8.0, Colors.COLOR_DRAGON), metalKits)

    /**
     * Wood kits. Magic is the only one that passes 13 in place of 0, plus the MAGIC_PLANKS,
     * MAGIC_LOGS and MAGIC_LEAVES behaviours. Common is the only one that names its material
     * explicitly. Shadowbark jumps from 7.0 to 9.0.
     */
    val kit_wood_common = register(WoodItemKit("common", 1.0, Colors.COLOR_WOOD_COMMON, 0, Colors.COLOR_LEAVES_COMMON, block_compost_normal, ItemLibraryKitWoodCommonClosure, material = Material.field_151575_d), woodKits)
    val kit_wood_oak = register(WoodItemKit("oak", 2.0, Colors.COLOR_WOOD_OAK, 0, Colors.COLOR_LEAVES_OAK, block_compost_super, ItemLibraryKitWoodOakClosure), woodKits)
    val kit_wood_willow = register(WoodItemKit("willow", 3.0, Colors.COLOR_WOOD_WILLOW, 0, Colors.COLOR_LEAVES_WILLOW, block_compost_swift, ItemLibraryKitWoodWillowClosure), woodKits)
    val kit_wood_maple = register(WoodItemKit("maple", 4.0, Colors.COLOR_WOOD_MAPLE, 0, Colors.COLOR_LEAVES_MAPLE, block_compost_potent, ItemLibraryKitWoodMapleClosure), woodKits)
    val kit_wood_yew = register(WoodItemKit("yew", 5.0, Colors.COLOR_WOOD_YEW, 0, Colors.COLOR_LEAVES_YEW, block_compost_rapid, ItemLibraryKitWoodYewClosure), woodKits)
    val kit_wood_magic = register(WoodItemKit("magic", 6.0, Colors.COLOR_WOOD_MAGIC, 13, Colors.COLOR_LEAVES_MAGIC, block_compost_immune, ItemLibraryKitWoodMagicClosure, MAGIC_PLANKS, MAGIC_LOGS, MAGIC_LEAVES), woodKits)
    val kit_wood_elder = register(WoodItemKit("elder", 7.0, Colors.COLOR_WOOD_ELDER, 0, Colors.COLOR_LEAVES_ELDER, block_compost_mega, ItemLibraryKitWoodElderClosure), woodKits)
    val kit_wood_shadowbark = register(WoodItemKit("shadowbark", 9.0, Colors.COLOR_WOOD_SHADOWBARK, 0, Colors.COLOR_LEAVES_SHADOWBARK, block_compost_ultra, ItemLibraryKitWoodShadowbarkClosure), woodKits)

    /**
     * Leather kits, each one whole step above the last, from common at 1.0 to murky at 10.0.
     */
    val kit_common = register(LeatherItemKit("common", 1.0, Colors.COLOR_COMMON), leatherKits)
    val kit_polar = register(LeatherItemKit("polar", 2.0, Colors.COLOR_POLAR), leatherKits)
    val kit_woodland = register(LeatherItemKit("woodland", 3.0, Colors.COLOR_WOODLAND), leatherKits)
    val kit_wild = register(LeatherItemKit("wild", 4.0, Colors.COLOR_WILD), leatherKits)
    val kit_sand = register(LeatherItemKit("sand", 5.0, Colors.COLOR_SAND), leatherKits)
    val kit_tropical = register(LeatherItemKit("tropical", 6.0, Colors.COLOR_TROPICAL), leatherKits)
    val kit_spiky = register(LeatherItemKit("spiky", 7.0, Colors.COLOR_SPIKY), leatherKits)
    val kit_rocky = register(LeatherItemKit("rocky", 8.0, Colors.COLOR_ROCKY), leatherKits)
    val kit_highland = register(LeatherItemKit("highland", 9.0, Colors.COLOR_HIGHLAND), leatherKits)
    val kit_murky = register(LeatherItemKit("murky", 10.0, Colors.COLOR_MURKY), leatherKits)

    // a sneaking click with essence still reaches a rune altar (the talisman crafts 64), and no other block
    val item_rune_essence = pre(object : Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)) {
        override fun doesSneakBypassUse(stack: ItemStack, world: IWorldReader, pos: BlockPos, player: PlayerEntity) =
            world.func_180495_p(pos).func_177230_c() is BlockRuneAltar
    }, "item_rune_essence")
    /**
     * Tinted with two colours, white and the uncharged colour.
     */
    val item_orb_uncharged = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.runecrafting)), "item_orb_uncharged"), Colors.COLOR_WHITE, Colors.COLOR_UNCHARGED)

    /**
     * Rune kits take a tier value, a colour and any number of biomes as trailing arguments.
     * Declaration order does not follow the tier: mind is 2.0 but is listed after fire at 5.0, and
     * blood takes five biomes while air takes one.
     */
    val kit_air = register(RuneItemKit("air", 1.0, Colors.COLOR_AIR, Biomes.field_76772_c), runeKits)
    val kit_water = register(RuneItemKit("water", 3.0, Colors.COLOR_WATER, Biomes.field_76780_h, Biomes.field_150599_m), runeKits)
    val kit_earth = register(RuneItemKit("earth", 4.0, Colors.COLOR_EARTH, Biomes.field_76767_f), runeKits)
    val kit_fire = register(RuneItemKit("fire", 5.0, Colors.COLOR_FIRE, Biomes.field_76769_d, Biomes.field_76786_s), runeKits)
    val kit_mind = register(RuneItemKit("mind", 2.0, Colors.COLOR_MIND, Biomes.field_76768_g, Biomes.field_76784_u), runeKits)
    val kit_chaos = register(RuneItemKit("chaos", 8.0, Colors.COLOR_CHAOS, Biomes.field_150585_R, Biomes.field_185430_ab), runeKits)
    val kit_death = register(RuneItemKit("death", 11.0, Colors.COLOR_DEATH, Biomes.field_150588_X, Biomes.field_150587_Y, Biomes.field_185435_ag, Biomes.field_185436_ah), runeKits)
    val kit_blood = register(RuneItemKit("blood", 12.0, Colors.COLOR_BLOOD, Biomes.field_150589_Z, Biomes.field_150608_ab, Biomes.field_185437_ai, Biomes.field_150607_aa, Biomes.field_185438_aj), runeKits)
    val kit_body = register(RuneItemKit("body", 6.0, Colors.COLOR_BODY, Biomes.field_150583_P, Biomes.field_150582_Q), runeKits)
    val kit_cosmic = register(RuneItemKit("cosmic", 7.0, Colors.COLOR_COSMIC, Biomes.field_185444_T), runeKits)
    val kit_astral = register(RuneItemKit("astral", 8.6, Colors.COLOR_ASTRAL, Biomes.field_150584_S, Biomes.field_150579_T), runeKits)
    val kit_nature = register(RuneItemKit("nature", 9.0, Colors.COLOR_NATURE, Biomes.field_76782_w, Biomes.field_76792_x), runeKits)
    val kit_law = register(RuneItemKit("law", 10.0, Colors.COLOR_LAW, Biomes.field_185441_Q), runeKits)
    val kit_soul = register(RuneItemKit("soul", 13.0, Colors.COLOR_SOUL, Biomes.field_76770_e), runeKits)
    val kit_infinity = register(RuneItemKit("infinity", 15.0, Colors.COLOR_INFINITY, Biomes.field_76775_o), runeKits)

    /**
     * Gem kits read the rune of an already built rune kit, so all rune kits must be declared above
     * this block. The pairs are: opal–mind, jade–body, topaz–chaos, sapphire–astral,
     * emerald–nature, ruby–law, diamond–death, dragonstone–blood and onyx–soul.
     */
    val kit_opal = register(GemItemKit("opal", 1.0, Colors.COLOR_OPAL, kit_mind.rune), gemKits)
    val kit_jade = register(GemItemKit("jade", 2.0, Colors.COLOR_JADE, kit_body.rune), gemKits)
    val kit_topaz = register(GemItemKit("topaz", 3.0, Colors.COLOR_TOPAZ, kit_chaos.rune), gemKits)
    val kit_sapphire = register(GemItemKit("sapphire", 4.0, Colors.COLOR_SAPPHIRE, kit_astral.rune), gemKits)
    val kit_emerald = register(GemItemKit("emerald", 5.0, Colors.COLOR_EMERALD, kit_nature.rune), gemKits)
    val kit_ruby = register(GemItemKit("ruby", 6.0, Colors.COLOR_RUBY, kit_law.rune), gemKits)
    val kit_diamond = register(GemItemKit("diamond", 7.0, Colors.COLOR_DIAMOND, kit_death.rune), gemKits)
    val kit_dragonstone = register(GemItemKit("dragonstone", 8.0, Colors.COLOR_DRAGONSTONE, kit_blood.rune), gemKits)
    val kit_onyx = register(GemItemKit("onyx", 9.0, Colors.COLOR_ONYX, kit_soul.rune), gemKits)

    // UNSORTED

    val item_wool_ball = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_wool_ball")
    /**
     * Plain fletching components with no subclass and no tint.
     */
    val item_bowstring = pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_bowstring")
    val item_arrowshaft = pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_arrowshaft")
    val item_javelin_shaft = pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_javelin_shaft")
    val item_crossbow_stock = pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_crossbow_stock")

    /**
     * Jewellery moulds are plain items in the crafting group.
     */
    val item_mould_ring = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_mould_ring")
    val item_mould_necklace = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_mould_necklace")
    val item_mould_bracelet = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_mould_bracelet")
    val item_mould_amulet = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_mould_amulet")

    // FISHING

    val item_fishing_small_net = pre(ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_fishing_small_net")
    val item_fishing_big_net = pre(ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_fishing_big_net")
    val item_fishing_bait_rod = pre(ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_fishing_bait_rod")
    val item_fishing_lure_rod = pre(ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_fishing_lure_rod")
    val item_fishing_cage = pre(ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_fishing_cage")
    val item_fishing_harpoon = pre(ItemFishingBase(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_fishing_harpoon")

    /**
     * A pair of a guide translation key and a biome array. Each FishItemKit receives the whole
     * pair, so the key and its biomes always travel together.
     */
    val oceans = "guide.fishing.oceans" to arrayOf(Biomes.field_76771_b, Biomes.field_203614_T, Biomes.field_203616_V, Biomes.field_203615_U, Biomes.field_76776_l, Biomes.field_150575_M, Biomes.field_203617_W, Biomes.field_203619_Y, Biomes.field_203618_X, Biomes.field_203620_Z)
    /**
     * The river pair holds a single biome. Trout, pike and salmon use it.
     */
    val rivers = "guide.fishing.rivers" to arrayOf(Biomes.field_76781_i)

    /**
     * Every fish kit passes the same Blocks field. Crayfish is the only kit that adds a trailing
     * true, and it shares its tier value of 1.0 with shrimp.
     */
    val kit_shrimp = register(FishItemKit("shrimp", 1.0, item_fishing_small_net, Blocks.field_150355_j, oceans), fishKits)
    val kit_crayfish = register(FishItemKit("crayfish", 1.0, item_fishing_cage, Blocks.field_150355_j, oceans, true), fishKits)
    val kit_sardine = register(FishItemKit("sardine", 2.0, item_fishing_bait_rod, Blocks.field_150355_j, oceans), fishKits)
    val kit_herring = register(FishItemKit("herring", 3.0, item_fishing_bait_rod, Blocks.field_150355_j, oceans), fishKits)
    val kit_anchovies = register(FishItemKit("anchovies", 4.0, item_fishing_small_net, Blocks.field_150355_j, oceans), fishKits)
    val kit_mackerel = register(FishItemKit("mackerel", 4.0, item_fishing_big_net, Blocks.field_150355_j, oceans), fishKits)
    val kit_trout = register(FishItemKit("trout", 5.0, item_fishing_lure_rod, Blocks.field_150355_j, rivers), fishKits)
    val kit_cod = register(FishItemKit("cod", 6.0, item_fishing_big_net, Blocks.field_150355_j, oceans), fishKits)
    val kit_pike = register(FishItemKit("pike", 6.0, item_fishing_bait_rod, Blocks.field_150355_j, rivers), fishKits)
    val kit_salmon = register(FishItemKit("salmon", 7.0, item_fishing_lure_rod, Blocks.field_150355_j, rivers), fishKits)
    val kit_tuna = register(FishItemKit("tuna", 8.0, item_fishing_harpoon, Blocks.field_150355_j, oceans), fishKits)
    val kit_lobster = register(FishItemKit("lobster", 9.0, item_fishing_cage, Blocks.field_150355_j, oceans), fishKits)
    val kit_bass = register(FishItemKit("bass", 10.0, item_fishing_big_net, Blocks.field_150355_j, oceans), fishKits)
    val kit_swordfish = register(FishItemKit("swordfish", 11.0, item_fishing_harpoon, Blocks.field_150355_j, oceans), fishKits)
    val kit_monkfish = register(FishItemKit("monkfish", 13.0, item_fishing_small_net, Blocks.field_150355_j, oceans), fishKits)
    val kit_shark = register(FishItemKit("shark", 17.0, item_fishing_harpoon, Blocks.field_150355_j, oceans), fishKits)

    // BIRDS

    val item_raw_bird = pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_raw_bird")
    /**
     * The healing value of 60 is set inside also, on the bare Item, before pre and tint are
     * applied.
     */
    val item_cooked_bird = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.cooking)).also { setHealing(it, 60f) }, "item_cooked_bird"), Colors.COLOR_COOKED)

    /**
     * Six feathers that differ only in registry name and tint colour.
     */
    val item_feather_red = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_feather_red"), Colors.COLOR_RED)
    val item_feather_yellow = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_feather_yellow"), Colors.COLOR_YELLOW)
    val item_feather_orange = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_feather_orange"), Colors.COLOR_ORANGE)
    val item_feather_blue = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_feather_blue"), Colors.COLOR_BLUE)
    val item_feather_green = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_feather_green"), Colors.COLOR_GREEN)
    val item_feather_cyan = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_feather_cyan"), Colors.COLOR_CYAN)

    val item_raw_kebbit = pre(Item(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_raw_kebbit")
    /**
     * The same pattern as the cooked bird, with a healing value of 80.
     */
    val item_cooked_kebbit = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.cooking)).also { setHealing(it, 80f) }, "item_cooked_kebbit"), Colors.COLOR_COOKED)

    // HERBLORE

    val kit_guam = register(HerbItemKit("guam", 1.0, Colors.COLOR_GUAM), herbKits)
    val kit_marrentill = register(HerbItemKit("marrentill", 2.0, Colors.COLOR_MARRENTILL), herbKits)
    val kit_tarromin = register(HerbItemKit("tarromin", 3.0, Colors.COLOR_TARROMIN), herbKits)
    val kit_harralander = register(HerbItemKit("harralander", 4.0, Colors.COLOR_HARRALANDER), herbKits)
    val kit_ranarr = register(HerbItemKit("ranarr", 5.0, Colors.COLOR_RANARR), herbKits)
    val kit_toadflax = register(HerbItemKit("toadflax", 6.0, Colors.COLOR_TOADFLAX), herbKits)
    val kit_irit = register(HerbItemKit("irit", 7.0, Colors.COLOR_IRIT), herbKits)
    val kit_wergali = register(HerbItemKit("wergali", 8.0, Colors.COLOR_WERGALI), herbKits)
    val kit_avantoe = register(HerbItemKit("avantoe", 9.0, Colors.COLOR_AVANTOE), herbKits)
    val kit_kwuarm = register(HerbItemKit("kwuarm", 10.0, Colors.COLOR_KWUARM), herbKits)
    val kit_snapdragon = register(HerbItemKit("snapdragon", 11.0, Colors.COLOR_SNAPDRAGON), herbKits)
    val kit_cadantine = register(HerbItemKit("cadantine", 12.0, Colors.COLOR_CADANTINE), herbKits)
    val kit_lantadyme = register(HerbItemKit("lantadyme", 13.0, Colors.COLOR_LANTADYME), herbKits)
    val kit_dwarfweed = register(HerbItemKit("dwarfweed", 14.0, Colors.COLOR_DWARFWEED), herbKits)
    val kit_torstol = register(HerbItemKit("torstol", 15.0, Colors.COLOR_TORSTOL), herbKits)
    val kit_fellstalk = register(HerbItemKit("fellstalk", 16.0, Colors.COLOR_FELLSTALK), herbKits)

    /**
     * registerLiquids registers this item as a herblore liquid during postInit. It is tinted white
     * over the liquid-water colour, which is the same colour given to its mixin.
     */
    val item_liquid_water = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.herblore)), "item_liquid_water"), Colors.COLOR_WHITE, Colors.COLOR_LIQUID_WATER)


    // FARMING

    val kit_apple = register(FruitItemKit("apple", 1.0, ItemLibraryKitAppleClosure, Colors.COLOR_APPLE, Colors.COLOR_APPLE, Colors.COLOR_LEAVES_WILLOW, Colors.COLOR_APPLE), fruitKits)
    val kit_banana = register(FruitItemKit("banana", 2.0, ItemLibraryKitBananaClosure, Colors.COLOR_BANANA, Colors.COLOR_BANANA, Colors.COLOR_LEAVES_WILLOW, Colors.COLOR_BANANA), fruitKits)
    val kit_orange = register(FruitItemKit("orange", 3.0, ItemLibraryKitOrangeClosure, Colors.COLOR_ORANGE, Colors.COLOR_ORANGE, Colors.COLOR_LEAVES_WILLOW, Colors.COLOR_ORANGE), fruitKits)
    val kit_cherry = register(FruitItemKit("cherry", 4.0, ItemLibraryKitCherryClosure, Colors.COLOR_CHERRY, Colors.COLOR_CHERRY, Colors.COLOR_LEAVES_WILLOW, Colors.COLOR_CHERRY), fruitKits)
    val kit_curry = register(FruitItemKit("curry", 5.0, ItemLibraryKitCurryClosure, Colors.COLOR_CURRY, Colors.COLOR_CURRY, Colors.COLOR_CURRY), fruitKits)
    val kit_pineapple = register(FruitItemKit("pineapple", 6.0, ItemLibraryKitPineappleClosure, Colors.COLOR_PINEAPPLE, Colors.COLOR_PINEAPPLE, Colors.COLOR_LEAVES_WILLOW, Colors.COLOR_PINEAPPLE), fruitKits)
    val kit_papaya = register(FruitItemKit("papaya", 7.0, ItemLibraryKitPapayaClosure, Colors.COLOR_PAPAYA, Colors.COLOR_PAPAYA, Colors.COLOR_LEAVES_WILLOW, Colors.COLOR_PAPAYA), fruitKits)
    val kit_coconut = register(FruitItemKit("coconut", 8.0, ItemLibraryKitCoconutClosure, Colors.COLOR_COCONUT, Colors.COLOR_COCONUT_HUSK, Colors.COLOR_LEAVES_WILLOW, Colors.COLOR_COCONUT_HUSK), fruitKits)

    /**
     * The vial must come before the potions, because each potion is built from the item one dose
     * lower: potion_1 from the vial, potion_2 from potion_1, and so on. Reordering these lines
     * would pass a null item.
     */
    val item_empty_vial = pre(ItemEmptyVial(Item.Properties().func_200916_a(ItemGroups.herblore)), "item_empty_vial")
    /**
     * The one-dose potion is the only one that passes false as a fourth argument.
     */
    val item_potion_1 = tint(pre(ItemPotion(Item.Properties(), 1, item_empty_vial, false), "item_potion_1"), PotionColorHandler)
    val item_potion_2 = tint(pre(ItemPotion(Item.Properties(), 2, item_potion_1), "item_potion_2"), PotionColorHandler)
    val item_potion_3 = tint(pre(ItemPotion(Item.Properties(), 3, item_potion_2), "item_potion_3"), PotionColorHandler)
    /**
     * Of the four potions, only the four-dose one has an item group in its properties.
     */
    val item_potion_4 = tint(pre(ItemPotion(Item.Properties().func_200916_a(ItemGroups.herblore), 4, item_potion_3), "item_potion_4"), PotionColorHandler)

    /**
     * Crop kits. The integer grows from 4 to 8 as the tier value grows from 1.0 to 9.0.
     */
    val kit_onion = register(CropItemKit("onion", 1.0, 4, Colors.COLOR_ONION), cropKits)
    val kit_flax = register(CropItemKit("flax", 1.3, 4, Colors.COLOR_FLAX), cropKits)
    val kit_cabbage = register(CropItemKit("cabbage", 1.5, 4, Colors.COLOR_CABBAGE), cropKits)
    val kit_tomato = register(CropItemKit("tomato", 1.7, 4, Colors.COLOR_TOMATO), cropKits)
    val kit_sweetcorn = register(CropItemKit("sweetcorn", 2.2, 5, Colors.COLOR_SWEETCORN), cropKits)
    val kit_limpwurt = register(CropItemKit("limpwurt", 3.0, 6, Colors.COLOR_LIMPWURT), cropKits)
    val kit_strawberry = register(CropItemKit("strawberry", 3.6, 6, Colors.COLOR_STRAWBERRY), cropKits)
    val kit_snapegrass = register(CropItemKit("snapegrass", 9.0, 8, Colors.COLOR_SNAPEGRASS), cropKits)
    /**
     * Berry kits. The integer reaches 8 at jangerberry and stays there for every later kit.
     */
    val kit_redberry = register(BerryItemKit("redberry", 2.0, 5, Colors.COLOR_REDBERRY), berryKits)
    val kit_cadavaberry = register(BerryItemKit("cadavaberry", 3.0, 6, Colors.COLOR_CADAVABERRY), berryKits)
    val kit_dwellberry = register(BerryItemKit("dwellberry", 4.0, 7, Colors.COLOR_DWELLBERRY), berryKits)
    val kit_jangerberry = register(BerryItemKit("jangerberry", 5.0, 8, Colors.COLOR_JANGERBERRY), berryKits)
    val kit_whiteberry = register(BerryItemKit("whiteberry", 6.0, 8, Colors.COLOR_WHITEBERRY), berryKits)
    val kit_poisonivy = register(BerryItemKit("poisonivy", 7.0, 8, Colors.COLOR_POISONIVY), berryKits)
    val kit_raspberry = register(BerryItemKit("raspberry", 8.0, 8, Colors.COLOR_RASPBERRY), berryKits)
    val kit_blueberry = register(BerryItemKit("blueberry", 9.0, 8, Colors.COLOR_BLUEBERRY), berryKits)
    val kit_blackberry = register(BerryItemKit("blackberry", 10.0, 8, Colors.COLOR_BLACKBERRY), berryKits)

    val item_empty_nest = pre(Item(Item.Properties().func_200916_a(ItemGroups.farming)), "item_empty_nest")
    /**
     * Only the seed nest has its own class. The empty nest is a plain item.
     */
    val item_seed_nest = pre(ItemBirdNest(Item.Properties().func_200916_a(ItemGroups.farming)), "item_seed_nest")

    // JEWELRY

    val item_ring = tint(pre(ItemEquippableJewelry(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1), EquipmentSlot.HAND, "ring"), "item_ring"), JewelryColorHandler)
    /**
     * Necklace and amulet both use EquipmentSlot.NECK with the string neck. Only the amulet adds a
     * white colour argument.
     */
    val item_necklace = tint(pre(ItemEquippableJewelry(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1), EquipmentSlot.NECK, "neck"), "item_necklace"), JewelryColorHandler)
    val item_bracelet = tint(pre(ItemEquippableJewelry(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1), EquipmentSlot.HAND, "bracelet"), "item_bracelet"), JewelryColorHandler)

    /**
     * The unstrung amulet is an ItemJewelry, not an ItemEquippableJewelry, and its properties are
     * not limited the way the equippable pieces are.
     */
    val item_unstrung_amulet = tint(pre(ItemJewelry(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_unstrung_amulet"), JewelryColorHandler)
    val item_amulet = tint(pre(ItemEquippableJewelry(Item.Properties().func_200916_a(ItemGroups.crafting).func_200917_a(1), EquipmentSlot.NECK, "neck", Colors.COLOR_WHITE), "item_amulet"), JewelryColorHandler)

    // PRAYER

    val item_ashes_impious = pre(ItemAshes(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 4.0)), "item_ashes_impious")
    val item_ashes_accursed = pre(ItemAshes(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 12.5)), "item_ashes_accursed")
    val item_ashes_infernal = pre(ItemAshes(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 62.5)), "item_ashes_infernal")

    /**
     * Common, burnt and wolf bones share 4.5, so apart from their names they are configured
     * identically.
     */
    val item_bones_common = pre(ItemBones(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 4.5)), "item_bones_common")
    val item_bones_burnt = pre(ItemBones(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 4.5)), "item_bones_burnt")
    val item_bones_wolf = pre(ItemBones(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 4.5)), "item_bones_wolf")
    val item_bones_bat = pre(ItemBones(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 5.25)), "item_bones_bat")
    val item_bones_big = pre(ItemBones(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 15.0)), "item_bones_big")
    val item_bones_dragon = pre(ItemBones(Item.Properties().func_200916_a(ItemGroups.runecrafting), SkillRequirements().require(Skills.PRAYER, 72.0)), "item_bones_dragon")

    // MAGIC

    val item_staff = tint(pre(ItemStaff(Item.Properties().func_200917_a(1).func_200916_a(ItemGroups.runecrafting)), "item_staff"), StaffColorHandler)
    val item_elemental_staff = tint(pre(ItemElementalStaff(Item.Properties().func_200917_a(1).func_200916_a(ItemGroups.runecrafting)), "item_elemental_staff"), ElementalStaffColorHandler)

    /**
     * Pouch material, spirit shards and the four charm colours are plain items in the magic group.
     */
    val item_empty_pouch = pre(Item(Item.Properties().func_200916_a(ItemGroups.magic)), "item_empty_pouch")
    val item_spirit_shard = pre(Item(Item.Properties().func_200916_a(ItemGroups.magic)), "item_spirit_shard")
    val item_charm_gold = pre(Item(Item.Properties().func_200916_a(ItemGroups.magic)), "item_charm_gold")
    val item_charm_green = pre(Item(Item.Properties().func_200916_a(ItemGroups.magic)), "item_charm_green")
    val item_charm_crimson = pre(Item(Item.Properties().func_200916_a(ItemGroups.magic)), "item_charm_crimson")
    val item_charm_blue = pre(Item(Item.Properties().func_200916_a(ItemGroups.magic)), "item_charm_blue")

    // GLASS

    val item_sand_bucket = pre(ItemSandBucket(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_sand_bucket")
    val item_seaweed = pre(Item(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_seaweed")
    val item_soda_ash = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_soda_ash")
    val item_molten_glass = pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_molten_glass")

    // MISCELLANEOUS
    val item_construction_prefab = pre(ItemConstructionPrefab(Item.Properties().func_200916_a(ItemGroups.fletching)), "item_construction_prefab")

    val item_spell_tablet = tint(pre(ItemSpellTablet(Item.Properties().func_200916_a(ItemGroups.magic)), "item_spell_tablet"), SpellTabletColorHandler)

    /**
     * Maps each skill to its cape. It is filled by the init block right below, so it must stay
     * declared above it.
     */
    private val skillCapes = HashMap<SkillBase, Item>()

    /**
     * Runs after every property above it and before item_banknote. One cape is built for each
     * entry in Skills.skills, then ItemLibraryInitClosure is added as a value mapper.
     */
    init {
        Skills.skills.forEach { skill -> skillCapes[skill] = skillCape(ItemGroups.magic, skill) }
        ItemValueMappers.addMapper(ItemLibraryInitClosure)
    }

    /**
     * The banknote has no item group and is tinted through a delegated colour handler.
     */
    val item_banknote = tint(pre(ItemBanknote(Item.Properties().func_200917_a(1)), "item_banknote"), BanknoteColorHandler)

    /**
     * Every pouch built by pouch(), read later by registerGuides. It is declared before the first
     * pouch() call, which adds to it during initialization.
     */
    private val pouches = ArrayList<ItemPouch>()


    /**
     * Each pouch call takes a slot count, a colour pair, its skills and a validity closure built
     * around PouchChecks. Gathering pouches use 9 or 18 slots, while farming and the three combat
     * pouches use 36.
     */
    val item_pouch_mining = pouch("mining", ItemGroups.smithing, 9, Colors.COLORS_MINING, arrayOf(Skills.MINING), ItemLibraryItemPouchMiningClosure(PouchChecks))
    val item_pouch_smithing = pouch("smithing", ItemGroups.smithing, 9, Colors.COLORS_SMITHING, arrayOf(Skills.SMITHING), ItemLibraryItemPouchSmithingClosure(PouchChecks))

    val item_pouch_woodcutting = pouch("woodcutting", ItemGroups.fletching, 18, Colors.COLORS_WOODCUTTING, arrayOf(Skills.WOODCUTTING), ItemLibraryItemPouchWoodcuttingClosure(PouchChecks))
    val item_pouch_fletching = pouch("fletching", ItemGroups.fletching, 18, Colors.COLORS_FLETCHING, arrayOf(Skills.FLETCHING), ItemLibraryItemPouchFletchingClosure(PouchChecks))
    val item_pouch_construction = pouch("construction", ItemGroups.fletching, 18, Colors.COLORS_CONSTRUCTION, arrayOf(Skills.CONSTRUCTION), ItemLibraryItemPouchConstructionClosure(PouchChecks))

    val item_pouch_crafting = pouch("crafting", ItemGroups.crafting, 18, Colors.COLORS_CRAFTING, arrayOf(Skills.CRAFTING), ItemLibraryItemPouchCraftingClosure(PouchChecks))
    val item_pouch_runecrafting = pouch("runecrafting", ItemGroups.runecrafting, 9, Colors.COLORS_RUNECRAFTING, arrayOf(Skills.RUNECRAFTING), ItemLibraryItemPouchRunecraftingClosure(PouchChecks))

    val item_pouch_farming = pouch("farming", ItemGroups.farming, 36, Colors.COLORS_FARMING, arrayOf(Skills.FARMING), ItemLibraryItemPouchFarmingClosure(PouchChecks))

    val item_pouch_herblore = pouch("herblore", ItemGroups.herblore, 18, Colors.COLORS_HERBLORE, arrayOf(Skills.HERBLORE), ItemLibraryItemPouchHerbloreClosure(PouchChecks))

    val item_pouch_fishing = pouch("fishing", ItemGroups.fishing, 9, Colors.COLORS_FISHING, arrayOf(Skills.FISHING), ItemLibraryItemPouchFishingClosure(PouchChecks))

    val item_pouch_food = pouch("food", ItemGroups.cooking, 9, Colors.COLORS_COOKING, arrayOf(Skills.COOKING), ItemLibraryItemPouchFoodClosure(PouchChecks))

    /**
     * The combat pouches each name three skills, so pouch() requires level 15 in all three. For
     * example, melee needs ATTACK, STRENGTH and DEFENCE at 15.
     */
    val item_pouch_melee = pouch("melee", ItemGroups.smithing, 36, Colors.COLORS_ATTACK, arrayOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE), ItemLibraryItemPouchMeleeClosure(PouchChecks))
    val item_pouch_ranged = pouch("ranged", ItemGroups.fletching, 36, Colors.COLORS_RANGED, arrayOf(Skills.RANGED, Skills.SIGHT, Skills.EVASION), ItemLibraryItemPouchRangedClosure(PouchChecks))
    val item_pouch_magic = pouch("magic", ItemGroups.magic, 36, Colors.COLORS_MAGIC, arrayOf(Skills.MAGIC, Skills.WILL, Skills.WARDING), ItemLibraryItemPouchMagicClosure(PouchChecks))


    /**
     * registerGuides gives every block in this array a mining break requirement of level 0 worth
     * 1.0 exp, under the quarry guide category.
     */
    val quarryBlocks = arrayOf(
        Blocks.field_150348_b,
        Blocks.field_150377_bs,
        Blocks.field_150424_aL,
        Blocks.field_196656_g,
        Blocks.field_196650_c,
        Blocks.field_196654_e,
        Blocks.field_150346_d,
        Blocks.field_150354_m,
        Blocks.field_196611_F,
        Blocks.field_150322_A,
        Blocks.field_180395_cM,
        Blocks.field_196658_i,
        Blocks.field_196661_l,
        Blocks.field_150391_bh,
        Blocks.field_185774_da)

    /**
     * Sets the registry name, queues the block for onRegisterBlocks and returns the same instance
     * so callers can chain. A block queued twice would be registered twice.
     */
    fun preRegisterBlock(entry: Block, name: ResourceLocation): Block {

        entry.registryName = name
        blocks.add(entry)
        return entry
    }

    /**
     * The item counterpart of preRegisterBlock. It queues the item for onRegisterItems and returns
     * the same instance.
     */
    fun preRegisterItem(entry: Item, name: ResourceLocation): Item {
        entry.registryName = name
        items.add(entry)
        return entry
    }

    /**
     * Creates an empty system and records it in kitSystems, so postInit can later run postInit on
     * every kit it holds.
     */
    private fun <K : ItemKit> newKitSystem(): KitSystem<K> {
        val system = KitSystem<K>()
        kitSystems.add(system)
        return system
    }

    /**
     * Files the kit in the given system and returns it unchanged, so each kit field keeps its
     * concrete type, such as OreItemKit.
     */
    private fun <K : ItemKit> register(kit: K, system: KitSystem<K>): K {
        system.register(kit)
        return kit
    }

    /**
     * Builds, names and tints one cape from the skill's name. For a skill named mining, the
     * texture is rsmc:textures/models/armor/skills/skill_cape_mining.png and the item name is
     * item_skill_cape_mining. The cape is then made equipment that needs PlayerSkill.MAX_LEVEL in
     * that skill.
     */
    private fun skillCape(group: ItemGroup, skill: SkillBase): Item {

        val name = skill.name
        val ret = tint(pre(ItemSkillCape(Item.Properties().func_200917_a(1).func_200916_a(group), ResourceLocation("rsmc", "textures/models/armor/skills/skill_cape_${name}.png")), "item_skill_cape_$name"), SkillCapeColorHandler(skill))
        ret.equipment(skill, PlayerSkill.MAX_LEVEL, ItemLibrarySkillCapeClosure)
        return ret
    }

    /**
     * Returns null for any skill that was not in Skills.skills when the init block ran.
     */
    fun getSkillCape(skill: SkillBase): Item? {
        return skillCapes[skill]
    }

    /**
     * Builds one ItemPouch whose requirements need level 15 in each listed skill, registers and
     * tints it with the colour pair (first, then second), and records it in pouches. The ItemPouch
     * itself is returned rather than tint's result, so the field keeps the pouch instance.
     */
    private fun pouch(name: String, group: ItemGroup, slotCount: Int, colors: Pair<Int, Int>, skills: Array<SkillBase>, validityCheck: (ItemStack) -> Boolean): Item {
        val req = SkillRequirements()
        // This uses the integer overload of require, so every pouch skill gets the same flat level
        // of 15.
        skills.forEach { skill -> req.require(skill, 15) }
        val pouch = ItemPouch(Item.Properties().func_200916_a(group).func_200917_a(1), slotCount, req, validityCheck)
        tint(pre(pouch, "item_pouch_$name"), colors.first, colors.second)
        // Without this step registerGuides would not see the pouch and its requirement guide would
        // never be added.
        pouches.add(pouch)
        return pouch
    }

    /**
     * Sets healing values on eight vanilla items, on the same scale as the mod's own foods (60 for
     * cooked bird, 80 for cooked kebbit).
     */
    private fun registerVanillaFood() {
        setHealing(Items.field_151025_P, 50f)
        setHealing(Items.field_151106_aX, 70f)
        setHealing(Items.field_151157_am, 30f)
        setHealing(Items.field_151083_be, 30f)
        setHealing(Items.field_151077_bg, 30f)
        setHealing(Items.field_179557_bn, 30f)
        setHealing(Items.field_179559_bp, 50f)
        setHealing(Items.field_151168_bH, 40f)
    }

    /**
     * Both staffs get the same StaticWeaponDetails (false, 60L, main hand) and differ only in
     * their equipment details object.
     */
    private fun registerItemStats() {
        item_staff.addWeaponDetails(StaticWeaponDetails(false, 60L, Hand.MAIN_HAND))
        item_staff.addEquipmentDetails(StaffEquipmentDetails)

        item_elemental_staff.addWeaponDetails(StaticWeaponDetails(false, 60L, Hand.MAIN_HAND))
        item_elemental_staff.addEquipmentDetails(ElementalStaffEquipmentDetails)
    }

    /**
     * Adds a guide entry showing the block's stack at the given level. Keys are built from the
     * skill name and category: for a skill named mining and category ore, they are
     * guide.mining.ore.notification, guide.mining.ore.description and guide.mining.ore.category.
     * The stack's display name fills the first two.
     */
    fun addBreakGuide(block: Block, skill: SkillBase, level: Int, category: String) {
        val stack = getStack(block)
        skill.skillGuide.addGuide(ItemGuide(level, stack, TranslationTextComponent("guide.${skill.name}.$category.notification", stack.func_200301_q()), TranslationTextComponent("guide.${skill.name}.$category.description", stack.func_200301_q())), "guide.${skill.name}.$category.category")
    }

    /**
     * Sets the break requirement (skill, level, exp) first and then the matching guide, so every
     * block given a requirement here also shows up in that skill's guide.
     */
    fun addBreakWithGuide(block: Block, skill: SkillBase, level: Int, exp: Double, category: String) {
        block.setBreakRequirement(SkillRequirements().require(skill, level, exp))
        addBreakGuide(block, skill, level, category)
    }

    /**
     * Called from postInit, by which point pouches and every kit field already exist.
     */
    private fun registerGuides() {

        addBreakWithGuide(block_ore_essence, Skills.MINING, 0, 5.0, "ore")
        addBreakWithGuide(block_ore_gem, Skills.MINING, 40, 64.75, "ore")
        addBreakWithGuide(block_ore_quartz, Skills.MINING, 45, 70.0, "ore")

        // Every quarry block is handled the same way. Adding a block to quarryBlocks is enough to
        // give it the requirement and the guide entry.
        quarryBlocks.forEach { block ->
            addBreakWithGuide(block, Skills.MINING, 0, 1.0, "quarry")
        }


        // Each pouch hands its SkillRequirements a closure that holds the pouch, so the guide work
        // is done per pouch by that closure.
        pouches.forEach { pouch ->
            pouch.requirements.use(ItemLibraryRegisterGuidesClosure(pouch))
        }

        // These stacks feed the artisan table's recipe guide in the crafting skill, at level 0.
        val planks = getStack(kit_wood_common.planks)
        val component = TranslationTextComponent(block_artisan_table.func_149739_a())
        val stack = getStack(block_artisan_table)
        // 3x3 grid: planks around a crafting table
        val stacks = arrayOf(planks, planks, planks, planks, getStack(Blocks.field_150462_ai), planks, planks, planks, planks)
        // Width 3 and height 3 must match the nine-element array. The crafting table at index 4 is
        // the centre cell.
        Skills.CRAFTING.skillGuide.addGuide(ExplicitRecipeGuide(0, component, stack, stacks, 3, 3, null, TranslationTextComponent("guide.crafting.artisan")))

        // The deadfall guide has level 0 and no notification text, only a description key, under
        // the traps category.
        val deadfallGuide = ItemGuide(0, getStack(block_trap_deadfall), null, TranslationTextComponent("guide.hunter.traps.deadfall"))
        Skills.HUNTER.skillGuide.addGuide(deadfallGuide, "guide.hunter.traps.category")

        // The construction entry is a titled guide using the skill's own icon rather than an item
        // stack.
        val buildingGuide = TitledBasicGuide("guide.construction.building.title", Skills.CONSTRUCTION.skillIcon, "guide.construction.building.description")
        Skills.CONSTRUCTION.skillGuide.addGuide(buildingGuide)
    }

    /**
     * The order is fixed: kit postInit runs first, then the value mapper, then the registrations,
     * mass, vanilla healing, and finally ConstructionInit.postInit. Because registerMass reads
     * ForgeRegistries.BLOCKS, only blocks registered before this call receive mass.
     */
    fun postInit() {
        // Walks every kit in every system. Since kitSystems is a HashSet, the order in which
        // systems are visited is not fixed.
        kitSystems.forEach { system -> system.forEach { kit -> kit.postInit() } }
        ItemValueMappers.addMapper(ItemLibraryPostInitClosure)
        registerConstructionBlocks()
        registerHerbloreItems()
        registerItemStats()
        registerGuides()
        registerMass()
        registerVanillaFood()

        ConstructionInit.postInit()
    }

    /**
     * Filters every registered block whose material, read from its state, equals the given one,
     * and calls setMass on each match. A block with a different material, including
     * material_hard_wood unless it compares equal, is skipped.
     */
    private fun addMassForAll(material: Material, mass: MassProvider) = ForgeRegistries.BLOCKS.filter { it.func_176223_P().func_185904_a() == material }.forEach { setMass(it.func_199767_j(), mass) }

    /**
     * Four materials receive static masses of 0.5, 0.25, 0.1 and 0.05. Blocks with any other
     * material are left without one here.
     */
    private fun registerMass() {
        addMassForAll(Material.field_151573_f, StaticMass(0.5))
        addMassForAll(Material.field_151576_e, StaticMass(0.25))
        addMassForAll(Material.field_151575_d, StaticMass(0.1))
        addMassForAll(Material.field_151578_c, StaticMass(0.05))
    }

    private fun registerConstructionBlocks() {

    }

    /**
     * Liquids are registered first, then herbs, then ingredients.
     */
    private fun registerHerbloreItems() {
        registerLiquids()
        registerHerbs()
        registerIngredients()
    }

    /**
     * Water becomes a herblore liquid whose mixin needs herblore level 0 with 50.0 exp. It reuses
     * the same liquid-water colour that tints the item.
     */
    private fun registerLiquids() {
        HerbloreData.addLiquid(item_liquid_water, PotionMixin(SkillRequirements().require(Skills.HERBLORE, 0, 50.0), 1, 0.0, Colors.COLOR_LIQUID_WATER))
    }

    private fun registerHerbs() {

    }

    private fun registerIngredients() {

    }

    /**
     * Registers every queued item with Forge in the order it was queued. It does nothing for items
     * that were not sent through preRegisterItem.
     */
    @SubscribeEvent
    fun onRegisterItems(event: RegistryEvent.Register<Item>) = event.registry.let { registry -> items.forEach(registry::register) }

    /**
     * The block counterpart of onRegisterItems. It drains the blocks list into the block registry
     * in insertion order.
     */
    @SubscribeEvent
    fun onRegisterBlocks(event: RegistryEvent.Register<Block>) = event.registry.let { registry -> blocks.forEach(registry::register) }
}
