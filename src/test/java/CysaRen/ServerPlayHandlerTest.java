package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class ServerPlayHandlerTest {
   static class TestServer extends MinecraftServer {
      TestServer() {
         super(new File(System.getProperty("java.io.tmpdir")), Proxy.NO_PROXY);
      }

      protected boolean init() { return true; }
      public boolean shouldGenerateStructures() { return false; }
      public DifficultyMode getGameMode() { return DifficultyMode.SURVIVAL; }
      public Difficulty getDifficulty() { return null; }
      public boolean isHardcore() { return false; }
      public int getMaxBuildHeight() { return 256; }
      public boolean isDemo() { return false; }
      public boolean hasBonusChest() { return false; }
      public String openToLan(DifficultyMode gameMode, boolean flag) { return ""; }
   }

   // keeps what is broadcast
   static class RecordingList extends PlayerList {
      final List broadcast = new ArrayList();

      RecordingList(MinecraftServer server) {
         super(server);
      }

      @Override
      public void broadcast(ChatComponent message) {
         this.broadcast.add(message);
      }
   }

   // open to every player; records who ran it with what
   static class EchoCommand extends ServerCommand {
      CommandSender sender;
      String[] args;

      public String getName() { return "echo"; }
      public String getUsage(CommandSender sender) { return "echo.usage"; }
      public int getRequiredPermissionLevel() { return 0; }
      public void execute(CommandSender sender, String[] args) {
         this.sender = sender;
         this.args = args;
      }
   }

   private final TestServer server = new TestServer();
   private final RecordingList players = new RecordingList(this.server);
   private final EchoCommand echo = (EchoCommand)((ServerCommandManager)this.server.getCommandManager()).registerCommand(new EchoCommand());
   private final NamedTarget player = new NamedTarget(this.server, new TestWorld(), new GameProfile(UUID.randomUUID(), "alex"));
   private final ServerPlayHandler handler = new ServerPlayHandler(this.server, null, this.player);

   {
      this.server.setPlayerList(this.players);
   }

   @Test
   public void aChatLineWithTheCommandPrefixRunsTheCommandAsThePlayer() {
      new LimitedText("/echo a b").handle(this.handler);
      assertSame(this.player, this.echo.sender);
      assertArrayEquals(new String[]{"a", "b"}, this.echo.args);
      assertEquals(0, this.players.broadcast.size());
   }

   @Test
   public void aPlainChatLineIsBroadcastNotRun() {
      new LimitedText("echo a b").handle(this.handler);
      assertNull(this.echo.sender);
      assertEquals(1, this.players.broadcast.size());
      assertEquals("<alex> echo a b", ((ChatComponent)this.players.broadcast.get(0)).getPlainText());
   }

   // the login handler goes into play right before the connection is handed on, so the play handler sees that change
   @Test
   public void theChangeIntoPlayIsAccepted() {
      this.handler.onEventPair(ConnectionInfo.LOGIN, ConnectionInfo.PLAY);
   }

   // a held item that the entity itself does not take is used on the entity: a saddle goes on a pig
   @Test
   public void usingAnEntityWithASaddleInHandSaddlesIt() {
      Inventory pig = new Inventory(this.player.world);
      this.player.world.spawnEntity(pig);
      this.player.inventory.mainInventory[this.player.inventory.currentItem] = new ItemStack(Items.saddle, 1);
      new TypedDataEntry(pig, DataType.INTERACT).handle(this.handler);
      assertEquals(true, pig.isSaddled());
   }

   // a block the player breaks is harvested by the player: ice leaves water where it stood
   @Test
   public void iceBrokenByThePlayerLeavesWater() {
      Bootstrap2.init();
      World world = this.player.world;
      BlockPos pos = new BlockPos(1, 64, 1);
      world.setBlock(pos.down(), Blocks.STONE, 0, 2);
      world.setBlock(pos, Blocks.ICE, 0, 2);
      this.handler.visit(new DataPacket(SlotType.FINISH_DIGGING, pos, Facing.UP));
      assertSame(Blocks.FLOWING_WATER, world.getBlockState(pos));
   }

   // a creative player breaks a block at a touch, but only where the player may edit
   @Test
   public void aCreativePlayerWhoMayNotEditBreaksNoBlockAtATouch() {
      Bootstrap2.init();
      World world = this.player.world;
      BlockPos pos = new BlockPos(1, 64, 1);
      world.setBlock(pos, Blocks.STONE, 0, 2);
      this.player.gameMode = DifficultyMode.CREATIVE;
      this.player.abilities.allowEdit = false;
      this.handler.visit(new DataPacket(SlotType.START_DIGGING, pos, Facing.UP));
      assertSame(Blocks.STONE, world.getBlockState(pos));
      this.player.abilities.allowEdit = true;
      this.handler.visit(new DataPacket(SlotType.START_DIGGING, pos, Facing.UP));
      assertTrue(world.isAirBlock(pos));
   }
}
