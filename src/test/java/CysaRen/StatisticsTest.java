package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StatisticsTest {
   private static final StatBase JUMPS = new StatBase("stat.test.jumps", null).register();

   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void unknownIdsAndMissingOrBrokenFilesLeaveTheStatisticsEmpty() throws Exception {
      File file = folder.newFile("stats.json");
      Files.write(file.toPath(), "{\"stat.test.jumps\":3,\"stat.nobody\":9}".getBytes(StandardCharsets.UTF_8));
      StatsFileManager stats = new StatsFileManager(null, file);
      stats.load();
      assertEquals(3, stats.getStatValue(JUMPS));
      assertTrue(stats.parseStats("{\"stat.nobody\":9}").isEmpty());

      StatsFileManager missing = new StatsFileManager(null, new File(folder.getRoot(), "none.json"));
      missing.load();
      assertFalse(missing.isSyncable(JUMPS));

      Files.write(file.toPath(), "{not json".getBytes(StandardCharsets.UTF_8));
      StatsFileManager broken = new StatsFileManager(null, file);
      broken.load();
      assertEquals(0, broken.getStatValue(JUMPS));
   }

   @Test
   public void changedStatisticsAreHandedOutOnce() {
      StatsFileManager stats = new StatsFileManager(null, new File(folder.getRoot(), "s.json"));
      stats.onStatChanged(null, JUMPS, 1);
      assertEquals(1, stats.drainChangedStats().size());
      assertTrue(stats.drainChangedStats().isEmpty());
   }
}
