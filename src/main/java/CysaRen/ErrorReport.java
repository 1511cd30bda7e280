/*
 * Shows a screen built from a VersionException. The constructor turns the exception into two text
 * lines once, drawScreen paints them centred over the default background, and the single button
 * returns to the screen that opened this one, so later changes to the exception do not show.
 */
package CysaRen;

public class ErrorReport extends GuiScreen {
   private final VersionException serverData;
   private final GuiScreen parentScreen;
   private String primaryText;
   private String secondaryText;
   private static final String[] strings;

   public ErrorReport(VersionException exception, GuiScreen parent) {
      this.serverData = exception;
      this.parentScreen = parent;
      this.setServerInfo(exception);
   }

   /**
    * Picks the text by whether the exception has a line number, where -1 means none. With one, the
    * first line wraps lineNumber in table entries 2 and 1 and the second shows detail; otherwise
    * it wraps errorCode in entries 0 and 1 and shows source.
    */
   private void setServerInfo(VersionException exception) {
      try {
         if (exception.lineNumber != -1) {
            this.primaryText = strings[2] + exception.lineNumber + strings[1];
            this.secondaryText = exception.detail;
         } else {
            this.primaryText = strings[0] + exception.errorCode + strings[1];
            this.secondaryText = exception.source;
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void initGui() {
      // Clearing first keeps a repeated call from stacking duplicate buttons. The button is 200
      // wide and centred: with width 400 its left edge is 400/2-100 = 100.
      this.buttons.clear();
      this.buttons.add(new ButtonWidget(10, this.width / 2 - 100, this.height - 52, 200, 20, strings[3]));
   }

   @Override
   public void updateScreen() {
      super.updateScreen();
   }

   @Override
   protected void buttonPressed(ButtonWidget button) {
      try {
         // Id 10 is the only button that initGui adds.
         if (button.buttonId == 10) {
            this.game.displayGuiScreen(this.parentScreen);
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      // 16777215 is 0xFFFFFF, which is white; the second line uses 0xFF0000, red, 20 pixels lower.
      this.drawCenteredString(this.fontRenderer, this.primaryText, this.width / 2, 80, 16777215);
      this.drawCenteredString(this.fontRenderer, this.secondaryText, this.width / 2, 100, 16711680);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   static {
      // XOR-decodes the string table
      String[] decoded = new String[4];
      String[] encoded = {"", "", "", ""};

      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;

         while (position < chars.length) {
            int key;
            // The key repeats every five characters, so position 6 uses the same key, 66, as
            // position 1.
            switch (position % 5) {
            case 0:
               key = 122;
               break;
            case 1:
               key = 66;
               break;
            case 2:
               key = 2;
               break;
            case 3:
               key = 5;
               break;
            default:
               key = 87;
            }

            chars[position] = (char) (chars[position] ^ key);
            ++position;
         }

         decoded[index] = new String(chars).intern();
      }

      strings = decoded;
   }
}
