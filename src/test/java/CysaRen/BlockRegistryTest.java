package CysaRen;

import static org.junit.Assert.*;

import org.junit.Test;

public class BlockRegistryTest {

	@Test
	public void idsAndNamesLeadBackToTheBlock() {
		int id = BlockState.getId(Blocks.cobblestone);
		assertSame(Blocks.cobblestone, BlockState.getById(id));
		assertSame(Blocks.cobblestone, BlockState.getByName(BlockState.REGISTRY.getName(Blocks.cobblestone)));
		assertSame(Blocks.cobblestone, BlockState.getByName(Integer.toString(id)));
		assertEquals(0, BlockState.getId(Blocks.air));
	}

	@Test
	public void unknownNamesAndIdsGiveAir() {
		assertTrue(Blocks.air instanceof AmbientParticleBlock);
		assertSame(Blocks.air, BlockState.REGISTRY.get("no such block"));
		assertSame(Blocks.air, BlockState.getById(4095));
	}

	@Test
	public void everyBlockButAirHasItsItem() {
		ItemType item = ItemType.fromBlock(Blocks.planks);
		assertTrue(item instanceof NodeWrapper);
		assertSame(Blocks.planks, BlockState.fromItem(item));
		assertEquals(BlockState.getId(Blocks.planks), ItemType.getId(item));
		assertNull(ItemType.fromBlock(Blocks.air));
	}
}
