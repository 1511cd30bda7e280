package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

public class TagStorageTest {

    private static NbtCompound everyType() {
        NbtCompound tag = new NbtCompound();
        tag.putByte("b", (byte)-3);
        tag.putShort("s", (short)1234);
        tag.putInt("i", 123456789);
        tag.putLong("l", 1L << 40);
        tag.putFloat("f", 1.5F);
        tag.putDouble("d", -2.25D);
        tag.putByteArray("ba", new byte[] {1, 2, 3});
        tag.putString("str", "stone");
        tag.putIntArray("ia", new int[] {7, -8});
        ListTag list = new ListTag();
        NbtCompound element = new NbtCompound();
        element.putBoolean("flag", true);
        list.add(element);
        tag.put("list", list);
        tag.put("nested", element.copy());
        return tag;
    }

    private static byte[] write(NbtCompound tag) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        TagIo.writeRoot(tag, new DataOutputStream(bytes));
        return bytes.toByteArray();
    }

    @Test
    public void everyTagTypeWritesItselfAndReadsBackEqual() throws IOException {
        NbtCompound tag = everyType();
        NbtCompound read = TagIo.readRoot(new DataInputStream(new ByteArrayInputStream(write(tag))));
        assertEquals(tag, read);
        assertEquals(123456789, read.getInt("i"));
        assertEquals("stone", read.getString("str"));
        assertArrayEquals(new int[] {7, -8}, read.getIntArray("ia"));
        assertTrue(read.getList("list", 10).getCompound(0).getBoolean("flag"));
    }

    @Test
    public void compressedCompoundFileRoundTrip() throws IOException {
        File file = File.createTempFile("tags", ".dat");
        file.deleteOnExit();
        NbtCompound tag = everyType();
        TagIo.writeCompressed(tag, new FileOutputStream(file));
        assertEquals(tag, TagIo.readCompressed(new FileInputStream(file)));
        TagIo.saveToFile(tag, file);
        assertEquals(tag, TagIo.readFile(file));
        assertEquals(null, TagIo.readFile(new File(file.getPath() + ".missing")));
    }

    @Test
    public void readingStopsAtTheBudgetAndAtARootThatIsNoCompound() throws IOException {
        byte[] data = write(everyType());
        try {
            TagIo.readRoot(new DataInputStream(new ByteArrayInputStream(data)), new ByteBudget(64L));
            fail("a compound larger than its budget was read");
        } catch (RuntimeException expected) {
        }
        data[0] = 9;
        try {
            TagIo.readRoot(new DataInputStream(new ByteArrayInputStream(data)));
            fail("a list was taken for the root compound");
        } catch (IOException expected) {
        }
    }

    @Test
    public void gettersTakeOnlyTheTypeAskedFor() {
        NbtCompound tag = everyType();
        assertTrue(tag.hasKey("d", 99));
        assertFalse(tag.hasKey("str", 99));
        assertEquals(-3, tag.getInt("d"));
        assertEquals("", tag.getString("i"));
        assertEquals(0, tag.getInt("missing"));
        assertEquals(0, tag.getList("list", 8).size());
        assertTrue(tag.getCompound("str").isEmpty());
        ListTag list = tag.getList("list", 10);
        list.add(new StringValueTag("other"));
        assertEquals(1, list.size());
    }

    @Test
    public void copiesAreDeepAndMergeKeepsNestedEntries() {
        NbtCompound tag = everyType();
        NbtCompound copy = tag.copy();
        copy.getCompound("nested").putInt("extra", 1);
        assertNotEquals(tag, copy);
        NbtCompound patch = new NbtCompound();
        NbtCompound nested = new NbtCompound();
        nested.putInt("extra", 1);
        patch.put("nested", nested);
        tag.merge(patch);
        assertEquals(copy, tag);
        assertTrue(tag.getCompound("nested").getBoolean("flag"));
    }
}
