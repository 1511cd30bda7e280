package CysaRen;

import java.util.Iterator;
import java.util.List;

public class StatusScreen extends GuiScreen
{
   private String text;
   private ChatComponent worldSettings;
   private List lines;
   private final GuiScreen parentScreen;
   private static final String BUTTON_LABEL;
   
   @Override
   protected void keyTyped(char typedChar, int keyCode)
   {
   }

   @Override
   public void initGui()
   {
      this.buttons.clear();
      this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 120 + 12, I18n.format(BUTTON_LABEL)));
      this.lines = this.fontRenderer.listFormattedStringToWidth(this.worldSettings.getText(),
         this.width - 50);
   }
   
   @Override
   protected void buttonPressed(ButtonWidget button)
   {
      if (button.buttonId == 0)
      {
         this.game.displayGuiScreen(this.parentScreen);
      }
   }
   
   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks)
   {
      int flag = Config.checkValue;
      this.drawDefaultBackground();
      this.drawCenteredString(this.fontRenderer, this.text, this.width / 2, this.height / 2 - 50, 11184810);
      int i = this.height / 2 - 30;

      if (this.lines != null)
      {
         for (Iterator iterator = this.lines.iterator(); iterator.hasNext(); i += this.fontRenderer.fontHeight)
         {
            String s = (String)iterator.next();
            this.drawCenteredString(this.fontRenderer, s, this.width / 2, i, 16777215);

            if (flag != 0)
            {
               break;
            }
         }
      }

      super.drawScreen(mouseX, mouseY, partialTicks);
   }
   
   public StatusScreen(GuiScreen parent, String title, ChatComponent message)
   {
      this.parentScreen = parent;
      this.text = I18n.format(title);
      this.worldSettings = message;
   }
   
   // Decodes the obfuscated label string.
   static
   {
        char[] chars = "".toCharArray();

        for (int pos = 0; pos < chars.length; ++pos)
        {
            int mask;

            switch (pos % 5)
            {
            case 0:
                mask = 79;
                break;
            case 1:
                mask = 50;
                break;
            case 2:
                mask = 68;
                break;
            case 3:
                mask = 93;
                break;
            default:
                mask = 69;
                break;
            }

            chars[pos] = (char)(chars[pos] ^ mask);
        }

        BUTTON_LABEL = new String(chars).intern();
    }
}
