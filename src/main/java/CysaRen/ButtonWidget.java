/*
 * A clickable button widget with hover and disabled states that draws itself from a shared texture
 * and renders a centred label. The render method works out the hover flag from the cursor
 * position, picks a texture row and a text colour from the enabled and hovered flags, and then
 * calls renderExtra so subclasses can draw more before the label. A static initializer fills the
 * strings table, and the texture identifier is built from its second entry.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ButtonWidget extends DrawHelper {
	protected static final NamespacedId texture;
	protected int height;
	protected int width;
	public int posX;
	public int posY;
	public String label;
	public int buttonId;
	public boolean enabled;
	public boolean visible;
	protected boolean hovered;

	public ButtonWidget(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	/**
	 * The 200 by 20 defaults set first are always overwritten by buttonWidth and buttonHeight.
	 */
	public ButtonWidget(int id, int x, int y, int buttonWidth, int buttonHeight, String text) {
		enabled = true;
		visible = true;
		width = 200;
		height = 20;
		buttonId = id;
		posX = x;
		posY = y;
		width = buttonWidth;
		height = buttonHeight;
		label = text;
	}

	/**
	 * The result is a texture row index: 0 when disabled, 2 when enabled and hovered, and 1
	 * otherwise. A disabled button reports 0 even when the mouse is over it.
	 */
	protected int getHoverState(boolean mouseOver) {
		byte state = 1;

		if (!enabled) {
			state = 0;
		} else if (mouseOver) {
			state = 2;
		}

		return state;
	}

	public void render(GameClient host, int tooltipX, int tooltipY) {
		if (visible) {
			FontRenderer fontrenderer = host.fontRenderer;
			host.getTextureManager().bindTexture(texture);
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			// The bounds are half-open, so with posX 10 and width 200 the hovered range is x 10 to
			// 209.
			hovered = tooltipX >= posX && tooltipY >= posY && tooltipX < posX + width && tooltipY < posY + height;
			int i = getHoverState(hovered);
			GL11.glEnable(GL11.GL_BLEND);
			GlWrapper.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			// The texture row starts at v = 46 + state * 20, so a hovered button reads from v 86.
			drawTexturedModalRect(posX, posY, 0, 46 + i * 20, width / 2, height);
			// The right half is taken from the right end of the 200-wide strip, so a button of any
			// width up to 200 shows both end caps. With width 100, the left half reads u 0 to 49
			// and the right half reads u 150 to 199.
			drawTexturedModalRect(posX + width / 2, posY, 200 - width / 2, 46 + i * 20, width / 2, height);
			renderExtra(host, tooltipX, tooltipY);
			// This is the default label colour. It is replaced below for the disabled and hovered
			// cases.
			int j = 14737632;

			if (!enabled) {
				j = 10526880;
			} else if (hovered) {
				j = 16777120;
			}

			// The label is centred vertically on an 8-pixel text height, so a 20-high button draws
			// it 6 pixels below posY.
			drawCenteredString(fontrenderer, label, posX + width / 2, posY + (height - 8) / 2, j);
		}
	}

	protected void renderExtra(GameClient host, int mouseX, int mouseY) {
	}

	public void onMouseDrag(int mouseX, int mouseY) {
	}

	/**
	 * Unlike the hovered flag, this check also requires the button to be visible and enabled.
	 */
	public boolean isMouseOver(GameClient host, int mouseX, int mouseY) {
		return visible && enabled && mouseX >= posX && mouseY >= posY && mouseX < posX + width && mouseY < posY + height;
	}

	public boolean isHovered() {
		return hovered;
	}

	public void setPosition(int x, int y) {
	}

	public void addTooltip(ModelRegistry sample) {
		sample.addTarget(ParticleBuilder.create(new NamespacedId(strings[0]), 1.0f));
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int newWidth) {
		width = newWidth;
	}

	private static final String[] strings;

	static {
		// This block must assign strings before texture, because texture reads strings[1].
		String[] decoded = new String[2];
		decoded[0] = decode("");
		decoded[1] = decode("");
		strings = decoded;
		texture = new NamespacedId(strings[1]);
	}

	// XORs each char with a key that repeats every five chars
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 86;
				break;
			case 1:
				key = 80;
				break;
			case 2:
				key = 80;
				break;
			case 3:
				key = 103;
				break;
			default:
				key = 62;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		// Applying the same XOR sequence a second time restores the input. The result is interned,
		// so equal decoded strings share one instance.
		return new String(chars).intern();
	}
}
