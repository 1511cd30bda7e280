package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;

import com.google.common.base.Predicate;

public class ClickGuiAndContainersTest {

	private final GameClient client = new GameClient("player", "-", new File("target"), 854, 480, false);

	@After
	public void resetOverlayOption() {
		Config.OVERLAY.setBoolean(3, false);
	}

	@Test
	public void chestScreenIsSizedByTheChestsRowsAndCentred() {
		ChestScreen screen = new ChestScreen(new PlayerInventory(), new AbstractAttributes("chest", false, 54));
		this.client.displayGuiScreen(screen);
		assertEquals(54 + 36, screen.container.inventorySlots.size());
		assertEquals(114 + 6 * 18, screen.ySize);
		assertEquals((427 - 176) / 2, screen.guiLeft);
		assertEquals((240 - 222) / 2, screen.guiTop);
		BaseFilterPiece hotbarFirst = screen.container.getSlot(54 + 27);
		assertEquals(161 + 2 * 18, hotbarFirst.yPosition);
		assertTrue(screen.isMouseOverSlot(hotbarFirst, screen.guiLeft + 8, screen.guiTop + 197));
		assertFalse(screen.isMouseOverSlot(hotbarFirst, screen.guiLeft + 30, screen.guiTop + 197));
	}

	@Test
	public void shiftClickMovesStacksBetweenChestAndPlayer() {
		ItemType stone = new ItemType();
		PlayerInventory player = new PlayerInventory();
		AbstractAttributes chest = new AbstractAttributes("chest", false, 27);
		chest.setStack(0, new ItemStack(stone, 10));
		ChestContainer container = new ChestContainer(player, chest, null);
		container.transferStackInSlot(null, 0);
		assertNull(chest.getStack(0));
		assertEquals(10, player.getStack(8).stackSize);
		container.transferStackInSlot(null, 27 + 27 + 8);
		assertNull(player.getStack(8));
		assertEquals(10, chest.getStack(0).stackSize);
	}

	@Test
	public void panelCheckBoxTogglesTheListWhenTheOverlayIsOn() {
		Config.instance.setBoolean(3, true);
		SettingsTooltipButton panel = new SettingsTooltipButton(this.client, 10, 20, false);
		GuiButton box = (GuiButton) panel.children.get(0);
		assertTrue(panel.mouseDown(10 + 12 + 2, 20 + 4 + 2, 0));
		assertTrue(panel.visible);
		assertTrue(box.checked);
		assertTrue(panel.mouseDown(10 + 12 + 2, 20 + 4 + 2, 0));
		assertFalse(panel.visible);
		assertFalse(box.checked);
		assertFalse(panel.mouseDown(300, 300, 0));
	}

	@Test
	public void panelIgnoresItsCheckBoxWhileTheOverlayIsOff() {
		Config.instance.setBoolean(3, false);
		SettingsTooltipButton panel = new SettingsTooltipButton(this.client, 10, 20, true);
		assertTrue(panel.mouseDown(10 + 12 + 2, 20 + 4 + 2, 0));
		assertTrue(panel.visible);
	}

	@Test
	public void blockStatePropertiesSpanOneRowPerValue() {
		BooleanProperty lit = BooleanProperty.of("lit");
		ProductTable table = new ProductTable(lit);
		DataProvider on = table.lookup(Collections.singletonMap(lit, Boolean.TRUE));
		DataProvider off = table.lookup(Collections.singletonMap(lit, Boolean.FALSE));
		assertSame(Boolean.TRUE, on.resolve(lit));
		assertSame(Boolean.FALSE, off.resolve(lit));
		assertEquals("lit", lit.getName());
		assertSame(Boolean.class, lit.getType());
	}

	@Test
	public void enumPropertyKeepsOnlyTheValuesItsFilterAccepts() {
		EnumTypeFilter horizontal = EnumTypeFilter.ofFiltered("facing", Facing.class, new Predicate() {
			@Override
			public boolean apply(Object facing) {
				return ((Facing) facing).getAxis() != Lane.Y;
			}
		});
		assertEquals(4, horizontal.getMembers().size());
		assertFalse(horizontal.getMembers().contains(Facing.UP));
		assertEquals(Facing.values().length, EnumTypeFilter.of("facing", Facing.class).getMembers().size());
	}

	@Test
	public void classesWithEmptyHiddenStringsStillLoad() throws ClassNotFoundException {
		String[] names = { "AccountOptionsScreen", "ClickType", "ColorTableDeserializer", "HotbarStorage", "JsonConfig",
				"LabelHolder", "LocalizedStrings", "RecordEntry", "SettingsWidget", "TaggedEntry", "TextColor" };
		for (String name : names) {
			Class.forName("CysaRen." + name, true, getClass().getClassLoader());
		}
	}
}
