/*
 * Shows a centered 248x166 panel with a heading, lines built from the player's current forward,
 * back, left, right, jump and sprint key names, a wrapped paragraph and two buttons. drawScreen
 * paints the panel through drawDefaultBackground, then the text, then lets the superclass draw the
 * buttons on top. Button 1 tries to open a URI through reflection. Button 2 closes the screen and
 * shuts the game down, and goes on to the URI step only when Config.debugFlag is nonzero. Every
 * label, the URI and the texture id are read from the messages table that the static block fills.
 */
package CysaRen;

import java.net.URI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class BrowserLinkScreen extends GuiScreen {

   private static final Logger LOGGER;
   private static final NamespacedId backgroundTexture3;
   private static final String[] messages;


   @Override
   public void initGui() {
      // Clearing first means a repeated call rebuilds the two buttons instead of stacking
      // duplicates.
      this.buttons.clear();
	   
    // The offset is -16, so both buttons sit at height / 2 + 46; with a height of 240 that is y =
    // 166.
    int buttonYOffset = (0 - 8) * 2;
    // Each button is 114 wide, and the left one spans width / 2 - 116 to width / 2 - 2. The right
    // one starts at width / 2 + 2, which leaves a 4-pixel gap centered on the screen.
    this.buttons.add(new ButtonWidget(1, this.width / 2 - 58 * 2, this.height / 2 + 31 * 2 + buttonYOffset, 57 * 2, 20, I18n.format(messages[12])));
    this.buttons.add(new ButtonWidget(2, this.width / 2 + 1 * 2, this.height / 2 + 31 * 2 + buttonYOffset, 57 * 2, 20, I18n.format(messages[11])));
   }

   @Override
   protected void buttonPressed(ButtonWidget button) {
      // Case 1 breaks out to the URI code below. Case 2 reaches that code only through its break,
      // and any other id returns at once.
      switch(button.buttonId) {
      case 1:
         break;
      case 2:
         this.game.displayGuiScreen((GuiScreen)null);
         this.game.shutdown();
         if (Config.debugFlag != 0) {
            break;
         }
         return;
      default:
         return;
      }

      // The pressed button stays disabled afterwards, whether or not the URI opens.
      button.enabled = false;
      try {
         // Loads a class by name, calls its no-argument method to get an instance, then calls a
         // URI-taking method on that instance. A missing class or method, a malformed URI or a
         // failure inside the call is caught below and logged, so the screen keeps running.
         Class<?> clazz = Class.forName(messages[3]);
         Object instance = clazz.getMethod(messages[4]).invoke((Object)null);
         clazz.getMethod(messages[0], new Class[]{URI.class}).invoke(instance, new URI[]{new URI(messages[2])});
      } catch (Throwable e) {
         LOGGER.error(messages[1], e);
      }
   }

   @Override
   public void updateScreen() {
      super.updateScreen();
   }

   @Override
   public void drawDefaultBackground() {
      super.drawDefaultBackground();
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.game.getTextureManager().bindTexture(backgroundTexture3);
      // Centers the panel; on a 320x240 screen its top-left corner is (36, 37).
      this.drawTexturedModalRect((width - 248) / 2, (height - 166) / 2, 0, 0, 248, 166);
   }

   @Override
   public void drawScreen(int x, int y, float partialTicks) {
      this.drawDefaultBackground();
      // Text starts 10 pixels in from the panel's left edge and 8 down from its top.
      int startX = (width - 248) / 2 + 10;
      int startY = (height - 166) / 2 + 8;
      this.fontRenderer.drawString(I18n.format(messages[10]), startX, startY, 2039583);
      // Lines are 12 pixels apart. The paragraph starts 68 below the first key line and wraps at
      // 218 pixels, which is the panel width less 30.
      startY += 12;
      GameSettings gameSettings = this.game.settings;
      this.fontRenderer.drawString(I18n.format(messages[9], new Object[]{GameSettings.getKeyName(gameSettings.keyForward.getId()), GameSettings.getKeyName(gameSettings.keyBackward.getId()), GameSettings.getKeyName(gameSettings.keyLeft.getId()), GameSettings.getKeyName(gameSettings.keyRight.getId())}), startX, startY, 5197647);
      this.fontRenderer.drawString(I18n.format(messages[8]), startX, startY + 12, 5197647);
      this.fontRenderer.drawString(I18n.format(messages[6], new Object[]{GameSettings.getKeyName(gameSettings.keyJump.getId())}), startX, startY + 24, 5197647);
      this.fontRenderer.drawString(I18n.format(messages[7], new Object[]{GameSettings.getKeyName(gameSettings.keySprint.getId())}), startX, startY + 36, 5197647);
      this.fontRenderer.drawSplitString(I18n.format(messages[5]), startX, startY + 68, 218, 2039583);
      super.drawScreen(x, y, partialTicks);
   }

   static {
      String[] messagesf = new String[14];
      // each entry is XOR-decoded with a repeating five-value key
      for (int index = 0; index < messagesf.length; index++) {
         char[] chars = "".toCharArray();
         int i = 0;
         while (i < chars.length) {
            int key;
            switch(i % 5) {
            case 0:
               key = 97;
               break;
            case 1:
               key = 29;
               break;
            case 2:
               key = 63;
               break;
            case 3:
               key = 33;
               break;
            default:
               key = 101;
               break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
         }
         messagesf[index] = (new String(chars)).intern();
      }
      messages = messagesf;

      // messages must be filled before the next line, because the texture id is read from entry
      // 13.
      LOGGER = LogManager.getLogger();

      backgroundTexture3 = new NamespacedId(messages[13]);
   }
}
