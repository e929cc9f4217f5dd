// Stand-in for Minecraft 1.14.4 net.minecraft.nbt.ListNBT (only what RSMC uses).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags of one type (the type of the first element). */
public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();
    private byte tagType;

    @Override
    public byte getId() {
        return 9;
    }

    public int getTagType() {
        return tagType;
    }

    @Override
    public INBT get(int index) {
        return list.get(index);
    }

    @Override
    public INBT set(int index, INBT tag) {
        check(tag);
        return list.set(index, tag);
    }

    @Override
    public void add(int index, INBT tag) {
        check(tag);
        list.add(index, tag);
    }

    private void check(INBT tag) {
        if (list.isEmpty()) tagType = tag.getId();
        else if (tag.getId() != tagType)
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + tagType);
    }

    @Override
    public INBT remove(int index) {
        return list.remove(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /** getCompound */
    public CompoundNBT func_150305_b(int index) {
        INBT tag = index >= 0 && index < size() ? list.get(index) : null;
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    public CompoundNBT getCompound(int index) {
        return func_150305_b(index);
    }

    public String getString(int index) {
        INBT tag = index >= 0 && index < size() ? list.get(index) : null;
        return tag == null ? "" : tag.getString();
    }

    public int getInt(int index) {
        INBT tag = index >= 0 && index < size() ? list.get(index) : null;
        // Any number tag converts here; the real ListNBT.getInt returns 0 unless the element is an
        // IntNBT (type 3).
        return tag instanceof NumberNBT ? ((NumberNBT) tag).getInt() : 0;
    }

    public double getDouble(int index) {
        INBT tag = index >= 0 && index < size() ? list.get(index) : null;
        // Any number tag converts here; the real getDouble returns 0 unless the element is a
        // DoubleNBT (type 6).
        return tag instanceof NumberNBT ? ((NumberNBT) tag).getDouble() : 0;
    }

    public float getFloat(int index) {
        // Any number tag converts here too, unlike the real getFloat, which reads only FloatNBT
        // elements (type 5).
        return (float) getDouble(index);
    }

    @Override
    public ListNBT copy() {
        ListNBT copy = new ListNBT();
        for (INBT tag : list) copy.add(tag.copy());
        return copy;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeByte(list.isEmpty() ? 0 : tagType);
        output.writeInt(list.size());
        for (INBT tag : list) tag.write(output);
    }

    static ListNBT readList(DataInput in) throws IOException {
        byte type = in.readByte();
        int size = in.readInt();
        ListNBT result = new ListNBT();
        for (int i = 0; i < size; i++) result.add(INBT.readTag(type, in));
        return result;
    }
}
