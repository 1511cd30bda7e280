/*
 * Draws a 22 by 22 toggle button: a frame from the shared background texture whose column reflects
 * the enabled, selected and hovered states, then an 18 by 18 icon from its own texture inset two
 * pixels on each side. The selected state is kept in this button and changed only through
 * setSelected.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

class PigSelectButton extends ButtonWidget {


	 private final NamespacedId texture2;
	 private final int texU;
	 private final int texV;
	 private boolean selected;

	 protected PigSelectButton(int id, int posX, int posY, NamespacedId texture, int tU, int tV)
	    {
	        super(id, posX, posY, 22, 22, "");
	        this.texture2 = texture;
	        this.texU = tU;
	        this.texV = tV;
	    }

	    @Override
	    public void render(GameClient mc, int mouseX, int mouseY)
	    {
	    	int flag=Config.controlFlag;
	        if (this.visible)
	        {
	            mc.getTextureManager().bindTexture(ItemGridScreen.backgroundTexture);
	            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	            // Hover is recomputed on every render with half-open bounds, so a mouse at posX +
	            // 22 counts as outside.
	            this.hovered = mouseX >= this.posX && mouseY >= this.posY && mouseX < this.posX + this.width && mouseY < this.posY + this.height;
	            int yTex = 219;
	            int offSet = 0;

	            // a non-zero control flag adds up the offsets of every matching state
	            computeOffset:
	            {
	                // With flag zero the first match wins: disabled 44, then selected 22, then
	                // hovered 66; otherwise a disabled, hovered button sums to 44 + 66 = 110.
	                if (!this.enabled)
	                {
	                    offSet += this.width * 2;
	                    if (flag == 0)
	                    {
	                        break computeOffset;
	                    }
	                }
	                if (this.selected)
	                {
	                    offSet += this.width * 1;
	                    if (flag == 0)
	                    {
	                        break computeOffset;
	                    }
	                }
	                if (this.hovered)
	                {
	                    offSet += this.width * 3;
	                }
	            }

	            this.drawTexturedModalRect(this.posX, this.posY, offSet, yTex, this.width, this.height);
	            
	            // The icon texture is bound only when it differs; otherwise the background texture
	            // bound above is still in use.
	            if (!ItemGridScreen.backgroundTexture.equals(this.texture2))
	            {
	                mc.getTextureManager().bindTexture(this.texture2);
	            }

	            this.drawTexturedModalRect(this.posX + 2, this.posY + 2, this.texU, this.texV, 18, 18);
	            
	        }
	    }
	

	    public boolean getSelected()
	    {
	        return this.selected;
	    }

	    public void setSelected(boolean isSelected)
	    {
	        this.selected = isSelected;
	    }
	}
