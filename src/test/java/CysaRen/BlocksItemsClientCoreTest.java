package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlocksItemsClientCoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A world of air whose blocks are kept in a map and whose power at every block is set by the test. */
    static class PowerWorld extends World {
        final Map<Long, BlockState> blocks = new HashMap<Long, BlockState>();
        boolean powered;
        int scheduled;

        PowerWorld() {
            super(null, null, new SkyRenderer() {
                @Override
                public void initCloudRenderer() {
                }

                @Override
                public String getTypeName() {
                    return "test";
                }

                @Override
                public String getDimensionName() {
                    return "test";
                }
            }, new SectionProfiler(), false);
        }

        @Override
        protected WorldAccess createChunkProvider() {
            return null;
        }

        @Override
        public BlockState getBlockState(BlockPos pos) {
            BlockState block = this.blocks.get(pos.toLong());
            return block == null ? Blocks.air : block;
        }

        @Override
        public boolean setBlock(BlockPos pos, BlockState state, int meta, int flags) {
            this.blocks.put(pos.toLong(), state);
            return true;
        }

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

    @Test
    public void folderAndZipPacksServeTheirFilesAndMissOthers() throws Exception {
        File dir = this.folder.newFolder("folderpack");
        FileUtils.writeStringToFile(new File(dir, "sub/a.txt"), "from the folder");
        FolderResourcePack folderPack = new FolderResourcePack(dir);
        assertTrue(folderPack.hasEntry("sub/a.txt"));
        assertFalse(folderPack.hasEntry("sub/b.txt"));
        assertEquals("from the folder", IOUtils.toString(folderPack.openEntry("sub/a.txt")));

        File zip = new File(this.folder.getRoot(), "zippack.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("sub/a.txt"));
        out.write("from the zip".getBytes("UTF-8"));
        out.closeEntry();
        out.close();
        FileImageSource zipPack = new FileImageSource(zip);
        assertTrue(zipPack.hasEntry("sub/a.txt"));
        assertFalse(zipPack.hasEntry("sub/b.txt"));
        assertEquals("from the zip", IOUtils.toString(zipPack.openEntry("sub/a.txt")));
        try {
            zipPack.openEntry("sub/b.txt");
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof FileNotFoundException);
        }
        zipPack.close();
    }
}
