package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.Test;

public class TilePlacingItemTest {

	@Test
	public void tileIsPlacedOnTheClickedSideAndUsesOneItem() {
		TestWorld world = new TestWorld();
		BlockPos ground = new BlockPos(0, 64, 0);
		world.setBlockState(ground, Blocks.STONE);
		ItemStack stack = new ItemStack(new PassableTileRule(), 2);
		assertTrue(new PassableTileRule().isPassable(stack, player(world), world, ground, Facing.UP, 0.5F, 1F, 0.5F));
		assertSame(Blocks.PASSABLE_TILE, world.getBlockState(ground.up()));
		assertEquals(1, stack.stackSize);
	}

	@Test
	public void occupiedPlaceTakesNoTile() {
		TestWorld world = new TestWorld();
		BlockPos ground = new BlockPos(0, 64, 0);
		world.setBlockState(ground, Blocks.STONE);
		world.setBlockState(ground.up(), Blocks.STONE);
		ItemStack stack = new ItemStack(new PassableTileRule(), 2);
		assertFalse(new PassableTileRule().isPassable(stack, player(world), world, ground, Facing.UP, 0.5F, 1F, 0.5F));
		assertEquals(2, stack.stackSize);
	}

	private static Player player(World world) {
		return new RemotePlayer(world, new GameProfile(UUID.randomUUID(), ""));
	}
}
