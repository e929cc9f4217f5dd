// Stand-in for Forge net.minecraftforge.common.capabilities.CapabilityManager (only what RSMC uses).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new HashMap<>();
    private final Map<String, List<Field>> injections = new HashMap<>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName().intern();
        if (providers.containsKey(name)) throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
        // This stub drops the factory; Forge keeps it in the Capability so that it can make
        // default instances.
        Capability<T> cap = new Capability<>(name, storage);
        providers.put(name, cap);
        for (Field field : injections.getOrDefault(name, Collections.emptyList())) inject(field, cap);
    }

    /** FML's part: remember the static @CapabilityInject fields of the scanned mod classes (injected on register). */
    public void addInjectionTargets(Collection<Class<?>> classes) {
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
                // Only static fields are taken here; Forge also accepts static methods marked with
                // @CapabilityInject and calls them with the capability.
                if (inject == null || !Modifier.isStatic(field.getModifiers())) continue;
                String name = inject.value().getName();
                injections.computeIfAbsent(name, k -> new ArrayList<>()).add(field);
                if (providers.containsKey(name)) inject(field, providers.get(name));
            }
        }
    }

    private static void inject(Field field, Capability<?> cap) {
        try {
            field.setAccessible(true);
            field.set(null, cap);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot inject capability into " + field, e);
        }
    }
}
