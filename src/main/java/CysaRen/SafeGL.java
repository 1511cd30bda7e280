/*
 * Guards client lifecycle and state calls: each static method runs one call on GameClient or
 * GameClient.instance, and any Throwable is wrapped in a ModelException, tagged with a label pair
 * from messages, and passed to handleCrash rather than rethrown here. Methods that return a value
 * fall back to a fixed result once the crash is reported. The labels are built once by decode in
 * the static initialiser, which class initialisation runs before any method can use them.
 */
package CysaRen;

public class SafeGL {
   private static final String[] messages;

   static {
      // Order matters: every method passes slot 1 as the first detail argument and one of the
      // other slots as the second, so reordering this array changes every crash label.
      messages = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String s) {
      char[] chars = s.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         // The key repeats every five characters, so index 7 takes the key for 7 % 5 = 2, which is
         // 78; XOR with the same key restores the input, so the same routine maps both ways.
         switch(i % 5) {
            case 0:
               key = 96;
               break;
            case 1:
               key = 69;
               break;
            case 2:
               key = 78;
               break;
            case 3:
               key = 87;
               break;
            default:
               key = 81;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      // intern returns the pooled instance, so equal labels share one String.
      return new String(chars).intern();
   }

   public static void checkedInit() {
      try {
         GameClient.instance.initialize();
      } catch (Throwable e) {
         // Catching Throwable rather than Exception means errors, not only exceptions, also go
         // through the crash path.
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[5]);
         GameClient.instance.handleCrash(caused);
      }

   }

   public static void checkedUpdate() {
      try {
         GameClient.instance.update();
      } catch (Throwable e) {
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[0]);
         GameClient.instance.handleCrash(caused);
      }

   }

   public static void checkedPush() {
      try {
         GameClient.instance.push();
      } catch (Throwable e) {
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[3]);
         GameClient.instance.handleCrash(caused);
      }

   }

   public static void checkedPop() {
      try {
         GameClient.instance.pop();
      } catch (Throwable e) {
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[3]);
         GameClient.instance.handleCrash(caused);
      }

   }

   public static boolean checkedGet(int field, int value) {
      try {
         return GameClient.query(field, value);
      } catch (Throwable e) {
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[4]);
         GameClient.instance.handleCrash(caused);
         // Reports false for a failed query once the crash has been handled.
         return false;
      }
   }

   public static void checkedApply(TextEditor state) {
      try {
         GameClient.apply(state);
      } catch (Throwable e) {
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[2]);
         GameClient.instance.handleCrash(caused);
      }

   }

   public static boolean checkedIsEnabled(int state) {
      try {
         // When the id filter is off every id counts as enabled; otherwise only ids found in
         // enabledIds do.
         return !Config.idFilter.getState()?true:GameClient.instance.enabledIds.contains(state);
      } catch (Throwable e) {
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[2]);
         GameClient.instance.handleCrash(caused);
         // A failed lookup reports the id as enabled.
         return true;
      }
   }

   public static void checkedSet(int index) {
      try {
         GameClient.instance.setIndex(index);
      } catch (Throwable e) {
         ModelException caused = new ModelException(e);
         caused.addDetail(messages[1], messages[6]);
         GameClient.instance.handleCrash(caused);
      }

   }
}
