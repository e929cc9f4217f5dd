// Stand-in for Forge net.minecraftforge.common.util.NonNullSupplier (only what RSMC uses).
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
