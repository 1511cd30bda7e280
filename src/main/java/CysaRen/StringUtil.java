package CysaRen;

import java.util.regex.Pattern;

public class StringUtil {
   private static final Pattern FORMATTING_CODE = Pattern.compile("(?i)\\u00B6[0-9A-FK-OR]");

   public static String stripColors(String text) {
      return FORMATTING_CODE.matcher(text).replaceAll("");
   }
}
