/*
 * Draws the guide for one skill. It has buttons to step to the neighbouring skill, a scrolling
 * column of category buttons, the chosen category's entries in rows, and a tooltip for the hovered
 * row. Two separate scroll offsets are kept. Entry scrolling only changes what render draws, while
 * category scrolling rebuilds the buttons, since only the categories in view get one.
 */
package com.teltavel.rsmc.screen.skills.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.PlayerSkill
import com.teltavel.rsmc.skill.guide.Guide
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.resources.I18n
import kotlin.math.sign

/**
 * Each entry row is 162 by 18 pixels, and rows start 20 pixels down.
 */
private const val ROW_WIDTH = 162
private const val ROW_HEIGHT = 18
private const val TOP = 20

/**
 * The guide book of one skill: a button per category in a column, the chosen category's entries in rows (each
 * scrolled with the mouse wheel) and the tooltip of the entry under the mouse
 */
class ScreenSkillGuide(val skill: PlayerSkill) : Screen(skill.skill.displayName) {
    private val categories
        get() = skill.skill.skillGuide.categories

    /**
     * This is null when the skill has no categories, which leaves guides empty.
     */
    private var category = categories.keys.firstOrNull()
    private var scroll = 0
    private var categoryScroll = 0

    /**
     * Rows start 52 pixels right of a centred row; the category column sits 106 pixels left of
     * that start.
     */
    private val rowLeft
        get() = (width - ROW_WIDTH) / 2 + 52

    /**
     * Counts the rows that fit, e.g. a height of 200 gives (200 - 20) / 18 = 10.
     */
    private val rowCount
        get() = (height - TOP) / ROW_HEIGHT

    /**
     * Category buttons are 22 pixels apart.
     */
    private val categoryCount
        get() = (height - TOP) / 22

    private val guides: List<Guide>
        get() = categories[category].orEmpty()

    override fun init() {
        // step to the previous and next skill of the player
        listOf(-1 to "<", 1 to ">").forEachIndexed { index, (direction, text) ->
            addButton(Button(rowLeft - 106 + index * 52, 0, 48, 18, text) {
                val skills = minecraft.field_71439_g.rsmc.skills.all.toList()
                // floorMod wraps, so pressing < on the first skill opens the last.
                minecraft.displayGuiScreen(ScreenSkillGuide(skills[Math.floorMod(skills.indexOf(skill) + direction, skills.size)]))
            })
        }
        categories.keys.drop(categoryScroll).take(categoryCount).forEachIndexed { index, key ->
            addButton(Button(rowLeft - 106, TOP + index * 22, 100, 20, I18n.func_135052_a(key)) {
                category = key
                // A newly chosen category starts at its first entry.
                scroll = 0
            })
        }
    }

    override fun mouseScrolled(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        // Right of the category column the wheel scrolls entries, and a positive delta moves back;
        // with 25 guides and 10 rows, scroll stays within 0 to 15.
        if (mouseX >= rowLeft) scroll = (scroll - delta.sign.toInt()).coerceIn(0, (guides.size - rowCount).coerceAtLeast(0))
        else {
            categoryScroll = (categoryScroll - delta.sign.toInt()).coerceIn(0, (categories.size - categoryCount).coerceAtLeast(0))
            // Re-running init rebuilds the buttons so the shifted category window appears.
            init(minecraft, width, height)
        }
        return true
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        val title = title.func_150254_d()
        font.func_211126_b(title, (width - font.func_78256_a(title)) / 2f, 6f, Colors.COLOR_WHITE)

        var hovered: Guide? = null
        guides.drop(scroll).take(rowCount).forEachIndexed { row, guide ->
            val y = TOP + row * ROW_HEIGHT
            guide.render(this, rowLeft, y)
            if (mouseX in rowLeft until rowLeft + ROW_WIDTH && mouseY in y until y + ROW_HEIGHT) {
                hovered = guide
            }
        }
        // Only one tooltip is drawn, after the rows, so it lies above them.
        hovered?.tooltip?.render(mouseX, mouseY, width, height, 0x100010, 0x5000FF, 0x28007F)
    }
}
