/*
 * Draws one list row holding a left button and an optional right button, and routes mouse input to
 * them. Each draw moves both buttons to the row's current y before rendering. A press goes to
 * whichever button is under the mouse, checking the left one first; for AnimatedEmote buttons it
 * cycles that button's setting forward by one and refreshes the label. A release is passed to both
 * buttons.
 */
package CysaRen;

import render.Tessellator;

public class ChatRenderListener implements TileVisitor
{
	private final GameClient mc = GameClient.getInstance();
	private final ButtonWidget btnLeft;
	private final ButtonWidget btnRight;
	
	public ChatRenderListener(ButtonWidget left, ButtonWidget right)
	{
		btnLeft = left;
		btnRight = right;
	}
	
	@Override
	public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY)
	{
		// The left button is tested first, so where the two buttons overlap the left one takes the
		// click.
		if(btnLeft.isMouseOver(mc, mouseX, mouseY))
		{
			if(btnLeft instanceof AnimatedEmote)
			{
				mc.settings.cycleOption(((AnimatedEmote)btnLeft).getMaterial(), 1);
				// The label is rebuilt after cycling so the button shows the setting's new display
				// string.
				btnLeft.label = mc.settings.getOptionDisplayString(ButtonEntry.byId(btnLeft.buttonId));
			}
			return true;
		}
		if(btnRight == null)
		{
			return false;
		}
		if(btnRight.isMouseOver(mc, mouseX, mouseY))
		{
			if(btnRight instanceof AnimatedEmote)
			{
				mc.settings.cycleOption(((AnimatedEmote)btnRight).getMaterial(), 1);
				btnRight.label = mc.settings.getOptionDisplayString(ButtonEntry.byId(btnRight.buttonId));
			}
			return true;
		}
		return false;
	}

	@Override
	public void mouseReleased(int slotIndex, int mouseX, int mouseY, int mouseButton, int relativeX, int relativeY)
	{
		if(btnLeft != null)
		{
			btnLeft.onMouseDrag(mouseX, mouseY);
		}
		if(btnRight != null)
		{
			btnRight.onMouseDrag(mouseX, mouseY);
		}
	}

	@Override
	public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tess, int mouseX, int mouseY, boolean mouseOver)
	{
		if(btnLeft != null)
		{
			// posY is reset from the row's y on every draw, while posX keeps whatever value the
			// button already had.
			btnLeft.posY = y;
			btnLeft.render(mc, mouseX, mouseY);
		}
		if(btnRight != null)
		{
			btnRight.posY = y;
			btnRight.render(mc, mouseX, mouseY);
		}
	}
}
