package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.TRIM_TAG
import net.minecraft.item.ItemStack

/** Layer 0 is the material colour, layer 1 the trim colour (the material colour when untrimmed) */
class ArmorColorHandler(private val color: Int) : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int): Int {
        val tag = stack.func_77978_p()
        return if (tintIndex == 1 && tag != null && tag.func_74764_b(TRIM_TAG)) tag.func_74762_e(TRIM_TAG) and 0xFFFFFF else color
    }
}
