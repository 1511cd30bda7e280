package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.junit.Test;

/** The flying charged mob and its goals, a biome's spawn lists, the chest cart, the portal frame and the cure of a villager among the walking dead. */
public class SpawnsAndLeftoverMobsTest {

    private static Player playerHolding(World world, ItemStack stack) {
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "tester")) {
        };
        player.inventory.mainInventory[player.inventory.currentItem] = stack;
        return player;
    }

    @Test
    public void chargedMobFliesWithoutFallingTurnsOnItsAttackerAndChargesAtIt() {
        World world = new TestWorld();
        ChargedMob mob = new ChargedMob(world);
        mob.setPosition(8.0D, 80.0D, 8.0D);
        mob.moveEntityWithHeading(0.0F, 0.0F);
        assertEquals(0.0D, mob.motionY, 0.0D);
        assertSame(SlimeRenderer.class, new RenderManager(null).getEntityRenderObject(mob).getClass());

        Player player = playerHolding(world, null);
        player.setPosition(8.0D, 80.0D, 20.0D);
        mob.attackEntityFrom(DamageSource.causeMobDamage(player), 1.0F);
        HurtByTargetGoal revenge = new HurtByTargetGoal(mob);
        assertTrue(revenge.shouldExecute());
        revenge.startExecuting();
        assertSame(player, mob.getAttackTarget());
        assertFalse(revenge.shouldExecute());

        LeapAtTargetGoal leap = new LeapAtTargetGoal(mob);
        assertTrue(leap.shouldExecute());
        leap.startExecuting();
        assertTrue(mob.isCharged());
        double before = mob.motionZ;
        leap.updateTask();
        assertTrue(mob.motionZ > before);
        leap.resetTask();
        assertFalse(mob.isCharged());
        assertNull(mob.getAttackTarget());
    }

    @Test
    public void spawnTableListsItsCreaturesAndNoAmbientOnes() {
        Biome biome = new SpawnTable(250);
        Set<Class> kinds = new HashSet<Class>();
        for (Object entry : biome.getSpawns(CreatureType.CREATURE)) {
            kinds.add(((TypeLabel) entry).targetClass);
        }
        assertTrue(kinds.contains(ChargedMob.class));
        assertEquals(3, kinds.size());
        assertTrue(biome.getSpawns(CreatureType.MONSTER).isEmpty());
        assertTrue(biome.getSpawns(CreatureType.AMBIENT).isEmpty());
        assertSame(biome, Biome.getById(250));
    }

    @Test
    public void chestCartHoldsThreeRowsAndSpillsThemWithTheChestWhenBroken() {
        World world = new TestWorld();
        ContainerEntity cart = (ContainerEntity) GameState.create(world, 8.5D, 64.0D, 8.5D, MinecartKind.CHEST);
        assertSame(BrushStrokeNode.class, cart.getClass());
        assertEquals(27, cart.size());
        assertSame(Blocks.chest, cart.getDisplayBlock());
        cart.setStack(26, new ItemStack(Items.apple, 5));
        cart.destroy(DamageSource.generic);
        Set<ItemType> dropped = new HashSet<ItemType>();
        for (Object entity : world.entityList) {
            dropped.add(((ItemEntity) entity).getStack().getItem());
        }
        assertTrue(dropped.contains(Items.apple));
        assertTrue(dropped.contains(ItemType.forBlock(Blocks.chest)));
        assertTrue(cart.isDead());
    }

    /** A frame of two by three inside, along the X lane, west of x = 0. */
    private static void buildFrame(World world) {
        for (int x = -9; x <= -8; ++x) {
            world.setBlock(new BlockPos(x, 64, 5), Blocks.EMPTY);
            world.setBlock(new BlockPos(x, 68, 5), Blocks.EMPTY);
        }
        for (int y = 65; y <= 67; ++y) {
            world.setBlock(new BlockPos(-10, y, 5), Blocks.EMPTY);
            world.setBlock(new BlockPos(-7, y, 5), Blocks.EMPTY);
        }
    }

    @Test
    public void portalFrameWestOfTheOriginIsFilledAndGoesOutWhenItsFrameBreaks() {
        World world = new TestWorld();
        buildFrame(world);
        assertFalse(new BoardScanner(world, new BlockPos(-9, 66, 5), Lane.Z).isValidGroup());
        BoardScanner frame = new BoardScanner(world, new BlockPos(-9, 66, 5), Lane.X);
        assertTrue(frame.isValidGroup());
        frame.markGroup();
        assertTrue(Blocks.BLACK instanceof ChannelHelper);
        assertSame(Blocks.BLACK, world.getBlockState(new BlockPos(-8, 67, 5)));
        assertEquals(1, world.getBlockMetadata(new BlockPos(-8, 67, 5)));

        Blocks.BLACK.onNeighborBlockChange(world, new BlockPos(-9, 65, 5), Blocks.EMPTY);
        assertSame(Blocks.BLACK, world.getBlockState(new BlockPos(-9, 65, 5)));
        world.setBlockToAir(new BlockPos(-7, 66, 5));
        Blocks.BLACK.onNeighborBlockChange(world, new BlockPos(-8, 66, 5), Blocks.air);
        for (int x = -9; x <= -8; ++x) {
            for (int y = 65; y <= 67; ++y) {
                assertFalse(world.getBlockState(new BlockPos(x, y, 5)) == Blocks.BLACK);
            }
        }
    }

    @Test
    public void goldenAppleCuresAVillagerAmongTheWalkingDead() {
        World world = new TestWorld();
        ItemStack apples = new ItemStack(Items.goldenApple, 2);
        Player player = playerHolding(world, apples);
        world.setBlock(new BlockPos(8, 63, 8), Blocks.stone);
        ZombieEntity zombie = new ZombieEntity(world);
        zombie.setPosition(8.5D, 64.0D, 8.5D);
        assertFalse(zombie.tryTarget(player));
        zombie.setVillager(true);
        assertTrue(zombie.tryTarget(player));
        assertTrue(zombie.isConverting());
        assertEquals(1, apples.getCount());
        assertFalse(zombie.tryTarget(player));
        assertSame(ArmSwingMobRenderer.class, new RenderManager(null).getEntityRenderObject(zombie).getClass());

        for (int tick = 0; tick < 5000 && !zombie.isDead(); ++tick) {
            zombie.onUpdate();
        }
        assertTrue(zombie.isDead());
        List entities = world.entityList;
        assertEquals(1, entities.size());
        assertSame(EntityMob.class, entities.get(0).getClass());
    }
}
