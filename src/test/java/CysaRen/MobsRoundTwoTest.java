package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Test;

/** The thrown potion out of a dispenser; the saddled pig, its rider and the carrot on a stick; the shielded skull; the charged creature that blows itself up. */
public class MobsRoundTwoTest {


    private static Entity onlyEntity(World world) {
        assertEquals(1, world.entityList.size());
        return (Entity) world.entityList.get(0);
    }

    @Test
    public void dispenserThrowsASplashPotionAndDropsAnotherOne() {
        World world = new TestWorld();
        ItemStack splash = new ItemStack(Items.DEFAULT_ITEM, 2, PotionItem.SPLASH | 3);
        ItemStack rest = new ConditionalDispatcher().blend(TestWorld.dispenserAt(world, new BlockPos(8, 64, 8), 5), splash);
        assertEquals(1, rest.getCount());
        ChargingMob thrown = (ChargingMob) onlyEntity(world);
        assertEquals(PotionItem.SPLASH | 3, thrown.getCharge());
        assertTrue(thrown.motionX > 0.0D);
        assertSame(PlayerHeadRenderer.class, new RenderManager(null).getEntityRenderObject(thrown).getClass());

        World other = new TestWorld();
        new ConditionalDispatcher().blend(TestWorld.dispenserAt(other, new BlockPos(8, 64, 8), 5), new ItemStack(Items.DEFAULT_ITEM, 1, 3));
        ItemEntity dropped = (ItemEntity) onlyEntity(other);
        assertSame(Items.DEFAULT_ITEM, dropped.getStack().getItem());
        assertEquals(3, dropped.getStack().getDamage());
    }

    private static Player playerHolding(World world, ItemStack stack) {
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "rider")) {
        };
        player.inventory.mainInventory[player.inventory.currentItem] = stack;
        return player;
    }

    @Test
    public void saddleGoesOnAGrownPigOnlyAndThenThePigCarriesThePlayer() {
        World world = new TestWorld();
        ItemStack saddles = new ItemStack(Items.saddle, 2);
        Player player = playerHolding(world, saddles);
        Inventory piglet = new Inventory(world);
        piglet.setAge(-100);
        assertTrue(Items.saddle.interactWithEntity(saddles, player, piglet));
        assertFalse(piglet.isSaddled());
        assertFalse(piglet.tryTarget(player));

        Inventory pig = new Inventory(world);
        assertTrue(Items.saddle.interactWithEntity(saddles, player, pig));
        assertTrue(pig.isSaddled());
        assertEquals(1, saddles.getCount());
        assertTrue(pig.tryTarget(player));
        assertSame(pig, player.vehicle);
        assertSame(PigRenderer.class, new RenderManager(null).getEntityRenderObject(pig).getClass());

        NbtCompound tag = new NbtCompound();
        pig.writeEntityToNBT(tag);
        Inventory loaded = new Inventory(world);
        loaded.readEntityFromNBT(tag);
        assertTrue(loaded.isSaddled());
    }

    @Test
    public void theTriggerItemHurriesAYoungPigsGrowthAndIsUsedUpSaveInCreative() {
        World world = new TestWorld();
        ItemStack held = new ItemStack(Items.TRIGGER_ITEM, 2);
        Player player = playerHolding(world, held);
        Inventory piglet = new Inventory(world);
        piglet.setAge(-24000);
        assertTrue(piglet.tryTarget(player));
        assertTrue(piglet.getGrowingAge() > -24000);
        assertEquals(1, held.getCount());
        assertTrue(piglet.tryTarget(player));
        assertSame(null, player.inventory.getCurrentItem());

        player.setGameMode(DifficultyMode.CREATIVE);
        player.inventory.mainInventory[player.inventory.currentItem] = held = new ItemStack(Items.TRIGGER_ITEM, 1);
        assertTrue(piglet.tryTarget(player));
        assertEquals(1, held.getCount());
    }

    @Test
    public void riderWithTheStickSteersThePigAndBoostsItOnceAtATime() {
        StatList.initItemUseStats();
        World world = new TestWorld();
        ItemStack stick = new ItemStack(Items.carrotOnAStick);
        Player player = playerHolding(world, stick);
        Inventory pig = new Inventory(world);
        pig.setSaddled(true);
        pig.tryTarget(player);
        player.rotationYaw = 90.0F;
        RiddenControlGoal control = new RiddenControlGoal(pig);
        assertTrue(control.shouldExecute());
        control.update();
        assertEquals(90.0F, pig.rotationYaw, 0.0F);
        float pace = pig.moveForward;

        Items.carrotOnAStick.apply(stick, world, player);
        assertEquals(7, stick.getDamage());
        assertFalse(pig.getCooldownTracker().isReady());
        Items.carrotOnAStick.apply(stick, world, player);
        assertEquals(7, stick.getDamage());
        control.update();
        assertTrue(pig.moveForward > pace);

        player.inventory.mainInventory[player.inventory.currentItem] = null;
        assertFalse(control.shouldExecute());
    }

    @Test
    public void skullHurtsWhatItHitsHealsItsShooterAndBursts() {
        World world = new TestWorld();
        world.worldInfo.setDifficulty(Difficulty.EASY);
        Inventory shooter = new Inventory(world);
        shooter.setHealth(4.0F);
        Inventory hit = new Inventory(world);
        hit.setPosition(20.0D, 64.0D, 0.0D);
        ShieldedMob skull = new ShieldedMob(world, shooter, 1.0D, 0.0D, 0.0D);
        skull.setPosition(40.0D, 64.0D, 0.0D);
        world.spawnEntity(skull);

        skull.onImpact(new ExecutionContext(hit));
        assertEquals(hit.getMaxHealth() - 8.0F, hit.getHealth(), 0.0F);
        assertEquals(9.0F, shooter.getHealth(), 0.0F);
        assertTrue(skull.isDead());
        assertSame(ShieldedMobRenderer.class, new RenderManager(null).getEntityRenderObject(skull).getClass());
    }

    @Test
    public void chargedFlagIsSavedAndTheCreatureHasItsRenderer() {
        World world = new TestWorld();
        CountedEntity creature = new CountedEntity(world);
        assertFalse(creature.isCharged());
        creature.setCharged(true);
        NbtCompound tag = new NbtCompound();
        creature.writeEntityToNBT(tag);
        CountedEntity loaded = new CountedEntity(world);
        loaded.readEntityFromNBT(tag);
        assertTrue(loaded.isCharged());
        assertSame(BreathingLayerRenderer.class, new RenderManager(null).getEntityRenderObject(loaded).getClass());
    }

    @Test
    public void mobNoticesAPlayerEightBlocksAwayWithinItsFollowRange() {
        TestWorld world = new TestWorld();
        Attachable mob = new Attachable(world) {
        };
        mob.setPosition(0.5D, 64.0D, 0.5D);
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "seen")) {
        };
        player.setPosition(8.5D, 64.0D, 0.5D);
        assertTrue(mob.getAttribute(Attributes.FOLLOW_RANGE).getValue() > 8.0D);
        assertTrue(new NearbyTargetPredicate(new AttackContext(mob)).test(player));
    }

    @Test
    public void boltFromADispenserFacingUpOrEastStartsAtTheHeightOfThatFace() {
        World world = new TestWorld();
        new ParticleSpawnerEffect().blend(TestWorld.dispenserAt(world, new BlockPos(8, 64, 8), 1), new ItemStack(Items.DEFAULT_ITEM, 2));
        assertEquals(65.4D, onlyEntity(world).posY, 1.0E-6D);
        World east = new TestWorld();
        new ParticleSpawnerEffect().blend(TestWorld.dispenserAt(east, new BlockPos(8, 64, 8), 5), new ItemStack(Items.DEFAULT_ITEM, 2));
        assertEquals(64.5D, onlyEntity(east).posY, 1.0E-6D);
    }

    @Test
    public void boltSpeedsUpTowardAFixedTopSpeedInFlight() {
        World world = new TestWorld();
        SeekingBolt bolt = new SeekingBolt(world, 0.5D, 80.0D, 0.5D, 1.0D, 0.0D, 0.0D);
        world.spawnEntity(bolt);
        for (int tick = 0; tick < 30; ++tick) {
            bolt.onUpdate();
        }
        double step = bolt.posX - bolt.prevPosX;
        assertTrue(step > 0.1D && step < 1.9D);
    }
}
