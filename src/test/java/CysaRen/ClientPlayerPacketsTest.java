package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.mojang.authlib.GameProfile;


import java.util.Arrays;
import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client play handler's packets for the player: slots and windows, entities' gear, data and moves, paintings, statistics, the scoreboard. */
public class ClientPlayerPacketsTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient client;
    private GameServer handler;
    private ChunkWorld world;

    @Before
    public void join() {
        this.client = TestClient.in(this.folder.getRoot());
        this.handler = new GameServer(this.client, null, null) {
            @Override
            public void sendPacket(Packet packet) {
            }
        };
        this.client.world = this.world = new ChunkWorld(this.handler, new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        this.client.player = new FlyingEntity(this.world, new GameProfile(UUID.randomUUID(), "player"), this.handler);
    }

    /** The packet as the server writes it, read back by the client and handed to its play handler. */
    private void receive(Packet sent) throws Exception {
        NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, false, sent).handle(this.handler);
    }

    @Test
    public void aSlotTheServerSendsLandsInTheOpenWindowButNotInAnother() throws Exception {
        PlayerEntity inventory = this.client.player.openContainer;
        this.receive(new SetSlotPacket(0, 36, new ItemStack(Items.BREAD, 3, 0)));
        assertEquals(3, inventory.getSlot(36).getStack().getCount());
        this.receive(new SetSlotPacket(4, 37, new ItemStack(Items.BREAD, 3, 0)));
        assertNull(inventory.getSlot(37).getStack());
    }

    @Test
    public void aWindowOpensAsAChestOfItsSlotsTakesItsStacksAndClosesWhileOneWithoutSlotsStaysShut() throws Exception {
        this.receive(new SlotTag(7, "", new ChatComponentText("Crate"), 27));
        PlayerEntity window = this.client.player.openContainer;
        assertEquals(7, window.windowId);
        assertTrue(this.client.currentScreen instanceof ChestScreen);
        this.receive(new PacketEntityList(7, Arrays.asList(null, new ItemStack(Items.BREAD, 2, 0))));
        assertEquals(2, window.getSlot(1).getStack().getCount());
        this.receive(new PacketEntityList(3, Arrays.asList(new ItemStack(Items.BREAD, 5, 0))));
        assertNull(window.getSlot(0).getStack());
        this.client.player.heldStack = new ItemStack(Items.BREAD);
        this.receive(new ByteValueNode(7));
        assertSame(this.client.player.inventoryContainer, this.client.player.openContainer);
        assertNull(this.client.currentScreen);
        assertTrue(this.world.entityList.isEmpty());
        this.receive(new SlotTag(8, "", new ChatComponentText("Bench"), 0));
        assertSame(this.client.player.inventoryContainer, this.client.player.openContainer);
    }

    @Test
    public void anEntityTakesItsGearItsSyncedValuesAndItsMovesAndTurns() throws Exception {
        EntityMob mob = new EntityMob(this.world);
        this.world.addEntityWithId(40, mob);
        mob.setPositionAndRotation(10.0D, 64.0D, 10.0D, 0.0F, 0.0F);
        this.receive(new InventorySlot(40, 4, new ItemStack(Items.BREAD, 1, 0)));
        assertEquals(Items.BREAD, mob.getEquipment(4).getItem());
        EntityMob server = new EntityMob(this.world);
        server.setKind(3);
        this.receive(new ItemStackListPacket(40, server.getMetadata(), true));
        assertEquals(3, mob.getSize());
        this.receive(new ItemStackListPacket(40, new EntityMob(this.world).getMetadata(), false));
        this.receive(new TripleByteEntry(40, (byte) 16, (byte) -32, (byte) 0));
        assertEquals(10.5D, mob.posX, 1.0E-6D);
        assertEquals(63.0D, mob.posY, 1.0E-6D);
        assertEquals(0.0F, mob.rotationYaw, 0.0F);
        this.receive(new ByteValueTag(40, (byte) 64, (byte) 0));
        assertEquals(90.0F, mob.rotationYaw, 0.0F);
        assertEquals(10.5D, mob.posX, 1.0E-6D);
        this.receive(new FiveBytePacket(41, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1));
        this.receive(new InventorySlot(41, 0, null));
    }

    @Test
    public void aPaintingHangsWithTheArtOfItsTitle() throws Exception {
        this.world.loadChunk(0, 0, true);
        for (int x = 0; x < 9; ++x) {
            for (int y = 66; y < 75; ++y) {
                this.world.setBlockState(new BlockPos(x, y, 6), Blocks.stone, 0);
            }
        }
        TypedEntity painting = new TypedEntity(this.world, new BlockPos(3, 70, 5), Facing.NORTH);
        painting.setEntityId(50);
        this.receive(new PlayerRecord(painting));
        TypedEntity hung = (TypedEntity) this.world.getEntity(50);
        assertSame(painting.variant, hung.variant);
        assertEquals(new BlockPos(3, 70, 5), hung.getPosition());
    }

    @Test
    public void theStatisticsTheServerSendsAreThePlayersAndTheWaitingScreenShowsThem() throws Exception {
        StatBase stat = new StatBase("stat.test.clientReceived", new ChatComponentText("received")).register();
        MainMenuScreen screen = new MainMenuScreen(null, this.client.player.getStats());
        this.client.displayGuiScreen(screen);
        assertFalse(screen.doesGuiPauseGame());
        this.receive(new CountMapPacket(ImmutableMap.of(stat, 12)));
        assertEquals(12, this.client.player.getStats().getStatValue(stat));
        assertTrue(screen.doesGuiPauseGame());
    }

    @Test
    public void theScoreboardTakesObjectivesAndScoresAndLosesThem() throws Exception {
        ScoreAggregate server = new ScoreAggregate();
        AltEntry kills = new AltEntry(server, "kills", new RegisteredTag("client-test-kills"));
        kills.setUsername("Kills");
        kills.setStatus(NameParser.HEARTS);
        Score alex = server.getScore("alex", kills);
        alex.setCount(4);
        this.receive(new HandshakePacket(kills, 0));
        this.receive(new NameEntry(alex, 0));
        ScoreAggregate board = this.world.getScoreboard();
        AltEntry objective = board.getObjective("kills");
        assertEquals("Kills", objective.getUsername());
        assertEquals(NameParser.HEARTS, objective.getStatus());
        assertEquals(4, board.getScore("alex", objective).getCount());
        this.receive(new NameEntry("alex", kills));
        assertFalse(board.hasScore("alex", objective));
        board.setDisplaySlot(2, objective);
        this.receive(new HandshakePacket(kills, 1));
        assertNull(board.getObjective("kills"));
        assertNull(board.getObjectiveInSlot(2));
    }

    @Test
    public void aChangeOfAnObjectiveTheClientDoesNotKnowIsLeft() throws Exception {
        this.receive(new HandshakePacket(new AltEntry(new ScoreAggregate(), "deaths", new RegisteredTag("client-test-deaths")), 2));
        assertNull(this.world.getScoreboard().getObjective("deaths"));
    }
}
