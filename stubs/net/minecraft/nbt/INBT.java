// Stand-in for Minecraft 1.14.4 net.minecraft.nbt.INBT (only what RSMC uses).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag. Type ids as vanilla: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
public interface INBT {
    byte getId();

    INBT copy();

    void write(DataOutput output) throws IOException;

    default String getString() {
        return toString();
    }

    /** Reads the payload of a tag of the given type. */
    static INBT readTag(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new ByteNBT(in.readByte());
            case 3: return new IntNBT(in.readInt());
            case 4: return new LongNBT(in.readLong());
            case 5: return new FloatNBT(in.readFloat());
            case 6: return new DoubleNBT(in.readDouble());
            case 8: return new StringNBT(in.readUTF());
            case 9: return ListNBT.readList(in);
            case 10: return CompoundNBT.readCompound(in);
            default: throw new IOException("Unknown NBT type " + id);
        }
    }
}
