// Stand-in for Minecraft 1.14.4 net.minecraft.network.PacketBuffer (only what RSMC uses): a growable byte buffer.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    private byte[] data;
    private int readerIndex;
    private int writerIndex;

    public PacketBuffer() {
        this(new byte[64], 0);
    }

    /** A buffer holding the given bytes, ready to be read. */
    public PacketBuffer(byte[] bytes) {
        this(bytes.clone(), bytes.length);
    }

    private PacketBuffer(byte[] data, int writerIndex) {
        this.data = data;
        this.writerIndex = writerIndex;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(data, writerIndex);
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    private void ensure(int extra) {
        if (writerIndex + extra > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + extra));
    }

    private void check(int count) {
        if (readableBytes() < count) throw new IndexOutOfBoundsException("Not enough bytes: need " + count + ", have " + readableBytes());
    }

    public PacketBuffer writeByte(int value) {
        ensure(1);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        check(1);
        return data[readerIndex++];
    }

    public PacketBuffer writeBytes(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
        return this;
    }

    public byte[] readBytes(int length) {
        check(length);
        byte[] out = Arrays.copyOfRange(data, readerIndex, readerIndex + length);
        readerIndex += length;
        return out;
    }

    public PacketBuffer writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public PacketBuffer writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
        return this;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) value = (value << 8) | (readByte() & 0xFF);
        return value;
    }

    public PacketBuffer writeLong(long value) {
        writeInt((int) (value >>> 32));
        return writeInt((int) value);
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    public PacketBuffer writeFloat(float value) {
        return writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public PacketBuffer writeDouble(double value) {
        return writeLong(Double.doubleToLongBits(value));
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public PacketBuffer writeVarInt(int value) {
        // Always four fixed bytes, unlike the real VarInt, which takes one to five bytes by size.
        return writeInt(value);
    }

    public int readVarInt() {
        return readInt();
    }

    public PacketBuffer func_179250_a(byte[] bytes) {
        return writeByteArray(bytes);
    }

    public PacketBuffer writeByteArray(byte[] bytes) {
        writeVarInt(bytes.length);
        return writeBytes(bytes);
    }

    public byte[] func_179251_a() {
        return readByteArray();
    }

    public byte[] readByteArray() {
        return readBytes(readVarInt());
    }

    public PacketBuffer func_180714_a(String string) {
        return writeString(string);
    }

    public PacketBuffer writeString(String string) {
        return writeByteArray(string.getBytes(StandardCharsets.UTF_8));
    }

    public String readString(int maxLength) {
        String string = new String(readByteArray(), StandardCharsets.UTF_8);
        if (string.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return string;
    }

    public PacketBuffer writeBlockPos(BlockPos pos) {
        // Three ints, or 12 bytes; the real buffer packs the position into one long.
        writeInt(pos.getX());
        writeInt(pos.getY());
        return writeInt(pos.getZ());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public PacketBuffer writeCompoundTag(CompoundNBT nbt) {
        // A flag byte and a length-prefixed blob; the real buffer writes a single 0 byte for null
        // and otherwise streams the tag with no length.
        writeBoolean(nbt != null);
        if (nbt == null) return this;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            CompressedStreamTools.write(nbt, new DataOutputStream(out));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return writeByteArray(out.toByteArray());
    }

    public CompoundNBT readCompoundTag() {
        if (!readBoolean()) return null;
        try {
            return CompressedStreamTools.read(new DataInputStream(new ByteArrayInputStream(readByteArray())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public PacketBuffer writeItemStack(ItemStack stack) {
        // Sends the whole serialized stack; the real buffer writes a present flag, the item id as
        // a VarInt, a count byte and then the tag.
        return writeCompoundTag(stack.func_190926_b() ? null : stack.serializeNBT());
    }

    public ItemStack readItemStack() {
        CompoundNBT nbt = readCompoundTag();
        return nbt == null ? ItemStack.field_190927_a : ItemStack.func_199557_a(nbt);
    }
}
