/*
 * Builds one tier of leather gear from a name, a tier value and a tint colour: the constructor
 * derives level, experience, durability and required level from the tier, then creates a tinted
 * hide, a leather and seven tinted equipables. postInit must run afterwards; it registers a
 * leather value mapper, adds an Evasion guide for each equipable and attaches ranged Evasion stats
 * and the ranged combat type to each.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratable
import com.teltavel.rsmc.item.ItemGloves
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.item.colors.ArmorColorHandler
import com.teltavel.rsmc.library.item.colors.ToolColorHandler
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.item.Item
import net.minecraft.util.Hand
import net.minecraft.util.text.TranslationTextComponent

/**
 * The second ItemKit argument is the inverse of the tier, so tier 2 passes 0.5 and higher tiers
 * pass smaller numbers.
 */
class LeatherItemKit(name: String, val tierValue: Double, val color: Int): ItemKit(name, 1f / tierValue.toFloat()) {


    /**
     * Traced for tier 2: level (2-1)*15 = 15, experience 4*5+20 = 40, maxUses (2+2)*2*50 = 400 and
     * usageLevel (2-1)*10 = 10; tier 1 gives 0, 25, 150 and 0, with fractions truncated by toInt.
     */
    val level: Int = ((tierValue - 1) * 15).toInt()
    val experience: Double = tierValue * tierValue * 5 + 20
    private val maxUses: Int = ((tierValue + 2) * tierValue * 50).toInt()
    private val usageLevel: Int = ((tierValue - 1) * 10).toInt()


    // Resources
    val kebbit_hide: Item
    val kebbit_leather: Item

    /**
     * Shared by all seven equipables, so they get the same group and maxUses; it must stay below
     * maxUses, since property initializers run in order and would otherwise read 0.
     */
    private val genericProperties = Item.Properties().func_200916_a(ItemGroups.crafting).func_200918_c(maxUses)
    private val armorColorHandler = ArmorColorHandler(color)


    // Equipable
    val boots: ItemArmor
    val legs: ItemArmor
    val chest: ItemArmor
    val cowl: ItemArmor
    val vambrace: ItemGloves

    val buckler: ItemDecoratable
    val cloak: ItemCape

    init {

        // Hide and leather get their own Properties without maxUses and take the raw colour, while
        // the equipables below take a colour handler.
        kebbit_hide = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_hide_$name"), color)
        kebbit_leather = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_leather_$name"), color)

        // Each equipable receives kebbit_leather; boots, chest and cowl share the leather_main
        // string, while legs, vambrace and cloak use their own.
        boots = tint(pre(ItemArmor(genericProperties, EquipmentSlot.FEET, kebbit_leather, "leather_main"), "item_boots_$name"), armorColorHandler)
        legs = tint(pre(ItemArmor(genericProperties, EquipmentSlot.LEGS, kebbit_leather, "leather_legs"), "item_legs_$name"), armorColorHandler)
        chest = tint(pre(ItemArmor(genericProperties, EquipmentSlot.CHEST, kebbit_leather, "leather_main"), "item_chest_$name"), armorColorHandler)
        cowl = tint(pre(ItemArmor(genericProperties, EquipmentSlot.HEAD, kebbit_leather, "leather_main"), "item_cowl_$name"), armorColorHandler)
        vambrace = tint(pre(ItemGloves(genericProperties, kebbit_leather, "leather_gloves"), "item_vambrace_$name"), armorColorHandler)
        buckler = tint(pre(ItemDecoratable(genericProperties, kebbit_leather), "item_buckler_$name"), ToolColorHandler(color))
        cloak = tint(pre(ItemCape(genericProperties, kebbit_leather, "leather_cape"), "item_cloak_$name"), armorColorHandler)
    }

    override fun postInit() {
        // Leather is worth 90% of its hide
        ItemValueMappers.addMapper {
            kebbit_leather.setValue((kebbit_hide.getValue() * 0.9).toInt())
        }

        registerGuides()
        registerEquipment()
    }


    private fun registerEquipment() {

        // Ranged Evasion Bonuses
        val id = usageLevel/ 10.0
        val helper = StatHelper(id, CombatTypes.ranged)

        // Every piece requires Evasion at usageLevel; only the buckler is registered as a weapon,
        // in the off hand, with shield stats.
        buckler.weapon(Skills.EVASION, usageLevel, 72, false, Hand.OFF_HAND, helper.shieldStats)
        boots.equipment(Skills.EVASION, usageLevel, helper.bootStats)
        legs.equipment(Skills.EVASION, usageLevel, helper.legsStats)
        chest.equipment(Skills.EVASION, usageLevel, helper.chestStats)
        cowl.equipment(Skills.EVASION, usageLevel, helper.headStats)
        vambrace.equipment(Skills.EVASION, usageLevel, helper.gloveStats)
        cloak.equipment(Skills.EVASION, usageLevel, helper.capeStats)

        buckler.combatType = CombatTypes.ranged
        boots.combatType = CombatTypes.ranged
        legs.combatType = CombatTypes.ranged
        chest.combatType = CombatTypes.ranged
        cowl.combatType = CombatTypes.ranged
        vambrace.combatType = CombatTypes.ranged
        cloak.combatType = CombatTypes.ranged
    }

    private fun registerGuides() {
        addArmorGuide(boots)
        addArmorGuide(legs)
        addArmorGuide(chest)
        addArmorGuide(cowl)
        addArmorGuide(vambrace)
        addArmorGuide(buckler)
        addArmorGuide(cloak)
    }

    private fun addArmorGuide(item: Item) {
        val stack = getStack(item)

        // The guide unlocks at the same usageLevel as the equipment, and all seven guides are
        // filed under one key for this material.
        val guide = ItemGuide(
            usageLevel,
            stack,
            TranslationTextComponent("guide.armor.notification", stack.func_200301_q()),
            TranslationTextComponent("guide.armor.description", stack.func_200301_q())
        )
        Skills.EVASION.skillGuide.addGuide(guide, "guide.material.leather.$materialName")
    }

}
