// Stand-in for Minecraft 1.14.4 net.minecraft.util.text.TextComponent (only what RSMC uses).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    private final List<TextFormatting> formatting = new ArrayList<>();

    @Override
    public List<ITextComponent> getSiblings() {
        return siblings;
    }

    @Override
    public ITextComponent appendSibling(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override
    public ITextComponent applyTextStyle(TextFormatting format) {
        // Each call appends, so RED then BLUE keeps both codes; the real method sets the style, so
        // a later color replaces an earlier one.
        formatting.add(format);
        return this;
    }

    @Override
    public String getFormattingCode() {
        StringBuilder b = new StringBuilder();
        for (TextFormatting f : formatting) b.append(f);
        return b.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        TextComponent other = (TextComponent) o;
        return getUnformattedComponentText().equals(other.getUnformattedComponentText())
                && siblings.equals(other.siblings) && formatting.equals(other.formatting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUnformattedComponentText(), siblings, formatting);
    }

    @Override
    public String toString() {
        return getString();
    }
}
