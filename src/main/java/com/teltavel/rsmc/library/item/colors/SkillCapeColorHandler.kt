package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.skill.SkillBase
import net.minecraft.item.ItemStack

/** The cape texture carries the skill's colours; layer 1, the trim, turns gold once trimmed */
class SkillCapeColorHandler(@Suppress("UNUSED_PARAMETER") skill: SkillBase) : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int) =
        if (tintIndex == 1 && stack.func_77978_p()?.func_74767_n("trimmed") == true) Colors.COLOR_GOLD else -1
}
