/*
 * Shows every entry of StatList.all as a non-selectable scrolling table of ten-pixel rows, with
 * each name on the left and its value, fetched from owner.listener, right-aligned.
 */
package CysaRen;

import render.Tessellator;

class PigListSlot extends SlotList
{
final MainMenuScreen owner;

public PigListSlot(MainMenuScreen owner)
{
    // Rows span from y 32 down to 64 above the bottom, and the row height of 10 matches
    // getContentHeight.
    super(owner.game, owner.width, owner.height, 32, owner.height - 64, 10);
    this.owner = owner;
    this.selectable = false;
}

@Override
protected int getItemCount()
{
    return StatList.all.size();
}

@Override
protected void setSelected(int par1, boolean par2, int par3, int par4)
{
}

@Override
protected boolean isSelected(int par1)
{
    return false;
}

/**
 * Return the height of the content being scrolled
 */
@Override
protected int getContentHeight()
{
    return this.getItemCount() * 10;
}

@Override
protected void reloadSlots()
{
    owner.drawDefaultBackground();
}

@Override
protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY)
{
    StatBase entry = (StatBase)StatList.all.get(index);
    owner.drawString(owner.fontRenderer, entry.getName(), x + 2, y + 1, index % 2 == 0 ? 16777215 : 9474192);
    
    
    String text = String.valueOf(owner.listener.getStatValue(entry));
    
    // Subtracting the text width puts the value's right edge at x + 215; both strings alternate
    // colour by even and odd index.
    owner.drawString(owner.fontRenderer,text, x + 2 + 213 - owner.fontRenderer.getStringWidth(text), y + 1, index % 2 == 0 ? 16777215 : 9474192);
}
}
