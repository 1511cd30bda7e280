package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start-up registration of the dispenser behaviours. */
public class DispenserBootstrapTest {

    /** A dispenser at pos facing the way its metadata says. */
    private static Locatable dispenserAt(final World world, final BlockPos pos, final int meta) {
        final BlockEntity owner = new BlockEntity() {};
        owner.setWorld(world);
        return new Locatable() {
            public double getX() { return pos.getX() + 0.5D; }
            public double getY() { return pos.getY() + 0.5D; }
            public double getZ() { return pos.getZ() + 0.5D; }
            public BlockPos getShape() { return pos; }
            public BlockState getBehavior() { return Blocks.air; }
            public int getState() { return meta; }
            public BlockEntity getOwner() { return owner; }
            public World getWorld() { return world; }
        };
    }

    /** After start-up the orb item is thrown out as its projectile, one at a time, instead of dropped as an item. */
    @Test
    public void registeredBehaviourThrowsTheItemsProjectile() {
        Bootstrap2.init();
        TestWorld world = new TestWorld();
        ItemStack stack = new ItemStack(Items.scaledEntityItem, 2);

        ItemStack rest = ((BlendFunction) ActionUtil.registry.get(Items.scaledEntityItem)).blend(dispenserAt(world, new BlockPos(8, 64, 8), 5), stack);

        assertEquals(1, rest.getCount());
        assertEquals(1, world.entityList.size());
        Entity thrown = (Entity) world.entityList.get(0);
        assertTrue(thrown instanceof SwarmSpawner);
        assertTrue(thrown.motionX > 0.0D);
    }
}
