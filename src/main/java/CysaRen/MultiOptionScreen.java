/*
 * Options screen that lists data entries with a toggle button for the SHARE_STATS option and a
 * button that returns to the parent screen. initGui builds the title, the message wrapped to the
 * screen width and both buttons. It then fills two parallel label and tooltip lists, first from
 * the client stats and then from the local server's snooper when one exists, sorted by key. The
 * scroll list is created only after those lists are filled. drawScreen paints the list, the title
 * and the message lines, and buttonPressed saves and leaves or cycles the option. All text keys
 * come from stringTable, which the static block builds.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MultiOptionScreen extends GuiScreen {
   private final GuiScreen parentScreen;
   private final GameSettings optionsHolder;
   /**
    * Kept in step with entryTooltips, so the same index in both lists describes one entry.
    */
   final List entryLabels = Lists.newArrayList();
   final List entryTooltips = Lists.newArrayList();
   private String title;
   private String[] messageLines;
   private ScrollableListWidget scrollList;
   private ButtonWidget confirmButton;
   private static final String[] stringTable;

   public MultiOptionScreen(GuiScreen parent, GameSettings options) {
      this.parentScreen = parent;
      this.optionsHolder = options;
   }

   @Override
   public void initGui() {
      int breakFlag = Config.breakFlag;
      this.title = I18n.format(stringTable[2]);
      String message = I18n.format(stringTable[3]);
      List lines = Lists.newArrayList();
      // The message wraps to the screen width minus 30 pixels, leaving a margin around the centred
      // text.
      Iterator lineIterator = this.fontRenderer.listFormattedStringToWidth(message, this.width - 30).iterator();

      while(lineIterator.hasNext()) {
         String line = (String)lineIterator.next();
         lines.add(line);
         if(breakFlag != 0) {
            break;
         }
      }

      this.messageLines = (String[])lines.toArray(new String[0]);
      // Clearing first makes a repeated initGui rebuild the entry lists instead of adding to them.
      this.entryLabels.clear();
      this.entryTooltips.clear();
      // The two 150-pixel buttons sit on either side of the centre with a 4-pixel gap; at width
      // 400 they span 48 to 198 and 202 to 352.
      this.buttons.add(this.confirmButton = new ButtonWidget(1, this.width / 2 - 152, this.height - 30, 150, 20, this.optionsHolder.getOptionDisplayString(ButtonEntry.SHARE_STATS)));
      this.buttons.add(new ButtonWidget(2, this.width / 2 + 2, this.height - 30, 150, 20, I18n.format(stringTable[0])));
      // Both the server and its snooper must be present, and this flag also decides whether client
      // rows get a prefix.
      boolean hasServerStats = this.game.getLocalServer() != null && this.game.getLocalServer().getSnooper() != null;
      // Copying into a TreeMap orders the entries by key.
      Iterator clientIterator = (new TreeMap(this.game.getClientStats().getEntries())).entrySet().iterator();

      while(clientIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)clientIterator.next();
         String prefix;
         if(hasServerStats) {
            // The prefix sets client rows apart from the server rows added below, which is needed
            // only when both kinds appear.
            prefix = stringTable[1];
         } else {
            prefix = "";
         }

         this.entryLabels.add(new StringBuilder().append(prefix).append((String)entry.getKey()).toString());
         // The value is cut to the screen width minus 220 pixels so it fits beside the label.
         this.entryTooltips.add(this.fontRenderer.trimStringToWidth((String)entry.getValue(), this.width - 220));
         if(breakFlag != 0) {
            break;
         }
      }

      if(hasServerStats) {
         Iterator serverIterator = (new TreeMap(this.game.getLocalServer().getSnooper().getEntries())).entrySet().iterator();

         while(serverIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)serverIterator.next();
            this.entryLabels.add(stringTable[4] + (String)entry.getKey());
            this.entryTooltips.add(this.fontRenderer.trimStringToWidth((String)entry.getValue(), this.width - 220));
            if(breakFlag != 0) {
               break;
            }
         }
      }

      // Created last, after the label and tooltip lists are complete.
      this.scrollList = new ScrollableListWidget(this);
   }

   @Override
   protected void buttonPressed(ButtonWidget button) {
      if(button.enabled) {
         // Button 2 saves the options and returns to the parent screen.
         if(button.buttonId == 2) {
            this.optionsHolder.saveOptions();
            this.optionsHolder.saveOptions();
            this.game.displayGuiScreen(this.parentScreen);
         }

         if(button.buttonId == 1) {
            // Steps the option forward by one, then refreshes the label so the button shows the
            // new value.
            this.optionsHolder.cycleOption(ButtonEntry.SHARE_STATS, 1);
            this.confirmButton.label = this.optionsHolder.getOptionDisplayString(ButtonEntry.SHARE_STATS);
         }

      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      int breakFlag = Config.breakFlag;
      this.drawDefaultBackground();
      this.scrollList.drawEntries(mouseX, mouseY, partialTicks);
      // 16777215 is 0xFFFFFF (white) for the title, and 8421504 below is 0x808080 (grey) for the
      // message.
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
      // The message starts at y 22, below the title at y 8, and each line moves down by one font
      // height.
      int lineY = 22;
      String[] lines = this.messageLines;
      int count = lines.length;

      for(int index = 0; index < count; ++index) {
         String line = lines[index];
         this.drawCenteredString(this.fontRenderer, line, this.width / 2, lineY, 8421504);
         lineY += this.fontRenderer.fontHeight;
         if(breakFlag != 0) {
            break;
         }
      }

      // Called last so whatever the base screen draws appears on top of the list and text.
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   static {
      // Decodes each stored string with a rotating XOR key
      String[] table = new String[5];
      String[] encoded = new String[]{"", "", "", "", ""};

      // Each entry is decoded on its own, and its key rotation restarts at index 0.
      for(int entry = 0; entry < encoded.length; ++entry) {
         char[] chars = encoded[entry].toCharArray();
         int length = chars.length;
         int index = 0;

         while (index < length) {
            int key;
            switch(index % 5) {
            case 0:
               key = 38;
               break;
            case 1:
               key = 80;
               break;
            case 2:
               key = 31;
               break;
            case 3:
               key = 50;
               break;
            default:
               key = 120;
               break;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
         }

         table[entry] = new String(chars).intern();
      }

      stringTable = table;
   }
}
