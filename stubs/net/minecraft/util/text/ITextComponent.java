// Stand-in for Minecraft 1.14.4 net.minecraft.util.text.ITextComponent (only what RSMC uses).
package net.minecraft.util.text;

import java.util.List;

/** Text tree. Without language files a translation renders as its key (plus its arguments in brackets). */
public interface ITextComponent {
    /** This component's own text, without siblings or formatting. */
    String getUnformattedComponentText();

    List<ITextComponent> getSiblings();

    ITextComponent appendSibling(ITextComponent component);

    ITextComponent applyTextStyle(TextFormatting format);

    /** The formatting codes applied to this component ("" when none). */
    String getFormattingCode();

    default String getString() {
        StringBuilder b = new StringBuilder(getUnformattedComponentText());
        for (ITextComponent sibling : getSiblings()) b.append(sibling.getString());
        return b.toString();
    }

    /** getFormattedText */
    default String func_150254_d() {
        String code = getFormattingCode();
        StringBuilder b = new StringBuilder(code).append(getUnformattedComponentText());
        // Reset only after styled text; Minecraft resets after every non-empty piece.
        if (!code.isEmpty()) b.append(TextFormatting.RESET);
        for (ITextComponent sibling : getSiblings()) b.append(sibling.func_150254_d());
        return b.toString();
    }

    default String getFormattedText() {
        return func_150254_d();
    }
}
