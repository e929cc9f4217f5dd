// Stand-in for Minecraft 1.14.4 net.minecraft.client.util.InputMappings (only what RSMC uses).
package net.minecraft.client.util;

public class InputMappings {
    /**
     * Ignores scanCode; vanilla uses it when keyCode is -1.
     */
    public static Input func_197954_a(int keyCode, int scanCode) {
        return new Input(keyCode);
    }

    public static final class Input {
        private final int keyCode;

        public Input(int keyCode) {
            this.keyCode = keyCode;
        }

        public int getKeyCode() {
            return keyCode;
        }
    }
}
