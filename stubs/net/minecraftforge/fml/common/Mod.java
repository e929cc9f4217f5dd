// Stand-in for Forge net.minecraftforge.fml.common.Mod (only what RSMC uses).
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
