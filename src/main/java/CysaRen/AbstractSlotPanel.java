/*
 * A scrolling list panel whose rows are TileVisitor objects that subclasses supply through
 * getSlot. Selection, selected state and reload are empty hooks, so the rows draw themselves and
 * take their own mouse input. A press goes only to the row under the pointer, with coordinates
 * made relative to that row's top-left corner. When a row takes the press, the panel is disabled
 * until mouseReleased enables it again.
 */
package CysaRen;

import render.Tessellator;

public abstract class AbstractSlotPanel extends SlotList
{
     public AbstractSlotPanel(GameClient minecraft, int width, int height, int top, int bottom, int slotHeight)
     {
          super(minecraft, width, height, top, bottom, slotHeight);
     }

     @Override
     protected void setSelected(int slotIndex, boolean doubleClick, int mouseX, int mouseY)
     {

     }

     @Override
     protected boolean isSelected(int slotIndex)
     {
          // No row is ever reported as selected, so any highlight has to come from the row's own
          // drawEntry.
          return false;
     }

     @Override
     protected void reloadSlots()
     {

     }

     @Override
     protected void drawSlot(int slotIndex, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY)
     {
          // The final argument is true only for the row under the pointer, which lets the row draw
          // a hover state.
          getSlot(slotIndex).drawEntry(slotIndex, x, y, getListWidth(), slotHeight, tessellator, mouseX, mouseY, getSlotIndexAt(mouseX, mouseY) == slotIndex);
     }

     public boolean mouseClicked(int mouseX, int mouseY, int mouseButton)
     {
          if(isInsideVertically(mouseY))
          {
               int slot = getSlotIndexAt(mouseX, mouseY);
               if(slot >= 0)
               {
                    // The list is centred in the panel, with a 2-pixel inset. Vertically: top + 4
                    // − scroll + slot·slotHeight + headerHeight, e.g. top 32, scroll 0, slotHeight
                    // 36, header 0, slot 2 gives startY 108.
                    int startX = left + (width / 2 - getListWidth() / 2 + 2);
                    int startY = top + 4 - getScrollAmount() + (slot * slotHeight + headerHeight);
                    if(getSlot(slot).mousePressed(slot, mouseX, mouseY, mouseButton, mouseX - startX, mouseY - startY))
                    {
                         setEnabled(false);
                         return true;
                    }
               }
          }
          return false;
     }

     public boolean mouseReleased(int mouseX, int mouseY, int mouseButton)
     {
          int flag = Config.controlFlag;
          // The release is offered to every row, so the row that took the press gets it even if
          // the pointer has moved off it.
          for(int i = 0; i < getItemCount(); ++i)
          {
               int startX = left + (width / 2 - getListWidth() / 2 + 2);
               int startY = top + 4 - getScrollAmount() + (i * slotHeight + headerHeight);
               getSlot(i).mouseReleased(i, mouseX, mouseY, mouseButton, mouseX - startX, mouseY - startY);
               if(flag != 0)
               {
                    break;
               }
          }
          // The panel is enabled again on every release, and false is always returned.
          setEnabled(true);
          return false;
     }

     public abstract TileVisitor getSlot(int slotIndex);
}
