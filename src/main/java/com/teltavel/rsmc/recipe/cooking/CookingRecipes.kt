/*
 * Builds the registry of basic cooking recipes once, when the object is first used, keyed by the
 * raw input item. Each addBasicRecipe call makes a single-input, single-output CookingRecipe with
 * one cooking requirement, stores it in the map and adds a CookingGuide entry under
 * "guide.cooking.category.<category>". A cook type pairs a label shown by the guide with the block
 * predicate the recipe checks. Callers look recipes up with getRecipe.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CookingGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockRange

import net.minecraft.block.BlockState
import net.minecraft.item.Item
import net.minecraft.item.Items

object CookingRecipes {
    /**
     * One recipe per input item; registering the same input again replaces the map entry but still
     * adds a second guide entry.
     */
    internal val recipes = HashMap<Item, CookingRecipe>()

    /**
     * Accepts either a range or a fire block; fire and range below accept only their own block
     * type.
     */
    private val all = getCookType("any") {
        it.func_177230_c() is BlockRange || it.func_177230_c() is BlockFire
    }
    private val fire = getCookType("fire") { it.func_177230_c() is BlockFire }
    private val range = getCookType("range") { it.func_177230_c() is BlockRange }

    /**
     * The label goes to the guide as text and the predicate goes into the recipe, so the two can
     * disagree only if written inconsistently here.
     */
    private fun getCookType(type: String, isBlockValid: (BlockState) -> Boolean) =
        type to isBlockValid

    private fun addBasicRecipe(
        category: String,
        level: Int,
        experience: Double,
        noBurn: Int,
        input: Item,
        output: Item,
        type: Pair<String, (BlockState) -> Boolean>,
    ) {
        // Level and experience become the cooking requirement that useRecipe checks and later
        // applies on success; noBurn is the level at which the recipe can no longer burn.
        val cookingRecipe = CookingRecipe(
            SkillRequirements().require(
                Skills.COOKING,
                level,
                experience
            ),
            noBurn,
            arrayOf(input.getStack()),
            arrayOf(output.getStack()),
            type.second
        )

        recipes[input] = cookingRecipe

        (Skills.COOKING.skillGuide.addGuide(
            CookingGuide(cookingRecipe, type.first),
            "guide.cooking.category.$category"
        ))
    }

    /**
     * Returns null for any item that has no registered recipe.
     */
    fun getRecipe(item: Item): CookingRecipe?
        = recipes[item]

    /**
     * Object initialisers run in source order, so all, fire and range must stay declared above
     * this block or the recipes would receive null cook types.
     */
    init {
        // Standard vanilla recipes

        addBasicRecipe("vanilla",
            0, 12.5, 35,
            Items.field_151147_al, Items.field_151157_am, all)

        addBasicRecipe("vanilla",
            0, 12.5, 35,
            Items.field_151082_bd, Items.field_151083_be, all)

        addBasicRecipe("vanilla",
            0, 12.5, 35,
            Items.field_151076_bf, Items.field_151077_bg, all)

        addBasicRecipe("vanilla",
            0, 12.5, 35,
            Items.field_179558_bo, Items.field_179559_bp, all)

        addBasicRecipe("vanilla",
            0, 12.5, 35,
            Items.field_179561_bm, Items.field_179557_bn, all)

        addBasicRecipe("vanilla",
            0, 12.5, 35,
            Items.field_151174_bG, Items.field_151168_bH, all)

        addBasicRecipe("vanilla",
            25, 75.0, 65,
            Items.field_196086_aW, ItemLibrary.kit_cod.cooked, all)

        addBasicRecipe("vanilla",
            30, 87.5, 71,
            Items.field_196087_aX, ItemLibrary.kit_salmon.cooked, all)

        // Fish kits

        ItemLibrary.fishKits.forEach {
            // Fish kit experience is scaled for cooking; e.g. a kit with 40 experience gives 50
            // here.
            addBasicRecipe("fish", it.level,
                it.experience * 1.25, it.noBurn, it.raw,
                it.cooked, all)
        }

        // RSMC original meats

        addBasicRecipe("meat",
            11, 62.0, 48,
            ItemLibrary.item_raw_bird, ItemLibrary.item_cooked_bird, range)

        // Fire only, unlike the bird recipe above, which needs a range.
        addBasicRecipe("meat",
            21, 82.5, 60,
            ItemLibrary.item_raw_kebbit, ItemLibrary.item_cooked_kebbit, fire)

        // Miscellaneous

        addBasicRecipe("misc",
            0, 1.0, 0,
            ItemLibrary.item_seaweed, ItemLibrary.item_soda_ash, range)

        // Registered last, after every recipe is in the map.
        ItemValueMappers.addMapper(CookingRecipesClosure)
    }

}
