// Stand-in for Forge net.minecraftforge.common.capabilities.CapabilityInject (only what RSMC uses).
package net.minecraftforge.common.capabilities;

import java.lang.annotation.*;

/** Marks a static field that receives the Capability of the given type when that type is registered. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface CapabilityInject {
    Class<?> value();
}
