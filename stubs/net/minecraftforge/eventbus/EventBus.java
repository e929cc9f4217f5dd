// Stand-in for Forge net.minecraftforge.eventbus.EventBus (only what RSMC uses).
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Class<?> eventType;
        final Type genericType;
        final Consumer<Event> action;

        Listener(Class<?> eventType, Type genericType, Consumer<Event> action) {
            this.eventType = eventType;
            this.genericType = genericType;
            this.action = action;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1) continue;
            if (Modifier.isStatic(method.getModifiers()) != isClass) continue;
            Class<?> eventType = method.getParameterTypes()[0];
            Type generic = null;
            Type param = method.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(eventType) && param instanceof ParameterizedType) {
                generic = ((ParameterizedType) param).getActualTypeArguments()[0];
            }
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(eventType, generic, event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, null, e -> listener.accept((T) e)));
    }

    @Override
    public boolean post(Event event) {
        // Matching listeners run in registration order, and each one runs even after the event is
        // cancelled; Forge orders listeners by priority and skips a cancelled event for listeners
        // that don't ask for cancelled ones.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (!listener.eventType.isInstance(event)) continue;
            if (listener.genericType != null && !rawType(listener.genericType).equals(rawType(((GenericEvent<?>) event).getGenericType()))) continue;
            listener.action.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static Type rawType(Type type) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
    }
}
