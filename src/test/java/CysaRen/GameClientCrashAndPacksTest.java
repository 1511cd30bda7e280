package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameClientCrashAndPacksTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private static class ShownScreen extends GuiScreen {
   }

   private GameClient client() {
      return new GameClient("player", "-", folder.getRoot(), 854, 480, false);
   }

   private String onlyCrashReport() throws Exception {
      File[] reports = new File(folder.getRoot(), "crash-reports").listFiles();
      assertEquals(1, reports.length);
      return new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
   }

   @Test
   public void integratedServerCrashEndsTheClientWithItsReportSavedInTheCrashReportsFolder() throws Exception {
      GameClient client = client();
      client.registerHandler(new CrashReport("server tick failed", new IllegalStateException("server boom")));
      try {
         client.runTick();
         fail("the loop must be told of the server's crash");
      } catch (ReportedException e) {
         client.crashed(e);
      }
      String text = onlyCrashReport();
      assertTrue(text.contains("server tick failed"));
      assertTrue(text.contains("server boom"));
      assertFalse(client.running);
   }

   @Test
   public void clientFailureReportNamesTheScreenOnShow() throws Exception {
      GameClient client = client();
      client.displayGuiScreen(new ShownScreen());
      client.crashed(new IllegalStateException("client boom"));
      String text = onlyCrashReport();
      assertTrue(text.contains("client boom"));
      assertTrue(text.contains("== Screen open =="));
      assertTrue(text.contains("Screen class: CysaRen.GameClientCrashAndPacksTest.ShownScreen"));
      assertFalse(client.running);
   }

   @Test
   public void reloadTakesTheBuiltInResourcesAndTheServerPack() throws Exception {
      File zip = folder.newFile("server.zip");
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
         out.putNextEntry(new ZipEntry("servermod/greeting.txt"));
         out.write("hello".getBytes(StandardCharsets.UTF_8));
         out.closeEntry();
      }
      GameClient client = client();
      client.getAssetContext().loadFile(zip, false);
      client.reloadAssets();
      assertTrue(client.getResourceManager().keys().contains("servermod"));
      assertTrue(client.getResourceManager().keys().contains(new NamespacedId("x").getNamespace()));
   }

   @Test
   public void loginHandlerShowsTheServersRefusalOnTheClient() {
      GameClient client = client();
      client.fontRenderer = new FontRenderer();
      GuiScreen parent = new ShownScreen();
      new ServerLoginHandler(null, client, parent).onChatComponent(new ChatComponentText("refused"));
      assertTrue(client.currentScreen instanceof StatusScreen);
   }
}
