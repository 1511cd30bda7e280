package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client's play handler taking what the server's own code sends for a login, its chunks and its blocks. */
public class ClientJoinTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final TestWorld server = new TestWorld();
    private final BlockPos hay = new BlockPos(3, 70, 5);
    private final BlockPos stone = new BlockPos(9, 12, 14);

    {
        this.server.getWorldInfo().setDifficulty(Difficulty.HARD);
        this.server.setSpawnPoint(new BlockPos(8, 71, 8));
        this.server.setBlock(this.hay, BlockState.getById(498), 2);
        this.server.setBlock(this.stone, Blocks.stone, 0);
    }

    /** The packet as the server writes it and the client reads it, handed to the client's handler by its own method. */
    private static void send(Packet packet, GameServer handler) throws IOException {
        NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, false, packet).handle(handler);
    }

    /**
     * A client that has joined the server's world (as PlayerList.login tells it, the terrain screen on show till the
     * player's place comes) and holds the chunk 0, 0 (as NamedTarget sends it).
     */
    private GameServer joined() throws IOException {
        GameServer handler = new GameServer(TestClient.in(this.folder.getRoot()), null, null);
        NamedTarget player = new NamedTarget(null, this.server, new GameProfile(UUID.randomUUID(), "alex"));
        player.setGameMode(DifficultyMode.CREATIVE);
        player.setPositionAndRotation(8.5D, 71.0D, 8.5D, 90.0F, 10.0F);
        GameClient.getInstance().displayGuiScreen(new DeathScreenGui(handler));
        send(new RespawnPacket(player.dimension, this.server.getDifficulty(), this.server.getWorldInfo().getWorldType(), player.gameMode), handler);
        send(new PositionPacket(this.server.getSpawnPoint()), handler);
        send(new AreaPacket(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch, java.util.EnumSet.noneOf(RelativeFlag.class)), handler);
        send(new DeflatedChunkStore(Arrays.asList(this.server.getChunk(0, 0))), handler);
        return handler;
    }

    @Test
    public void theServersLoginChunkCreatureAndTimeMakeTheClientWorldWithThePlayerInIt() throws IOException {
        GameServer handler = this.joined();
        GameClient client = GameClient.getInstance();
        BatEntity bat = new BatEntity(this.server);
        bat.setPositionAndRotation(3.5D, 72.0D, 5.25D, 90.0F, 0.0F);
        send(new SpawnObjectPacket(bat), handler);
        Entity seen = handler.world.getEntityById(bat.getEntityId());
        assertEquals(3.5D, seen.posX, 0.0D);
        assertEquals(90.0F, seen.rotationYaw, 0.0F);
        bat.setPositionAndRotation(6.0D, 73.0D, 5.25D, 45.0F, 0.0F);
        send(new SpawnEntityPacket(bat), handler);
        assertEquals(6.0D, seen.posX, 0.0D);
        assertEquals(73.0D, seen.posY, 0.0D);
        send(new TimeUpdatePacket(5000L, 1200L, false), handler);
        assertSame(handler.world, client.world);
        assertSame(handler.world, client.player.world);
        assertTrue(handler.world.playerEntities.contains(client.player));
        assertEquals(8.5D, client.player.posX, 0.0D);
        assertEquals(71.0D, client.player.posY, 0.0D);
        assertEquals(10.0F, client.player.rotationPitch, 0.0F);
        assertSame(null, client.currentScreen);
        assertSame(handler, client.player.connection);
        assertEquals(DifficultyMode.CREATIVE, client.modeController.getMode());
        assertEquals(Difficulty.HARD, handler.world.getDifficulty());
        assertEquals(new BlockPos(8, 71, 8), handler.world.getSpawnPoint());
        assertSame(BlockState.getById(498), handler.world.getBlockState(this.hay));
        assertEquals(2, handler.world.getMetadata(this.hay));
        assertFalse(handler.world.getChunk(this.hay).getSections()[70 >> 4].isEmpty());
        assertSame(Blocks.stone, handler.world.getBlockState(this.stone));
        assertEquals(71, handler.world.getHeight(this.hay).getY());
        assertEquals(5000L, handler.world.getTotalTime());
        assertEquals(1200L, handler.world.getDayTime());
    }

    @Test
    public void blockChangesLandInTheHeldChunkAndNotInOneTheClientDoesNotHold() throws IOException {
        GameServer handler = this.joined();
        BlockPos away = new BlockPos(40, 64, 40);
        this.server.setBlock(this.stone, Blocks.glowstone, 0);
        this.server.setBlock(this.hay, Blocks.stone, 0);
        this.server.setBlock(away, Blocks.stone, 0);
        send(new SavedPosition(this.server, this.stone), handler);
        send(new ChunkData(1, new short[]{(short) (3 << 12 | 5 << 8 | 70)}, this.server.getChunk(0, 0)), handler);
        send(new SavedPosition(this.server, away), handler);
        assertSame(Blocks.glowstone, handler.world.getBlockState(this.stone));
        assertSame(Blocks.stone, handler.world.getBlockState(this.hay));
        assertSame(Blocks.air, handler.world.getBlockState(away));
        assertFalse(handler.world.isChunkLoaded(2, 2));
    }

    @Test
    public void aChunkUpdateReplacesOnlyItsSectionsAndAWholeChunkWithoutSectionsDropsIt() throws IOException {
        GameServer handler = this.joined();
        this.server.setBlock(this.stone, Blocks.glowstone, 0);
        this.server.setBlock(this.hay, Blocks.air, 0);
        send(new CompressedChunkPacket(this.server.getChunk(0, 0), false, 1 << (this.stone.getY() >> 4)), handler);
        assertSame(Blocks.glowstone, handler.world.getBlockState(this.stone));
        assertSame(BlockState.getById(498), handler.world.getBlockState(this.hay));
        send(new CompressedChunkPacket(this.server.getChunk(0, 0), true, 0), handler);
        handler.world.worldAccess.tick();
        assertFalse(handler.world.isChunkLoaded(0, 0));
        assertSame(Blocks.air, handler.world.getBlockState(this.stone));
    }
}
