/*
 * Defines the player's equipment slots, each pairing an index, an empty-slot icon path, a stack
 * limit, an optional vanilla EquipmentSlotType, a predicate deciding which stacks fit, and an
 * optional action on a BipedModel. Entries with a null parent use indices 0–4; the rest map to
 * vanilla slot types at 36–40. Where present, showModel sets field_78806_j to true on chosen model
 * parts.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.EquippableItem
import com.teltavel.rsmc.item.ItemAmmo
import net.minecraft.client.renderer.entity.model.BipedModel
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.ItemStack

/**
 * showModel defaults to null, so AMMO and SHIELD have no model action and a caller must check for
 * null before invoking it.
 */
enum class EquipmentSlot(
    val index: Int,
    val texture: String,
    val maxCount: Int,
    val parent: EquipmentSlotType?,
    val isValid: (ItemStack) -> Boolean,
    val showModel: ((BipedModel<*>) -> Unit)? = null
) {
    CAPE(0, "rsmc:item/item_empty_armor_slot_cape", 1, null, EquipmentSlotClosure),
    /**
     * The safe cast gives null for items that are not EquippableItem, so the comparison is false.
     * GLOVES is read only when the lambda runs, after every entry exists.
     */
    GLOVES(
        1,
        "rsmc:item/item_empty_armor_slot_gloves",
        1,
        null,
        { itemStack -> (itemStack.func_77973_b() as? EquippableItem)?.equipmentSlot == GLOVES },
        { model ->
            model.field_178723_h.field_78806_j = true
            model.field_178724_i.field_78806_j = true
        }
    ),
    NECK(
        2,
        "rsmc:item/item_empty_armor_slot_neck",
        1,
        null,
        { itemStack -> (itemStack.func_77973_b() as? EquippableItem)?.equipmentSlot == NECK },
        { model -> model.field_78115_e.field_78806_j = true }
    ),
    HAND(
        3,
        "rsmc:item/item_empty_armor_slot_hand",
        1,
        null,
        { itemStack -> (itemStack.func_77973_b() as? EquippableItem)?.equipmentSlot == HAND },
        { it.field_178724_i.field_78806_j = true }
    ),
    /**
     * Accepts any ItemAmmo and holds up to 64, unlike the single-item custom slots.
     */
    AMMO(
        4,
        "rsmc:item/item_empty_armor_slot_ammo",
        64,
        null,
        { itemStack -> itemStack.func_77973_b() is ItemAmmo }
    ),
    /**
     * Compares the stack's own equipment slot with this entry's parent type, so only items
     * declaring FEET fit.
     */
    FEET(
        36,
        "item/empty_armor_slot_boots",
        1,
        EquipmentSlotType.FEET,
        { itemStack -> itemStack.equipmentSlot == EquipmentSlotType.FEET },
        { model ->
            model.field_178721_j.field_78806_j = true
            model.field_178722_k.field_78806_j = true
        }
    ),
    LEGS(
        37,
        "item/empty_armor_slot_leggings",
        1,
        EquipmentSlotType.LEGS,
        { itemStack -> itemStack.equipmentSlot == EquipmentSlotType.LEGS },
        { model ->
            model.field_78115_e.field_78806_j = true
            model.field_178721_j.field_78806_j = true
            model.field_178722_k.field_78806_j = true
        }
    ),
    CHEST(
        38,
        "item/empty_armor_slot_chestplate",
        1,
        EquipmentSlotType.CHEST,
        { itemStack -> itemStack.equipmentSlot == EquipmentSlotType.CHEST },
        { model ->
            model.field_78115_e.field_78806_j = true
            model.field_178723_h.field_78806_j = true
            model.field_178724_i.field_78806_j = true
        }
    ),
    HEAD(
        39,
        "item/empty_armor_slot_helmet",
        1,
        EquipmentSlotType.HEAD,
        { itemStack -> itemStack.equipmentSlot == EquipmentSlotType.HEAD },
        { model ->
            model.field_78116_c.field_78806_j = true
            model.field_178720_f.field_78806_j = true
        }
    ),
    /**
     * Accepts every stack, up to 64.
     */
    SHIELD(
        40,
        "item/empty_armor_slot_shield",
        64,
        EquipmentSlotType.OFFHAND,
        { true });
}
