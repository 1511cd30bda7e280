package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AchievementGridTest {

	@Test
	public void registeredAchievementWidensTheGridAndIsFoundByItsId() {
		GridNode node = new GridNode("test.grid.wide", "wide", 10000, -10000, new ItemType(), null).register();
		assertEquals(10000, GridRegistry.maxX);
		assertEquals(-10000, GridRegistry.minY);
		assertTrue(GridRegistry.nodes.contains(node));
		assertSame(node, StatList.fromName("test.grid.wide"));
		assertTrue(node.hasValue());
	}

	@Test
	public void specialAchievementIsShownInTheActiveFormat() {
		GridNode plain = new GridNode("test.grid.plain", "plain", 0, 0, new ItemType(), null);
		GridNode special = new GridNode("test.grid.special", "special", 1, 0, new ItemType(), plain).setActive();
		assertEquals(ChatFormatting.INACTIVE, plain.getChatName().getProperties().getLabel());
		assertEquals(ChatFormatting.ACTIVE, special.getChatName().getProperties().getLabel());
	}
}
