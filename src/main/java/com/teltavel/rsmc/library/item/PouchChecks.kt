/*
 * Provides one predicate per skill, plus food, that decides whether an ItemStack falls into that
 * category. Each predicate is a logical OR of membership tests: item tags, specific ItemLibrary
 * entries or vanilla items, item subclasses, and lookups such as getHerb, getHealing, combatType
 * and construction. The tag helpers resolve tags through ItemTags at call time, so results follow
 * whatever tag data is currently loaded. The single-argument helper defaults the namespace to
 * "rsmc". Apart from mining, each method returns false only when every listed condition fails.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemMeleeWeapon
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.getHealing
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.combatType
import com.teltavel.rsmc.skill.construction.construction
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.tags.ItemTags
import net.minecraft.util.ResourceLocation

object PouchChecks {
    fun mining(stack: ItemStack): Boolean {
        // For an item that is not a block, Minecraft's getBlockFromItem returns air. Air's
        // material matches none below, so such items fall through to the tag checks.
        val block = Block.getBlockFromItem(stack.item)
        // Checked first because cobblestone's material is ROCK and would otherwise pass the
        // material test.
        if (block == Blocks.COBBLESTONE)
            return false

        // Any block whose default state is earth, sand or rock qualifies. For example, a stone
        // block item returns true here.
        if (block.defaultState.material == Material.EARTH || block.defaultState.material == Material.SAND || block.defaultState.material == Material.ROCK)
            return true

        // Non-block items, such as tools and ore items, can still qualify through the rsmc spades,
        // pickaxes or ores tags.
        if (stack.item.hasTag("spades") || stack.item.hasTag("pickaxes") || stack.item.hasTag("ores"))
            return true

        return false
    }

    fun smithing(stack: ItemStack): Boolean {
        // An item passes if it is in any of the three rsmc tags, or if it is the item form of the
        // smelter or smithing anvil block.
        if (!stack.item.hasTag("hammers") && !stack.item.hasTag("bars") && !stack.item.hasTag("links") && stack.item != ItemLibrary.block_smelter.asItem() && stack.item != ItemLibrary.block_smithing_anvil.asItem())
            return false
        return true
    }

    fun woodcutting(stack: ItemStack): Boolean {
        // Mixes the rsmc hatchets tag with the vanilla minecraft:logs and minecraft:saplings tags,
        // plus the seed nest and flint and steel.
        if (!stack.item.hasTag("hatchets") && stack.item != ItemLibrary.item_seed_nest && stack.item != Items.FLINT_AND_STEEL && !stack.item.hasTag("minecraft", "logs") && !stack.item.hasTag("minecraft", "saplings"))
            return false
        return true
    }

    fun fletching(stack: ItemStack): Boolean {
        if (!stack.item.hasTag("arrowheads") && stack.item != ItemLibrary.item_arrowshaft && stack.item != ItemLibrary.item_bowstring && !stack.item.hasTag("unstrung_bows") && stack.item != Items.FEATHER)
            return false
        return true
    }

    fun crafting(stack: ItemStack): Boolean {
        // Besides gem-related tags, this compares against jewellery items, glass, the uncharged
        // orb, wool balls and the harvest item of the flax kit.
        if (!stack.item.hasTag("uncuts") && !stack.item.hasTag("gems") && !stack.item.hasTag("gemscales") && stack.item != ItemLibrary.item_chisel && stack.item != ItemLibrary.item_amulet && stack.item != ItemLibrary.item_unstrung_amulet && stack.item != ItemLibrary.item_bracelet && stack.item != ItemLibrary.item_necklace && stack.item != ItemLibrary.item_ring && stack.item != Blocks.GLASS.asItem() && stack.item != ItemLibrary.item_orb_uncharged && stack.item != ItemLibrary.kit_flax.harvest && stack.item != ItemLibrary.item_wool_ball)
            return false
        return true
    }

    fun runecrafting(stack: ItemStack): Boolean {
        // Any ItemTalisman subclass counts, as does rune essence.
        if (stack.item != ItemLibrary.item_rune_essence && stack.item !is ItemTalisman)
            return false
        return true
    }

    /**
     * For example, an item tagged both organic and herbs is rejected unless it is a hoe, a seed or
     * tagged compost.
     */
    fun farming(stack: ItemStack): Boolean {
        // Organic items count unless they are herbs
        if (stack.item !is ItemHoe && !stack.item.hasTag("compost") && !(stack.item.hasTag("organic") && !stack.item.hasTag("herbs")) && stack.item !is ItemSeed)
            return false
        return true
    }

    fun herblore(stack: ItemStack): Boolean {
        // Any non-null herb, liquid or ingredient lookup qualifies, as do grimy herbs, empty
        // vials, potions and the crucible's item.
        if (getHerb(stack) == null
            && getLiquid(stack) == null
            && getIngredient(stack) == null
            && stack.item !is ItemHerbGrimy
            && stack.item != ItemLibrary.item_empty_vial
            && stack.item !is ItemPotion
            && stack.item != ItemLibrary.block_potion_crucible.asItem()
        )
            return false
        return true
    }

    fun fishing(stack: ItemStack): Boolean {
        if (!stack.item.hasTag("fish") && stack.item !is ItemFishingBase)
            return false
        return true
    }

    fun food(stack: ItemStack): Boolean {
        // Food is defined solely by getHealing returning a value.
        if (getHealing(stack.item) == null)
            return false
        return true
    }

    fun construction(stack: ItemStack): Boolean {
        // For non-block items the air block's construction value is consulted, so they pass only
        // through the nails or hammers tags.
        if (!stack.item.hasTag("nails") && !stack.item.hasTag("hammers") && Block.getBlockFromItem(stack.item).construction == null)
            return false
        return true
    }

    fun melee(stack: ItemStack): Boolean {
        // Passes an ItemMeleeWeapon subclass or any item whose combatType is melee, so both paths
        // must be considered when changing either.
        if (stack.item !is ItemMeleeWeapon && stack.item.combatType != CombatTypes.melee)
            return false
        return true
    }

    fun ranged(stack: ItemStack): Boolean {
        // Launchers, ammo and thrown items pass by class. Any other item passes only if its
        // combatType is ranged.
        if (stack.item !is ItemProjectileLauncher && stack.item !is ItemAmmo && stack.item !is ItemThrown && stack.item.combatType != CombatTypes.ranged)
            return false
        return true
    }

    fun magic(stack: ItemStack): Boolean {
        // Runes qualify by the rsmc runes tag, staves by class, and anything else by a magic
        // combatType.
        if (!stack.item.hasTag("runes") && stack.item !is ItemStaff && stack.item !is ItemElementalStaff && stack.item.combatType != CombatTypes.magic)
            return false
        return true
    }

    /**
     * Shorthand that looks tags up in the "rsmc" namespace. For example, hasTag("bars") checks
     * rsmc:bars.
     */
    private fun Item.hasTag(
        tag: String
    ): Boolean = hasTag(
        "rsmc",
        tag
    )

    /**
     * Builds a ResourceLocation from modId and tag, for example minecraft:logs, fetches that tag
     * from the current item tag collection, and tests whether this item belongs to it.
     */
    private fun Item.hasTag(
        modId: String,
        tag: String
    ): Boolean = ItemTags.getCollection().getOrCreate(
        ResourceLocation(
            modId,
            tag
        )
    ).contains(
        this
    )
}
