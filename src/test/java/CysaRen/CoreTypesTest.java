package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Iterator;

import org.junit.Test;

public class CoreTypesTest {

    @Test
    public void aPieceWeightWithDepthRuleNeedsRoomAndEnoughDepth() {
        BoundedIntRange range = new BoundedIntRange(Object.class, 10, 2);
        assertFalse(range.hasRoom(5));
        assertTrue(range.hasRoom(6));
        range.count = 2;
        assertFalse(range.hasRoom(6));
        range.limit = 0;
        assertTrue(range.hasRoom(6));
    }

    @Test
    public void heightRangesMatchEntitiesByTheirBlockHeight() {
        World world = new TestWorld();
        Entity high = new ItemEntity(world, 0.5D, 200.5D, 0.5D, new ItemStack(Items.stick));
        Entity low = new ItemEntity(world, 0.5D, 64.5D, 0.5D, new ItemStack(Items.stick));
        assertTrue(new HeightRangePredicate(190, 210).apply(high));
        assertFalse(new HeightRangePredicate(190, 210).apply(low));
        assertTrue(new YRangePredicate(190, 210).apply(high));
        assertFalse(new YRangePredicate(190, 210).apply(low));
    }

    @Test
    public void difficultiesAndModesAreFoundByIdAndName() {
        assertSame(Difficulty.HARD, Difficulty.byId(3));
        assertSame(Difficulty.PEACEFUL, Difficulty.fromId(4));
        assertEquals(2, Difficulty.NORMAL.getId());
        assertSame(DifficultyMode.ADVENTURE, DifficultyMode.byId(2));
        assertSame(DifficultyMode.SURVIVAL, DifficultyMode.byId(-1));
        assertSame(DifficultyMode.CREATIVE, DifficultyMode.getByName("creative"));
        assertSame(DifficultyMode.SURVIVAL, DifficultyMode.getByName("unknown"));
        assertSame(NameParser.HEARTS, NameParser.parse(NameParser.HEARTS.getName()));
        assertSame(NameParser.DEFAULT, NameParser.parse("x"));
    }

    @Test
    public void idListMapsBothWaysAndIteratesInIdOrderSkippingGaps() {
        IdList ids = new IdList();
        String a = "a";
        String b = "b";
        ids.put(b, 3);
        ids.put(a, 1);
        assertEquals(3, ids.indexOf(b));
        assertEquals(-1, ids.indexOf(new String("a")));
        assertSame(a, ids.get(1));
        assertNull(ids.get(2));
        assertNull(ids.get(9));
        Iterator it = ids.iterator();
        assertSame(a, it.next());
        assertSame(b, it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void enumsAreWrittenAndReadByLowerCaseName() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new EnumTypeAdapterFactory()).create();
        assertEquals("\"north\"", gson.toJson(Facing.NORTH));
        assertSame(Facing.EAST, gson.fromJson("\"east\"", Facing.class));
        assertNull(gson.fromJson("\"sideways\"", Facing.class));
        assertNull(gson.fromJson("null", Facing.class));
    }

    @Test
    public void aPairShowsACustomNameAsTextAndAnyOtherNameAsATranslation() {
        AttributeMap named = new AttributeMap("a", new ChatComponentText("Loot"), 27);
        assertTrue(new PairTag("container.chestDouble", named, named).getRegion() instanceof ChatComponentText);
        AttributeMap plain = new AttributeMap("a", new ChatComponentText("container.chest"), 27) {
            @Override
            public boolean isEnabled() {
                return false;
            }
        };
        assertTrue(new PairTag("container.chestDouble", plain, plain).getRegion() instanceof ChatMessage);
    }
}
