// Stand-in for Minecraft 1.14.4 net.minecraft.util.text.TranslationTextComponent (only what RSMC uses).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

/** No language data here: renders as the key, followed by the arguments in brackets when there are any. */
public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String getKey() {
        return key;
    }

    public Object[] getFormatArgs() {
        return formatArgs;
    }

    @Override
    public String getUnformattedComponentText() {
        if (formatArgs.length == 0) return key;
        List<String> args = new ArrayList<>();
        for (Object arg : formatArgs)
            args.add(arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg));
        return key + args;
    }
}
