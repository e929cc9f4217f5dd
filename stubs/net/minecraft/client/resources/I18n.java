// Stand-in for Minecraft 1.14.4 net.minecraft.client.resources.I18n (only what RSMC uses).
package net.minecraft.client.resources;

/** No language files: a key translates to itself. */
public class I18n {
    /**
     * The arguments are ignored too; the game formats them into the translation.
     */
    public static String func_135052_a(String key, Object... args) {
        return key;
    }

    public static String format(String key, Object... args) {
        return func_135052_a(key, args);
    }
}
