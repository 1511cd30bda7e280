package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;

/** Each player's statistics are kept in a file of its own in the world's folder, which the player list reads and writes. */
public class PlayerStatsFileTest {

   // a save kept in the folder given, whose player data is not written
   static class FolderSave extends NullWorldStorage {
      final File folder;

      FolderSave(File folder) {
         this.folder = folder;
      }

      public File getSaveFolder() { return this.folder; }

      public NodeVisitor getNodeVisitor() {
         return new NodeVisitor() {
            public String[] getNodeNames() { return new String[0]; }
            public void visit(Player node) { }
            public NbtCompound createNode(Player node) { return null; }
         };
      }
   }

   private static PlayerList playerList(MinecraftServer server, File dir) {
      BasePiece world = new BasePiece(server, new FolderSave(dir), new DataRecord(new ComponentParams(1L, DifficultyMode.SURVIVAL, false, false, Category.standard), "world"), 0, new SectionProfiler());
      server.worlds = new BasePiece[]{world};
      PlayerList list = new PlayerList(server);
      list.setWorlds(server.worlds);
      return list;
   }

   @Test
   public void statisticsCountedOnTheServerPlayerAreSavedAndReadBackFromItsFile() throws Exception {
      File dir = Files.createTempDirectory("stats").toFile();
      MinecraftServer server = new ServerPlayHandlerTest.TestServer();
      StatBase stat = new StatBase("test.counted", new ChatComponentText("counted")).register();
      GameProfile profile = new GameProfile(UUID.randomUUID(), "alex");
      PlayerList list = playerList(server, dir);
      NamedTarget player = list.createPlayer(profile);
      player.addStat(stat);
      player.addStat(stat);
      list.players.add(player);
      list.saveAll();

      assertTrue(new File(new File(dir, "player-stats"), Player.uuidFromProfile(profile) + ".json").isFile());
      assertEquals(2, playerList(server, dir).getStatsFile(profile).getStatValue(stat));
   }
}
