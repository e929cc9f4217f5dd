// Stand-in for Forge net.minecraftforge.eventbus.api.IEventBus (only what RSMC uses).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the @SubscribeEvent methods of an object (instance methods) or a Class (static methods). */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Returns true when the event is cancelable and was cancelled. */
    boolean post(Event event);
}
