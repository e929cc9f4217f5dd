/*
 * Keeps the artisan table's recipes in one list and finds the recipe the table's contents make.
 * addShapedRecipe adds a shaped recipe and also files a guide entry in the skill's guide. Pouch
 * and skill-cape trim recipes are added when the object is first used. findMatchingRecipe returns
 * the first recipe, in the order added, that the player may use, whose grid matches, and whose
 * auxiliary item is in the auxiliary slot when it needs one.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.container.ContainerArtisanTable
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.PlayerSkill
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.util.text.TranslationTextComponent

/**
 * The artisan table's recipes: grid in slots 0..8, the auxiliary item (knife) in slot 9.
 */
object ArtisanRecipeManager {

    /**
     * Order matters: findMatchingRecipe takes the earliest match.
     */
    private val recipes = ArrayList<ArtisanRecipe>()

    fun addShapedRecipe(category: String, rows: Array<String>, map: Map<Char, ItemStack>, output: ItemStack, data: SkillData) {
        // Rows must not be empty, and every row must be as long as the first, or the grid indexing
        // below breaks.
        val width = rows[0].length
        val height = rows.size
        val chars = rows.joinToString("")
        // A space becomes an empty slot, and any other character must be in map or getValue
        // throws. Each stack is copied. For example, rows "lwl" and "lcl" give width 3, height 2
        // and six slots.
        val input = Array(width * height) { if (chars[it] == ' ') ItemStack.EMPTY else map.getValue(chars[it]).copy() }
        recipes.add(ArtisanShapedRecipe(SkillRequirements().require(data), width, height, input, arrayOf(output)))

        val name = output.displayName
        val guide = ExplicitRecipeGuide(data.level, name, output, input, width, height,
            TranslationTextComponent("guide.recipe.notification", name), TranslationTextComponent("guide.recipe.artisan.shaped"))
        data.skillBase.skillGuide.addGuide(guide, category)
    }

    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): ArtisanRecipe? = recipes.firstOrNull {
        val auxiliary = it.getAuxiliaryItem()
        // An auxiliary equal to Items.field_190931_a skips the slot check.
        it.canPlayerAccess(player) && it.matches(inv) && (auxiliary == Items.field_190931_a || inv.getStackInSlot(ContainerArtisanTable.AUXILIARY_SLOT).item == auxiliary)
    }

    private fun addPouchRecipes() {
        val map = hashMapOf('l' to ItemLibrary.kit_common.kebbit_leather.stack, 'w' to ItemLibrary.item_wool_ball.stack)
        // Every pouch shares this map, these rows and the data of crafting level 10 with 40 XP.
        // Each call below passes one pouch and one tool item.
        val closure = ArtisanRecipeManagerAddPouchRecipesClosure(map, arrayOf("lwl", "lcl", "lll"), SkillData(Skills.CRAFTING, 10, 40.0))
        with(ItemLibrary) {
            closure(item_pouch_mining, kit_bronze.pickaxe)
            closure(item_pouch_smithing, item_hammer_stone)
            closure(item_pouch_woodcutting, kit_bronze.hatchet)
            closure(item_pouch_fletching, item_arrowshaft)
            closure(item_pouch_construction, kit_bronze.nails)
            closure(item_pouch_crafting, item_chisel)
            closure(item_pouch_runecrafting, item_rune_essence)
            closure(item_pouch_farming, kit_bronze.hoe)
            closure(item_pouch_herblore, item_empty_vial)
            closure(item_pouch_fishing, item_fishing_small_net)
            closure(item_pouch_food, Items.field_151025_P)
            closure(item_pouch_melee, kit_bronze.sword)
            closure(item_pouch_ranged, kit_wood_common.shortbow)
            closure(item_pouch_magic, kit_air.rune)
        }
    }

    // Players with two skills at 100 may trim their skill capes
    private fun addSkillCapeTrims() {
        // Skills without a cape get no trim recipe.
        Skills.skills.forEach { skill ->
            val cape = ItemLibrary.getSkillCape(skill) ?: return@forEach
            val trimmed = cape.stack
            // The trimmed stack differs from the input only by the "trimmed" tag. The recipe needs
            // the maximum level and pays no XP.
            trimmed.orCreateTag.putBoolean("trimmed", true)
            recipes.add(ArtisanRecipeSkillCapeTrim(cape.stack, trimmed, SkillData(skill, PlayerSkill.MAX_LEVEL, 0.0)))
        }
    }

    /**
     * Runs on first access to the object, so these built-in recipes come before any recipe added
     * later by addShapedRecipe.
     */
    init {
        addPouchRecipes()
        addSkillCapeTrims()
    }
}
