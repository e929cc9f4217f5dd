/*
 * Keeps two item-to-mixin registries, one for liquids and one for herbs. Lookups hand back
 * whatever each registry holds for the item. Registering through addLiquid or addHerb also builds
 * an item guide and adds it to the Herblore skill guide. The category word passed along ("liquids"
 * or "herbs") selects both the description key and the guide category key.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

object HerbloreData {
    private val liquids = Registry<PotionMixin>();
    private val herbs = Registry<PotionMixin>();

    fun getLiquid(item: Item) : PotionMixin? {
        return liquids[item];
    }

    fun getHerb(item: Item) : PotionMixin? {
        return herbs[item];
    }

    fun addLiquid(item : Item, liquid : PotionMixin) {
        liquids[item] = liquid;

        addGuide(liquid, item, "liquids");
    }

    fun addHerb(item : Item, herb : PotionMixin) {
        herbs[item] = herb;

        addGuide(herb, item, "herbs");
    }

    private fun getMixinDescription(category : String, mixin: PotionMixin) : Array<ITextComponent> {
        val ret = ArrayList<ITextComponent>();

        // The header key depends on the category, for example guide.herblore.herbs.description.
        // The mixin then appends zero, one or two potency lines after it.
        ret.add(TranslationTextComponent("guide.herblore.$category.description"));

        mixin.addPotencyStrings(ret);

        return ret.toTypedArray();
    }

    private fun addGuide(mixin: PotionMixin, item: Item, category : String) {
        val stack = ItemStack(item);

        // The guide's level is the mixin's requirement level, and the notification names the
        // item's stack.
        val level = mixin.requirements.level;
        val notification = TranslationTextComponent("guide.herblore.mixins.notification", stack.func_200301_q())
        val description = getMixinDescription(category, mixin)

        val guide = ItemGuide(level, stack, notification, *description);

        // The category key follows the same pattern, for example guide.herblore.liquids.category.
        Skills.HERBLORE.skillGuide.addGuide(guide, "guide.herblore.$category.category");
    }
}
