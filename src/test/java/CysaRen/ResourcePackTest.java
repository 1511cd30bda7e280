package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ResourcePackTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   private File folderPack() throws Exception {
      File root = folder.newFolder("pack");
      new File(root, "mymod").mkdirs();
      new File(root, "Upper").mkdirs();
      Files.write(new File(root, "mymod/greeting.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
      return root;
   }

   private File zipPack() throws Exception {
      File zip = folder.newFile("pack.zip");
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
         out.putNextEntry(new ZipEntry("mymod/greeting.txt"));
         out.write("hello".getBytes(StandardCharsets.UTF_8));
         out.closeEntry();
         out.putNextEntry(new ZipEntry("Upper/ignored.txt"));
         out.closeEntry();
      }
      return zip;
   }

   private static String read(InputStream stream) throws Exception {
      try {
         return IOUtils.toString(stream, "UTF-8");
      } finally {
         stream.close();
      }
   }

   private static void assertServesAndReportsMissing(FileResourcePack pack) throws Exception {
      assertEquals(Sets.newHashSet("mymod"), pack.getNames());
      assertTrue(pack.hasEntry("mymod/greeting.txt"));
      assertEquals("hello", read(pack.openEntry("mymod/greeting.txt")));
      assertFalse(pack.hasEntry("mymod/absent.txt"));
      try {
         pack.openEntry("mymod/absent.txt").close();
         fail("a missing entry must be reported");
      } catch (Exception e) {
         assertTrue(e instanceof FileNotFoundException);
      }
   }

   @Test
   public void folderPackServesItsFilesAndReportsMissingOnes() throws Exception {
      assertServesAndReportsMissing(new FolderResourcePack(folderPack()));
   }

   @Test
   public void zipPackServesItsEntriesAndReportsMissingOnes() throws Exception {
      FileImageSource pack = new FileImageSource(zipPack());
      try {
         assertServesAndReportsMissing(pack);
      } finally {
         pack.close();
      }
   }

   @Test
   public void managerTellsListenersOfEachReloadAndReportsUnknownResources() throws Exception {
      ResourceManager manager = new ResourceManager(new JsonConfigLoader());
      AtomicInteger changes = new AtomicInteger();
      manager.onResult(lookup -> changes.incrementAndGet());
      List packs = Lists.newArrayList(new FolderResourcePack(folderPack()));
      manager.onResults(packs);

      assertEquals(2, changes.get());
      assertEquals(Sets.newHashSet("mymod"), manager.keys());
      try {
         manager.find(new NamespacedId("othermod", "greeting.txt"));
         fail("a namespace no pack has must be reported");
      } catch (FileNotFoundException expected) {
      }
      try {
         manager.findAll(new NamespacedId("mymod", "absent.txt"));
         fail("a resource no pack has must be reported");
      } catch (FileNotFoundException expected) {
      }
   }
}
