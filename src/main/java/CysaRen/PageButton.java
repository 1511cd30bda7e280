package CysaRen;

import org.lwjgl.opengl.GL11;

class PageButton extends ButtonWidget
{
    private final boolean enabled2;

    public PageButton(int buttonId, int x, int y, boolean enabled)
    {
        super(buttonId, x, y, 23, 13, "");
        this.enabled2 = enabled;
    }

    @Override
    public void render(GameClient client, int mouseX, int mouseY)
    {
        try { 
            if (!this.visible)
            {
                return;
            }  } catch (FormattedArgumentException e) {
            throw e;
        } 

        try { 
            boolean flag = mouseX >= this.posX && mouseY >= this.posY && mouseX < this.posX + this.width && mouseY < this.posY + this.height;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            client.getTextureManager().bindTexture(ButtonWidget.texture);
            int textureU = 0;
            int textureV = 192;

            if (flag) { 
                textureU += 23;
            }

            if (!this.enabled2) { 
                textureV += 13;
            }

            this.drawTexturedModalRect(this.posX, this.posY, textureU, textureV, 23, 13); } catch (FormattedArgumentException e) {
            throw e;
        } 
    }
}
