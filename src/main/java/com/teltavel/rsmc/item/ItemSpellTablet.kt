/*
 * Implements a single-use spell tablet that stores its spell by name under the "spell" tag and
 * looks it up through MagicSpells. The creative listing uses makeTablet to build one tablet for
 * each spell that has a tabletColor. The init block registers the item as its own ValueProvider,
 * so a tablet's value is the summed value of its spell's runes. Using a tablet calls
 * MagicUtils.useSpellTablet and uses up one tablet only when that call returns true.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ValueProvider
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.ActionResultType
import net.minecraft.util.Hand
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

import com.teltavel.rsmc.item.getValue as getRuneValue

class ItemSpellTablet(properties: Properties) : Item(properties), ValueProvider, RightClickAttackProvider {

    init {
        ItemValues.setValueProvider(this, this)
    }

    /**
     * A tablet with no tag or with an unknown spell name has a delay of 0; otherwise the spell's
     * globalDelay is the attack time.
     */
    override fun getAttackTime(stack: ItemStack): Long {
        val spellName = stack.func_77978_p()?.func_74779_i("spell") ?: return 0L
        val spell = MagicSpells.getItem(spellName) ?: return 0L
        return spell.globalDelay
    }

    override fun func_150895_a(group: ItemGroup, items: NonNullList<ItemStack>) {
        if (!func_194125_a(group)) return

        val spells = MagicSpells.allItems

        for (spell in spells) {
            // Spells without a tabletColor get no tablet in the listing.
            if (spell.tabletColor == null) continue
            val stack = makeTablet(spell)
            items.add(stack)
        }
    }

    override fun func_77659_a(world: World, player: PlayerEntity, hand: Hand): ActionResult<ItemStack> {
            val itemStack = player.func_184586_b(hand)
            val spell = itemStack.func_77978_p()?.func_74779_i("spell") ?: ""

            // A false result returns PASS with the tablet left in place.
            if (!MagicUtils.useSpellTablet(player, spell)) {
                return ActionResult.newResult(ActionResultType.PASS, itemStack)
            }

            // One tablet is used up per successful cast, through PlayerInventoryManager.
            PlayerInventoryManager(player).consumeItem(itemStack, 1)
            return ActionResult(ActionResultType.SUCCESS, itemStack)
    }

    @OnlyIn(Dist.CLIENT)
    override fun func_77624_a(
        stack: ItemStack,
        world: World?,
        tooltip: MutableList<ITextComponent>,
        flagIn: ITooltipFlag
    ) {
        // Each description string becomes its own blue tooltip line. Tablets whose spell cannot be
        // resolved add nothing.
        val spell = getSpell(stack)
        if (spell != null) {
            spell.description.forEach { string ->
                tooltip.add(StringTextComponent("${TextFormatting.BLUE}$string"))
            }
            return
        }
    }

    override fun func_200295_i(stack: ItemStack): ITextComponent {
        // The stored spell name is passed as the format argument of the translation key from
        // func_77667_c. Stacks without a tag fall back to the default name.
        return stack.func_77978_p()?.let { tag ->
            tag.func_74779_i("spell")?.let {
                TranslationTextComponent(this.func_77667_c(stack), it)
            }
        } ?: super.func_200295_i(stack)
    }

    fun getSpell(stack: ItemStack): MagicSpell? {
        val spell = stack.func_77978_p()?.func_74779_i("spell") ?: return null
        return MagicSpells.getItem(spell)
    }

    /**
     * Each rune stack adds its value times its count. For example, a spell needing 2 of a rune
     * worth 5 and 1 of a rune worth 10 gives 2*5 + 1*10 = 20. Unknown spells are worth 0.
     */
    override fun getValue(stack: ItemStack): Int {
        val spell = getSpell(stack) ?: return 0

        return spell.runes.sumOf { rune ->
            getRuneValue(rune) * rune.func_190916_E()
        }
    }

    /**
     * Writes the spell's name into the "spell" tag, which the lookups above read back.
     */
    fun makeTablet(spell: MagicSpell): ItemStack {
        val stack = this.stack
        stack.func_196082_o().func_74778_a("spell", spell.name)
        return stack
    }
}
