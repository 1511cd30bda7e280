package CysaRen;

import static org.junit.Assert.*;

import org.junit.Test;

public class BlockEntityTest {

	/** A block entity that keeps one number under the read/write hooks its kind overrides. */
	public static class Counter extends BlockEntity {
		int count;

		@Override
		public void readNbt(NbtCompound tag) {
			this.count = tag.getInt("count");
		}

		@Override
		public void writeNbt(NbtCompound tag) {
			tag.setInt("count", this.count);
		}
	}

	@Test
	public void savedBlockEntityLoadsAsItsOwnKindWithItsData() {
		BlockEntity.addMapping(Counter.class, "TestCounter");
		Counter counter = new Counter();
		counter.setPos(new BlockPos(3, 64, -7));
		counter.count = 12;
		NbtCompound tag = new NbtCompound();
		counter.writeToNbt(tag);
		BlockEntity loaded = BlockEntity.createAndLoadEntity(tag);
		assertTrue(loaded instanceof Counter);
		assertEquals(12, ((Counter) loaded).count);
		assertEquals(counter.getPos().getX(), loaded.getPos().getX());
		assertEquals(counter.getPos().getZ(), loaded.getPos().getZ());
	}

	@Test
	public void unknownKindLoadsAsNothing() {
		NbtCompound tag = new NbtCompound();
		tag.setString("id", "NoSuchKind");
		assertNull(BlockEntity.createAndLoadEntity(tag));
	}

	@Test(expected = IllegalStateException.class)
	public void unmappedKindCannotBeSaved() {
		BlockEntity entity = new BlockEntity() {
		};
		entity.setPos(new BlockPos(0, 0, 0));
		entity.writeToNbt(new NbtCompound());
	}
}
