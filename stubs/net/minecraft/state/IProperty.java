// Stand-in for Minecraft 1.14.4 net.minecraft.state.IProperty (only what RSMC uses).
package net.minecraft.state;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();

    Class<T> getValueClass();

    String getName(T value);
}
