/*
 * Shows a yes/no confirmation dialog with a title, a message wrapped to the screen width and two
 * buttons, and reports the chosen answer with the dialog's id to a listener. initGui builds the
 * buttons and the wrapped lines that drawScreen then renders. disableButtons turns the buttons off
 * and sets a tick count, which updateScreen counts down so that it can turn them back on.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ConfirmScreen extends GuiScreen {
      protected ConfirmListener parent;
      protected String title;
      private String message;
      private final List lines = Lists.newArrayList();
      protected String yesText;
      protected String noText;
      protected int buttonId;
      /**
       * Ticks left before disabled buttons are turned back on; it drops by one on every
       * updateScreen call.
       */
      private int fadeTicks;
      private static final String[] strings;

      static {
         strings = new String[] { decode(""), decode("") };
      }

      // XOR-decodes an embedded string with a five-value rolling key
      private static String decode(String encoded) {
         char[] chars = encoded.toCharArray();
         for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
               key = 51;
               break;
            case 1:
               key = 104;
               break;
            case 2:
               key = 124;
               break;
            case 3:
               key = 72;
               break;
            default:
               key = 7;
            }
            chars[index] = (char) (chars[index] ^ key);
         }
         return new String(chars).intern();
      }
      
      public ConfirmScreen(ConfirmListener listener, String title, String message, int buttonId) {
         this.parent = listener;
         this.title = title;
         this.message = message;
         this.buttonId = buttonId;
         // The button labels come from translating the two stored keys, whereas the other
         // constructor takes caller-supplied labels as given.
         this.yesText = I18n.translate(strings[0]);
         this.noText = I18n.translate(strings[1]);
      }

   
      public ConfirmScreen(ConfirmListener listener, String title, String message, String yesText, String noText, int buttonId) {
         this.parent = listener;
         this.title = title;
         this.message = message;
         this.yesText = yesText;
         this.noText = noText;
         this.buttonId = buttonId;
      }

      @Override
      public void initGui() {
         // The two buttons sit side by side at the same height, 160 apart; with width 400 the yes
         // button is at x 45 and the no button at x 205.
         this.buttons.add(new AnimatedEmote(0, this.width / 2 - 155, this.height / 6 + 96, this.yesText));
         this.buttons.add(new AnimatedEmote(1, this.width / 2 - 155 + 160, this.height / 6 + 96, this.noText));
         // Clearing first means a repeated call does not append a second copy of the wrapped
         // message.
         this.lines.clear();
         this.lines.addAll(this.fontRenderer.listFormattedStringToWidth(this.message, this.width - 50));
      }

      @Override
      protected void buttonPressed(ButtonWidget button) {

    	  // if press button yes notify yes else notify no , send buttonID

         this.parent.onInputState(button.buttonId == 0, this.buttonId);

      }

      @Override
      public void drawScreen(int mouseX, int mouseY, float partialTicks) {
         this.drawDefaultBackground();
         drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
         // Message lines start below the title, at 90, and each line moves down by one font
         // height; 16777215 is 0xFFFFFF.
         int k = 90;
         for(Iterator iterator = this.lines.iterator(); iterator.hasNext(); k += this.fontRenderer.fontHeight) {
            String s = (String)iterator.next();
            drawCenteredString(this.fontRenderer, s, this.width / 2, k, 16777215);
            if (Config.flag != 0) {
               break;
            }
         }

         // The superclass draw runs last, so the buttons are painted over the text.
         super.drawScreen(mouseX, mouseY, partialTicks);
      }

      
      public void disableButtons(int ticks) {
         this.fadeTicks = ticks;
         Iterator iterator = this.buttons.iterator();

         while(iterator.hasNext()) {
            ButtonWidget guibutton = (ButtonWidget)iterator.next();
            guibutton.enabled = false;
            if (Config.flag != 0) {
               break;
            }
         }

      }

      @Override
      public void updateScreen() {
         super.updateScreen();
         // The count keeps dropping after it reaches zero, so the buttons are re-enabled only on
         // the tick it hits exactly zero. For example, disableButtons(20) re-enables them on the
         // twentieth update, while a count of zero or less leaves them disabled.
         --this.fadeTicks;
         if (this.fadeTicks == 0) {
            Iterator iterator = this.buttons.iterator();

            while(iterator.hasNext()) {
               ButtonWidget guibutton = (ButtonWidget)iterator.next();
               guibutton.enabled = true;
               if (Config.flag != 0) {
                  break;
               }
            }
         }

      }
   }
