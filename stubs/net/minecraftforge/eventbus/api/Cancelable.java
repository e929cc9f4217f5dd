// Stand-in for Forge net.minecraftforge.eventbus.api.Cancelable (only what RSMC uses).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface Cancelable {
}
