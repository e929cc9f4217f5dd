/*
 * Builds one metal tier's blocks, tools, weapons, ammunition and armour, and derives most of their
 * levels, durability and strength numbers from the single tierValue. The constructor creates
 * everything through property initializers, which run top to bottom, so each property may only
 * read properties declared above it. Most items go through pre and then tint, which applies either
 * the metal color or a shared color handler. Once construction is done, postInit attaches item
 * values, construction entries, skill guides and combat stats to those same instances. Guide
 * entries pass through a chain of addGuide overloads that ends in one ItemGuide added to a skill's
 * guide.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratable
import com.teltavel.rsmc.item.ItemGloves
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.ItemTool
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.item.colors.BurnerColorHandler
import com.teltavel.rsmc.library.item.colors.ToolColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.construction.addConstruction
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.block.BlockState
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.ToolType

import kotlin.math.ceil
import kotlin.math.floor

/**
 * The superclass receives the reciprocal of tierValue as a Float. For example, tier 2.0 gives 0.5
 * and tier 1.0 gives 1.0.
 */
class MetalItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
) : ItemKit(
        name, 1.0f / tierValue.toFloat()
    ) {
    /**
     * Used for the burner, range and construction requirements and for the burner and range
     * guides. toInt truncates, so tier 2.0 gives 15, tier 1.5 gives 7 (7.5 cut down) and tier 1.0
     * gives 0.
     */
    val level = ((tierValue - 1) * 15).toInt()
    /**
     * Tier 2.0 gives 25.0 and tier 1.0 gives 10.0. The burner requirement uses this value
     * directly, and postInit multiplies it by ten for construction.
     */
    val experience = (tierValue * 15) - 5

    /**
     * Grows with the square of the tier: tier 1.0 gives 150, tier 2.0 gives 400 and tier 3.0 gives
     * 750.
     */
    val maxUses: Int = ((tierValue + 2) * tierValue * 50).toInt()

    /**
     * Takes the integer part of the tier and adds one, so tier 1.0 and tier 1.9 both give 2 and
     * tier 2.0 gives 3. The hammer, spade, hatchet and pickaxe share it.
     */
    private val harvestLevel = (tierValue).toInt() + 1
    /**
     * Tier 1.0 gives 5.0 and tier 2.0 gives 6.5. The spade, hatchet and pickaxe share it.
     */
    private val efficiency = (tierValue.toFloat() * 1.5f) + 3.5f

    /**
     * This is the level for tool requirements, for every equipment and weapon entry, and for most
     * guide entries. It rises by 10 per tier while level rises by 15, so tier 2.0 gives 10 here
     * and 15 there.
     */
    private val usageLevel = ((tierValue - 1) * 10).toInt()


    private val genericSmithing = Item.Properties().func_200916_a(
            ItemGroups.smithing
    )

    private val genericFletching = Item.Properties().func_200916_a(
            ItemGroups.fletching
    )

    /**
     * One Properties instance is shared by the hammer, the melee weapons, the defender, the shield
     * and every armour piece, so a change here reaches all of them. Unlike the two objects above
     * it, it also applies maxUses.
     */
    private val genericTool = Item.Properties().func_200916_a(
            ItemGroups.smithing
    ).func_200918_c(maxUses)

    val storage_block = ItemFactories.storageBlock(
            BlockRenderLayer.SOLID,
            "block_$name", ItemGroups.smithing,
            color
    )

    /**
     * The burner requires firemaking at level with experience. Its third argument scales linearly
     * with the tier, so tier 2.0 gives 2400. It is tinted through BurnerColorHandler instead of a
     * plain color.
     */
    val burner = pre(
            BlockBurner(
                    METAL_PROPERTIES,
                    SkillRequirements().require(Skills.FIREMAKING, level, experience),
                    (tierValue * 1200).toInt()
            ), "block_burner_$name", ItemGroups.smithing
    ).tint(BurnerColorHandler(color))

    /**
     * The statuette is handed the kit itself while construction is still running. Any property
     * declared below this line, such as bar, the tools or the armour, is still unset if the
     * statuette reads it during its own construction.
     */
    val statuette = pre(
            BlockStatuette(
                    METAL_PROPERTIES, this
            ), "block_statuette_$name", ItemGroups.smithing
    ).tint(color)

    /**
     * The cooking requirement uses level but no experience. The third argument is 0.0 at tier 1.0
     * and 0.02 at tier 2.0.
     */
    val range = pre(
            BlockRange(
                    METAL_PROPERTIES,
                    SkillRequirements().require(Skills.COOKING, level),
                    (tierValue - 1) / 50
            ), "block_range_$name", ItemGroups.cooking
    ).tint(color)


    val bar = pre(
            Item(
                    genericSmithing
            ), "item_bar_$name"
    ).tint(color)

    val links = pre(
            Item(
                    genericSmithing
            ), "item_links_$name"
    ).tint(color)

    /**
     * Nails build their own fletching Properties and receive the tier rounded down, so tier 2.7
     * gives 2.
     */
    val nails = pre(
            ItemNail(
                    Item.Properties().func_200916_a(
                            ItemGroups.fletching
                    ), floor(tierValue).toInt()
            ), "item_nails_$name"
    ).tint(color) as ItemNail

    /**
     * The cast after tint keeps this property typed as ItemHammer. The same pattern is used for
     * every typed item below.
     */
    val hammer = pre(
            ItemHammer(
                    genericTool,
                    harvestLevel
            ), "item_hammer_$name"
    ).tint(
            Colors.COLOR_WHITE,
            color
    ) as ItemHammer

    /**
     * This must stay declared above the spade and the weapons that pass it to tint. Property
     * initializers run in order, so a declaration placed lower would still be null when those
     * lines run. One handler instance is shared by every item tinted with it.
     */
    private val toolColorHandler = ToolColorHandler(color)

    /**
     * The spade, hatchet and pickaxe each build a fresh Properties rather than using genericTool,
     * so the addToolType call attaches the tool type and harvestLevel only to that item. Each also
     * needs bar to be declared above it, and each receives a closure built with this kit.
     */
    val spade = pre(
            ItemTool(
                    Item.Properties().func_200916_a(
                            ItemGroups.smithing
                    ).addToolType(ToolType.SHOVEL, harvestLevel).func_200918_c(maxUses),
                    bar,
                    efficiency,
                    SkillRequirements().require(Skills.MINING, usageLevel),
                    MetalItemKitSpadeClosure(this)
            ), "item_spade_$name"
    ).tint(toolColorHandler) as ItemTool

    val hatchet = pre(
            ItemTool(
                    Item.Properties().func_200916_a(
                            ItemGroups.fletching
                    ).addToolType(ToolType.AXE, harvestLevel).func_200918_c(maxUses),
                    bar,
                    efficiency,
                    SkillRequirements().require(Skills.WOODCUTTING, usageLevel),
                    MetalItemKitHatchetClosure(this)
            ),
            "item_hatchet_$name"
    ).tint(toolColorHandler) as ItemTool

    val pickaxe = pre(
            ItemTool(
                    Item.Properties().func_200916_a(
                            ItemGroups.smithing
                    ).addToolType(ToolType.PICKAXE, harvestLevel).func_200918_c(maxUses),
                    bar,
                    efficiency,
                    SkillRequirements().require(Skills.MINING, usageLevel),
                    MetalItemKitPickaxeClosure(this)
            ),
            "item_pickaxe_$name"
    ).tint(toolColorHandler) as ItemTool

    /**
     * The hoe gets no tool type and no efficiency, only a farming requirement at usageLevel.
     */
    val hoe = pre(
            ItemHoe(
                    Item.Properties().func_200916_a(
                            ItemGroups.farming
                    ).func_200918_c(maxUses),
                    bar,
                    SkillRequirements().require(Skills.FARMING, usageLevel)
            ), "item_hoe_$name"
    ).tint(toolColorHandler) as ItemHoe

    val dagger = pre(
            ItemMeleeWeapon(
                    genericTool,
                    bar
            ), "item_dagger_$name"
    ).tint(toolColorHandler) as ItemMeleeWeapon

    val mace = pre(
            ItemMeleeWeapon(
                    genericTool,
                    bar
            ), "item_mace_$name"
    ).tint(toolColorHandler) as ItemMeleeWeapon

    val sword = pre(
            ItemMeleeWeapon(
                    genericTool,
                    bar
            ), "item_sword_$name"
    ).tint(toolColorHandler) as ItemMeleeWeapon

    val scimitar = pre(
            ItemMeleeWeapon(
                    genericTool,
                    bar
            ), "item_scimitar_$name"
    ).tint(toolColorHandler) as ItemMeleeWeapon

    val battleaxe = pre(
            ItemMeleeWeapon(
                    genericTool,
                    bar
            ), "item_battleaxe_$name"
    ).tint(toolColorHandler) as ItemMeleeWeapon

    val warhammer = pre(
            ItemMeleeWeapon(
                    genericTool,
                    bar
            ), "item_warhammer_$name"
    ).tint(toolColorHandler) as ItemMeleeWeapon

    val greatsword = pre(
            ItemMeleeWeapon(
                    genericTool,
                    bar
            ), "item_greatsword_$name"
    ).tint(toolColorHandler) as ItemMeleeWeapon

    val defender = pre(
            ItemDecoratable(
                    genericTool,
                    bar
            ), "item_defender_$name"
    ).tint(toolColorHandler) as ItemDecoratable

    val arrowhead = pre(
            Item(
                    genericFletching
            ), "item_arrowhead_$name"
    ).tint(color)

    val arrow = pre(
                    ItemAmmo(
                            genericFletching,
                            ProjectileType.ARROW,
                            color
                    ), "item_arrow_$name"
            )
            .tint(
                    Colors.COLOR_WHITE,
                    color
            ) as ItemAmmo

    val unfinished_bolt = pre(
            Item(
                    genericFletching
            ), "item_unfinished_bolt_$name"
    ).tint(color)

    val bolt = pre(
                    ItemAmmo(
                            genericFletching,
                            ProjectileType.BOLT,
                            color
                    ), "item_bolt_$name"
            )
            .tint(
                    Colors.COLOR_WHITE,
                    color
            ) as ItemAmmo

    val limbs = pre(
            Item(
                    genericFletching
            ), "item_limbs_$name"
    ).tint(color)

    val unstrung_crossbow = pre(
            Item(
                    genericFletching
            ), "item_unstrung_crossbow_$name"
    ).tint(
            Colors.COLOR_WHITE, color
    )

    /**
     * Only the crossbow's durability follows the tier; 2.5f and 72 are fixed for every metal.
     */
    val crossbow = pre(
            ItemProjectileLauncher(
                    Item.Properties().func_200916_a(
                            ItemGroups.fletching
                    ).func_200918_c(maxUses),
                    ProjectileType.BOLT,
                    2.5f,
                    72
            ),
            "item_crossbow_$name"
    ).tint(toolColorHandler) as ItemProjectileLauncher

    val dart_tip = pre(
            Item(
                    genericFletching
            ), "item_dart_tip_$name"
    ).tint(color)

    /**
     * The dart, throwing knife and javelin differ only in the number after color (24, 36 and 72)
     * and in their closure, and none of these depend on the tier. Their closures are referenced
     * directly rather than built with this kit.
     */
    val dart = pre(
                    ItemThrown(
                            genericFletching,
                            color,
                            24,
                            MetalItemKitDartClosure
                    ), "item_dart_$name"
            )
            .tint(
                    Colors.COLOR_WHITE,
                    color
            ) as ItemThrown

    val throwing_knife = pre(
                    ItemThrown(
                            genericFletching,
                            color,
                            36,
                            MetalItemKitThrowingKnifeClosure
                    ), "item_throwing_knife_$name"
            )
            .tint(
                    Colors.COLOR_WHITE,
                    color
            ) as ItemThrown


    val javelin_head = pre(
            Item(
                    genericFletching
            ), "item_javelin_head_$name"
    ).tint(color)

    val javelin = pre(
                    ItemThrown(
                            genericFletching,
                            color,
                            72,
                            MetalItemKitJavelinClosure
                    ), "item_javelin_$name"
            )
            .tint(
                    Colors.COLOR_WHITE,
                    color
            ) as ItemThrown

    /**
     * Like toolColorHandler, this must be declared above the armour that uses it. The shield and
     * defender are tinted with toolColorHandler instead.
     */
    private val armorColorHandler = ArmorColorHandler(color)

    val boots = pre(
            ItemArmor(
                    genericTool,
                    EquipmentSlot.FEET,
                    bar,
                    "metal_main"
            ), "item_boots_$name"
    ).tint(armorColorHandler) as ItemArmor

    val platelegs = pre(
            ItemArmor(
                    genericTool,
                    EquipmentSlot.LEGS,
                    bar,
                    "metal_legs"
            ), "item_platelegs_$name"
    ).tint(armorColorHandler) as ItemArmor

    val plateskirt = pre(
            ItemArmor(
                    genericTool,
                    EquipmentSlot.LEGS,
                    bar,
                    "metal_alt_legs"
            ), "item_plateskirt_$name"
    ).tint(armorColorHandler) as ItemArmor

    val chestplate = pre(
            ItemArmor(
                    genericTool,
                    EquipmentSlot.CHEST,
                    bar,
                    "metal_main"
            ), "item_chestplate_$name"
    ).tint(armorColorHandler) as ItemArmor

    val chainmail = pre(
            ItemArmor(
                    genericTool,
                    EquipmentSlot.CHEST,
                    bar,
                    "metal_alt_main"
            ), "item_chainmail_$name"
    ).tint(armorColorHandler) as ItemArmor

    val helmet = pre(
            ItemArmor(
                    genericTool,
                    EquipmentSlot.HEAD,
                    bar,
                    "metal_main"
            ), "item_helmet_$name"
    ).tint(armorColorHandler) as ItemArmor

    val full_helmet = pre(
            ItemArmor(
                    genericTool,
                    EquipmentSlot.HEAD,
                    bar,
                    "metal_alt_main"
            ), "item_helmet_full_$name"
    ).tint(armorColorHandler) as ItemArmor

    val gauntlets = pre(
            ItemGloves(
                    genericTool,
                    bar,
                    "metal_gloves"
            ), "item_gauntlets_$name"
    ).tint(armorColorHandler) as ItemGloves

    val shield = pre(
            ItemDecoratable(
                    genericTool,
                    bar
            ), "item_shield_$name"
    ).tint(toolColorHandler) as ItemDecoratable

    val platecape = pre(
            ItemCape(
                    genericTool,
                    bar,
                    "metal_cape"
            ), "item_platecape_$name"
    ).tint(armorColorHandler) as ItemCape

    /**
     * The value mapper is registered as a lambda, so storage_block.value is computed from
     * bar.value when the mapper runs, not at this point. All the properties above must already be
     * set.
     */
    override fun postInit() {
        // A storage block is worth nine bars
        ItemValueMappers.addMapper { storage_block.value = 9 * bar.value }

        // The four placeable blocks share one construction entry. Tier 2.0 gives level 15,
        // experience 250.0, category "metals" and ceil(8.0) = 8. Tier 1.5 gives level 7,
        // experience 175.0 and 6.
        storage_block.addConstruction(level, experience * 10.0, "metals", ceil(tierValue * 4.0).toInt())
        burner.addConstruction(level, experience * 10.0, "metals", ceil(tierValue * 4.0).toInt())
        statuette.addConstruction(level, experience * 10.0, "metals", ceil(tierValue * 4.0).toInt())
        range.addConstruction(level, experience * 10.0, "metals", ceil(tierValue * 4.0).toInt())

        registerGuides()
        registerEquipment()
    }

    /**
     * Attaches skill requirements and stat closures to the ranged gear, the hatchet and pickaxe,
     * the melee weapons, the shields and the armour, then sets the melee combat type. Every entry
     * uses usageLevel, and the number after it varies by item. It is 48 for the four ranged
     * weapons, dagger, mace, scimitar and defender; 60 for the hatchet and sword; 72 for the
     * pickaxe, battleaxe, warhammer and shield; and 84 for the greatsword.
     */
    private fun registerEquipment() {
        // This zero-based tier goes to every stat closure and to StatHelper: tier 1.0 gives 0.0
        // and tier 2.5 gives 1.5.
        val id = (tierValue - 1.0)
        // helper is built with the melee type. The shield, boots, platelegs, plateskirt,
        // chestplate, helmet, gauntlets and platecape take their stats from it, while every other
        // item gets its own closure over id.
        val helper = StatHelper(id, CombatTypes.melee)
        arrow.equipment(
                Skills.RANGED, usageLevel, MetalItemKitRegisterEquipmentArrowClosure(id)
        )
        bolt.equipment(
                Skills.RANGED, usageLevel, MetalItemKitRegisterEquipmentBoltClosure(id)
        )
        crossbow.weapon(
                Skills.RANGED, usageLevel, 48, stats = MetalItemKitRegisterEquipmentCrossbowClosure(id)
        )
        dart.weapon(
                Skills.RANGED, usageLevel, 48, stats = MetalItemKitRegisterEquipmentDartClosure(id)
        )
        throwing_knife.weapon(
                Skills.RANGED, usageLevel, 48, stats = MetalItemKitRegisterEquipmentThrowingKnifeClosure(id)
        )
        javelin.weapon(
                Skills.RANGED, usageLevel, 48, stats = MetalItemKitRegisterEquipmentJavelinClosure(id)
        )
        hatchet.weapon(
                Skills.ATTACK, usageLevel, 60, stats = MetalItemKitRegisterEquipmentHatchetClosure(id)
        )
        pickaxe.weapon(
                Skills.ATTACK, usageLevel, 72, stats = MetalItemKitRegisterEquipmentPickaxeClosure(id)
        )
        dagger.weapon(
                Skills.ATTACK, usageLevel, 48, stats = MetalItemKitRegisterEquipmentDaggerClosure(id)
        )
        mace.weapon(
                Skills.ATTACK, usageLevel, 48, stats = MetalItemKitRegisterEquipmentMaceClosure(id)
        )
        sword.weapon(
                Skills.ATTACK,
                usageLevel,
                60, stats = MetalItemKitRegisterEquipmentSwordClosure(id)
        )
        scimitar.weapon(
                Skills.ATTACK, usageLevel, 48, stats = MetalItemKitRegisterEquipmentScimitarClosure(id)
        )
        battleaxe.weapon(
                Skills.ATTACK, usageLevel, 72, stats = MetalItemKitRegisterEquipmentBattleaxeClosure(id)
        )
        // The warhammer checks STRENGTH rather than ATTACK, which matches its weapon guide in
        // registerGuides.
        warhammer.weapon(
                Skills.STRENGTH, usageLevel, 72, stats = MetalItemKitRegisterEquipmentWarhammerClosure(id)
        )
        // The greatsword is the only entry that passes true in this position. The defender and
        // shield pass false together with Hand.OFF_HAND.
        greatsword.weapon(
                Skills.ATTACK, usageLevel, 84, true, stats = MetalItemKitRegisterEquipmentGreatswordClosure(id)
        )
        defender.weapon(
                Skills.DEFENCE, usageLevel, 48, false, Hand.OFF_HAND, MetalItemKitRegisterEquipmentDefenderClosure(id)
        )
        shield.weapon(
                Skills.DEFENCE,
                usageLevel,
                72, false, Hand.OFF_HAND, helper.shieldStats
        )
        boots.equipment(
                Skills.DEFENCE, usageLevel, helper.bootStats
        )
        // The value is read once and shared, so platelegs and plateskirt receive the same stats
        // value.
        val legStats = helper.legsStats
        platelegs.equipment(
                Skills.DEFENCE, usageLevel, legStats
        )
        plateskirt.equipment(
                Skills.DEFENCE, usageLevel, legStats
        )
        chestplate.equipment(
                Skills.DEFENCE, usageLevel, helper.chestStats
        )
        helmet.equipment(
                Skills.DEFENCE, usageLevel, helper.headStats
        )
        gauntlets.equipment(
                Skills.DEFENCE, usageLevel, helper.gloveStats
        )
        platecape.equipment(
                Skills.DEFENCE, usageLevel, helper.capeStats
        )
        chainmail.equipment(
                Skills.DEFENCE, usageLevel, MetalItemKitRegisterEquipmentChainmailClosure(id)
        )
        full_helmet.equipment(
                Skills.DEFENCE, usageLevel, MetalItemKitRegisterEquipmentFullHelmetClosure(id)
        )
        // Only the melee weapons, defender, shield and armour get a combat type here. This method
        // does not set one for the ranged items, the hatchet or the pickaxe.
        dagger.combatType = CombatTypes.melee
        mace.combatType = CombatTypes.melee
        sword.combatType = CombatTypes.melee
        scimitar.combatType = CombatTypes.melee
        battleaxe.combatType = CombatTypes.melee
        warhammer.combatType = CombatTypes.melee
        greatsword.combatType = CombatTypes.melee
        defender.combatType = CombatTypes.melee
        shield.combatType = CombatTypes.melee
        boots.combatType = CombatTypes.melee
        platelegs.combatType = CombatTypes.melee
        plateskirt.combatType = CombatTypes.melee
        chestplate.combatType = CombatTypes.melee
        helmet.combatType = CombatTypes.melee
        gauntlets.combatType = CombatTypes.melee
        platecape.combatType = CombatTypes.melee
        chainmail.combatType = CombatTypes.melee
        full_helmet.combatType = CombatTypes.melee
    }

    /**
     * The hammer is filed both as a smithing tool and as a weapon, and the shield and defender are
     * filed with the armour under DEFENCE. Every entry uses usageLevel except burners and ranges,
     * which go through the three-argument addGuide and use level.
     */
    private fun registerGuides() {
        addToolGuide("smithing.category.hammers", hammer, Skills.SMITHING)
        addToolGuide("mining.category.spades", spade, Skills.MINING)
        addToolGuide("mining.category.pickaxes", pickaxe, Skills.MINING)
        addToolGuide("woodcutting.category.hatchets", hatchet, Skills.WOODCUTTING)
        addToolGuide("farming.category.hoes", hoe, Skills.FARMING)

        addWeaponGuide(hammer)
        addWeaponGuide(spade)
        addWeaponGuide(hatchet)
        addWeaponGuide(pickaxe)
        addWeaponGuide(hoe)
        addWeaponGuide(dagger)
        addWeaponGuide(mace)
        addWeaponGuide(sword)
        addWeaponGuide(scimitar)
        addWeaponGuide(battleaxe)
        addWeaponGuide(warhammer, Skills.STRENGTH)

        addArmorGuide(boots)
        addArmorGuide(platelegs)
        addArmorGuide(plateskirt)
        addArmorGuide(chestplate)
        addArmorGuide(chainmail)
        addArmorGuide(helmet)
        addArmorGuide(full_helmet)
        addArmorGuide(gauntlets)
        addArmorGuide(shield)
        addArmorGuide(platecape)
        addArmorGuide(defender)

        // The blocks go through func_199767_j to get the Item that addGuide takes.
        addGuide("burners", burner.func_199767_j(), Skills.FIREMAKING)
        addGuide("ranges", range.func_199767_j(), Skills.COOKING)

        addRangedGuide("crossbows", crossbow)
        addRangedGuide("ammunition", arrow)
        addRangedGuide("ammunition", bolt)
        addRangedGuide("thrown", dart)
        addRangedGuide("thrown", throwing_knife)
        addRangedGuide("thrown", javelin)
    }

    /**
     * All three keys are built from the skill's name and type. For type "burners" they are
     * guide.<skill name>.burners.category, .notification and .description. This overload passes
     * the class property level rather than usageLevel, so tier 2.0 gives 15 here against 10 for
     * the tool guides.
     */
    private fun addGuide(type: String, item: Item, skill: SkillBase) {
        val base = "guide.${skill.name}.${type}"
        val category = "$base.category"
        val notification = "$base.notification"
        val description = "$base.description"
        addGuide(category, notification, description, item, skill, level)
    }

    /**
     * Ranged items use the wielding text under "guide.ranged.category.<target>", so darts land in
     * "guide.ranged.category.thrown".
     */
    private fun addRangedGuide(target: String, item: Item) {
        addGuide(WIELDING, "ranged.category.${target}", item, Skills.RANGED)
    }

    private fun addToolGuide(category: String, item: Item, skill: SkillBase) {
        addGuide(USAGE, category, item, skill)
    }

    /**
     * Armour and weapon guides share the category "guide.material.metal.<materialName>" and differ
     * only in their GuideData and skill.
     */
    private fun addArmorGuide(item: Item) {
        addGuide(
                ARMOR, "material.metal.${materialName}", item, Skills.DEFENCE
        )
    }

    private fun addWeaponGuide(
        item: Item,
        skill: SkillBase = Skills.ATTACK
    ) {
        addGuide(
                WIELDING,
                "material.metal.${materialName}",
                item,
                skill
        )
    }

    /**
     * Supplies usageLevel as the guide level for every caller except the three-argument overload.
     */
    private fun addGuide(data: GuideData, category: String, item: Item, skill: SkillBase) {
        addGuide(data, category, item, skill, usageLevel)
    }

    /**
     * Prefixes "guide." to the category and takes the notification and description keys from data.
     * For example, USAGE with "mining.category.spades" gives the category
     * "guide.mining.category.spades" and the keys "guide.usage.notification" and
     * "guide.usage.description".
     */
    private fun addGuide(data: GuideData, category: String, item: Item, skill: SkillBase, level: Int) {
        addGuide("guide.$category", data.notification, data.description, item, skill, level)
    }

    /**
     * Every guide chain ends here. It takes one stack from the item and passes the same stack
     * value from func_200301_q as the only argument of both translation components. It then files
     * the ItemGuide under category in the skill's guide.
     */
    private fun addGuide(
        category: String,
        notification: String,
        description: String, item: Item, skill: SkillBase, level: Int
    ) {
        val stack = item.stack
        val guide = ItemGuide(
                level,
                stack,
                TranslationTextComponent(
                        notification,
                        stack.func_200301_q()
                ),
                TranslationTextComponent(
                        description,
                        stack.func_200301_q()
                )
        )
        skill.skillGuide.addGuide(guide, category)
    }

    /**
     * These checks compare materials with ===, so they match only those exact Material instances.
     * The shovel check accepts six, the hatchet check three and the pickaxe check four.
     */
    internal fun shovelCheck(state: BlockState) = state.func_185904_a() === Material.field_151578_c ||
            state.func_185904_a() === Material.field_151595_p ||
            state.func_185904_a() === Material.field_151571_B ||
            state.func_185904_a() === Material.field_151577_b ||
            state.func_185904_a() === Material.field_151596_z ||
            state.func_185904_a() === Material.field_151597_y

    internal fun hatchetCheck(state: BlockState) = state.func_185904_a() === Material.field_151575_d ||
            state.func_185904_a() === Material.field_151572_C ||
            state.func_185904_a() === Material.field_151585_k

    internal fun pickaxeCheck(state: BlockState) = state.func_185904_a() === Material.field_151576_e ||
            state.func_185904_a() === Material.field_151573_f ||
            state.func_185904_a() === Material.field_151588_w ||
            state.func_185904_a() === Material.field_151598_x


    /**
     * The three fixed GuideData instances are shared by every kit. The class is private, so only
     * this file builds guide keys from it.
     */
    companion object {
        private val USAGE = GuideData("usage")
        private val ARMOR = GuideData("armor")
        private val WIELDING = GuideData("wielding")

        /**
         * For example, GuideData("armor") yields "guide.armor.notification" and
         * "guide.armor.description".
         */
        private class GuideData(type: String) {
            val notification = "guide.$type.notification"
            val description = "guide.$type.description"
        }
    }
}
