package CysaRen;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.ByteBufProcessor;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A netty buffer with the game's own wire forms on top: variable-length ints, length-prefixed UTF-8 strings,
 * packed block positions, UUIDs, compound tags and item stacks. Everything else goes to the wrapped buffer.
 */
public class PacketBuffer extends ByteBuf {
    private final ByteBuf buffer;

    public PacketBuffer(ByteBuf buffer) {
        this.buffer = buffer;
    }

    /** Bytes the var-int form of the value takes: 7 bits a byte, at most 5. */
    public static int getVarIntSize(int value) {
        for (int bytes = 1; bytes < 5; ++bytes) {
            if ((value & -1 << bytes * 7) == 0) {
                return bytes;
            }
        }
        return 5;
    }

    public int readVarInt() {
        int value = 0;
        int bytes = 0;
        byte current;
        do {
            current = this.readByte();
            value |= (current & 127) << bytes++ * 7;
            if (bytes > 5) {
                throw new RuntimeException("A variable-length number runs past five bytes");
            }
        } while ((current & 128) == 128);
        return value;
    }

    public void writeVarInt(int value) {
        while ((value & -128) != 0) {
            this.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.writeByte(value);
    }

    public String readString(int maxLength) {
        int length = this.readVarInt();
        if (length > maxLength * 4) {
            throw new DecoderException("Text of " + length + " bytes is longer than the " + maxLength * 4 + " allowed");
        }
        if (length < 0) {
            throw new DecoderException("Text with a negative length: " + length);
        }
        byte[] bytes = new byte[length];
        this.readBytes(bytes);
        String text = new String(bytes, Charsets.UTF_8);
        if (text.length() > maxLength) {
            throw new DecoderException("Text of " + text.length() + " characters is longer than the " + maxLength + " allowed");
        }
        return text;
    }

    public PacketBuffer writeString(String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        if (bytes.length > 32767) {
            throw new EncoderException("Text of " + bytes.length + " bytes is longer than the 32767 allowed");
        }
        this.writeVarInt(bytes.length);
        this.writeBytes(bytes);
        return this;
    }

    public BlockPos readBlockPos() {
        return BlockPos.fromLong(this.readLong());
    }

    public void writeBlockPos(BlockPos pos) {
        this.writeLong(pos.toLong());
    }

    /** A chat text travels as its JSON form. */
    public ComponentHolder readComponent() {
        return NodeTypeAdapter.fromJson(this.readString(32767));
    }

    public void writeComponent(ComponentHolder component) {
        this.writeString(NodeTypeAdapter.toJson((ChatComponent)component));
    }

    public ComponentHolder readHolder() {
        return this.readComponent();
    }

    public void writeHolder(ComponentHolder component) {
        this.writeComponent(component);
    }

    public UUID readUuid() {
        return new UUID(this.readLong(), this.readLong());
    }

    public void writeUuid(UUID uuid) {
        this.writeLong(uuid.getMostSignificantBits());
        this.writeLong(uuid.getLeastSignificantBits());
    }

    /** A lone zero byte stands for no tag; a tag may take at most 2 MB. */
    public NbtCompound readNbt() {
        int start = this.readerIndex();
        if (this.readByte() == 0) {
            return null;
        }
        this.readerIndex(start);
        try {
            return TagIo.readRoot(new ByteBufInputStream(this), new ByteBudget(4194304L));
        } catch (IOException e) {
            throw new DecoderException(e);
        }
    }

    public void writeNbt(NbtCompound tag) {
        if (tag == null) {
            this.writeByte(0);
            return;
        }
        try {
            TagIo.writeRoot(tag, new ByteBufOutputStream(this));
        } catch (IOException e) {
            throw new EncoderException(e);
        }
    }

    /** An item id of -1 stands for no stack; else the count, the damage and the stack's tag follow. */
    public ItemStack readItemStack() {
        short id = this.readShort();
        if (id < 0) {
            return null;
        }
        byte count = this.readByte();
        short damage = this.readShort();
        ItemStack stack = new ItemStack(ItemType.getById(id), count, damage);
        stack.setTagCompound(this.readNbt());
        return stack;
    }

    public void writeItemStack(ItemStack stack) {
        if (stack == null) {
            this.writeShort(-1);
            return;
        }
        this.writeShort(ItemType.getId(stack.getItem()));
        this.writeByte(stack.getCount());
        this.writeShort(stack.getItemDamage());
        this.writeNbt(stack.getTagCompound());
    }

    public ItemStack readItem() {
        return this.readItemStack();
    }

    public void writeItem(ItemStack stack) {
        this.writeItemStack(stack);
    }

    @Override
    public int refCnt() {
        return this.buffer.refCnt();
    }

    @Override
    public boolean release() {
        return this.buffer.release();
    }

    @Override
    public boolean release(int decrement) {
        return this.buffer.release(decrement);
    }

    @Override
    public boolean equals(Object arg0) {
        return this.buffer.equals(arg0);
    }

    @Override
    public boolean getBoolean(int arg0) {
        return this.buffer.getBoolean(arg0);
    }

    @Override
    public boolean hasArray() {
        return this.buffer.hasArray();
    }

    @Override
    public boolean hasMemoryAddress() {
        return this.buffer.hasMemoryAddress();
    }

    @Override
    public boolean isDirect() {
        return this.buffer.isDirect();
    }

    @Override
    public boolean isReadable() {
        return this.buffer.isReadable();
    }

    @Override
    public boolean isReadable(int arg0) {
        return this.buffer.isReadable(arg0);
    }

    @Override
    public boolean isWritable() {
        return this.buffer.isWritable();
    }

    @Override
    public boolean isWritable(int arg0) {
        return this.buffer.isWritable(arg0);
    }

    @Override
    public boolean readBoolean() {
        return this.buffer.readBoolean();
    }

    @Override
    public byte getByte(int arg0) {
        return this.buffer.getByte(arg0);
    }

    @Override
    public byte readByte() {
        return this.buffer.readByte();
    }

    @Override
    public byte[] array() {
        return this.buffer.array();
    }

    @Override
    public char getChar(int arg0) {
        return this.buffer.getChar(arg0);
    }

    @Override
    public char readChar() {
        return this.buffer.readChar();
    }

    @Override
    public double getDouble(int arg0) {
        return this.buffer.getDouble(arg0);
    }

    @Override
    public double readDouble() {
        return this.buffer.readDouble();
    }

    @Override
    public float getFloat(int arg0) {
        return this.buffer.getFloat(arg0);
    }

    @Override
    public float readFloat() {
        return this.buffer.readFloat();
    }

    @Override
    public int arrayOffset() {
        return this.buffer.arrayOffset();
    }

    @Override
    public int bytesBefore(byte arg0) {
        return this.buffer.bytesBefore(arg0);
    }

    @Override
    public int bytesBefore(int arg0, byte arg1) {
        return this.buffer.bytesBefore(arg0, arg1);
    }

    @Override
    public int bytesBefore(int arg0, int arg1, byte arg2) {
        return this.buffer.bytesBefore(arg0, arg1, arg2);
    }

    @Override
    public int capacity() {
        return this.buffer.capacity();
    }

    @Override
    public int compareTo(ByteBuf arg0) {
        return this.buffer.compareTo(arg0);
    }

    @Override
    public int ensureWritable(int arg0, boolean arg1) {
        return this.buffer.ensureWritable(arg0, arg1);
    }

    @Override
    public int forEachByte(int arg0, int arg1, ByteBufProcessor arg2) {
        return this.buffer.forEachByte(arg0, arg1, arg2);
    }

    @Override
    public int forEachByte(ByteBufProcessor arg0) {
        return this.buffer.forEachByte(arg0);
    }

    @Override
    public int forEachByteDesc(int arg0, int arg1, ByteBufProcessor arg2) {
        return this.buffer.forEachByteDesc(arg0, arg1, arg2);
    }

    @Override
    public int forEachByteDesc(ByteBufProcessor arg0) {
        return this.buffer.forEachByteDesc(arg0);
    }

    @Override
    public int getBytes(int arg0, GatheringByteChannel arg1, int arg2) throws IOException {
        return this.buffer.getBytes(arg0, arg1, arg2);
    }

    @Override
    public int getInt(int arg0) {
        return this.buffer.getInt(arg0);
    }

    @Override
    public int getMedium(int arg0) {
        return this.buffer.getMedium(arg0);
    }

    @Override
    public int getUnsignedMedium(int arg0) {
        return this.buffer.getUnsignedMedium(arg0);
    }

    @Override
    public int getUnsignedShort(int arg0) {
        return this.buffer.getUnsignedShort(arg0);
    }

    @Override
    public int hashCode() {
        return this.buffer.hashCode();
    }

    @Override
    public int indexOf(int arg0, int arg1, byte arg2) {
        return this.buffer.indexOf(arg0, arg1, arg2);
    }

    @Override
    public int maxCapacity() {
        return this.buffer.maxCapacity();
    }

    @Override
    public int maxWritableBytes() {
        return this.buffer.maxWritableBytes();
    }

    @Override
    public int nioBufferCount() {
        return this.buffer.nioBufferCount();
    }

    @Override
    public int readBytes(GatheringByteChannel arg0, int arg1) throws IOException {
        return this.buffer.readBytes(arg0, arg1);
    }

    @Override
    public int readInt() {
        return this.buffer.readInt();
    }

    @Override
    public int readMedium() {
        return this.buffer.readMedium();
    }

    @Override
    public int readUnsignedMedium() {
        return this.buffer.readUnsignedMedium();
    }

    @Override
    public int readUnsignedShort() {
        return this.buffer.readUnsignedShort();
    }

    @Override
    public int readableBytes() {
        return this.buffer.readableBytes();
    }

    @Override
    public int readerIndex() {
        return this.buffer.readerIndex();
    }

    @Override
    public int setBytes(int arg0, InputStream arg1, int arg2) throws IOException {
        return this.buffer.setBytes(arg0, arg1, arg2);
    }

    @Override
    public int setBytes(int arg0, ScatteringByteChannel arg1, int arg2) throws IOException {
        return this.buffer.setBytes(arg0, arg1, arg2);
    }

    @Override
    public int writableBytes() {
        return this.buffer.writableBytes();
    }

    @Override
    public int writeBytes(InputStream arg0, int arg1) throws IOException {
        return this.buffer.writeBytes(arg0, arg1);
    }

    @Override
    public int writeBytes(ScatteringByteChannel arg0, int arg1) throws IOException {
        return this.buffer.writeBytes(arg0, arg1);
    }

    @Override
    public int writerIndex() {
        return this.buffer.writerIndex();
    }

    @Override
    public ByteBuf capacity(int arg0) {
        return this.buffer.capacity(arg0);
    }

    @Override
    public ByteBuf clear() {
        return this.buffer.clear();
    }

    @Override
    public ByteBuf copy() {
        return this.buffer.copy();
    }

    @Override
    public ByteBuf copy(int arg0, int arg1) {
        return this.buffer.copy(arg0, arg1);
    }

    @Override
    public ByteBuf discardReadBytes() {
        return this.buffer.discardReadBytes();
    }

    @Override
    public ByteBuf discardSomeReadBytes() {
        return this.buffer.discardSomeReadBytes();
    }

    @Override
    public ByteBuf duplicate() {
        return this.buffer.duplicate();
    }

    @Override
    public ByteBuf ensureWritable(int arg0) {
        return this.buffer.ensureWritable(arg0);
    }

    @Override
    public ByteBuf getBytes(int arg0, byte[] arg1) {
        return this.buffer.getBytes(arg0, arg1);
    }

    @Override
    public ByteBuf getBytes(int arg0, byte[] arg1, int arg2, int arg3) {
        return this.buffer.getBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuf arg1) {
        return this.buffer.getBytes(arg0, arg1);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuf arg1, int arg2) {
        return this.buffer.getBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuf arg1, int arg2, int arg3) {
        return this.buffer.getBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public ByteBuf getBytes(int arg0, OutputStream arg1, int arg2) throws IOException {
        return this.buffer.getBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf getBytes(int arg0, ByteBuffer arg1) {
        return this.buffer.getBytes(arg0, arg1);
    }

    @Override
    public ByteBuf markReaderIndex() {
        return this.buffer.markReaderIndex();
    }

    @Override
    public ByteBuf markWriterIndex() {
        return this.buffer.markWriterIndex();
    }

    @Override
    public ByteBuf order(ByteOrder arg0) {
        return this.buffer.order(arg0);
    }

    @Override
    public ByteBuf readBytes(byte[] arg0) {
        return this.buffer.readBytes(arg0);
    }

    @Override
    public ByteBuf readBytes(byte[] arg0, int arg1, int arg2) {
        return this.buffer.readBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf readBytes(int arg0) {
        return this.buffer.readBytes(arg0);
    }

    @Override
    public ByteBuf readBytes(ByteBuf arg0) {
        return this.buffer.readBytes(arg0);
    }

    @Override
    public ByteBuf readBytes(ByteBuf arg0, int arg1) {
        return this.buffer.readBytes(arg0, arg1);
    }

    @Override
    public ByteBuf readBytes(ByteBuf arg0, int arg1, int arg2) {
        return this.buffer.readBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf readBytes(OutputStream arg0, int arg1) throws IOException {
        return this.buffer.readBytes(arg0, arg1);
    }

    @Override
    public ByteBuf readBytes(ByteBuffer arg0) {
        return this.buffer.readBytes(arg0);
    }

    @Override
    public ByteBuf readSlice(int arg0) {
        return this.buffer.readSlice(arg0);
    }

    @Override
    public ByteBuf readerIndex(int arg0) {
        return this.buffer.readerIndex(arg0);
    }

    @Override
    public ByteBuf resetReaderIndex() {
        return this.buffer.resetReaderIndex();
    }

    @Override
    public ByteBuf resetWriterIndex() {
        return this.buffer.resetWriterIndex();
    }

    @Override
    public ByteBuf retain() {
        return this.buffer.retain();
    }

    @Override
    public ByteBuf retain(int arg0) {
        return this.buffer.retain(arg0);
    }

    @Override
    public ByteBuf setBoolean(int arg0, boolean arg1) {
        return this.buffer.setBoolean(arg0, arg1);
    }

    @Override
    public ByteBuf setByte(int arg0, int arg1) {
        return this.buffer.setByte(arg0, arg1);
    }

    @Override
    public ByteBuf setBytes(int arg0, byte[] arg1) {
        return this.buffer.setBytes(arg0, arg1);
    }

    @Override
    public ByteBuf setBytes(int arg0, byte[] arg1, int arg2, int arg3) {
        return this.buffer.setBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuf arg1) {
        return this.buffer.setBytes(arg0, arg1);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuf arg1, int arg2) {
        return this.buffer.setBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuf arg1, int arg2, int arg3) {
        return this.buffer.setBytes(arg0, arg1, arg2, arg3);
    }

    @Override
    public ByteBuf setBytes(int arg0, ByteBuffer arg1) {
        return this.buffer.setBytes(arg0, arg1);
    }

    @Override
    public ByteBuf setChar(int arg0, int arg1) {
        return this.buffer.setChar(arg0, arg1);
    }

    @Override
    public ByteBuf setDouble(int arg0, double arg1) {
        return this.buffer.setDouble(arg0, arg1);
    }

    @Override
    public ByteBuf setFloat(int arg0, float arg1) {
        return this.buffer.setFloat(arg0, arg1);
    }

    @Override
    public ByteBuf setIndex(int arg0, int arg1) {
        return this.buffer.setIndex(arg0, arg1);
    }

    @Override
    public ByteBuf setInt(int arg0, int arg1) {
        return this.buffer.setInt(arg0, arg1);
    }

    @Override
    public ByteBuf setLong(int arg0, long arg1) {
        return this.buffer.setLong(arg0, arg1);
    }

    @Override
    public ByteBuf setMedium(int arg0, int arg1) {
        return this.buffer.setMedium(arg0, arg1);
    }

    @Override
    public ByteBuf setShort(int arg0, int arg1) {
        return this.buffer.setShort(arg0, arg1);
    }

    @Override
    public ByteBuf setZero(int arg0, int arg1) {
        return this.buffer.setZero(arg0, arg1);
    }

    @Override
    public ByteBuf skipBytes(int arg0) {
        return this.buffer.skipBytes(arg0);
    }

    @Override
    public ByteBuf slice() {
        return this.buffer.slice();
    }

    @Override
    public ByteBuf slice(int arg0, int arg1) {
        return this.buffer.slice(arg0, arg1);
    }

    @Override
    public ByteBuf unwrap() {
        return this.buffer.unwrap();
    }

    @Override
    public ByteBuf writeBoolean(boolean arg0) {
        return this.buffer.writeBoolean(arg0);
    }

    @Override
    public ByteBuf writeByte(int arg0) {
        return this.buffer.writeByte(arg0);
    }

    @Override
    public ByteBuf writeBytes(byte[] arg0) {
        return this.buffer.writeBytes(arg0);
    }

    @Override
    public ByteBuf writeBytes(byte[] arg0, int arg1, int arg2) {
        return this.buffer.writeBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf arg0) {
        return this.buffer.writeBytes(arg0);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf arg0, int arg1) {
        return this.buffer.writeBytes(arg0, arg1);
    }

    @Override
    public ByteBuf writeBytes(ByteBuf arg0, int arg1, int arg2) {
        return this.buffer.writeBytes(arg0, arg1, arg2);
    }

    @Override
    public ByteBuf writeBytes(ByteBuffer arg0) {
        return this.buffer.writeBytes(arg0);
    }

    @Override
    public ByteBuf writeChar(int arg0) {
        return this.buffer.writeChar(arg0);
    }

    @Override
    public ByteBuf writeDouble(double arg0) {
        return this.buffer.writeDouble(arg0);
    }

    @Override
    public ByteBuf writeFloat(float arg0) {
        return this.buffer.writeFloat(arg0);
    }

    @Override
    public ByteBuf writeInt(int arg0) {
        return this.buffer.writeInt(arg0);
    }

    @Override
    public ByteBuf writeLong(long arg0) {
        return this.buffer.writeLong(arg0);
    }

    @Override
    public ByteBuf writeMedium(int arg0) {
        return this.buffer.writeMedium(arg0);
    }

    @Override
    public ByteBuf writeShort(int arg0) {
        return this.buffer.writeShort(arg0);
    }

    @Override
    public ByteBuf writeZero(int arg0) {
        return this.buffer.writeZero(arg0);
    }

    @Override
    public ByteBuf writerIndex(int arg0) {
        return this.buffer.writerIndex(arg0);
    }

    @Override
    public ByteBufAllocator alloc() {
        return this.buffer.alloc();
    }

    @Override
    public String toString() {
        return this.buffer.toString();
    }

    @Override
    public String toString(int arg0, int arg1, Charset arg2) {
        return this.buffer.toString(arg0, arg1, arg2);
    }

    @Override
    public String toString(Charset arg0) {
        return this.buffer.toString(arg0);
    }

    @Override
    public ByteBuffer internalNioBuffer(int arg0, int arg1) {
        return this.buffer.internalNioBuffer(arg0, arg1);
    }

    @Override
    public ByteBuffer nioBuffer() {
        return this.buffer.nioBuffer();
    }

    @Override
    public ByteBuffer nioBuffer(int arg0, int arg1) {
        return this.buffer.nioBuffer(arg0, arg1);
    }

    @Override
    public ByteBuffer[] nioBuffers() {
        return this.buffer.nioBuffers();
    }

    @Override
    public ByteBuffer[] nioBuffers(int arg0, int arg1) {
        return this.buffer.nioBuffers(arg0, arg1);
    }

    @Override
    public ByteOrder order() {
        return this.buffer.order();
    }

    @Override
    public long getLong(int arg0) {
        return this.buffer.getLong(arg0);
    }

    @Override
    public long getUnsignedInt(int arg0) {
        return this.buffer.getUnsignedInt(arg0);
    }

    @Override
    public long memoryAddress() {
        return this.buffer.memoryAddress();
    }

    @Override
    public long readLong() {
        return this.buffer.readLong();
    }

    @Override
    public long readUnsignedInt() {
        return this.buffer.readUnsignedInt();
    }

    @Override
    public short getShort(int arg0) {
        return this.buffer.getShort(arg0);
    }

    @Override
    public short getUnsignedByte(int arg0) {
        return this.buffer.getUnsignedByte(arg0);
    }

    @Override
    public short readShort() {
        return this.buffer.readShort();
    }

    @Override
    public short readUnsignedByte() {
        return this.buffer.readUnsignedByte();
    }
}
