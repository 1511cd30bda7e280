package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.Random;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlocksItemsClientCoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A world whose power at every block is set by the test. */
    static class PowerWorld extends TestWorld {
        boolean powered;
        int scheduled;

        @Override
        public int getRedstonePower(BlockPos pos) {
            return this.powered ? 15 : 0;
        }

        @Override
        public void scheduleUpdate(BlockPos pos, BlockState state, int delay) {
            ++this.scheduled;
        }
    }

    @Test
    public void registeredFoodFillsHungerByItsOwnLevel() {
        ItemType.init();
        assertTrue(Items.bread instanceof TimedEffect);
        assertTrue(Items.carrot instanceof ActionRule);
        assertTrue(Items.enchantedBook instanceof ItemNbtHelper);
        FoodData food = new FoodData();
        food.eat(-10, 0.0F);
        ItemStack stack = new ItemStack(Items.cookedBeef);
        TimedEffect beef = (TimedEffect) Items.cookedBeef;
        food.eat(beef, stack);
        assertEquals(10 + beef.getLevel(stack), food.getFoodLevel());
    }

    @Test
    public void aWellFedPlayerBelowFullHealthHealsEveryEightyTicksWhereTheRuleAllows() {
        World world = new TestWorld();
        world.getGameRules().setValue("", "true");
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "fed")) {
        };
        player.setHealth(10.0F);
        for (int tick = 0; tick < 80; ++tick) {
            player.getFoodStats().update(player);
        }
        assertEquals(11.0F, player.getHealth(), 0.0F);
        assertEquals(20, player.getFoodStats().getFoodLevel());
    }

    @Test
    public void switchBlockLightsWhenPoweredAndGoesOutAfterItsDelay() {
        PowerWorld world = new PowerWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlock(pos, Blocks.ACTIVE_SWITCH, 0, 2);
        Blocks.ACTIVE_SWITCH.onNeighborChanged(world, pos, Blocks.air);
        assertSame(Blocks.ACTIVE_SWITCH, world.getBlockState(pos));
        world.powered = true;
        Blocks.ACTIVE_SWITCH.onNeighborChanged(world, pos, Blocks.air);
        assertSame(Blocks.INACTIVE_SWITCH, world.getBlockState(pos));
        world.powered = false;
        Blocks.INACTIVE_SWITCH.onNeighborChanged(world, pos, Blocks.air);
        assertEquals(1, world.scheduled);
        assertSame(Blocks.INACTIVE_SWITCH, world.getBlockState(pos));
        Blocks.INACTIVE_SWITCH.updateTick(world, pos, new Random(1L));
        assertSame(Blocks.ACTIVE_SWITCH, world.getBlockState(pos));
    }

    @Test
    public void statisticsWrittenToTheFileAreReadBack() throws Exception {
        StatBase stat = new StatBase("stat.testCount", new ChatComponentText("count")).register();
        File file = new File(this.folder.getRoot(), "stats.json");
        StatsFileManager written = new StatsFileManager(null, file);
        written.onStatChanged(null, stat, 7);
        written.save();
        StatsFileManager read = new StatsFileManager(null, file);
        read.load();
        assertEquals(7, read.getStatValue(stat));
    }
}
