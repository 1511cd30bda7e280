/*
 * Settings panel with two cycling buttons, id 5005 for a mode and id 5006 for a size, both built
 * from translated entries of a decoded string table. A click advances the matching index with
 * wraparound and rebuilds that button's label. render draws two extra text lines chosen by the
 * current size index beneath the buttons.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class SettingsWidget {
   private final int originX;
   private final int originY;
   private final int panelX;
   private final int panelY;
   List
      buttons = Lists.newArrayList();
   String[]
      modeNames;
   String[]
      sizeNames;
   String[][]
      buttonLabels;
   int
      modeIndex;
   int
      sizeIndex;
   private static final String[]
      encodedStrings;

   static {
      // Each entry is decoded once when the class loads. The label methods then read fixed
      // positions up to 15, so the table must keep at least 16 entries.
      String[] raw = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[raw.length];
      for(int i = 0; i < raw.length; ++i) {
         decoded[i] = decode(raw[i]);
      }
      encodedStrings = decoded;
   }

   // XOR-decodes a string with a repeating five-value key; the first character is always read
   private static String decode(String value) {
      char[] chars = value.toCharArray();
      int index = 0;
      while (index < chars.length) {
         chars[index] = (char)(chars[index] ^ keyAt(index));
         ++index;
      }
      return new String(chars).intern();
   }

   private static int keyAt(int index) {
      switch(index % 5) {
      case 0:
         return 81;
      case 1:
         return 25;
      case 2:
         return 126;
      case 3:
         return 48;
      default:
         return 114;
      }
   }

   /**
    * modeIndex must lie in 0..3 and sizeIndex in 0..2, because buildButtons indexes the name
    * arrays straight away and throws otherwise.
    */
   public SettingsWidget(int originX, int originY, int panelX, int panelY, int modeIndex, int sizeIndex) {
      this.originX = originX;
      this.originY = originY;
      this.panelX = panelX;
      this.panelY = panelY;
      this.modeIndex = modeIndex;
      this.sizeIndex = sizeIndex;
      this.buildButtons();
   }

   private void buildButtons() {
      this.loadLabels();
      // The buttons are 212 wide and 20 tall; the mode button sits at panelY + 1 and the size
      // button at panelY + 25, leaving a 4-pixel gap.
      this.buttons.add(new ButtonWidget(5005, this.panelX, this.panelY + 1, 212, 20, this.modeLabel()));
      this.buttons.add(new ButtonWidget(5006, this.panelX, this.panelY + 25, 212, 20, this.sizeLabel()));
   }

   private void loadLabels() {
      this.modeNames = new String[]{I18n.translate(encodedStrings[8]), I18n.translate(encodedStrings[7]), I18n.translate(encodedStrings[9]), I18n.translate(encodedStrings[10])};
      this.sizeNames = new String[]{I18n.translate(encodedStrings[6]), I18n.translate(encodedStrings[11]), I18n.translate(encodedStrings[3])};
      // There are three label rows, one per size name, so render can index this array by
      // sizeIndex.
      this.buttonLabels = new String[][]{{I18n.translate(encodedStrings[4]), I18n.translate(encodedStrings[12])}, {I18n.translate(encodedStrings[5]), I18n.translate(encodedStrings[0])}, {I18n.translate(encodedStrings[2]), I18n.translate(encodedStrings[1])}};
   }

   private String modeLabel() {
      String prefix = I18n.translate(encodedStrings[14]);
      // Both labels join a translated prefix, the untranslated separator entry 13 and the
      // currently selected name.
      return prefix + encodedStrings[13] + this.modeNames[this.modeIndex];
   }

   private String sizeLabel() {
      String prefix = I18n.translate(encodedStrings[15]);
      return prefix + encodedStrings[13] + this.sizeNames[this.sizeIndex];
   }

   void handleClick(ButtonWidget button) {
      handled: {
         try {
            // Disabled buttons are ignored, and ids other than 5005 and 5006 change nothing.
            if(!button.enabled) {
               return;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         finished: {
            try {
               if(button.buttonId == 5005) {
                  // The index wraps around. Example: modeIndex 3 with four names becomes (3 + 1) %
                  // 4 = 0.
                  this.modeIndex = (this.modeIndex + 1) % this.modeNames.length;
                  button.label = this.modeLabel();
                  if(Config.controlFlag == 0) {
                     break handled;
                  }
               }

               if(button.buttonId != 5006) {
                  break finished;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            try {
               // There are three size names, so sizeIndex cycles 0, 1, 2, 0.
               this.sizeIndex = (this.sizeIndex + 1) % this.sizeNames.length;
               button.label = this.sizeLabel();
            } catch (FormattedArgumentException e) {
               throw e;
            }
         }

         return;
      }

      return;
   }

   public void render(GuiScreen screen, FontRenderer font) {
      // The two lines sit at panelY + 50 and panelY + 60 and follow sizeIndex, so they change with
      // every size click.
      screen.drawString(font, this.buttonLabels[this.sizeIndex][0], this.panelX, this.panelY + 50, 10526880);
      screen.drawString(font, this.buttonLabels[this.sizeIndex][1], this.panelX, this.panelY + 60, 10526880);
   }
}
