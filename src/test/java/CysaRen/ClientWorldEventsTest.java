package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What the server's packets about the world do to the client's world, its player and its screens. */
public class ClientWorldEventsTest {

    /** The client world, keeping the sounds it is asked to play. */
    static class SoundWorld extends ChunkWorld {
        final List<String> sounds = new ArrayList<>();

        SoundWorld(GameServer server) {
            super(server, new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        }

        @Override
        public void playSoundAtPos(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
            this.sounds.add(sound + " " + x + " " + y + " " + z + " " + volume + " " + pitch);
        }
    }

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient client;
    private SoundWorld world;
    private GameServer handler;
    private final BlockPos pos = new BlockPos(3, 70, 5);

    @Before
    public void setUp() {
        this.client = TestClient.in(this.folder.getRoot());
        this.handler = new GameServer(this.client, null, null);
        this.client.world = this.world = new SoundWorld(this.handler);
        this.client.player = new FlyingEntity(this.world, new GameProfile(UUID.randomUUID(), "player"), this.handler);
        this.world.loadChunk(0, 0, true);
    }

    /** Sends the packet as the server writes it and hands what the client reads to the play handler. */
    private void deliver(Packet sent) throws IOException {
        NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, false, sent).handle(this.handler);
    }

    @Test
    public void aSoundPlaysAtItsPlaceWithItsVolumeAndPitch() throws IOException {
        this.deliver(new TileSnapshot("step", 1.5D, 64.25D, -2.0D, 0.5F, 1.0F));
        assertEquals(Arrays.asList("step 1.5 64.25 -2.0 0.5 1.0"), this.world.sounds);
    }

    @Test
    public void breakProgressAndWorldEventsGoToTheWorldsListenersTheServerSendsToAllAsSuch() throws IOException {
        List<String> events = new ArrayList<>();
        this.world.addListener(new WorldEffectsListener(null, null) {
            @Override
            public void drawOverlay(int entityId, BlockPos at, int status) {
                events.add("break " + entityId + " " + at.toLong() + " " + status);
            }

            @Override
            public void drawSlot(int type, BlockPos at, int data) {
                events.add("all " + type + " " + at.toLong() + " " + data);
            }

            @Override
            public void drawPlayerSlot(Player player, int type, BlockPos at, int data) {
                events.add("near " + type + " " + at.toLong() + " " + data);
            }
        });
        this.deliver(new EntityStatusPacket(7, this.pos, 3));
        this.deliver(new PlayerDataPacket(2001, this.pos, 1, false));
        this.deliver(new PlayerDataPacket(1013, this.pos, 0, true));
        long at = this.pos.toLong();
        assertEquals(Arrays.asList("break 7 " + at + " 3", "near 2001 " + at + " 1", "all 1013 " + at + " 0"), events);
    }

    @Test
    public void aPlayerLiesDownInTheBedNamedAndAnIdNotInTheWorldIsPassedOver() throws IOException {
        this.world.setDayTime(18000L);
        this.world.initLighting();
        this.deliver(new SavedBlockRef(this.client.player, this.pos));
        assertTrue(this.client.player.isPlayerSleeping());
        assertEquals(this.pos.toLong(), this.client.player.playerLocation.toLong());
        Player other = new FlyingEntity(this.world, new GameProfile(UUID.randomUUID(), "other"), null);
        this.deliver(new SavedBlockRef(other, this.pos));
    }

    @Test
    public void anExplosionClearsTheBlocksItNamesAndThrowsThePlayer() throws IOException {
        this.world.setBlock(this.pos, Blocks.stone);
        this.deliver(new MeshData(3.5D, 70.5D, 5.5D, 4.0F, Arrays.asList(this.pos), new Vec3(0.5D, 0.25D, 0.0D)));
        assertSame(Blocks.air, this.world.getBlockState(this.pos));
        assertEquals(0.5D, this.client.player.motionX, 0.0D);
        assertEquals(0.25D, this.client.player.motionY, 0.0D);
    }

    @Test
    public void aTeleportPutsThePlayerThereAddingTheFlaggedPartsToWhereItStands() throws IOException {
        this.client.player.setPositionAndRotation(10.0D, 64.0D, 10.0D, 90.0F, 0.0F);
        this.deliver(new AreaPacket(2.0D, 70.0D, -4.0D, 45.0F, 30.0F, EnumSet.of(RelativeFlag.X, RelativeFlag.YAW)));
        assertEquals(12.0D, this.client.player.posX, 0.0D);
        assertEquals(70.0D, this.client.player.posY, 0.0D);
        assertEquals(-4.0D, this.client.player.posZ, 0.0D);
        assertEquals(135.0F, this.client.player.rotationYaw, 0.0F);
        assertEquals(30.0F, this.client.player.rotationPitch, 0.0F);
    }

    @Test
    public void aBlockEntityReadsTheDataOfItsOwnKindOnlyAndKeepsItsPlace() throws IOException {
        NbtCompound saved = new NbtCompound();
        saved.setString("command", "say hi");
        CommandBlockEntity onServer = new CommandBlockEntity();
        onServer.setPos(this.pos);
        onServer.readNbt(saved);
        CommandBlockEntity onClient = new CommandBlockEntity();
        this.world.setBlockEntity(this.pos, onClient);
        this.deliver(new BlockItemPacket(this.pos, 4, saved));
        assertEquals("", onClient.getInventoryHelper().getData());
        this.deliver(onServer.getUpdatePacket());
        assertEquals("say hi", onClient.getInventoryHelper().getData());
        assertSame(onClient, this.world.getBlockEntity(this.pos));
        assertEquals(this.pos.toLong(), onClient.getPos().toLong());
    }

    @Test
    public void aSignTakesTheLinesSentAndAPlaceWithoutOneIsPassedOver() throws IOException {
        EquipmentContainer onServer = new EquipmentContainer();
        onServer.setPos(this.pos);
        onServer.items = new String[] {"a", "b", "c", "d"};
        this.deliver(onServer.getUpdatePacket());
        EquipmentContainer sign = new EquipmentContainer();
        this.world.setBlockEntity(this.pos, sign);
        this.deliver(onServer.getUpdatePacket());
        assertArrayEquals(new String[] {"a", "b", "c", "d"}, sign.items);
    }

    @Test
    public void theGameStatePrintsTheMessageOfItsReasonOrShowsTheDemoScreenAtFirstAndTheEndScreen() throws IOException {
        List<ChatComponent> printed = new ArrayList<>();
        ChatPanel chat = new ChatPanel(this.client) {
            @Override
            public void printChatMessage(ChatComponent message) {
                printed.add(message);
            }
        };
        this.client.ingameOverlay = new IngameOverlay(this.client) {
            @Override
            public ChatPanel getChatPanel() {
                return chat;
            }
        };
        this.deliver(new ValueUpdatePacket(0, 0.0F));
        this.deliver(new ValueUpdatePacket(1, 0.0F));
        this.deliver(new ValueUpdatePacket(5, 101.0F));
        assertEquals(1, printed.size());
        assertSame(ValueUpdatePacket.names[0], ((ChatMessage) printed.get(0)).getTranslateKey());
        assertNull(this.client.currentScreen);
        this.deliver(new ValueUpdatePacket(5, 0.0F));
        assertTrue(this.client.currentScreen instanceof BrowserLinkScreen);
        this.deliver(new ValueUpdatePacket(4, 0.0F));
        assertTrue(this.client.currentScreen instanceof ChangelogScreen);
    }

    @Test
    public void healthFoodAndSaturationGoToThePlayer() throws IOException {
        this.deliver(new StrengthPacket(6.0F, 12, 2.5F));
        assertEquals(6.0F, this.client.player.getHealth(), 0.0F);
        assertEquals(12, this.client.player.getFoodStats().getFoodLevel());
        assertEquals(2.5F, this.client.player.getFoodStats().getSaturationLevel(), 0.0F);
    }
}
