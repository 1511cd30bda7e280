/*
 * Holds a key-to-text translation table loaded from a bundled resource, with a single shared
 * instance created at class load. The constructor reads the resource line by line, skips blanks
 * and comments, splits each line at the first '=' and rewrites the value with a regex before
 * storing it. translate and translateFormat resolve keys through lookup, falling back to the key
 * itself, and replaceTranslations swaps the whole table in place.
 */
package CysaRen;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageMap {
	   private static final Pattern argPattern;
	   private static final Splitter keyValueSplitter;
	   private static LanguageMap instance;
	   private final Map translations = Maps.newHashMap();
	   private long lastLoaded;
	   private static final String[] constants;

	   public LanguageMap() {
	      try {
	         // Lines are read as UTF-8 from the resource named by constants[1].
	         List lines = IOUtils.readLines(LanguageMap.class.getResourceAsStream(constants[1]), Charsets.UTF_8);
	         Iterator iterator = lines.iterator();

	         while(iterator.hasNext()) {
	         String s = (String)iterator.next();
			if (!s.isEmpty()) {
				// 35 is '#', so comment lines are skipped.
				if (s.charAt(0) != 35) {
					// The splitter has limit 2, so "a=b=c" gives key "a" and value "b=c", while a
					// line without '=' gives one part and is dropped by the length check.
					String[] astring = Iterables.toArray(keyValueSplitter.split(s), String.class);
					if(astring != null) {
					if (astring.length == 2) {
						String s1 = astring[0];
						// Every match of argPattern in the value is replaced by constants[0]
						// before storage.
						String s2 = argPattern.matcher(astring[1]).replaceAll(constants[0]);
						this.translations.put(s1, s2);
					}
				}
				}
			}
		}

	         this.lastLoaded = System.currentTimeMillis();
	      } catch (IOException e) {
	         // A read failure leaves the table empty and lastLoaded at 0.
	         ;
	      }
	   }

	   static LanguageMap getInstance() {
	      return instance;
	   }

	   /**
	    * Clears and refills the shared instance's map rather than replacing it, so holders of the
	    * instance see the new entries.
	    */
	   public static synchronized void replaceTranslations(Map map) {
	      instance.translations.clear();
	      instance.translations.putAll(map);
	      instance.lastLoaded = System.currentTimeMillis();
	   }

	   public synchronized String translate(String translateKey) {
	      return this.lookup(translateKey);
	   }

	   public synchronized String translateFormat(String string, Object... args) {
	      String s1 = this.lookup(string);

	      try {
	         return String.format(s1, args);
	      } catch (IllegalFormatException e) {
	         // A template that does not fit the arguments is returned unformatted with
	         // constants[2] in front.
	         return constants[2] + s1;
	      }
	   }

	   private String lookup(String key) {
	      String s1 = (String)this.translations.get(key);
	      // A missing key is returned as-is, so callers always get non-null text for a non-null
	      // key.
	      return s1 == null?key:s1;
	   }

	   public synchronized boolean hasTranslation(String string) {
	      return this.translations.containsKey(string);
	   }

	   public long getLastLoaded() {
	      return this.lastLoaded;
	   }

	   // Strings are stored XOR-masked with a five-step key
	   private static String decode(String masked) {
	      char[] chars = masked.toCharArray();
	      int index = 0;
	      while (index < chars.length) {
	         int key;
	         switch(index % 5) {
	         case 0:
	            key = 1;
	            break;
	         case 1:
	            key = 62;
	            break;
	         case 2:
	            key = 2;
	            break;
	         case 3:
	            key = 83;
	            break;
	         default:
	            key = 113;
	         }

	         chars[index] = (char)(chars[index] ^ key);
	         ++index;
	      }

	      return (new String(chars)).intern();
	   }

	   static {
	      // constants, argPattern and keyValueSplitter must be set before the instance is built,
	      // because the constructor uses all three.
	      String[] decoded = new String[3];
	      decoded[0] = decode("");
	      decoded[1] = decode("");
	      decoded[2] = decode("");
	      constants = decoded;
	      argPattern = Pattern.compile(decode(""));
	      keyValueSplitter = Splitter.on('=').limit(2);
	      instance = new LanguageMap();
	   }
	}
