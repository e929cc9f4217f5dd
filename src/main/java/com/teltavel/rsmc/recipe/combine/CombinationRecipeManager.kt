/*
 * Builds a fixed list of two-item combination recipes for fletching, crafting and magic from the
 * metal, gem, wood, rune and leather kits, and looks up recipes in that list. The list is built
 * once, when the object is initialised. Each add helper does three things: it appends a recipe,
 * records an inputs-to-outputs pair in recipeMappings, and registers a guide entry in the skill's
 * guide under a category key. The recorded pairs reach ItemValueMappers through a mapper
 * registered at the end of the list's build. findMatchingRecipe scans the list in insertion order,
 * so PotionCombinationRecipe is tried before all the others.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.CombinationGuide
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import kotlin.math.sqrt

object CombinationRecipeManager {

    /**
     * addFeatherRecipe makes one recipe per entry here, so each call adds seven recipes that
     * differ only in the feather they accept.
     */
    private val feathers: Array<ItemStack> =
        arrayOf(
            Items.field_151008_G.getStack(),
            ItemLibrary.item_feather_red.getStack(),
            ItemLibrary.item_feather_yellow.getStack(),
            ItemLibrary.item_feather_orange.getStack(),
            ItemLibrary.item_feather_blue.getStack(),
            ItemLibrary.item_feather_green.getStack(),
            ItemLibrary.item_feather_cyan.getStack()
        )

    /**
     * Declared above recipes so that it is initialised before the recipes block appends to it
     * through mapValues, since object properties initialise in declaration order.
     */
    private val recipeMappings = mutableListOf<Pair<Array<ItemStack>, Array<ItemStack>>>()

    /**
     * Order matters here, because findMatchingRecipe returns the first matching recipe, and every
     * recipe in the block is created while this initialiser runs.
     */
    private val recipes = mutableListOf<CombinationRecipe>().apply {
        add(PotionCombinationRecipe)
        val crossbowStock = ItemLibrary.item_crossbow_stock.getStack()
        val bowstring = ItemLibrary.item_bowstring.getStack()
        val javelinShaft = ItemLibrary.item_javelin_shaft.getStack()

        for (kit in ItemLibrary.metalKits) {

            val unstrungCrossbow = kit.unstrung_crossbow.getStack()

            // The crossbow takes two steps: limbs on stock give the unstrung crossbow, and the
            // next recipe strings that same item into the finished crossbow. Both steps use the
            // same level and experience.
            addBasicRecipe(
                "guide.fletching.category.crossbows",
                kit.limbs.getStack(),
                crossbowStock,
                unstrungCrossbow,
                SkillData(Skills.FLETCHING, kit.level, kit.experience)
            )
            addBasicRecipe(
                "guide.fletching.category.crossbows",
                bowstring,
                unstrungCrossbow,
                kit.crossbow.getStack(),
                SkillData(Skills.FLETCHING, kit.level, kit.experience)
            )
            // Unlike the bolt and dart recipes, the arrow recipe is not repeated for each coloured
            // feather.
            addArrowRecipe(kit)
            addFeatherRecipe(
                kit,
                "ammunition",
                kit.unfinished_bolt.getStack(),
                kit.bolt.getStack(),
                16
            )

            addFeatherRecipe(
                kit,
                "thrown",
                kit.dart_tip.getStack(),
                kit.dart.getStack(),
                16
            )

            // Javelins award two fifths of the kit's experience, so 50 gives 20, and one craft
            // yields up to 8.
            addBasicRecipe(
                "guide.fletching.category.thrown",
                kit.javelin_head.getStack(),
                javelinShaft,
                kit.javelin.getStack(),
                SkillData(Skills.FLETCHING, kit.level, (kit.experience * 2) / 5),
                craftTime = 30,
                maxOutput = 8
            )
        }

        val woolBall = ItemLibrary.item_wool_ball.getStack()
        val chisel = ItemLibrary.item_chisel.getStack()
        val runeEssence = ItemLibrary.item_rune_essence.getStack()

        for (kit in ItemLibrary.gemKits) {

            val id = "guide.material.gem.${kit.materialName}"

            val gemStack = kit.gem.getStack()

            addToolRecipe(
                id,
                chisel,
                kit.uncut_gem.getStack(),
                gemStack,
                SkillData(Skills.CRAFTING, kit.level, kit.experience),
                craftTime = 20
            )

            // Cutting the finished gem gives 4 gemscale and needs three levels more than cutting
            // the uncut gem.
            addToolRecipe(
                id,
                chisel,
                gemStack,
                kit.gemscale.stack(4),
                SkillData(Skills.CRAFTING, kit.level + 3, kit.experience),
                craftTime = 20
            )

            addBasicRecipe(
                "guide.magic.category.gems",
                runeEssence,
                gemStack,
                kit.slayer_gem.getStack(),
                SkillData(Skills.MAGIC, kit.level, kit.experience),
                craftTime = 20
            )

            // This adds one amulet recipe for every pairing of a metal kit with a gem kit. Each
            // one uses a flat requirement of level 0 and 4.0 experience, whatever the materials
            // are.
            ItemLibrary.metalKits.forEach { metal ->
                addBasicRecipe(
                    id,
                    woolBall,
                    ItemLibrary.item_unstrung_amulet.getItem(metal, kit),
                    ItemLibrary.item_amulet.getItem(metal, kit),
                    SkillData(Skills.CRAFTING, 0, 4.0),
                    craftTime = 10
                )
            }
        }

        val knife = ItemLibrary.item_knife.getStack()

        for (kit in ItemLibrary.woodKits) {

            val level = kit.level
            val id = "guide.material.wood.${kit.materialName}"

            val experience = kit.experience

            // The arrowshaft count rises by 4 for every 15 levels, using integer division: level 1
            // gives 4, level 15 gives 8, and level 44 gives (2+1)*4 = 12.
            addToolRecipe(
                id, knife,
                kit.log.getStack(),
                ItemLibrary.item_arrowshaft.stack(((level / 15) + 1) * 4),
                SkillData(Skills.FLETCHING, level, experience * .5),
                craftTime = 10
            )

            addBasicRecipe(
                id, bowstring,
                kit.unstrung_shortbow.getStack(),
                kit.shortbow.getStack(),
                SkillData(Skills.FLETCHING, level, experience * 1.5),
            )

            addBasicRecipe(
                id, bowstring,
                kit.unstrung_longbow.getStack(),
                kit.longbow.getStack(),
                SkillData(Skills.FLETCHING, level, experience * 1.5),
            )
            val staff = ItemLibrary.item_staff.getItem(kit)

            // The required level is the truncated length of the vector formed by the wood and rune
            // levels. For example, 30 and 40 give 50, and 20 and 10 give sqrt(500), which
            // truncates to 22. It is never below the larger of the two levels.
            val levelSq = (kit.level * kit.level).toDouble()

            ItemLibrary.runeKits.forEach { rune ->

                val runeLevelSq = (rune.level * rune.level).toDouble()

                val requiredLevel = sqrt(levelSq + runeLevelSq).toInt()

                // The experience is the wood kit's experience plus five times the rune's
                // experience.
                addBasicRecipe(
                    "guide.crafting.category.staves",
                    rune.orb.getStack(),
                    staff,
                    ItemLibrary.item_elemental_staff.getItem(kit, rune),
                    SkillData(Skills.CRAFTING, requiredLevel, kit.experience + (rune.exp * 5.0)),
                    craftTime = 60
                )

            }

        }

        for (kit in ItemLibrary.leatherKits) {

            // Tanning a hide needs three levels above the kit level and gives 80% of the kit's
            // experience.
            addToolRecipe(
                "guide.material.leather.${kit.materialName}",
                knife,
                kit.kebbit_hide.getStack(),
                kit.kebbit_leather.getStack(),
                SkillData(Skills.CRAFTING, kit.level + 3, kit.experience * 0.8),
                craftTime = 20
            )

        }

        // Feeds every recorded input/output pair into the item value calculation
        ItemValueMappers.addMapper {

            // The mapper reads recipeMappings each time it runs, so it sees every pair that the
            // add helpers recorded.
            for ((input, output) in recipeMappings) {

                ItemValueMappers.doRecipeMapping(input, output)

            }

        }
    }

    /**
     * The arrow recipe itself receives only the arrowhead and the shaft. The value mapping and the
     * guide list three inputs, with the feather as the third.
     */
    private fun MutableList<CombinationRecipe>.addArrowRecipe(
        kit: MetalItemKit
    ) {

        // The experience is two fifths of the kit's experience, the same share used for bolts,
        // darts and javelins.
        val skillData = SkillData(
            Skills.FLETCHING,
            kit.level,
            (kit.experience * 2) / 5
        )

        val arrowhead = kit.arrowhead.getStack()
        val arrowShaft = ItemLibrary.item_arrowshaft.getStack()
        val feather = Items.field_151008_G.getStack()

        val arrows = arrayOf(kit.arrow.getStack())

        val recipe = ArrowCombinationRecipe(
            SkillRequirements().require(skillData),
            arrowhead,
            arrowShaft,
            arrows,
            maxOutput = 16
        )
        add(recipe)

        val inputs = arrayOf(arrowhead, arrowShaft, feather)

        // The qualified receiver calls the object's own mapValues from inside this list extension.
        this@CombinationRecipeManager.mapValues(inputs, arrows)

        skillData.skillBase.skillGuide.addGuide(
            CombinationGuide(
                inputs,
                arrows[0],
                skillData.level
            ),
            "guide.fletching.category.ammunition"
        )

    }

    /**
     * Appends without checking for duplicates, so each call adds one more pair for
     * ItemValueMappers to process.
     */
    private fun mapValues(inputs: Array<ItemStack>, output: Array<ItemStack>) {

        recipeMappings += inputs to output

    }

    /**
     * One SkillRequirements instance is shared by all seven feather recipes. Only one value
     * mapping and one guide entry are recorded, and both use the first entry of feathers rather
     * than each colour.
     */
    private fun MutableList<CombinationRecipe>.addFeatherRecipe(
        kit: MetalItemKit,
        category: String,
        unfinished: ItemStack,
        finished: ItemStack,
        maxOutput: Int
    ) {

        val skillData = SkillData(
            Skills.FLETCHING,
            kit.level,
            (kit.experience * 2) / 5
        )

        // Built once, outside the loop, so the same requirement object backs every feather
        // variant.
        val requirements = SkillRequirements().require(skillData)

        for (feather in feathers) {
            val recipe = BasicCombinationRecipe(
                requirements,
                unfinished,
                feather,
                finished,
                craftTime = 20,
                maxOutput = maxOutput
            )

            add(recipe)
        }

        val inputs = arrayOf(unfinished, Items.field_151008_G.getStack())

        this@CombinationRecipeManager.mapValues(inputs, arrayOf(finished))

        skillData.skillBase.skillGuide.addGuide(
            CombinationGuide(
                inputs,
                finished,
                skillData.level
            ),
            "guide.fletching.category.$category"
        )

    }

    /**
     * The value mapping lists only the material as input, while the guide shows both the tool and
     * the material.
     */
    private fun MutableList<CombinationRecipe>.addToolRecipe(
        category: String,
        tool: ItemStack,
        input: ItemStack,
        output: ItemStack,
        requirement: SkillData,
        craftTime: Long = 30
    ) {
        add(
            ToolCombinationRecipe(
                requirements = SkillRequirements().require(requirement),
                tool = tool,
                material = input,
                result = output,
                craftTime = craftTime
            )
        )

        this@CombinationRecipeManager.mapValues(arrayOf(input), arrayOf(output))

        requirement.skillBase.skillGuide.addGuide(
            CombinationGuide(
                arrayOf(tool, input),
                output,
                requirement.level
            ),
            category
        )

    }

    /**
     * Apart from any arguments passed in, a basic recipe takes 30 ticks of craft time and yields
     * at most 1.
     */
    private fun MutableList<CombinationRecipe>.addBasicRecipe(
        category: String,
        active: ItemStack,
        passive: ItemStack,
        output: ItemStack,
        requirement: SkillData,
        craftTime: Long = 30,
        maxOutput: Int = 1
    ) {

        add(
            BasicCombinationRecipe(
                requirements = SkillRequirements().require(requirement),
                active = active,
                passive = passive,
                output = output,
                craftTime = craftTime,
                maxOutput = maxOutput
            )
        )

        // The same inputs array is passed to both the value mapping and the guide entry.
        val inputs = arrayOf(active, passive)

        this@CombinationRecipeManager.mapValues(inputs, arrayOf(output))

        requirement.skillBase.skillGuide.addGuide(
            CombinationGuide(
                inputs,
                output,
                requirement.level
            ),
            category
        )

    }

    /**
     * Returns the first recipe whose items match and whose requirements the player meets, or null
     * if none does. A recipe that matches but that the player cannot access does not stop the
     * search, so a later recipe for the same items can still be returned.
     */
    fun findMatchingRecipe(
        player: PlayerEntity,
        activeStack: ItemStack,
        passiveStack: ItemStack,
        inv:
        InventoryManager
    ): CombinationRecipe? {
        return recipes.firstOrNull {
            // The && checks matches first, so canPlayerAccess runs only for recipes whose items
            // already match.
            it.matches(activeStack, passiveStack, inv) && it.canPlayerAccess(activeStack, passiveStack, player)
        }
    }

}
