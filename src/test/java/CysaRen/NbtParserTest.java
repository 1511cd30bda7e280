package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NbtParserTest {

    @Test
    public void commandTagTextBecomesTypedTags() throws ValidationException {
        NbtCompound tag = NbtParser.parse("{Count:3b,Damage:2s,Id:7,Time:40L,Scale:1.5f,Speed:0.25,"
                + "Name:\"Bob, the \\\"first\\\"\",Lit:true,Ids:[1,-2,3],display:{Lore:[0:\"one\",1:two]}}");

        assertEquals(3, tag.getByte("Count"));
        assertEquals(2, tag.getShort("Damage"));
        assertEquals(7, tag.getInt("Id"));
        assertEquals(40L, tag.getLong("Time"));
        assertEquals(1.5F, tag.getFloat("Scale"), 0.0F);
        assertEquals(0.25D, tag.getDouble("Speed"), 0.0D);
        assertEquals("Bob, the \"first\"", tag.getString("Name"));
        assertEquals(1, tag.getByte("Lit"));
        assertArrayEquals(new int[] {1, -2, 3}, tag.getIntArray("Ids"));
        ListTag lore = tag.getCompound("display").getList("Lore", 8);
        assertEquals(2, lore.size());
        assertEquals("one", lore.getString(0));
        assertEquals("two", lore.getString(1));
    }

    @Test
    public void emptyCompoundAndListOfCompounds() throws ValidationException {
        assertTrue(NbtParser.parse(" {} ").isEmpty());
        NbtCompound tag = NbtParser.parse("{Items:[{Slot:0b},{Slot:1b}]}");
        assertEquals(1, tag.getList("Items", 10).getCompound(1).getByte("Slot"));
    }

    @Test(expected = ValidationException.class)
    public void unclosedCompoundIsRefused() throws ValidationException {
        NbtParser.parse("{a:1");
    }

    @Test(expected = ValidationException.class)
    public void textThatIsNoCompoundIsRefused() throws ValidationException {
        NbtParser.parse("[1,2]");
    }
}
