/*
 * Draws a 20-by-20 button with an empty label that keeps a checked state. The texture it draws
 * depends on that state, on whether it is enabled, and on whether the cursor is over it.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ToggleButton extends ButtonWidget {
    private boolean checked = false;

    public ToggleButton(int id, int x, int y) {
        super(id, x, y, 20, 20, "");
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void render(GameClient client, int x, int y) {
        int flag = Config.FLAG;
        // An invisible button returns before binding any texture or drawing.
        if (!this.visible) {
            return;
        }

        client.getTextureManager().bindTexture(ButtonWidget.texture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The bounds are half-open: a cursor exactly at posX + width or posY + height does not
        // count as hovering.
        boolean hovered = x >= this.posX && y >= this.posY && x < this.posX + this.width && y < this.posY + this.height;
        ButtonTexture texture;

        select:
        {
            // For each state a disabled button wins over hovering, and hovering wins over the
            // plain texture.
            if (this.checked) {
                if (!this.enabled) {
                    texture = ButtonTexture.CHECKED_DISABLED;
                    if (flag == 0) {
                        break select;
                    }
                }

                if (hovered) {
                    texture = ButtonTexture.CHECKED_HOVERED;
                    if (flag == 0) {
                        break select;
                    }
                }

                texture = ButtonTexture.CHECKED;
                if (flag == 0) {
                    break select;
                }
            }

            if (!this.enabled) {
                texture = ButtonTexture.UNCHECKED_DISABLED;
                if (flag == 0) {
                    break select;
                }
            }

            if (hovered) {
                texture = ButtonTexture.UNCHECKED_HOVERED;
                if (flag == 0) {
                    break select;
                }
            }

            texture = ButtonTexture.UNCHECKED;
        }

        // The chosen texture only supplies the atlas u and v. The size drawn is always the
        // widget's own width and height.
        this.drawTexturedModalRect(this.posX, this.posY, texture.getU(), texture.getV(), this.width, this.height);
    }
}
