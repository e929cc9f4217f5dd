// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.INamedContainerProvider (only what RSMC uses).
package net.minecraft.inventory.container;

import net.minecraft.util.text.ITextComponent;

public interface INamedContainerProvider extends IContainerProvider {
    /** getDisplayName */
    ITextComponent func_145748_c_();

    default ITextComponent getDisplayName() {
        return func_145748_c_();
    }
}
