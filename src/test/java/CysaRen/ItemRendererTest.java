package CysaRen;

import static org.junit.Assert.*;

import org.junit.Test;

public class ItemRendererTest {

	@Test
	public void eachBlockGoesToTheRendererOfItsShape() {
		ItemRenderer renderer = new ItemRenderer();
		assertTrue(renderer.getBlockRenderer(Blocks.stairs, 0) instanceof CubeRenderer);
		assertTrue(renderer.getBlockRenderer(Blocks.specialBlock, 0) instanceof PostRenderer);
		assertTrue(renderer.getBlockRenderer(Blocks.wallBlock, 0) instanceof WallBlockRenderer);
		assertTrue(renderer.getBlockRenderer(Blocks.chest, 0) instanceof ChestItemRenderer);
		assertSame(renderer.getBlockRenderer(Blocks.STONE, 0), renderer.getBlockRenderer(Blocks.cobblestone, 3));
		assertFalse(renderer.isShaped(Blocks.STONE));
		assertTrue(renderer.isShaped(Blocks.wallBlock));
	}

	@Test
	public void plantsAndUndrawnBlocksAreFlatItems() {
		ItemRenderer renderer = new ItemRenderer();
		assertTrue(renderer.canRender3D(Blocks.STONE, 0));
		assertFalse(renderer.canRender3D(Blocks.doublePlant, 0));
		assertFalse(renderer.canRender3D(Blocks.air, 0));
	}
}
