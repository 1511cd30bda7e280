package CysaRen;

import java.io.IOException;

public class ColorTableLoader implements Listener {
   private static final String channelName;
   private static final NamespacedId channel;

   static {
      // XOR-decodes the literal with a rolling five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int end = length;
      char[] buffer = chars;
      int mode;
      if (length == 1) {
         mode = 0;
      } else {
         mode = 1;
      }
      while (true) {
         if (mode == 0) {
            char[] target = buffer;
            int position = index;
            while (true) {
               char c = target[position];
               int key;
               switch (index % 5) {
                  case 0:
                     key = 49;
                     break;
                  case 1:
                     key = 72;
                     break;
                  case 2:
                     key = 58;
                     break;
                  case 3:
                     key = 25;
                     break;
                  default:
                     key = 94;
                     break;
               }
               target[position] = (char) (c ^ key);
               index++;
               if (end != 0) {
                  break;
               }
               target = buffer;
               position = end;
            }
            mode = 1;
            continue;
         }
         if (end <= index) {
            String decoded = new String(buffer).intern();
            channelName = decoded;
            channel = new NamespacedId(ColorTableLoader.channelName);
            break;
         }
         mode = 0;
      }
   }

   @Override
   public void onChanged(ResourceLookup resourceManager) {
      try {
         FoliageColorTable.setPixels(TextureUtil.readImagePixels(resourceManager, channel));
      } catch (IOException e) {
      }
   }
}
