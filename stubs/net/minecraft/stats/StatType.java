// Stand-in for Minecraft 1.14.4 net.minecraft.stats.StatType (only what RSMC uses).
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new HashMap<>();

    /** get: the one Stat of this type for the value */
    public Stat<T> func_199076_b(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    public Stat<T> get(T value) {
        return func_199076_b(value);
    }
}
