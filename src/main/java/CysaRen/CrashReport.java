/*
 * Builds a plain-text crash report from a description and a throwable, and can save it to a file
 * once. The constructor fills a system-details category with lazily evaluated entries. Each
 * makeCategoryAtDepth call adds a named category and may shorten the report's own stack trace so
 * it does not repeat frames. getCompleteReport writes a header, the timestamp, the description and
 * the cause's stack trace, then calls appendTo for the trimmed trace, each category and the system
 * details. fromThrowable reuses a report already carried by a ReportedException.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Categories should be created in call order, because each makeCategoryAtDepth call trims either
 * the report's trace or the previous category.
 */
public class CrashReport {
   private static final Logger logger;
   private final String description;
   private final Throwable cause;
   private final CrashReportCategory systemDetails;
   private final List<CrashReportCategory> categories;
   /**
    * Set only after a successful save, so saveToFile refuses to write a second time.
    */
   private File file;
   /**
    * Cleared once trimming fails or a category's frames do not match; after that,
    * makeCategoryAtDepth only adds categories.
    */
   private boolean stackTraceEnabled;
   /**
    * Starts empty; filled by makeCategoryAtDepth or, as a fallback, in appendTo.
    */
   private StackTraceElement[] stackTrace;
   /**
    * Indexed table filled by the static block; every header, label and detail name is looked up
    * here.
    */
   private static final String[] strings;

   public CrashReport(String description, Throwable cause) {
      // System details are kept outside the categories list so appendTo can write them last.
      this.systemDetails = new CrashReportCategory(this, strings[6]);
      this.categories = Lists.newArrayList();
      this.stackTraceEnabled = true;
      this.stackTrace = new StackTraceElement[0];
      this.description = description;
      this.cause = cause;
      // Runs last so every field is set before the detail suppliers receive this report.
      this.registerSections();
   }

   private void registerSections() {
      this.systemDetails.addDetail(strings[48], new ConstantSupplier(this));
      this.systemDetails.addDetail(strings[51], new VmVersionCallable(this));
      this.systemDetails.addDetail(strings[53], new SystemDetailSection(this));
      this.systemDetails.addDetail(strings[49], new JavaVersionCallable(this));
      this.systemDetails.addDetail(strings[50], new MemoryStatsCallable(this));
      this.systemDetails.addDetail(strings[52], new JvmArgsCollector(this));
      this.systemDetails.addDetail(strings[47], new PoolStatsCallable(this));
   }

   public String getDescription() {
      return this.description;
   }

   public Throwable getCause() {
      return this.cause;
   }

   public void appendTo(StringBuilder builder) {
      // Without a trimmed trace, the report borrows at most one frame, the first of the first
      // category, because subarray ends at index 1.
      if ((this.stackTrace == null || this.stackTrace.length <= 0) && this.categories.size() > 0) {
         this.stackTrace = (StackTraceElement[])ArrayUtils.subarray(((CrashReportCategory)this.categories.get(0)).getStackTrace(), 0, 1);
      }

      if (this.stackTrace != null && this.stackTrace.length > 0) {
         builder.append(strings[1]);
         builder.append(strings[2]);
         StackTraceElement[] elements = this.stackTrace;
         int length = elements.length;

         int index = 0;
         while (index < length) {
            StackTraceElement element = elements[index];
            builder.append("\t").append(strings[0]).append(element.toString());
            builder.append("\n");
            ++index;
            // When Config.singlePass is nonzero, only the first frame is written.
            if (Config.singlePass != 0) {
               break;
            }
         }

         builder.append("\n");
      }

      for (CrashReportCategory category : this.categories) {
         category.appendTo(builder);
         builder.append(strings[3]);
         if (Config.singlePass != 0) {
            break;
         }
      }

      this.systemDetails.appendTo(builder);
   }

   public String getCauseAsString() {
      StringWriter stringWriter = null;
      PrintWriter printWriter = null;
      Throwable throwable = this.cause;
      // A message-less NullPointerException, StackOverflowError or OutOfMemoryError is replaced by
      // a new instance whose message is the description, and the original frames are copied onto
      // it. Other types keep the same object, which gets its own trace back.
      if (throwable.getMessage() == null) {
         if (throwable instanceof NullPointerException) {
            throwable = new NullPointerException(this.description);
         } else if (throwable instanceof StackOverflowError) {
            throwable = new StackOverflowError(this.description);
         } else if (throwable instanceof OutOfMemoryError) {
            throwable = new OutOfMemoryError(this.description);
         }

         throwable.setStackTrace(this.cause.getStackTrace());
      }

      throwable.toString();

      String result;
      try {
         stringWriter = new StringWriter();
         printWriter = new PrintWriter(stringWriter);
         throwable.printStackTrace(printWriter);
         result = stringWriter.toString();
      } finally {
         // closeQuietly discards any exception raised while closing either writer.
         IOUtils.closeQuietly(stringWriter);
         IOUtils.closeQuietly(printWriter);
      }

      return result;
   }

   public String getCompleteReport() {
      StringBuilder builder = new StringBuilder();
      builder.append(strings[43]);
      builder.append(strings[44]);
      builder.append(pickRandomHeader());
      builder.append(strings[3]);
      builder.append(strings[45]);
      // SimpleDateFormat with no pattern uses the default locale's short date and time style.
      builder.append((new SimpleDateFormat()).format(new Date()));
      builder.append("\n");
      builder.append(strings[42]);
      builder.append(this.description);
      builder.append(strings[3]);
      builder.append(this.getCauseAsString());
      builder.append(strings[46]);

      for(int count = 0; count < 87; ++count) {
         builder.append("");
         if (Config.singlePass != 0) {
            break;
         }
      }

      builder.append(strings[3]);
      // The detailed sections follow the summary and the cause's trace.
      this.appendTo(builder);
      return builder.toString();
   }

   public File getFile() {
      return this.file;
   }

   public boolean saveToFile(File target) {
      if (this.file != null) {
         return false;
      } else {
         if (target.getParentFile() != null) {
            // The result of mkdirs is not checked; a missing directory surfaces as an exception
            // from FileWriter and is handled below.
            target.getParentFile().mkdirs();
         }

         try {
            FileWriter writer = new FileWriter(target);
            writer.write(this.getCompleteReport());
            writer.close();
            this.file = target;
            return true;
         } catch (Throwable e) {
            logger.error(strings[4] + target, e);
            return false;
         }
      }
   }

   public CrashReportCategory getSystemDetails() {
      return this.systemDetails;
   }

   public CrashReportCategory makeCategory(String name) {
      return this.makeCategoryAtDepth(name, 1);
   }

   public CrashReportCategory makeCategoryAtDepth(String name, int depth) {
      CrashReportCategory category = new CrashReportCategory(this, name);
      if (this.stackTraceEnabled) {
         // Example: with 10 frames and a skip of 3, index is 7, element is trace[7] and
         // nextElement is trace[8]. With a skip of 1, the next index would be 10, which is out of
         // range, so nextElement stays null.
         int skip = category.computeSkip(depth);
         StackTraceElement[] trace = this.cause.getStackTrace();
         StackTraceElement element = null;
         StackTraceElement nextElement = null;
         int index = trace.length - skip;
         // A skip larger than the trace gives a negative index; this prints the sizes and leaves
         // both elements null.
         if (index < 0) {
            System.out.println(strings[5] + trace.length + "" + skip + "");
         }

         if (trace != null && 0 <= index && index < trace.length) {
            element = trace[index];
            if (trace.length + 1 - skip < trace.length) {
               nextElement = trace[trace.length + 1 - skip];
            }
         }

         this.stackTraceEnabled = category.matches(element, nextElement);
         boolean handled = false;
         // When earlier categories exist, the frames are dropped from the latest one instead of
         // from the report's trace.
         if (skip > 0 && !this.categories.isEmpty()) {
            CrashReportCategory last = (CrashReportCategory)this.categories.get(this.categories.size() - 1);
            last.dropFrames(skip);
            handled = Config.singlePass == 0;
         }

         if (!handled) {
            if (trace != null && trace.length >= skip && 0 <= index && index < trace.length) {
               // Keeps the first index frames. With 10 frames and a skip of 3, the report keeps
               // trace[0] to trace[6].
               this.stackTrace = new StackTraceElement[index];
               System.arraycopy(trace, 0, this.stackTrace, 0, this.stackTrace.length);
               handled = Config.singlePass == 0;
            }

            if (!handled) {
               // If neither trimming path applied, every later category is added without trimming.
               this.stackTraceEnabled = false;
            }
         }
      }

      // The category is recorded whatever happened to the traces.
      this.categories.add(category);
      return category;
   }

   private static String pickRandomHeader() {
      String[] headers = new String[]{strings[16], strings[10], strings[15], strings[21], strings[31], strings[18], strings[36], strings[35], strings[38], strings[11], strings[14], strings[9], strings[17], strings[40], strings[22], strings[19], strings[27], strings[8], strings[20], strings[37], strings[33], strings[39], strings[28], strings[32], strings[25], strings[7], strings[34], strings[24], strings[41], strings[26], strings[13], strings[30], strings[23], strings[29]};

      try {
         // nanoTime modulo the 34 headers picks an entry. A negative nanoTime gives a negative
         // index, and the resulting exception falls back to strings[12].
         return headers[(int)(System.nanoTime() % (long)headers.length)];
      } catch (Throwable e) {
         return strings[12];
      }
   }

   public static CrashReport fromThrowable(Throwable throwable, String description) {
      if (throwable instanceof ReportedException) {
         // The report already attached to the exception is returned while Config.singlePass is
         // zero, so the description argument is then ignored.
         CrashReport report = ((ReportedException)throwable).getPayload();
         if (Config.singlePass == 0) {
            return report;
         }
      }

      return new CrashReport(description, throwable);
   }

   static {
      // 54 slots, matching the highest index used, 53.
      String[] decoded = new String[54];

      // every entry is XOR-decoded with a repeating five-value key
      for (int index = 0; index < decoded.length; ++index) {
         char[] chars = "".toCharArray();
         int pos = 0;
         while (pos < chars.length) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 34;
               break;
            case 1:
               key = 25;
               break;
            case 2:
               key = 8;
               break;
            case 3:
               key = 117;
               break;
            default:
               key = 127;
            }

            chars[pos] = (char)(chars[pos] ^ key);
            ++pos;
         }

         decoded[index] = new String(chars).intern();
      }

      strings = decoded;
      // The logger is created after the string table is ready.
      logger = LogManager.getLogger();
   }
}
