package CysaRen;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Test;

/** The grazing creature, the cat-like creature, the staged walker, the charged mob and the explosive cart. */
public class WaitedEntitiesTest {

    @Test
    public void shornCreatureRegrowsItsFleeceByGrazingAndTheGrassTurnsToDirt() {
        World world = new TestWorld();
        BlockPos below = new BlockPos(0, 63, 0);
        world.setBlockState(below, Blocks.grass);
        ColorTable sheep = new ColorTable(world);
        sheep.setPosition(0.5D, 64.0D, 0.5D);
        sheep.setSheared(true);
        sheep.handleStatus((byte) 10);
        assertTrue(sheep.isGrazing());
        assertTrue(sheep.getBobProgress(0.0F) < 1.0F);
        for (int tick = 0; tick < 40 && sheep.isGrazing(); ++tick) {
            sheep.onLivingUpdate();
        }
        assertFalse(sheep.isGrazing());
        assertFalse(sheep.isSheared());
        assertSame(Blocks.dirt, world.getBlockState(below));
    }

    @Test
    public void grazingWithoutGrassLeavesItShorn() {
        World world = new TestWorld();
        ColorTable sheep = new ColorTable(world);
        sheep.setPosition(0.5D, 64.0D, 0.5D);
        sheep.setSheared(true);
        sheep.handleStatus((byte) 10);
        for (int tick = 0; tick < 40; ++tick) {
            sheep.onLivingUpdate();
        }
        assertTrue(sheep.isSheared());
    }

    @Test
    public void shearsShearTheFleeceOnceAndDropWoolOfItsColour() {
        World world = new TestWorld();
        ColorTable sheep = new ColorTable(world);
        sheep.setPosition(0.5D, 64.0D, 0.5D);
        sheep.setFleeceColor(5);
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "shearer")) {
        };
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Items.shears);
        int before = world.entityList.size();
        assertTrue(sheep.tryTarget(player));
        assertTrue(sheep.isSheared());
        assertEquals(5, sheep.getFleeceColor());
        assertTrue(world.entityList.size() > before);
        ItemEntity wool = (ItemEntity) world.entityList.get(world.entityList.size() - 1);
        assertEquals(5, wool.getItemStack().getItemDamage());
        assertFalse(sheep.tryTarget(player));
    }

    @Test
    public void explosiveCartBlowsUpWhenItsFuseHasBurntDown() {
        World world = new TestWorld();
        TimedEntity cart = new TimedEntity(world, 0.5D, 64.0D, 0.5D);
        world.spawnEntity(cart);
        cart.tick();
        assertEquals(-1, cart.getTicks());
        assertFalse(cart.dead);
        cart.onPowered(0, 64, 0, true);
        int fuse = cart.getTicks();
        assertTrue(fuse > 0);
        cart.onPowered(0, 64, 0, true);
        assertEquals(fuse, cart.getTicks());
        for (int tick = 0; tick < fuse; ++tick) {
            cart.tick();
        }
        assertFalse(cart.dead);
        cart.tick();
        assertTrue(cart.dead);
    }

    @Test
    public void mobIsChargedWhileAngry() {
        HostileMob mob = new HostileMob(new TestWorld());
        assertFalse(mob.isCharged());
        mob.setAngry(true);
        assertTrue(mob.isCharged());
    }

    @Test
    public void catDozesAfterStandingIdleAndAHitWakesIt() {
        World world = new TestWorld();
        AnimatedLivingEntity cat = new AnimatedLivingEntity(world);
        cat.setPosition(0.5D, 64.0D, 0.5D);
        for (int tick = 0; tick < 300 && !cat.isSleeping(); ++tick) {
            cat.onLivingUpdate();
        }
        assertTrue(cat.isSleeping());
        cat.attackEntityFrom(DamageSource.MAGIC, 1.0F);
        cat.onLivingUpdate();
        assertFalse(cat.isSleeping());
    }
}
