package CysaRen;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** First-commit parts handed on where the program reaches them. */
public class LeftoverJoinsServerTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void zipPackReportsAMissingEntryWithItsOwnException() throws Exception {
      File zip = this.folder.newFile("pack.zip");
      new ZipOutputStream(new FileOutputStream(zip)).close();
      FileImageSource pack = new FileImageSource(zip);
      try {
         pack.openEntry("absent.txt");
         fail();
      } catch (Exception e) {
         assertTrue(e instanceof FormattedFileNotFoundException);
      } finally {
         pack.close();
      }
   }
}
