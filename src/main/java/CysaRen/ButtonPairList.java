package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class ButtonPairList extends AbstractSlotPanel {
   private final List buttonPairs = Lists.newArrayList();

   public ButtonPairList(GameClient client, int width, int height, int top, int bottom, int slotHeight, ButtonEntry... entries) {
      super(client, width, height, top, bottom, slotHeight);
      int flag = Config.loginFlag;

      this.selectable = false;

      for(int index = 0; index < entries.length; index += 2) {
         ButtonEntry leftEntry = entries[index];
         ButtonEntry rightEntry = index < entries.length - 1 ? entries[index + 1] : null;
         ButtonWidget leftButton = this.createButton(client, width / 2 - 155, 0, leftEntry);
         ButtonWidget rightButton = this.createButton(client, width / 2 - 155 + 160, 0, rightEntry);
         this.buttonPairs.add(new ChatRenderListener(leftButton, rightButton));

         if (flag != 0) {
            break;
         }
      }

   }

   private ButtonWidget createButton(GameClient client, int x, int y, ButtonEntry entry) {
      if (entry == null) {
         return null;
      }

      int id = entry.getId();
      if (entry.isFloatOption()) {
         return new SliderButton(id, x, y, entry);
      } else {
         return new AnimatedEmote(id, x, y, entry, client.settings.getOptionDisplayString(entry));
      }
   }

   @Override
   public ChatRenderListener getSlot(int index) {
      return (ChatRenderListener)this.buttonPairs.get(index);
   }

   @Override
   protected int getItemCount() {
      return this.buttonPairs.size();
   }

   @Override
   public int getListWidth() {
      return 400;
   }

   @Override
   protected int getScrollBarX() {
      return super.getScrollBarX() + 32;
   }
}
