// Stand-in for Minecraft 1.14.4 net.minecraft.util.Util (only what RSMC uses).
package net.minecraft.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Util {
    /** Pages "opened" through OS.openURL: nothing is launched, the URL is only recorded. */
    public static final List<URL> OPENED_URLS = new ArrayList<>();

    /** getOSType */
    public static OS func_110647_a() {
        return OS.UNKNOWN;
    }

    public enum OS {
        LINUX, SOLARIS, WINDOWS, OSX, UNKNOWN;

        /** openURL */
        public void func_195639_a(URL url) {
            OPENED_URLS.add(url);
        }
    }
}
