package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A cart item in a dispenser: the behaviour its item registers puts the cart on the block in front. */
public class CartDispenseTest {


    @Test
    public void cartIsPlacedInFrontWithTheStackName() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(8, 64, 8);
        int meta = 5;
        world.setBlock(pos.offsetByDirectionOne(ActionUtil.facingOf(meta)), Blocks.cobblestone);
        DropSpawner item = new DropSpawner(MinecartKind.TETHERABLE);
        ItemStack stack = new ItemStack(item, 2);
        stack.setStackDisplayName("named cart");

        ItemStack rest = ((BlendFunction) ActionUtil.BEHAVIORS.get(item)).blend(TestWorld.dispenserAt(world, pos, meta), stack);

        assertEquals(1, rest.getCount());
        assertEquals(1, world.entityList.size());
        Entity cart = (Entity) world.entityList.get(0);
        assertTrue(cart instanceof GameState);
        assertEquals("named cart", cart.getCustomName());
    }

    @Test
    public void withNothingInFrontTheItemIsThrownInstead() {
        TestWorld world = new TestWorld();
        DropSpawner item = new DropSpawner(MinecartKind.TETHERABLE);
        ItemStack stack = new ItemStack(item, 1);

        ((BlendFunction) ActionUtil.BEHAVIORS.get(item)).blend(TestWorld.dispenserAt(world, new BlockPos(8, 64, 8), 5), stack);

        assertEquals(1, world.entityList.size());
        assertTrue(world.entityList.get(0) instanceof ItemEntity);
    }
}
