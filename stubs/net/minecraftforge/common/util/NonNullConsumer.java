// Stand-in for Forge net.minecraftforge.common.util.NonNullConsumer (only what RSMC uses).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
