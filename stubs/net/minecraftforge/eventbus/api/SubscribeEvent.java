// Stand-in for Forge net.minecraftforge.eventbus.api.SubscribeEvent (only what RSMC uses).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
}
