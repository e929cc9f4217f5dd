// Stand-in for Minecraft 1.14.4 net.minecraft.nbt.CompressedStreamTools (only what RSMC uses).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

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
}
