// Stand-in for Minecraft 1.14.4 net.minecraft.client.GameSettings (only what RSMC uses).
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    public boolean field_82882_x;
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 69);
}
