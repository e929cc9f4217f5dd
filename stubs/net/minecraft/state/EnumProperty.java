// Stand-in for Minecraft 1.14.4 net.minecraft.state.EnumProperty (only what RSMC uses).
package net.minecraft.state;

import java.util.*;
import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected EnumProperty(String name, Class<T> valueClass, Collection<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        // Value names are not checked; the real constructor throws IllegalArgumentException when
        // two values share a name.
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> create(String name, Class<T> clazz) {
        return new EnumProperty<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> create(String name, Class<T> clazz, T... values) {
        return new EnumProperty<>(name, clazz, Arrays.asList(values));
    }

    @Override
    public String getName() { return name; }

    @Override
    public Collection<T> getAllowedValues() { return values; }

    @Override
    public Class<T> getValueClass() { return valueClass; }

    @Override
    public String getName(T value) { return value.getName(); }

    @Override
    public String toString() { return name; }
}
