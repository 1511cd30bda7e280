/*
 * Holds a color setting as text and exposes it as a parsed Color. applyValue opens a Swing color
 * chooser seeded with the current value and stores the pick back as text.
 */
package CysaRen;

import java.awt.Color;

import javax.swing.JColorChooser;

class ColorSetting extends NamedValueEntry {
   private static final String dialogTitle;

   ColorSetting(String name, String value) {
      super(name, value);
   }

   @Override
   public void applyValue() {
      // showDialog blocks until the chooser closes and returns null on cancel, in which case the
      // stored text stays as it was.
      Color color = JColorChooser.showDialog(null, dialogTitle, ColorUtil.parseColor(this.value));

      try {
         if (color != null) {
            this.value = ColorUtil.formatColor(color);
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public Object getValue() {
      // Parses the current text on every call instead of caching a Color, so it reflects the
      // latest applyValue.
      return ColorUtil.parseColor(this.value);
   }

   static {
      // XOR-decodes the string constant with a five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      while (index < length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 18;
            break;
         case 1:
            key = 25;
            break;
         case 2:
            key = 92;
            break;
         case 3:
            key = 62;
            break;
         default:
            key = 9;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      dialogTitle = (new String(chars)).intern();
   }
}
