package CysaRen;

import render.Tessellator;

public abstract class AbstractSlotPanel extends ScrollList
{
     public AbstractSlotPanel(GameClient minecraft, int width, int height, int top, int bottom, int slotHeight)
     {
          super(minecraft, width, height, top, bottom, slotHeight);
     }

     @Override
     protected void updateSlot(int leftBarPressed, boolean s, int topTilePressed, int slotNumber)
     {

     }

     @Override
     protected boolean canSelect(int slotIndex)
     {
          return false;
     }

     @Override
     protected void refresh()
     {

     }

     @Override
     protected void clickSlot(int rightBarPressed, int bottomTilePressed, int lX, int lY, Tessellator tessellator, int topBarPressed, int leftTilePressed)
     {
          getSlot(rightBarPressed).renderTile(rightBarPressed, bottomTilePressed, lX, getRowWidth(), lY, tessellator, topBarPressed, leftTilePressed, getSlotIndexAt(topBarPressed, leftTilePressed) == rightBarPressed);
     }

     public boolean mouseClicked(int lineStartY, int lX, int wheelDirection)
     {
          if(isInsideVertically(lX))
          {
               int slot = getSlotIndexAt(lineStartY, lX);
               if(slot >= 0)
               {
                    int startX = left + (width / 2 - getRowWidth() / 2 + 2);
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
          for(int i = 0; i < getSize(); ++i)
          {
               int startX = left + (width / 2 - getRowWidth() / 2 + 2);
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
