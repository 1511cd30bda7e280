/*
 * Shows a scrollable list of entries under a title with three buttons, filling the list from a
 * load task submitted to the shared thread pool. Button presses queue tasks for the selected entry
 * or open another screen. The package-visible entries and selectedIndex are shared with those
 * tasks, which are each given this screen.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class ResourceListScreen extends GuiScreen {

   static final Logger LOGGER;
   private final GuiScreen parent;
   private ItemListWidget scroller;
   List entries = Lists.newArrayList();
   /**
    * -1 means no selection; loadEntry and reloadEntry only submit when it lies from 0 to
    * entries.size() - 1.
    */
   int selectedIndex = -1;
   private static final String[] buttonLabels;


   public ResourceListScreen(GuiScreen parent) {
      this.parent = parent;
   }

   @Override
   public void initGui() {
      Keyboard.enableRepeatEvents(true);
      this.buttons.clear();
      this.scroller = new ItemListWidget(this);
      ThreadPoolHolder.threadPool.submit(new LoadTask(this));
      this.initButtons();
   }

   private void initButtons() {
      // The two upper buttons are 153 wide: the left spans center - 154 to center - 1, the right
      // center + 6 to center + 159.
      this.buttons.add(new ButtonWidget(1, this.width / 2 - 154, this.height - 52, 153, 20, I18n.translate(buttonLabels[1])));
      this.buttons.add(new ButtonWidget(2, this.width / 2 + 6, this.height - 52, 153, 20, I18n.translate(buttonLabels[2])));
      this.buttons.add(new ButtonWidget(0, this.width / 2 - 75, this.height - 28, 153, 20, I18n.translate(buttonLabels[0])));
   }

   @Override
   public void updateScreen() {
      super.updateScreen();
   }

   @Override
   protected void buttonPressed(ButtonWidget button) {
      // When flag is zero, each handled id returns early; otherwise checking continues and the
      // press also reaches the scroller.
      int flag = Config.flag;
      if(!button.enabled) {
         return;
      }

      if(button.buttonId == 1) {
         this.loadEntry();
         if(flag == 0) {
            return;
         }
      }

      if(button.buttonId == 0) {
         this.game.displayGuiScreen(new ReloadAction(this.parent));
         if(flag == 0) {
            return;
         }
      }

      if(button.buttonId == 2) {
         this.reloadEntry();
         if(flag == 0) {
            return;
         }
      }

      this.scroller.handleButton(button);
   }

   private void reloadEntry() {
      if(this.selectedIndex >= 0) {
         if(this.selectedIndex < this.entries.size()) {
            ThreadPoolHolder.threadPool.submit(new SendRequestTask(this));
         }

      }
   }

   private void loadEntry() {
      if(this.selectedIndex >= 0) {
         if(this.selectedIndex < this.entries.size()) {
            ThreadPoolHolder.threadPool.submit(new ConnectTask(this));
         }

      }
   }

   /**
    * Expects a valid selectedIndex. With 3 entries and index 2, the index moves to 1 and entry 2
    * is removed; with one entry the list empties and the index ends at -1.
    */
   final void removeSelected() {
      int i = this.selectedIndex;
      if(this.entries.size() - 1 == this.selectedIndex) {
         --this.selectedIndex;
      }

      this.entries.remove(i);
      if(this.entries.size() == 0) {
         this.selectedIndex = -1;
      }

   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.drawDefaultBackground();
      this.scroller.drawEntries(mouseX, mouseY, partialTicks);
      // The title uses label 3, centered at y = 20 in color 16777215 (0xFFFFFF).
      this.drawCenteredString(this.fontRenderer, I18n.translate(buttonLabels[3]), this.width / 2, 20, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   static {
      // Labels map by index: 1 and 2 for the upper buttons, 0 for the lower one, 3 for the title.
      // The key depends on position mod 5, so position 7 uses key 38.
      String[] encoded = {"", "", "", ""};
      String[] labels = new String[4];
      for(int n = 0; n < labels.length; n++) {
         char[] chars = encoded[n].toCharArray();
         int i = 0;
         // XOR with a five-value repeating key
         while (i < chars.length) {
            int key;
            switch(i % 5) {
            case 0:
               key = 103;
               break;
            case 1:
               key = 2;
               break;
            case 2:
               key = 38;
               break;
            case 3:
               key = 20;
               break;
            default:
               key = 4;
               break;
            }
            chars[i] = (char)(chars[i] ^ key);
            i++;
         }
         labels[n] = new String(chars).intern();
      }
      buttonLabels = labels;
      LOGGER = LogManager.getLogger();
   }

}
