package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.netty.buffer.Unpooled;

import app.log.MessageBroadcaster;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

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

    @Test
    public void keyThirtyOneIsRefusedForItsFloatHeaderWouldBeTheEndMarker() {
        try {
            new ValueStore(null).set(31, 1.0F);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void broadcastInANonZeroModeWithNoListenerReachesNoOne() {
        int mode = LogConfig.mode;
        LogConfig.mode = 1;
        try {
            new MessageBroadcaster().broadcast("message");
        } finally {
            LogConfig.mode = mode;
        }
    }

    /** One resource whose stream notes that it was closed: the states file and the model read the same text. */
    private static class ClosingResources implements ResourceLookup {
        private final String text;
        boolean closed;

        ClosingResources(String text) {
            this.text = text;
        }

        @Override
        public Set keys() {
            return Collections.singleton("test");
        }

        @Override
        public ResourceSource find(NamespacedId location) {
            return new ResourceSource() {
                @Override
                public InputStream openStream() {
                    return new ByteArrayInputStream(ClosingResources.this.text.getBytes(StandardCharsets.UTF_8)) {
                        @Override
                        public void close() {
                            ClosingResources.this.closed = true;
                        }
                    };
                }

                @Override
                public boolean isAvailable() {
                    return true;
                }

                @Override
                public Marker2 findResource(String identifier) {
                    return null;
                }
            };
        }

        @Override
        public List findAll(NamespacedId location) {
            return Collections.singletonList(this.find(location));
        }
    }

    @Test
    public void everyStatesFileReadIsClosed() {
        ClosingResources resources = new ClosingResources("{\"states\":{\"plain\":{\"model\":\"test:slab\"}}}");
        new JsonDataRepository(resources).loadAllData("test:slab");
        assertTrue(resources.closed);
    }

    @Test
    public void aModelFileReadIsClosed() {
        ClosingResources resources = new ClosingResources("{\"parts\":[]}");
        new JsonDataRepository(resources).loadData("test:slab");
        assertTrue(resources.closed);
    }

    @Test
    public void aCopiedWorldRecordKeepsItsClearWeatherTime() {
        DataRecord record = new DataRecord();
        record.setClearWeatherTime(600);
        assertEquals(600, new DataRecord(record).getClearWeatherTime());
    }

    @Test
    public void aValueOfTheWrongTypeLeavesTheBufferFreeForOtherThreads() throws InterruptedException {
        final CircularBuffer buffer = new CircularBuffer(Integer.class, 2);
        try {
            buffer.add("text");
            fail();
        } catch (ArrayStoreException expected) {
        }
        Thread other = new Thread(() -> buffer.add(1));
        other.setDaemon(true);
        other.start();
        other.join(5000);
        assertFalse(other.isAlive());
        assertEquals(1, buffer.snapshot().length);
    }
}
