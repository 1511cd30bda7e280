package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.junit.Test;

public class RegistryTest {

    @Test
    public void anEntryIsFoundByNameByIdAndBackAndIteratedInIdOrder() {
        NamespacedRegistry registry = new NamespacedRegistry();
        Object stone = new Object();
        Object dirt = new Object();
        registry.put(3, "dirt", dirt);
        registry.put(1, "stone", stone);
        assertSame(stone, registry.get("stone"));
        assertSame(dirt, registry.getById(3));
        assertEquals(1, registry.indexOfValue(stone));
        assertEquals(-1, registry.indexOfValue(new Object()));
        assertEquals("dirt", registry.getName(dirt));
        assertTrue(registry.containsKey("stone"));
        assertFalse(registry.containsName("sand"));
        Iterator it = registry.iterator();
        assertSame(stone, it.next());
        assertSame(dirt, it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void missingEntriesFallBackToTheDefault() {
        NamespacedRegistry blocks = new WatchedValueMap("air");
        Object air = new Object();
        Object stone = new Object();
        blocks.put(0, "air", air);
        blocks.put(1, "stone", stone);
        assertSame(stone, blocks.get("stone"));
        assertSame(air, blocks.get("unknown"));
        assertSame(air, blocks.getById(42));
        ObjectRegistry behaviours = new DefaultValueFunction("drop");
        behaviours.put("arrow", "shoot");
        assertEquals("shoot", behaviours.get("arrow"));
        assertEquals("drop", behaviours.get("stick"));
    }
}
