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
	public boolean testTile(int button, int mouseX, int mouseY, int par4, int par5, int par6)
	{
		if(btnLeft.isMouseOver(mc, mouseX, mouseY))
		{
			if(btnLeft instanceof AnimatedEmote)
			{
				mc.settings.cycleOption(((AnimatedEmote)btnLeft).getMaterial(), 1);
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
	public void fillTile(int par1, int mouseX, int mouseY, int par4, int par5, int par6)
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
	public void renderTile(int par1, int par2, int par3, int par4, int par5, Tessellator tess, int mouseX, int mouseY, boolean mouseOver)
	{
		if(btnLeft != null)
		{
			btnLeft.posY = par3;
			btnLeft.render(mc, mouseX, mouseY);
		}
		if(btnRight != null)
		{
			btnRight.posY = par3;
			btnRight.render(mc, mouseX, mouseY);
		}
	}
}
