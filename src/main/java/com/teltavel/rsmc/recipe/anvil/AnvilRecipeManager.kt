/*
 * Keeps the anvil recipe list and a table of hammer-hit counts per item, and fills both once when
 * the object is first used. The init block sets the hit counts, builds shaped smithing recipes for
 * each metal kit from character grids, adds trimming recipes for metal, gem and leather kits,
 * appends one untrimming recipe, and then registers a value mapper over the finished list. Lookups
 * go through findMatchingRecipe, which scans the list in the order recipes were added. Hit totals
 * are sums of the per-item counts over a stack collection, never below 1.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

object AnvilRecipeManager {

    /**
     * Keyed by the `item` property of the passed Item; only the setter writes it, and a later call
     * for the same key replaces the earlier count.
     */
    private val hitCounters = HashMap<Item, Int>()

    fun setItemHitNumber(item: Item, hits: Int) {
        hitCounters[item.item] = hits
    }

    /**
     * Items with no registered count give 0 rather than null, so they add nothing to a sum.
     */
    fun getItemHitAmount(item: Item) : Int {
        return hitCounters[item.item] ?: 0
    }

    /**
     * Sums the per-stack counts and raises the total to at least 1. For example, an iron bar (2)
     * plus a stick (1) gives 3, while an empty array or only unregistered items gives 0, which
     * becomes 1.
     */
    fun calculateHits(input: Array<ItemStack>) : Int {
        return input.sumBy { getItemHitAmount(it.item) }.coerceAtLeast(1)
    }

    /**
     * Same rule as the array overload, for any Iterable of stacks.
     */
    fun calculateHits(input: Iterable<ItemStack>) : Int {
        return input.sumBy { getItemHitAmount(it.item) }.coerceAtLeast(1)
    }

    /**
     * Order matters: findMatchingRecipe returns the first hit, so recipes added earlier win when
     * several match.
     */
    internal val recipes = ArrayList<IAnvilRecipe>()

    /**
     * The trim recipe needs Crafting at the given level, with experience passed as 0.0.
     */
    private fun addTrimRecipe(trimItem: Item, color: Int, level: Int) {
        recipes.add(AnvilRecipeTrimming(trimItem, color, SkillRequirements().require(Skills.CRAFTING, level, 0.0)))
    }

    /**
     * All rows are read as being as long as the first row. A shorter later row leaves too few
     * characters, and the grid lookup below then runs out of range.
     */
    private fun addShapedRecipe(category: String?, requirement: SkillData, rows: Array<String>, output: ItemStack, map: Map<Char, ItemStack>) {
        val width = rows[0].length
        val height = rows.size
        // The rows are joined row-major into one string, so a cell at column x and row y is at
        // index y * width + x.
        val chars = rows.joinToString(separator = "", transform = AnvilRecipeManagerAddShapedRecipeClosure)

        // Example: rows "  i", " s ", "s  " give width 3 and height 3. Indices 0, 1, 3, 5, 7 and 8
        // are empty, index 2 is a bar, and indices 4 and 6 are sticks.
        val recipe = AnvilShapedRecipe(SkillRequirements().require(requirement), width, height, Array(width * height) {
            val c = chars[it]

            if (c == ' ') {
                ItemStack.EMPTY
            } else {
                // A character missing from the map throws, which aborts the whole init block.
                map[c] ?: throw IllegalArgumentException("no ItemStack mapping for $c")
            }
        }, arrayOf(output))

        recipes.add(recipe)

        // A null category adds the recipe without a guide entry. The callers here always pass a
        // category.
        if (category != null) {
            requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.anvil.shaped", requirement.level, output), category)
        }
    }

    fun addShapelessRecipe(category: String, input: Array<ItemStack>, output: Array<ItemStack>, requirement: SkillData) {
        val recipe = AnvilShapelessRecipe(SkillRequirements().require(requirement), input, output)
        recipes.add(recipe)

        // The guide shows only the first output, so an empty output array throws here after the
        // recipe has already been added.
        requirement.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.anvil.shapeless", requirement.level, output.first()), category)
    }

    /**
     * Hit counts are set before any recipe exists, and the mapper is registered last, after the
     * list is complete.
     */
    init {
        setItemHitNumber(Items.STICK, 1)
        setItemHitNumber(ItemLibrary.item_arrowshaft, 1)

        // Bars
        setItemHitNumber(ItemLibrary.kit_bronze.bar, 1)
        setItemHitNumber(ItemLibrary.kit_iron.bar, 2)
        setItemHitNumber(ItemLibrary.kit_silver.bar, 3)
        setItemHitNumber(ItemLibrary.kit_steel.bar, 4)
        setItemHitNumber(ItemLibrary.kit_white.bar, 5)
        setItemHitNumber(ItemLibrary.kit_black.bar, 5)
        setItemHitNumber(ItemLibrary.kit_gold.bar, 6)
        setItemHitNumber(ItemLibrary.kit_mithril.bar, 7)
        setItemHitNumber(ItemLibrary.kit_adamant.bar, 8)
        setItemHitNumber(ItemLibrary.kit_rune.bar, 9)
        setItemHitNumber(ItemLibrary.kit_dragon.bar, 10)

        // Links
        setItemHitNumber(ItemLibrary.kit_bronze.links, 1)
        setItemHitNumber(ItemLibrary.kit_iron.links, 1)
        setItemHitNumber(ItemLibrary.kit_silver.links, 2)
        setItemHitNumber(ItemLibrary.kit_steel.links, 2)
        setItemHitNumber(ItemLibrary.kit_white.links, 3)
        setItemHitNumber(ItemLibrary.kit_black.links, 3)
        setItemHitNumber(ItemLibrary.kit_gold.links, 3)
        setItemHitNumber(ItemLibrary.kit_mithril.links, 4)
        setItemHitNumber(ItemLibrary.kit_adamant.links, 4)
        setItemHitNumber(ItemLibrary.kit_rune.links, 5)
        setItemHitNumber(ItemLibrary.kit_dragon.links, 5)

        // Arrowheads
        setItemHitNumber(ItemLibrary.kit_bronze.arrowhead, 1)
        setItemHitNumber(ItemLibrary.kit_iron.arrowhead, 2)
        setItemHitNumber(ItemLibrary.kit_silver.arrowhead, 3)
        setItemHitNumber(ItemLibrary.kit_steel.arrowhead, 4)
        setItemHitNumber(ItemLibrary.kit_white.arrowhead, 5)
        setItemHitNumber(ItemLibrary.kit_black.arrowhead, 5)
        setItemHitNumber(ItemLibrary.kit_gold.arrowhead, 6)
        setItemHitNumber(ItemLibrary.kit_mithril.arrowhead, 7)
        setItemHitNumber(ItemLibrary.kit_adamant.arrowhead, 8)
        setItemHitNumber(ItemLibrary.kit_rune.arrowhead, 9)
        setItemHitNumber(ItemLibrary.kit_dragon.arrowhead, 10)

        // Each kit gets its own category key and base values. Experience is doubled before any
        // recipe multiplier is applied.
        ItemLibrary.metalKits.forEach {
            val category = "guide.material.metal.${it.materialName}"
            val lvl = it.level
            val exp = it.experience * 2
            val ingredients: Map<Char, ItemStack> = mapOf('i' to it.bar.stack, 's' to Items.STICK.stack, 'l' to it.links.stack)

            // The level is the kit level plus the offset, and the experience is the doubled kit
            // experience times the multiplier. For a kit at level L with experience E, offset 3
            // and multiplier 2.0 give level L+3 and experience 4E.
            fun easyShaped(levelOffset: Int, experienceMultiplier: Double, rows: Array<String>, output: ItemStack) {
                addShapedRecipe(category, SkillData(Skills.SMITHING, lvl + levelOffset, exp * experienceMultiplier), rows, output, ingredients)
            }

            // One bar yields four arrowheads.
            easyShaped(0, 1.0, arrayOf("i"), it.arrowhead.stack(4))
            easyShaped(0, 1.0, arrayOf("i", "s"), it.dagger.stack)
            easyShaped(1, 1.0, arrayOf("i", "s", "s"), it.spade.stack)
            easyShaped(1, 1.0, arrayOf("  i", " s ", "s  "), it.mace.stack)
            easyShaped(2, 2.0, arrayOf("ii"), it.unfinished_bolt.stack(8))
            easyShaped(2, 2.0, arrayOf(" i", "i "), it.throwing_knife.stack(8))
            easyShaped(2, 2.0, arrayOf("i", "i"), it.dart_tip.stack(16))
            easyShaped(3, 2.0, arrayOf("ii", " s", " s"), it.hoe.stack)
            easyShaped(3, 2.0, arrayOf("i", "i", "s"), it.sword.stack)
            easyShaped(4, 2.0, arrayOf(" i", "i ", "s "), it.scimitar.stack)
            easyShaped(5, 2.0, arrayOf("i i"), it.gauntlets.stack)
            easyShaped(6, 3.0, arrayOf("iii"), it.limbs.stack)
            easyShaped(6, 3.0, arrayOf("i  ", " i ", "  i"), it.defender.stack)
            easyShaped(7, 3.0, arrayOf("i", "i", "i"), it.nails.stack(45))
            easyShaped(7, 3.0, arrayOf("iii", " s ", " s "), it.pickaxe.stack)
            easyShaped(8, 3.0, arrayOf("ii", "is", " s"), it.hatchet.stack)
            easyShaped(9, 3.0, arrayOf(" i ", "isi", " s "), it.hammer.stack)
            easyShaped(9, 4.0, arrayOf(" i ", "iii"), it.javelin_head.stack(16))
            easyShaped(10, 4.0, arrayOf("i i", "i i"), it.boots.stack)
            // Four bars make four links. These links are the 'l' ingredient that the chainmail
            // recipe below consumes.
            easyShaped(11, 2.0, arrayOf("ii", "ii"), it.links.stack(4))
            easyShaped(12, 4.0, arrayOf("i i", "isi", " s "), it.battleaxe.stack)
            easyShaped(12, 5.0, arrayOf("iii", "i i"), it.helmet.stack)
            easyShaped(13, 5.0, arrayOf("ii", "ii", "i "), it.shield.stack)
            easyShaped(14, 5.0, arrayOf("i i", "iii"), it.burner.stack)
            easyShaped(14, 5.0, arrayOf("iii", " i ", " i "), it.statuette.stack)
            easyShaped(15, 5.0, arrayOf("iii", "isi", " s "), it.warhammer.stack)
            easyShaped(15, 6.0, arrayOf("iii", "iii"), it.full_helmet.stack)
            easyShaped(16, 6.0, arrayOf("ii", "ii", "ii"), it.platecape.stack)
            easyShaped(16, 6.0, arrayOf(" ii", "iii", "si "), it.greatsword.stack)
            easyShaped(17, 7.0, arrayOf("iii", "i i", "i i"), it.platelegs.stack)
            easyShaped(17, 7.0, arrayOf(" i ", "iii", "iii"), it.plateskirt.stack)
            easyShaped(18, 4.0, arrayOf("l l", "lll", "lll"), it.chainmail.stack)
            easyShaped(18, 8.0, arrayOf("iii", "i i", "iii"), it.range.stack)
            easyShaped(19, 8.0, arrayOf("i i", "iii", "iii"), it.chestplate.stack)
            // The kit's trim recipe comes after all of its shaped recipes in the list.
            addTrimRecipe(it.bar, it.color, it.level)
        }

        ItemLibrary.gemKits.forEach { addTrimRecipe(it.gem, it.color, it.level) }
        ItemLibrary.leatherKits.forEach { addTrimRecipe(it.kebbit_leather, it.color, it.level) }

        // Untrimming is appended after every trim recipe, so it is the last recipe checked.
        recipes.add(AnvilRecipeUntrimming())

        // The lambda runs later, when the mapper is invoked, and reads whatever recipes the list
        // holds at that time.
        ItemValueMappers.addMapper {
            recipes.forEach {
                ItemValueMappers.doRecipeMapping(it.input, it.output)
            }
        }
    }

    fun findMatchingRecipe(player: PlayerEntity, inv: IInventory): IAnvilRecipe? {
        // The access check runs first, and && skips matches() for recipes the player cannot use.
        // Returns null when no recipe passes both checks.
        return recipes.firstOrNull { it.canPlayerAccess(player) && it.matches(inv) }
    }
}
