package CysaRen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mojang.authlib.GameProfile;
import java.util.Random;
import java.util.UUID;
import org.junit.Test;

/** Renamed pieces of the first commit where the program reaches them: models, goals, the fortress throne, the inventory's crash detail. */
public class RenamedPieceJoinsTest {

    @Test
    public void villagerWitchAndTheCreatureThatBlowsUpAreDrawnWithTheirOwnModels() {
        RenderManager manager = new RenderManager(null);
        World world = new TestWorld();
        assertSame(RobedModel.class, ((LivingRenderer) manager.getEntityRenderObject(new EntityMob(world))).getModel().getClass());
        assertSame(ShortLeggedModel.class, ((LivingRenderer) manager.getEntityRenderObject(new CountedEntity(world))).getModel().getClass());
        assertTrue(((LivingRenderer) manager.getEntityRenderObject(new WitchEntity(world))).getModel() instanceof RobedModel);
    }

    private static <T extends Entity> T standing(World world, T entity, double x, double z) {
        entity.setPosition(x, 64.0D, z);
        entity.onGround = true;
        world.spawnEntity(entity);
        return entity;
    }

    @Test
    public void theCatHitsItsTargetTheTamedHoundFollowsItsOwnerAndTheCreatureThatBlowsUpFleesTheCat() {
        World world = new TestWorld();
        for (int x = -20; x <= 20; ++x) {
            for (int z = -20; z <= 20; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.cobblestone, 0, 2);
            }
        }
        AnimatedLivingEntity cat = standing(world, new AnimatedLivingEntity(world), 0.5D, 0.5D);
        Passenger chicken = standing(world, new Passenger(world), 0.5D, 0.5D);
        float health = chicken.getHealth();
        cat.setAttackTarget(chicken);
        cat.goalSelector.tick();
        assertTrue(chicken.getHealth() < health);

        Player owner = standing(world, new Player(world, new GameProfile(UUID.randomUUID(), "owner")) {
        }, 15.5D, 0.5D);
        HoundEntity hound = standing(world, new HoundEntity(world), 0.5D, 0.5D);
        hound.setTamed(true);
        hound.setOwnerId(owner.getUuid().toString());
        hound.goalSelector.tick();
        assertFalse(hound.getNavigator().isDone());
        // one with no way to its owner is put down beside the owner
        world.setBlock(new BlockPos(40, 63, 0), Blocks.cobblestone, 0, 2);
        HoundEntity stranded = standing(world, new HoundEntity(world), 40.5D, 0.5D);
        stranded.setTamed(true);
        stranded.setOwnerId(owner.getUuid().toString());
        stranded.goalSelector.tick();
        assertTrue(stranded.getDistanceSqToEntity(owner) < 9.0D);

        CountedEntity blower = standing(world, new CountedEntity(world), 3.5D, 0.5D);
        blower.rand.setSeed(0L);
        blower.goalSelector.tick();
        assertFalse(blower.getNavigator().isDone());
    }

    @Test
    public void aFortressGrowsAThroneWhoseSpawnerIsPlaced() {
        for (long seed = 0L; seed < 200L; ++seed) {
            MapRegionStart start = new MapRegionStart(new TestWorld(), new Random(seed), 3, -2);
            for (Object o : start.getChildren()) {
                if (o instanceof LogCabinPiece) {
                    LogCabinPiece throne = (LogCabinPiece) o;
                    World world = new TestWorld();
                    throne.generate(world, new Random(seed), throne.getBoundingBox());
                    StructureBoundingBox box = throne.getBoundingBox();
                    for (BlockPos pos : (Iterable<BlockPos>) BlockPos.between(new BlockPos(box.minX, box.minY, box.minZ), new BlockPos(box.maxX, box.maxY, box.maxZ))) {
                        if (world.getBlockEntity(pos) instanceof ManagedEntity) {
                            return;
                        }
                    }
                    fail("no spawner in the throne");
                }
            }
        }
        fail("no throne in 200 fortresses");
    }

    @Test
    public void aFailingAddReportsTheNameOfTheStackBeingAdded() {
        ItemStack stack = new ItemStack(new ItemType() {
            @Override
            public int getItemStackLimit() {
                throw new IllegalStateException();
            }

            @Override
            public String getItemStackDisplayName(ItemStack shown) {
                return "odd stack";
            }
        });
        try {
            new PlayerInventory().add(stack);
            fail();
        } catch (ReportedException e) {
            assertTrue(e.getPayload().getCompleteReport().contains("odd stack"));
        }
    }
}
