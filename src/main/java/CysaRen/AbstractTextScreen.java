/*
 * Single-line text-entry screen: reset builds a focused text field, playSound draws a framed bar,
 * a centered heading and the field, and handleKey sends keys to the field until Return or Escape
 * shows a new ScreenEventDispatcher overlay. Return first hands the typed text to the subclass
 * through setMessage. The button field is created only in reset, so reset must run before
 * playSound, update or handleKey.
 */
package CysaRen;

import org.lwjgl.input.Keyboard;

public abstract class AbstractTextScreen extends InputListener {
   public SignTextField button;
   final GameClient host;
   private static final String suffix = decode("");

   public AbstractTextScreen(GameClient host) {
      super(host);
      this.host = host;
   }

   // XOR-decodes an obfuscated string literal with a five-character key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 45;
            break;
         case 1:
            key = 89;
            break;
         case 2:
            key = 94;
            break;
         case 3:
            key = 103;
            break;
         default:
            key = 22;
            break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   @Override
   public void playSound(int mouseX, int mouseY, float partialTicks) {
      // The second rectangle is drawn over the first, with x 2 larger and its size arguments 2
      // smaller, so part of the first stays visible around it.
      GameClient.instance.renderer.fillRect(128, 0, GameClient.instance.renderer.getWidth() - 98, 17, 553648127);
      GameClient.instance.renderer.fillRect(130, 0, GameClient.instance.renderer.getWidth() - 100, 15, -2147483648);
      String heading = GameClient.instance.highlightColor + suffix;
      // Centers the heading at y 28: with screen width 400 and heading width 60 it starts at x 200
      // - 30 = 170.
      GameClient.instance.renderer.drawString(heading, GameClient.instance.renderer.getWidth() / 2 - GameClient.instance.renderer.getStringWidth(heading) / 2, 28);
      this.button.draw();
      super.playSound(mouseX, mouseY, partialTicks);
   }

   public String getTitle() {
      return "";
   }

   @Override
   public void reset() {
      Keyboard.enableRepeatEvents(true);
      // Width follows the screen, so at width 400 it is 400 - 102 - 135 = 163. The field draws no
      // background of its own, so the rectangles from playSound show behind it.
      this.button = new SignTextField(this.host.fontRenderer, 134, 4, GameClient.instance.renderer.getWidth() - 102 - 135, 17);
      this.button.setMaxStringLength(100);
      this.button.setBackgroundEnabled(false);
      this.button.setFocused(true);
      this.button.setText(this.getTitle());
      // The field cannot lose focus, so every key that reaches keyTyped goes into it.
      this.button.setCanLoseFocus(false);
   }

   @Override
   public void handleKey(char typedChar, int keyCode) {
      int flag = GameClient.flag;
      // key code 1 is Escape, 28 is Return
      if(keyCode == 1) {
         GameClient.instance.showOverlay(new ScreenEventDispatcher(this.host));
         if(flag == 0) {
            return;
         }
      }

      if(keyCode == 28) {
         // Only Return passes the text on, and it does so before the overlay replaces this screen.
         this.setMessage(this.button.getText());
         GameClient.instance.showOverlay(new ScreenEventDispatcher(this.host));
         if(flag == 0) {
            return;
         }
      }

      this.button.keyTyped(typedChar, keyCode);
   }

   public void disableKeyRepeat() {
      Keyboard.enableRepeatEvents(false);
   }

   public abstract void setMessage(String message);

   @Override
   public void update() {
      this.button.update();
   }
}
