package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.bean.BeanLoader;

import java.io.ByteArrayInputStream;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import render.Tessellator;

public class Toolkit2DJobsTest {

	public static class Menu {
		final List<Item> items = new ArrayList<Item>();

		public void add(Item item) {
			items.add(item);
		}
	}

	public static class Item {
		String label;
	}

	private static ByteArrayInputStream xml(String text) {
		return new ByteArrayInputStream(text.getBytes());
	}

	@Test
	public void childNodesBecomeBeansHandedToTheAddMethod() throws Exception {
		BeanLoader loader = new BeanLoader();
		loader.registerClass("menu", Menu.class);
		loader.registerClass("item", Item.class);
		loader.skipName("note");
		loader.setAddMethodName("add");
		Menu menu = (Menu) loader.loadFromStream("menu", xml("<menu><item label='a'/><note/><item label='b'/></menu>"));
		assertEquals(2, menu.items.size());
		assertEquals("a", menu.items.get(0).label);
		assertEquals("b", menu.items.get(1).label);

		Item existing = new Item();
		assertSame(existing, loader.populateFromStream("item", xml("<unregistered label='c'/>"), existing));
		assertEquals("c", existing.label);
	}

	private static CommandList positionsOnly() {
		CommandList layout = new CommandList();
		layout.add(new VertexElement(0, 0, 0, 3));
		return layout;
	}

	private static void quad(Tessellator t, double z) {
		t.addTexVertex(0, 0, z, 0.25, 0.5);
		t.addTexVertex(1, 0, z, 0.25, 0.5);
		t.addTexVertex(1, 1, z, 0.25, 0.5);
		t.addTexVertex(0, 1, z, 0.25, 0.5);
	}

	@Test
	public void tessellatorPacksPositionColourAndTextureAndSortsQuadsFarthestFirst() {
		Tessellator t = Tessellator.instance;
		try {
			t.beginQuads();
		} catch (IllegalStateException started) {
			// the shared batch was started by another test (there is no GL here to draw it)
		}
		t.restoreState(new LayoutInfo(new int[0], 0, 0, false, false, false, false, positionsOnly()));
		t.setOffset(0, 0, 0);
		try {
			t.setColorRgba(255, 0, 0, 128);
			quad(t, 2);
			quad(t, 9);
			LayoutInfo snapshot = t.takeSortedSnapshot(0, 0, 0);
			// 3 position floats, 1 packed colour, 2 texture floats per vertex
			assertEquals(48, snapshot.getWidth());
			assertEquals(8, snapshot.getHeight());
			int[] data = snapshot.getSizes();
			assertEquals(9f, Float.intBitsToFloat(data[2]), 0f);
			assertEquals(2f, Float.intBitsToFloat(data[24 + 2]), 0f);
			int colour = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? 0x800000ff : 0xff000080;
			assertEquals(colour, data[3]);
			assertEquals(0.25f, Float.intBitsToFloat(data[4]), 0f);
			assertEquals(0.5f, Float.intBitsToFloat(data[5]), 0f);
		} finally {
			t.restoreState(new LayoutInfo(new int[0], 0, 0, false, false, false, false, positionsOnly()));
		}
	}
}
