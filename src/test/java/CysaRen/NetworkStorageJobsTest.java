package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/** Audit of the network and save-data jobs that run while connections and save files are blocked. */
public class NetworkStorageJobsTest {

    @Test
    public void chunkBatchSentToAPlayerIsReadBackChunkByChunk() throws IOException {
        TestWorld world = new TestWorld();
        world.setBlock(new BlockPos(3, 20, 4), Blocks.DEFAULT_TARGET);
        world.setBlock(new BlockPos(17, 40, 1), Blocks.DEFAULT_TARGET);
        DeflatedChunkStore sent = new DeflatedChunkStore(Arrays.asList(world.getChunk(0, 0), world.getChunk(1, 0)));
        DeflatedChunkStore read = (DeflatedChunkStore)NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, false, sent);
        assertEquals(2, read.getSectionCount());
        assertEquals(1, read.getOriginX(1));
        assertArrayEquals(sent.getSectionBlocks(0), read.getSectionBlocks(0));
        assertArrayEquals(sent.getSectionBlocks(1), read.getSectionBlocks(1));
    }

    @Test
    public void itemStackInASlotPacketKeepsItsItemCountDamageAndTag() throws IOException {
        ItemStack stack = new ItemStack(Items.diamond, 5, 7);
        stack.getOrCreateTag().setInt("level", 3);
        SetSlotPacket read = (SetSlotPacket)NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, false, new SetSlotPacket(1, 9, stack));
        assertEquals(9, read.getDamage());
        assertTrue(ItemStack.areItemStacksEqual(stack, read.getStack()));
        assertNull(((SetSlotPacket)NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, false, new SetSlotPacket(1, 9, null))).getStack());
    }

    @Test
    public void pluginChannelPayloadReachesTheServerAndTooLongOneIsRefused() throws IOException {
        CustomPayloadPacket read = (CustomPayloadPacket)NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, true,
                new CustomPayloadPacket("channel", new byte[] {1, 2, 3}));
        assertEquals("channel", read.getChannel());
        assertArrayEquals(new byte[] {1, 2, 3}, read.getPayload());
        try {
            new CustomPayloadPacket("channel", new byte[32767]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void deletingASaveRemovesItsFolderWithEverythingInIt() throws IOException {
        File saves = Files.createTempDirectory("saves").toFile();
        File folder = new File(new File(saves, "first"), "inner");
        folder.mkdirs();
        new FileOutputStream(new File(folder, "data")).close();
        DataStore store = new FileDataStore(saves);
        assertTrue(store.isLocked("first"));
        assertTrue(store.containsKey("first"));
        assertFalse(new File(saves, "first").exists());
        assertFalse(store.isLocked("first"));
    }
}
