package CysaRen;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Reads and writes a root compound tag: plain, or gzip compressed.
 */
public class TagIo {
    /**
     * Reads a gzip compressed compound from the stream and closes it.
     */
    public static NbtCompound readCompressed(InputStream stream) throws IOException {
        DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
        try {
            return readRoot(input, ByteBudget.UNLIMITED);
        } finally {
            input.close();
        }
    }

    /**
     * Writes the compound gzip compressed to the stream and closes it.
     */
    public static void writeCompressed(NbtCompound tag, OutputStream stream) throws IOException {
        DataOutputStream output = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
        try {
            writeRoot(tag, (DataOutput)output);
        } finally {
            output.close();
        }
    }

    public static NbtCompound readRoot(DataInputStream input) throws IOException {
        return readRoot(input, ByteBudget.UNLIMITED);
    }

    /**
     * Reads a named root tag, which must be a compound; the budget bounds how much it may take.
     */
    public static NbtCompound readRoot(DataInput input, ByteBudget budget) throws IOException {
        byte type = input.readByte();
        if (type != 10) {
            throw new IOException("The root tag is not a compound");
        }
        input.readUTF();
        NbtCompound tag = new NbtCompound();
        tag.read(input, 0, budget);
        return tag;
    }

    public static void writeRoot(NbtCompound tag, DataOutput output) throws IOException {
        output.writeByte(tag.getTypeId());
        output.writeUTF("");
        tag.write(output);
    }

    /**
     * Writes the compound uncompressed to the file.
     */
    public static void saveToFile(NbtCompound tag, File file) throws IOException {
        DataOutputStream output = new DataOutputStream(new FileOutputStream(file));
        try {
            writeRoot(tag, (DataOutput)output);
        } finally {
            output.close();
        }
    }

    /**
     * Reads an uncompressed compound from the file, or null if there is no such file.
     */
    public static NbtCompound readFile(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        DataInputStream input = new DataInputStream(new FileInputStream(file));
        try {
            return readRoot(input, ByteBudget.UNLIMITED);
        } finally {
            input.close();
        }
    }
}
