// Stand-in for Minecraft 1.14.4 net.minecraft.nbt.NumberNBT (only what RSMC uses).
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract Number getAsNumber();

    public long getLong() {
        return getAsNumber().longValue();
    }

    public int getInt() {
        return getAsNumber().intValue();
    }

    public byte getByte() {
        return getAsNumber().byteValue();
    }

    public double getDouble() {
        return getAsNumber().doubleValue();
    }

    public float getFloat() {
        return getAsNumber().floatValue();
    }

    @Override
    public NumberNBT copy() {
        return this; // immutable
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && getAsNumber().equals(((NumberNBT) o).getAsNumber());
    }

    @Override
    public int hashCode() {
        return getAsNumber().hashCode();
    }

    @Override
    public String toString() {
        // Gives plain number text; the real byte, long, float and double tags add a b, L, f or d
        // suffix.
        return getAsNumber().toString();
    }
}
