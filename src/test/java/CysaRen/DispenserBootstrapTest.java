package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start-up registration of the dispenser behaviours. */
public class DispenserBootstrapTest {


    /** After start-up the orb item is thrown out as its projectile, one at a time, instead of dropped as an item. */
    @Test
    public void registeredBehaviourThrowsTheItemsProjectile() {
        Bootstrap2.init();
        TestWorld world = new TestWorld();
        ItemStack stack = new ItemStack(Items.scaledEntityItem, 2);

        ItemStack rest = ((BlendFunction) ActionUtil.registry.get(Items.scaledEntityItem)).blend(TestWorld.dispenserAt(world, new BlockPos(8, 64, 8), 5), stack);

        assertEquals(1, rest.getCount());
        assertEquals(1, world.entityList.size());
        Entity thrown = (Entity) world.entityList.get(0);
        assertTrue(thrown instanceof SwarmSpawner);
        assertTrue(thrown.motionX > 0.0D);
    }
}
