// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.widget.TextFieldWidget (only what RSMC uses).
package net.minecraft.client.gui.widget;

import java.util.function.Consumer;
import net.minecraft.client.gui.FontRenderer;

public class TextFieldWidget extends Widget {
    private final FontRenderer font;
    private String text = "";
    private Consumer<String> responder;
    private boolean enabled = true;
    private int textColor = 14737632;
    private int disabledTextColor = 7368816;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, String message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void func_212954_a(Consumer<String> responder) {
        this.responder = responder;
    }

    public void func_146184_c(boolean enabled) {
        this.enabled = enabled;
    }

    public void func_146193_g(int color) {
        this.textColor = color;
    }

    public void func_146204_h(int color) {
        this.disabledTextColor = color;
    }

    /** Typing: sets the text and tells the responder. */
    public void setText(String text) {
        // No 32-character cap or validator here; Minecraft's setText truncates to the max length
        // and skips text its validator rejects.
        this.text = text;
        if (responder != null) responder.accept(text);
    }

    public String getText() {
        return text;
    }
}
