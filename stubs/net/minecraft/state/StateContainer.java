// Stand-in for Minecraft 1.14.4 net.minecraft.state.StateContainer (only what RSMC uses): every combination of the
// owner's property values, built once; the first state holds the first value of every property.
package net.minecraft.state;

import java.util.*;
import java.util.function.BiFunction;

public class StateContainer<O, S> {
    private final O owner;
    private final List<IProperty<?>> properties;
    private final Map<Map<IProperty<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private StateContainer(O owner, List<IProperty<?>> properties, BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = Collections.unmodifiableList(properties);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> p : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> c : combos)
            states.put(c, factory.apply(owner, Collections.unmodifiableMap(c)));
    }

    public O getOwner() { return owner; }
    public S getBaseState() { return states.values().iterator().next(); }
    public Collection<IProperty<?>> getProperties() { return properties; }

    /** The state holding exactly these values (null when a value is not allowed). */
    public S getState(Map<IProperty<?>, Comparable<?>> values) { return states.get(values); }

    public static class Builder<O, S> {
        private final O owner;
        private final List<IProperty<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(IProperty<?>... props) { return func_206894_a(props); }

        public Builder<O, S> func_206894_a(IProperty<?>... props) {
            for (IProperty<?> p : props) {
                // This rejects only the same object twice. The real Builder rejects a second
                // property of the same name. It also rejects names that are not lowercase letters,
                // digits and underscores, and properties with fewer than two values.
                if (properties.contains(p)) throw new IllegalArgumentException("Duplicate property " + p.getName());
                properties.add(p);
            }
            return this;
        }

        public StateContainer<O, S> create(BiFunction<O, Map<IProperty<?>, Comparable<?>>, S> factory) {
            return new StateContainer<>(owner, properties, factory);
        }
    }
}
