package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientWorldTest {

    /** The play connection's side, counting the ticks it is asked to handle its packets in. */
    static class CountingServer extends GameServer {
        int updates;

        CountingServer(GameClient client) {
            super(client, null, null);
        }

        @Override
        public void update() {
            ++this.updates;
        }
    }

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private ChunkWorld newWorld(GameServer server) {
        return new ChunkWorld(server, new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
    }

    @Test
    public void aBlockChangeFromTheServerLandsInTheLoadedChunk() {
        GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        ChunkWorld world = this.newWorld(new CountingServer(client));
        BlockPos pos = new BlockPos(3, 70, 5);
        world.loadChunk(0, 0, true);
        world.setBlockState(pos, Blocks.stone, 0);
        assertSame(Blocks.stone, world.getBlockState(pos));
    }

    @Test
    public void aTickHandlesThePacketsAndMovesTheClockOn() {
        GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        CountingServer server = new CountingServer(client);
        ChunkWorld world = this.newWorld(server);
        long before = world.getTotalTime();
        world.tick();
        assertEquals(before + 1L, world.getTotalTime());
        assertEquals(1, server.updates);
    }
}
