package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientJoinsDetailsTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   // the client's report tells its type and window; a block entity that fails to draw tells the data value at its place
   @Test
   public void crashReportsCarryTheClientAndBlockDetails() {
      GameClient client = TestClient.in(this.folder.getRoot());
      String text = client.addClientDetails(new CrashReport("boom", new IllegalStateException())).getCompleteReport();
      assertTrue(text.contains("Client type: "));
      assertTrue(text.contains("Screen size and scale: "));

      ChestLidEntity lid = new ChestLidEntity();
      new TestWorld().setBlockEntity(new BlockPos(1, 64, 1), lid);
      try {
         EntityRenderDispatcher.instance.draw(lid, 0.0D, 0.0D, 0.0D, 0.0F);
         fail("drawing needs a GL context");
      } catch (CrashReportException e) {
         assertTrue(e.getPayload().getCompleteReport().contains("Block data value now there: "));
      }
   }

   // the client's move packets with a position, and with a position and look, reach the server's play handler by id
   @Test
   public void movePacketsAreRegisteredAndMoveThePlayer() throws Exception {
      NamedTarget player = new NamedTarget(null, new TestWorld(), new GameProfile(UUID.randomUUID(), "alex"));
      ServerPlayHandler handler = new ServerPlayHandler(null, null, player);
      send(new Vec3Data(3.5D, 70.0D, -2.5D, true), handler);
      assertEquals(3.5D, player.posX, 1.0E-9D);
      assertEquals(0.0F, player.rotationYaw, 0.0F);
      send(new SpatialEntityState(1.0D, 65.0D, 2.0D, 90.0F, 10.0F, true), handler);
      assertEquals(2.0D, player.posZ, 1.0E-9D);
      assertEquals(90.0F, player.rotationYaw, 0.0F);
   }

   private static void send(Packet packet, ServerPlayHandler handler) throws Exception {
      PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
      buffer.writeVarInt(((Integer) ConnectionInfo.PLAY.outboundCodec(true).inverse().get(packet.getClass())).intValue());
      packet.writeData(buffer);
      Packet received = Packet.createById(ConnectionInfo.PLAY.inboundCodec(false), buffer.readVarInt());
      received.readData(buffer);
      received.handle(handler);
   }

   // a queued block event is handed to the block still standing at its place at the end of the tick, with its id and data
   @Test
   public void queuedBlockEventsReachTheirBlockAtTheEndOfTheTick() {
      TestWorld world = new TestWorld();
      BlockPos pos = new BlockPos(2, 64, 2);
      world.setBlock(pos, BlockState.getByName("beacon"));
      ChestLidEntity lid = new ChestLidEntity();
      world.setBlockEntity(pos, lid);
      world.addBlockEvent(pos, 1, 2);
      world.addBlockEvent(pos, Blocks.chest, 1, 5);
      world.tick();
      assertEquals(2, lid.openCount);
   }
}
