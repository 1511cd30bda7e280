package CysaRen;

import render.Tessellator;

import java.util.List;

public abstract class AbstractEntryList extends AbstractSlotPanel {
   protected final GameClient owner;
   protected final List entries;

   public AbstractEntryList(GameClient client, int width, int height, List entryList) {
      super(client, width, height, 32, height - 55 + 4, 36);
      this.owner = client;
      this.entries = entryList;
      this.headerVisible = false;
      this.setHeaderInfo(true, (int)(1.5F * (float)client.fontRenderer.fontHeight));
   }

   @Override
   protected void drawSlot(int x, int y, Tessellator tessellator) {
      String title = ChatFormatting.colorCode + "" + ChatFormatting.styleCode + this.getTitle();
      this.owner.fontRenderer.drawStringWithShadow(title, x + this.listWidth / 2 - this.owner.fontRenderer.getStringWidth(title) / 2, Math.min(this.top + 3, y), 16777215);
   }

   protected abstract String getTitle();

   public List getEntries() {
      return this.entries;
   }

   @Override
   protected int getSize() {
      return this.getEntries().size();
   }

   @Override
   public Entry getSlot(int index) {
      return (Entry)this.getEntries().get(index);
   }

   @Override
   public int getListWidth() {
      return this.listWidth;
   }

   @Override
   protected int getScrollBarX() {
      return this.width - 6;
   }
}
