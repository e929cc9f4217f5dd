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
    fun mining(it: ItemStack): Boolean {
        val block = Block.getBlockFromItem(it.item)
        if (block == Blocks.COBBLESTONE)
            return false

        if (block.defaultState.material == Material.EARTH || block.defaultState.material == Material.SAND || block.defaultState.material == Material.ROCK)
            return true

        if (it.item.hasTag("spades") || it.item.hasTag("pickaxes") || it.item.hasTag("ores"))
            return true

        return false
    }

    fun smithing(it: ItemStack): Boolean {
        if (!it.item.hasTag("hammers") && !it.item.hasTag("bars") && !it.item.hasTag("links") && it.item != ItemLibrary.block_smelter.asItem() && it.item != ItemLibrary.block_smithing_anvil.asItem())
            return false
        return true
    }

    fun woodcutting(it: ItemStack): Boolean {
        if (!it.item.hasTag("hatchets") && it.item != ItemLibrary.item_seed_nest && it.item != Items.FLINT_AND_STEEL && !it.item.hasTag("minecraft", "logs") && !it.item.hasTag("minecraft", "saplings"))
            return false
        return true
    }

    fun fletching(it: ItemStack): Boolean {
        if (!it.item.hasTag("arrowheads") && it.item != ItemLibrary.item_arrowshaft && it.item != ItemLibrary.item_bowstring && !it.item.hasTag("unstrung_bows") && it.item != Items.FEATHER)
            return false
        return true
    }

    fun crafting(it: ItemStack): Boolean {
        if (!it.item.hasTag("uncuts") && !it.item.hasTag("gems") && !it.item.hasTag("gemscales") && it.item != ItemLibrary.item_chisel && it.item != ItemLibrary.item_amulet && it.item != ItemLibrary.item_unstrung_amulet && it.item != ItemLibrary.item_bracelet && it.item != ItemLibrary.item_necklace && it.item != ItemLibrary.item_ring && it.item != Blocks.GLASS.asItem() && it.item != ItemLibrary.item_orb_uncharged && it.item != ItemLibrary.kit_flax.harvest && it.item != ItemLibrary.item_wool_ball)
            return false
        return true
    }

    fun runecrafting(it: ItemStack): Boolean {
        if (it.item != ItemLibrary.item_rune_essence && it.item !is ItemTalisman)
            return false
        return true
    }

    fun farming(it: ItemStack): Boolean {
        // Organic items count unless they are herbs
        if (it.item !is ItemHoe && !it.item.hasTag("compost") && !(it.item.hasTag("organic") && !it.item.hasTag("herbs")) && it.item !is ItemSeed)
            return false
        return true
    }

    fun herblore(it: ItemStack): Boolean {
        if (getHerb(it) == null
            && getLiquid(it) == null
            && getIngredient(it) == null
            && it.item !is ItemHerbGrimy
            && it.item != ItemLibrary.item_empty_vial
            && it.item !is ItemPotion
            && it.item != ItemLibrary.block_potion_crucible.asItem()
        )
            return false
        return true
    }

    fun fishing(it: ItemStack): Boolean {
        if (!it.item.hasTag("fish") && it.item !is ItemFishingBase)
            return false
        return true
    }

    fun food(it: ItemStack): Boolean {
        if (getHealing(it.item) == null)
            return false
        return true
    }

    fun construction(it: ItemStack): Boolean {
        if (!it.item.hasTag("nails") && !it.item.hasTag("hammers") && Block.getBlockFromItem(it.item).construction == null)
            return false
        return true
    }

    fun melee(it: ItemStack): Boolean {
        if (it.item !is ItemMeleeWeapon && it.item.combatType != CombatTypes.melee)
            return false
        return true
    }

    fun ranged(it: ItemStack): Boolean {
        if (it.item !is ItemProjectileLauncher && it.item !is ItemAmmo && it.item !is ItemThrown && it.item.combatType != CombatTypes.ranged)
            return false
        return true
    }

    fun magic(it: ItemStack): Boolean {
        if (!it.item.hasTag("runes") && it.item !is ItemStaff && it.item !is ItemElementalStaff && it.item.combatType != CombatTypes.magic)
            return false
        return true
    }

    private fun Item.hasTag(
        tag: String
    ): Boolean = hasTag(
        "rsmc",
        tag
    )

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
