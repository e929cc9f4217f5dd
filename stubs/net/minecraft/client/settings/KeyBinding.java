// Stand-in for Minecraft 1.14.4 net.minecraft.client.settings.KeyBinding (only what RSMC uses).
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private final String description;
    private final int keyCode;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.keyCode = keyCode;
    }

    /**
     * Key code only, ignoring Forge's conflict context and modifier.
     */
    public boolean isActiveAndMatches(InputMappings.Input key) {
        return key != null && key.getKeyCode() == keyCode;
    }
}
