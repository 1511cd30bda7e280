package CysaRen;

import static org.junit.Assert.*;

import org.junit.Test;

public class MaterialTest {

	@Test
	public void materialsTellLiquidSolidAndReplaceable() {
		assertFalse(RenderStateBuilder.cutoutState.isSolid());
		assertFalse(RenderStateBuilder.cutoutState.blocksMovement());
		assertTrue(RenderStateBuilder.cutoutState.isReplaceable());
		assertTrue(RenderStateBuilder.water.isLiquid());
		assertFalse(RenderStateBuilder.water.isSolid());
		assertTrue(RenderStateBuilder.disabledStoneState.isSolid());
		assertFalse(RenderStateBuilder.disabledStoneState.isReplaceable());
		assertFalse(RenderStateBuilder.gatedLayerState.blocksMovement());
		assertFalse(RenderStateBuilder.subclassLayerState.isSolid());
	}

	@Test
	public void mapColourOfADyeIndex() {
		assertSame(MapColor.COLOR_BLACK, MapColor.fromId(0));
		assertSame(MapColor.SNOW, MapColor.fromId(15));
		assertSame(MapColor.NONE, MapColor.fromId(16));
		assertSame(MapColor.NONE, MapColor.fromId(-1));
	}
}
