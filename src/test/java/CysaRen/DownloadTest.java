package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private final List<File> stored = new ArrayList<File>();

   private File source(String text) throws Exception {
      File file = folder.newFile();
      Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
      return file;
   }

   private void download(File source, File target, int maxBytes) throws Exception {
      new FileDownloader(null, source.toURI().toURL().toString(), Proxy.NO_PROXY, new HashMap(), target, this.stored::add, maxBytes).run();
   }

   private static String read(File file) throws Exception {
      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
   }

   @Test
   public void downloadIsWrittenToTheTargetAndHandedOn() throws Exception {
      File target = new File(folder.getRoot(), "packs/server.zip");
      download(source("pack contents"), target, 0);
      assertEquals("pack contents", read(target));
      assertEquals(1, this.stored.size());
      assertEquals(target, this.stored.get(0));
   }

   @Test
   public void fileOfTheSameSizeIsKeptAndOneOfAnotherSizeIsReplaced() throws Exception {
      File target = folder.newFile("cached.zip");
      Files.write(target.toPath(), "old-data!".getBytes(StandardCharsets.UTF_8));
      download(source("new-data!"), target, 0);
      assertEquals("old-data!", read(target));

      download(source("newer and longer"), target, 0);
      assertEquals("newer and longer", read(target));
      assertEquals(2, this.stored.size());
   }

   @Test
   public void downloadLargerThanTheLimitIsNotHandedOn() throws Exception {
      File target = new File(folder.getRoot(), "big.zip");
      download(source("0123456789"), target, 4);
      assertTrue(this.stored.isEmpty());
   }
}
