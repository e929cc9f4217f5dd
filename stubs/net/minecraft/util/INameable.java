// Stand-in for Minecraft 1.14.4 net.minecraft.util.INameable (only what RSMC uses).
package net.minecraft.util;

import net.minecraft.util.text.ITextComponent;

public interface INameable {
    /** getName */
    ITextComponent func_200200_C_();

    default ITextComponent getName() {
        return func_200200_C_();
    }

    /** getDisplayName */
    default ITextComponent func_145748_c_() {
        return getName();
    }

    default ITextComponent getDisplayName() {
        return func_145748_c_();
    }
}
