// Stand-in for Minecraft 1.14.4 net.minecraft.nbt.StringNBT (only what RSMC uses).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    private final String data;

    public StringNBT(String data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public StringNBT copy() {
        return this; // immutable
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeUTF(data);
    }

    @Override
    public String getString() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringNBT && data.equals(((StringNBT) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    /**
     * Always double-quoted, unlike vanilla, which single-quotes when the first inner quote is
     * double.
     */
    @Override
    public String toString() {
        return '"' + data.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
