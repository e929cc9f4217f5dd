// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.FontRenderer (only what RSMC uses).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Every character is 6 px wide; drawing only records the text. */
public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_211126_b(String text, float x, float y, int color) {
        drawn.add(text);
        return (int) x + func_78256_a(text);
    }
}
