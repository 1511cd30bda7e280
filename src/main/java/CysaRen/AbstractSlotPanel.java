package CysaRen;

import render.Tessellator;

public abstract class AbstractSlotPanel extends SlotList
{
     public AbstractSlotPanel(GameClient minecraft, int width, int height, int top, int bottom, int slotHeight)
     {
          super(minecraft, width, height, top, bottom, slotHeight);
     }

     @Override
     protected void setSelected(int leftBarPressed, boolean s, int topTilePressed, int slotNumber)
     {

     }

     @Override
     protected boolean isSelected(int slotIndex)
     {
          return false;
     }

     @Override
     protected void reloadSlots()
     {

     }

     @Override
     protected void drawSlot(int rightBarPressed, int bottomTilePressed, int lX, int lY, Tessellator tessellator, int topBarPressed, int leftTilePressed)
     {
          getSlot(rightBarPressed).renderTile(rightBarPressed, bottomTilePressed, lX, getListWidth(), lY, tessellator, topBarPressed, leftTilePressed, getSlotIndexAt(topBarPressed, leftTilePressed) == rightBarPressed);
     }

     public boolean mouseClicked(int lineStartY, int lX, int wheelDirection)
     {
          if(isInsideVertically(lX))
          {
               int slot = getSlotIndexAt(lineStartY, lX);
               if(slot >= 0)
               {
                    int startX = left + (width / 2 - getListWidth() / 2 + 2);
                    int startY = top + 4 - getScrollAmount() + (slot * slotHeight + headerHeight);
                    if(getSlot(slot).testTile(slot, lineStartY, lX, wheelDirection, lineStartY - startX, lX - startY))
                    {
                         setEnabled(false);
                         return true;
                    }
               }
          }
          return false;
     }

     public boolean mouseReleased(int lineStartY, int lX, int wheelDirection)
     {
          int flag = Config.controlFlag;
          for(int i = 0; i < getItemCount(); ++i)
          {
               int startX = left + (width / 2 - getListWidth() / 2 + 2);
               int startY = top + 4 - getScrollAmount() + (i * slotHeight + headerHeight);
               getSlot(i).fillTile(i, lineStartY, lX, wheelDirection, lineStartY - startX, lX - startY);
               if(flag != 0)
               {
                    break;
               }
          }
          setEnabled(true);
          return false;
     }

     public abstract TileVisitor getSlot(int slotIndex);
}
