/*
 * Scrollable panel over a caller-supplied list that draws a centred title in its header and serves
 * each list element as one slot. Both the item count and the slot lookup go through getEntries, so
 * a subclass supplies only the title and can swap the backing list by overriding that single
 * method.
 */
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
      this.selectable = false;
      this.setHeaderInfo(true, (int)(1.5F * (float)client.fontRenderer.fontHeight));
   }

   @Override
   protected void drawSlot(int x, int y, Tessellator tessellator) {
      // The title is centred by subtracting half its rendered width from the panel's midpoint, and
      // its y is clamped to at most top + 3.
      String title = ChatFormatting.colorCode + "" + ChatFormatting.styleCode + this.getTitle();
      this.owner.fontRenderer.drawStringWithShadow(title, x + this.width / 2 - this.owner.fontRenderer.getStringWidth(title) / 2, Math.min(this.top + 3, y), 16777215);
   }

   protected abstract String getTitle();

   public List getEntries() {
      return this.entries;
   }

   @Override
   protected int getItemCount() {
      return this.getEntries().size();
   }

   @Override
   public TileVisitor getSlot(int index) {
      // Elements are cast on read, so the list must hold only TileVisitor objects, or this throws
      // ClassCastException.
      return (TileVisitor)this.getEntries().get(index);
   }

   @Override
   public int getListWidth() {
      return this.width;
   }

   @Override
   protected int getScrollBarX() {
      return this.width - 6;
   }
}
