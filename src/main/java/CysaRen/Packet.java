/*
 * Base for network messages: subclasses implement readData, writeData and handle, and createById
 * builds an instance from a BiMap of ids to classes. Two static helpers write and read byte arrays
 * prefixed by a 16-bit length on a Netty ByteBuf. The static initializer fills the message table
 * before LOGGER, so both are set before any static method runs.
 */
package CysaRen;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class Packet {
    private static final Logger LOGGER;

    public static Packet createById(BiMap map, int id) {
        try {
            Class type = (Class)map.get((Object)id);
            // The mapped class needs an accessible no-arg constructor; an unmapped id returns null
            // without logging, while a failed instantiation is logged with the id appended and
            // also returns null.
            return type == null ? null : (Packet)type.newInstance();
        }
        catch (Exception e) {
            LOGGER.error(strings[0] + id, (Throwable)e);
            return null;
        }
    }

    public static void writeLengthPrefixed(ByteBuf buf, byte[] bytes) {
        // writeShort keeps only the low 16 bits, so the prefix reads back as the true length only
        // up to 32767; a 40000-byte array writes 0x9C40, which readShort returns as -25536.
        buf.writeShort(bytes.length);
        buf.writeBytes(bytes);
    }

    public static byte[] readLengthPrefixed(ByteBuf buf) {
        short length = buf.readShort();
        // A negative prefix is rejected with an IOException thrown through rethrow, since this
        // method declares no checked exceptions; zero is allowed and yields an empty array.
        if ((long)length < 0L) {
            throw rethrow(new IOException(strings[1]));
        }
        byte[] bytes = new byte[length];
        // readBytes fills the whole array, so the buffer must hold at least length more readable
        // bytes, otherwise Netty throws IndexOutOfBoundsException.
        buf.readBytes(bytes);
        return bytes;
    }

    public abstract void readData(PacketBuffer stream) throws IOException;

    public abstract void writeData(PacketBuffer stream);

    public abstract void handle(WorldEventListener listener);

    public boolean onTick() {
        return false;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public String getDebugName() {
        return "";
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged; the RuntimeException
        // return type only lets callers write throw rethrow(...) so the compiler treats the call
        // as ending the path.
        throw (T) thrown;
    }
    private static final String[] strings;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] decoded = new String[2];
        int slot = 0;
        String encoded = "";
        int step = -1;
        // Uses the same slot walk as the other tables, slot 0 then slot 1, with step -1 and then 0
        // choosing whether to continue or stop.
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            boolean decodeNext = length == 1;
            while (true) {
                if (decodeNext) {
                    int key;
                    switch (index % 5) {
                        case 0: {
                            key = 59;
                            break;
                        }
                        case 1: {
                            key = 71;
                            break;
                        }
                        case 2: {
                            key = 126;
                            break;
                        }
                        case 3: {
                            key = 8;
                            break;
                        }
                        default: {
                            key = 47;
                            break;
                        }
                    }
                    chars[index] = (char)(chars[index] ^ key);
                    ++index;
                    decodeNext = false;
                    continue;
                }
                if (length <= index) {
                    decoded[slot] = new String(chars).intern();
                    switch (step) {
                        case 0: {
                            break decode;
                        }
                        default: {
                            slot = 1;
                            encoded = "";
                            step = 0;
                            continue decode;
                        }
                    }
                }
                decodeNext = true;
            }
        }
        strings = decoded;
        // LOGGER is assigned after the table in the same initializer, so createById sees both set.
        LOGGER = LogManager.getLogger();
    }
}
