// Stand-in for Minecraft 1.14.4 net.minecraft.util.text.TextFormatting (only what RSMC uses).
package net.minecraft.util.text;

import java.util.regex.Pattern;
import org.jetbrains.annotations.Nullable;

public enum TextFormatting {
    BLACK('0', 0x000000), DARK_BLUE('1', 0x0000AA), DARK_GREEN('2', 0x00AA00), DARK_AQUA('3', 0x00AAAA),
    DARK_RED('4', 0xAA0000), DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555), BLUE('9', 0x5555FF), GREEN('a', 0x55FF55), AQUA('b', 0x55FFFF),
    RED('c', 0xFF5555), LIGHT_PURPLE('d', 0xFF55FF), YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF),
    OBFUSCATED('k', null), BOLD('l', null), STRIKETHROUGH('m', null), UNDERLINE('n', null),
    ITALIC('o', null), RESET('r', null);

    private static final Pattern CODES = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");
    private final String code;
    @Nullable
    private final Integer color;

    TextFormatting(char code, @Nullable Integer color) {
        this.code = "\u00a7" + code;
        this.color = color;
    }

    @Nullable
    public Integer getColor() {
        return color;
    }

    @Override
    public String toString() {
        return code;
    }

    /** getTextWithoutFormattingCodes */
    @Nullable
    public static String func_110646_a(@Nullable String text) {
        return text == null ? null : CODES.matcher(text).replaceAll("");
    }

    @Nullable
    public static String getTextWithoutFormattingCodes(@Nullable String text) {
        return func_110646_a(text);
    }
}
