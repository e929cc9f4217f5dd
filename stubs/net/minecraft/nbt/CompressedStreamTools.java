// Stand-in for Minecraft 1.14.4 net.minecraft.nbt.CompressedStreamTools (only what RSMC uses).
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static void write(CompoundNBT nbt, DataOutput output) throws IOException {
        output.writeByte(10);
        output.writeUTF("");
        nbt.write(output);
    }

    public static CompoundNBT read(DataInput input) throws IOException {
        if (input.readByte() != 10) throw new IOException("Root tag must be a compound");
        input.readUTF();
        return CompoundNBT.readCompound(input);
    }

    public static void writeCompressed(CompoundNBT nbt, OutputStream output) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(output))) {
            write(nbt, out);
        }
    }

    public static CompoundNBT readCompressed(InputStream input) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(input))) {
            return read(in);
        }
    }
}
