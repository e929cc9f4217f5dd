// Stand-in for Minecraft 1.14.4 net.minecraft.util.text.StringTextComponent (only what RSMC uses).
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getUnformattedComponentText() {
        return text;
    }
}
