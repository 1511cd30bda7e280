package CysaRen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrashReportTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void reportWithCategoryDetailsIsWrittenOnceToTheCrashReportsFolder() throws Exception {
      CrashReport report = new CrashReport("while ticking", new IllegalStateException("boom"));
      CrashReportCategory category = report.makeCategory("Block being ticked");
      category.addDetail("Position", "12,64,-3");
      category.addDetail("Owner", (Callable)() -> "supplied later");
      File target = new File(folder.getRoot(), "crash-reports/crash-1.txt");

      assertTrue(report.saveToFile(target));
      String text = new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8);
      assertTrue(text.contains("while ticking"));
      assertTrue(text.contains("IllegalStateException: boom"));
      assertTrue(text.contains("Block being ticked"));
      assertTrue(text.contains("Position: 12,64,-3"));
      assertTrue(text.contains("Owner: supplied later"));
      assertSame(target, report.getFile());
      assertFalse(report.saveToFile(new File(folder.getRoot(), "crash-reports/crash-2.txt")));
   }

   @Test
   public void failingDetailIsRecordedAsItsErrorAndTheSystemDetailsStillFollow() {
      CrashReport report = new CrashReport("rendering", new RuntimeException());
      report.makeCategory("Renderer").addDetail("State", (Callable)() -> {
         throw new UnsupportedOperationException("no state");
      });
      String text = report.getCompleteReport();
      assertTrue(text.contains("UnsupportedOperationException"));
      assertTrue(text.contains("no state"));
      assertTrue(text.indexOf("State") < text.indexOf(String.valueOf(Runtime.getRuntime().maxMemory())));
   }

   @Test
   public void reportCarriedByAnExceptionIsReusedAndCategoryStackStartsAtItsMaker() {
      CrashReport report = new CrashReport("first", new RuntimeException());
      assertSame(report, CrashReport.fromThrowable(new ReportedException(report), "second"));

      CrashReport fresh = CrashReport.fromThrowable(new RuntimeException("plain"), "second");
      CrashReportCategory category = fresh.makeCategory("Here");
      assertTrue(category.getStackTrace()[0].getMethodName().equals("reportCarriedByAnExceptionIsReusedAndCategoryStackStartsAtItsMaker"));
   }
}
