package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Rail carts, the zombie base and its angry kind, the exploding creature, the hound, the wraith, tool materials and fish kinds. */
public class EntityBasesTest {
    private static void floor(World world, int x0, int x1, int z0, int z1) {
        for (int x = x0; x <= x1; ++x) {
            for (int z = z0; z <= z1; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.cobblestone, 0, 2);
            }
        }
    }

    @Test
    public void cartPushedAlongAStraightRailKeepsToItsLine() {
        World world = new TestWorld();
        floor(world, -1, 12, -1, 1);
        for (int x = 0; x <= 10; ++x) {
            world.setBlock(new BlockPos(x, 64, 0), Blocks.rail, 1, 2);
        }
        GameState cart = GameState.create(world, 0.5D, 64.0D, 0.7D, MinecartKind.TETHERABLE);
        cart.motionX = 0.3D;
        cart.motionZ = 0.05D;
        for (int tick = 0; tick < 10; ++tick) {
            cart.onUpdate();
        }
        assertTrue(cart.posX > 2.5D);
        assertEquals(0.5D, cart.posZ, 1.0E-6D);
        assertEquals(64.0625D, cart.posY, 1.0E-6D);
        assertEquals(0.0D, cart.motionZ, 1.0E-9D);
    }

    @Test
    public void cartOnACurveTurnsOntoTheOtherAxis() {
        World world = new TestWorld();
        floor(world, -1, 3, -3, 1);
        world.setBlock(new BlockPos(0, 64, 0), Blocks.rail, 1, 2);
        world.setBlock(new BlockPos(1, 64, 0), Blocks.rail, 8, 2);
        for (int z = -1; z >= -3; --z) {
            world.setBlock(new BlockPos(1, 64, z), Blocks.rail, 0, 2);
        }
        GameState cart = GameState.create(world, 0.5D, 64.0D, 0.5D, MinecartKind.TETHERABLE);
        cart.motionX = 0.2D;
        for (int tick = 0; tick < 30; ++tick) {
            cart.onUpdate();
        }
        assertEquals(1.5D, cart.posX, 1.0E-6D);
        assertTrue(cart.posZ < -1.0D);
    }

    @Test
    public void cartOfEachKindIsMadeByItsKindAndTheSpawnerCartSavesItsSpawner() {
        World world = new TestWorld();
        GameState cart = GameState.create(world, 0.5D, 64.0D, 0.5D, MinecartKind.SPAWNER);
        assertTrue(cart instanceof SpawnableEntity);
        assertSame(MinecartKind.SPAWNER, cart.getKind());
        assertSame(Blocks.SPAWNER, cart.getDisplayTile());
        ((SpawnableEntity) cart).getController().setEntityName("WraithEntity");
        NbtCompound tag = new NbtCompound();
        cart.writeToNBT(tag);
        SpawnableEntity loaded = new SpawnableEntity(world);
        loaded.readFromNBT(tag);
        assertEquals("WraithEntity", loaded.getController().getEntityName());
    }

    @Test
    public void poweredActivatorRailRocksTheTetherableCartOnlyOnce() {
        World world = new TestWorld();
        floor(world, -1, 1, -1, 1);
        world.setBlock(new BlockPos(0, 64, 0), Blocks.activatorRail, 8 | 1, 2);
        GameState cart = GameState.create(world, 0.5D, 64.0D, 0.5D, MinecartKind.TETHERABLE);
        cart.onUpdate();
        assertEquals(10, cart.getRollingAmplitude());
        assertEquals(-1, cart.getRollingDirection());
        cart.onUpdate();
        assertEquals(-1, cart.getRollingDirection());
    }

    @Test
    public void cartBreaksOnceItsDamageIsHighEnough() {
        World world = new TestWorld();
        GameState cart = GameState.create(world, 0.5D, 64.0D, 0.5D, MinecartKind.TETHERABLE);
        world.spawnEntity(cart);
        assertTrue(cart.attackEntityFrom(DamageSource.generic, 1.0F));
        assertTrue(cart.isAlive());
        assertEquals(-1, cart.getRollingDirection());
        cart.attackEntityFrom(DamageSource.generic, 4.0F);
        assertFalse(cart.isAlive());
    }

    @Test
    public void zombieHurtByAMobMayCallAHelperThatTargetsTheAttacker() {
        World world = new TestWorld();
        floor(world, -3, 3, -3, 3);
        ZombieEntity zombie = (ZombieEntity) EntityLoader.createEntityByName("AngryMob", world);
        zombie.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(zombie);
        zombie.getAttribute(ZombieEntity.reinforcementChance).setBaseValue(1.0D);
        HostileEntity attacker = new HostileEntity(world);
        attacker.setPosition(2.5D, 64.0D, 0.5D);
        assertTrue(zombie.attackEntityFrom(DamageSource.causeMobDamage(attacker), 1.0F));
        List helpers = world.getEntitiesOfClass(AngryMob.class, new BoundingBox(-5, 60, -5, 5, 70, 5));
        assertEquals(2, helpers.size());
        for (Object each : helpers) {
            if (each != zombie) {
                assertSame(attacker, ((AngryMob) each).getAttackTarget());
            }
        }
    }

    @Test
    public void angryMobHitByAPlayerGetsAngryAndSpreadsItsAngerToItsKind() {
        World world = new TestWorld();
        floor(world, -3, 3, -3, 3);
        AngryMob mob = new AngryMob(world);
        mob.setPosition(0.5D, 64.0D, 0.5D);
        AngryMob neighbour = new AngryMob(world);
        neighbour.setPosition(1.5D, 64.0D, 0.5D);
        world.spawnEntity(mob);
        world.spawnEntity(neighbour);
        Player player = new Player(world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "hitter")) {
        };
        player.setPosition(2.5D, 64.0D, 2.5D);
        assertFalse(mob.isAngry());
        mob.attackEntityFrom(DamageSource.causeMobDamage(player), 1.0F);
        assertTrue(mob.isAngry());
        new AngerSpreadGoal(mob).notifyNeighbor(neighbour, player);
        assertTrue(neighbour.isAngry());
        assertSame(player, neighbour.getAttackTarget());
    }

    @Test
    public void creatureNearItsTargetSwellsAndBlowsUpButNotWithoutOne() {
        World world = new TestWorld();
        floor(world, -3, 3, -3, 3);
        CountedEntity lonely = new CountedEntity(world);
        lonely.setPosition(0.5D, 64.0D, -2.5D);
        world.spawnEntity(lonely);
        for (int tick = 0; tick < 60; ++tick) {
            lonely.onUpdate();
        }
        assertTrue(lonely.isAlive());

        CountedEntity creature = new CountedEntity(world);
        creature.setPosition(0.5D, 64.0D, 0.5D);
        world.spawnEntity(creature);
        Player player = new Player(world, new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "near")) {
        };
        player.setPosition(2.5D, 64.0D, 0.5D);
        creature.setAttackTarget(player);
        for (int tick = 0; tick < 60 && creature.isAlive(); ++tick) {
            creature.onUpdate();
        }
        assertFalse(creature.isAlive());
    }

    @Test
    public void houndTiltsItsHeadWhileInterested() {
        HoundEntity hound = new HoundEntity(new TestWorld());
        assertEquals(0.0F, hound.getHeadTilt(1.0F), 0.0F);
        hound.setInterested(true);
        hound.onUpdate();
        assertTrue(hound.getHeadTilt(1.0F) > 0.0F);
        assertTrue(hound.isBreedingItem(new ItemStack(Items.fish)));
    }

    @Test
    public void wraithSpellWakesTheBlocksItsKindHidesIn() {
        World world = new TestWorld();
        WraithEntity wraith = new WraithEntity(world);
        wraith.setPosition(0.5D, 64.0D, 0.5D);
        BlockPos hidden = new BlockPos(1, 64, 0);
        assertTrue(PathHelper.canInfest(Blocks.cobblestone, 0));
        world.setBlock(hidden, Blocks.SPREAD_TARGET, PathHelper.getInfestedMeta(Blocks.cobblestone, 0), 2);
        WraithSpellTask spell = new WraithSpellTask(wraith);
        spell.start();
        for (int tick = 0; tick < 20; ++tick) {
            spell.tick();
        }
        assertSame(Blocks.cobblestone, world.getBlockState(hidden));
    }

    @Test
    public void idleWraithHidesInAHostBlockNextToIt() {
        World world = new TestWorld();
        BlockPos at = new BlockPos(0, 64, 0);
        for (Facing facing : new Facing[] {Facing.DOWN, Facing.UP, Facing.NORTH, Facing.SOUTH, Facing.WEST, Facing.EAST}) {
            world.setBlock(at.offset(facing), Blocks.cobblestone, 0, 2);
        }
        WraithEntity wraith = new WraithEntity(world);
        wraith.setPosition(0.5D, 64.0D, 0.5D);
        AiWanderPlaceBlock hide = new AiWanderPlaceBlock(wraith);
        for (int tries = 0; tries < 1000 && wraith.isAlive(); ++tries) {
            wraith.getNavigator().stop();
            if (hide.canUse()) {
                hide.startExecuting();
            }
        }
        assertFalse(wraith.isAlive());
        int hidden = 0;
        for (Facing facing : new Facing[] {Facing.DOWN, Facing.UP, Facing.NORTH, Facing.SOUTH, Facing.WEST, Facing.EAST}) {
            if (world.getBlockState(at.offset(facing)) == Blocks.SPREAD_TARGET) {
                ++hidden;
            }
        }
        assertEquals(1, hidden);
    }

    @Test
    public void toolOfAMaterialBreaksItsBlocksFasterAndLastsItsUses() {
        DamageModifier tool = new DamageModifier(Mob.HIGH);
        ItemStack stack = new ItemStack(tool);
        assertEquals(Mob.HIGH.getMultiplier(), tool.getDamageMultiplier(stack, Blocks.block1), 0.0F);
        assertEquals(1.0F, tool.getDamageMultiplier(stack, Blocks.sandstone), 0.0F);
        assertEquals(Mob.HIGH.getMaxDamage(), new TrackTargetGoal(Mob.HIGH).getMaxDamage());
    }

    @Test
    public void cookedFishFeedsMoreAndOnlyCookableKindsAreListedCooked() {
        GatedEnumHandler raw = new GatedEnumHandler(false);
        GatedEnumHandler cooked = new GatedEnumHandler(true);
        ItemStack plain = new ItemStack(raw, 1, DyeColor.PLAIN.getDamage());
        ItemStack small = new ItemStack(raw, 1, DyeColor.SMALL.getDamage());
        assertTrue(cooked.getLevel(plain) > raw.getLevel(plain));
        assertEquals(raw.getLevel(small), cooked.getLevel(small));
        List rawList = new ArrayList();
        List cookedList = new ArrayList();
        raw.collectEntries(raw, null, rawList);
        cooked.collectEntries(cooked, null, cookedList);
        assertEquals(DyeColor.values().length, rawList.size());
        assertEquals(2, cookedList.size());
        assertNotNull(DyeColor.fromStack(small));
    }
}
