// Stand-in for Minecraft 1.14.4 net.minecraft.nbt.CompoundNBT (only what RSMC uses).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

/** Typed String -> tag map; missing keys read as defaults ("", 0, false, a new empty compound or list). */
public class CompoundNBT implements INBT {
    /**
     * Vanilla keeps its tags in a HashMap; the LinkedHashMap here keeps insertion order, so write
     * and toString list keys in the order they were put.
     */
    private final Map<String, INBT> map = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /** put */
    @Nullable
    public INBT func_218657_a(String key, INBT value) {
        return map.put(key, value);
    }

    @Nullable
    public INBT put(String key, INBT value) {
        return func_218657_a(key, value);
    }

    public void putByte(String key, byte value) {
        put(key, new ByteNBT(value));
    }

    public void putBoolean(String key, boolean value) {
        putByte(key, (byte) (value ? 1 : 0));
    }

    /** putInt */
    public void func_74768_a(String key, int value) {
        put(key, new IntNBT(value));
    }

    public void putInt(String key, int value) {
        func_74768_a(key, value);
    }

    public void putLong(String key, long value) {
        put(key, new LongNBT(value));
    }

    public void putDouble(String key, double value) {
        put(key, new DoubleNBT(value));
    }

    /** putString */
    public void func_74778_a(String key, String value) {
        put(key, new StringNBT(value));
    }

    public void putString(String key, String value) {
        func_74778_a(key, value);
    }

    public void putUniqueId(String key, UUID value) {
        putLong(key + "Most", value.getMostSignificantBits());
        putLong(key + "Least", value.getLeastSignificantBits());
    }

    /** get */
    @Nullable
    public INBT func_74781_a(String key) {
        return map.get(key);
    }

    @Nullable
    public INBT get(String key) {
        return func_74781_a(key);
    }

    public byte getTagId(String key) {
        INBT tag = map.get(key);
        return tag == null ? 0 : tag.getId();
    }

    /** contains */
    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    public boolean contains(String key) {
        return func_74764_b(key);
    }

    /** True when the key holds a tag of the type (99 = any number). */
    public boolean contains(String key, int type) {
        int id = getTagId(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    public boolean hasUniqueId(String key) {
        return contains(key + "Most", 99) && contains(key + "Least", 99);
    }

    private NumberNBT number(String key) {
        return contains(key, 99) ? (NumberNBT) map.get(key) : new ByteNBT((byte) 0);
    }

    public byte getByte(String key) {
        return number(key).getByte();
    }

    /** getInt */
    public int func_74762_e(String key) {
        return number(key).getInt();
    }

    public int getInt(String key) {
        return func_74762_e(key);
    }

    public long getLong(String key) {
        return number(key).getLong();
    }

    public float getFloat(String key) {
        return number(key).getFloat();
    }

    public double getDouble(String key) {
        return number(key).getDouble();
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return getByte(key) != 0;
    }

    public boolean getBoolean(String key) {
        return func_74767_n(key);
    }

    public UUID getUniqueId(String key) {
        return new UUID(getLong(key + "Most"), getLong(key + "Least"));
    }

    /** getString */
    public String func_74779_i(String key) {
        return contains(key, 8) ? map.get(key).getString() : "";
    }

    public String getString(String key) {
        return func_74779_i(key);
    }

    /** getCompound */
    public CompoundNBT func_74775_l(String key) {
        return contains(key, 10) ? (CompoundNBT) map.get(key) : new CompoundNBT();
    }

    public CompoundNBT getCompound(String key) {
        return func_74775_l(key);
    }

    /** The list under the key when it is empty or holds tags of the given type, else a new empty list. */
    public ListNBT func_150295_c(String key, int type) {
        if (contains(key, 9)) {
            ListNBT list = (ListNBT) map.get(key);
            if (list.isEmpty() || list.getTagType() == type) return list;
        }
        return new ListNBT();
    }

    public ListNBT getList(String key, int type) {
        return func_150295_c(key, type);
    }

    public void remove(String key) {
        map.remove(key);
    }

    @Override
    public CompoundNBT copy() {
        CompoundNBT copy = new CompoundNBT();
        map.forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            output.writeByte(e.getValue().getId());
            output.writeUTF(e.getKey());
            e.getValue().write(output);
        }
        output.writeByte(0);
    }

    static CompoundNBT readCompound(DataInput in) throws IOException {
        CompoundNBT result = new CompoundNBT();
        // Vanilla's reader limits nesting depth to 512 and counts the bytes read against a size
        // tracker; this stub reads any depth and any size.
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            result.put(key, INBT.readTag(type, in));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundNBT && map.equals(((CompoundNBT) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        // Vanilla quotes and escapes keys that are not plain; this stub appends each key exactly
        // as it is.
        map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}
