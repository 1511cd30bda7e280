package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server's entity packets as the client's play handler applies them to the client world. */
public class ClientEntitiesTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient client;
    private GameServer handler;

    private ChunkWorld newClientWorld() {
        this.client = TestClient.in(this.folder.getRoot());
        this.handler = new GameServer(this.client, null, null);
        ChunkWorld world = new ChunkWorld(this.handler, new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        world.loadChunk(0, 0, true);
        this.client.world = world;
        this.client.player = new FlyingEntity(world, new GameProfile(UUID.randomUUID(), "player"), null);
        return world;
    }

    /** The packet as the client reads it off the wire after the server wrote it. */
    private void send(Packet packet) throws Exception {
        NetworkPipelineTest.sendAndReceive(ConnectionInfo.PLAY, false, packet).handle(this.handler);
    }

    @Test
    public void aCreatureTheServerTracksKeepsItsSyncedValuesAndIsRemovedOnTheClient() throws Exception {
        ChunkWorld world = this.newClientWorld();
        BatEntity bat = new BatEntity(new TestWorld());
        bat.setHanging(true);
        this.send(new SpawnObjectPacket(bat));
        BatEntity seen = (BatEntity) world.getEntityById(bat.getEntityId());
        assertTrue(seen.isHanging());

        this.send(new IntArrayTag(bat.getEntityId()));
        assertNull(world.getEntityById(bat.getEntityId()));
        assertTrue(seen.isDead());
    }

    @Test
    public void aCreaturesVelocityEffectsStatusAndAttributesFollowTheServer() throws Exception {
        ChunkWorld world = this.newClientWorld();
        ColorTable sheep = new ColorTable(new TestWorld());
        sheep.motionX = 0.5D;
        sheep.getAttribute(Attributes.MAX_HEALTH).setBaseValue(30.0D);
        this.send(new SpawnObjectPacket(sheep));
        ColorTable seen = (ColorTable) world.getEntityById(sheep.getEntityId());
        assertEquals(0.5D, seen.motionX, 0.0D);

        sheep.motionY = -0.25D;
        this.send(new VelocityPacket(sheep));
        this.send(new EntityRotationPacket(sheep.getEntityId(), new EffectHolder(5, 200, 1)));
        this.send(new EntryListPacket(sheep.getEntityId(), sheep.getAttributes().getAll()));
        this.send(new ByteEntry(sheep, (byte) 10));
        assertEquals(-0.25D, seen.motionY, 0.0D);
        assertTrue(seen.hasEffect(5));
        assertEquals(30.0D, seen.getAttribute(Attributes.MAX_HEALTH).getValue(), 0.0D);
        assertTrue(seen.getBobProgress(1.0F) > 0.0F);
    }

    @Test
    public void aPickedUpEntityIsGoneAndPacketsForIdsOrKindsTheClientDoesNotHoldAreIgnored() throws Exception {
        ChunkWorld world = this.newClientWorld();
        Squid squid = new Squid(new TestWorld());
        this.send(new SpawnObjectPacket(squid));
        assertTrue(world.getEntityById(squid.getEntityId()) instanceof Squid);
        new CollectItemPacket(squid, 1).accept(this.handler);
        assertNull(world.getEntityById(squid.getEntityId()));

        int unknown = squid.getEntityId();
        new SpawnEntityPacket(unknown, 32, 32, 32, (byte) 0, (byte) 0).handle((PacketVisitor) this.handler);
        new VelocityPacket(unknown, 1.0D, 1.0D, 1.0D).process(this.handler);
        new EntityRotationPacket(unknown, new EffectHolder(5, 200, 1)).process(this.handler);
        new IntArrayTag(unknown).accept(this.handler);
        new CollectItemPacket(squid, 1).accept(this.handler);
        new ByteEntry(squid, (byte) 10).acceptVisitor(this.handler);
        assertNull(world.getEntityById(unknown));
        Squid ofNoKind = new Squid(new TestWorld());
        this.send(new EntityPositionPacket(ofNoKind, 0));
        assertNull(world.getEntityById(ofNoKind.getEntityId()));
    }
}
