/*
 * Draws one row of a multiplayer server list for a LanServer and turns clicks on that row into
 * selection and activation on the owning MultiplayerScreen. drawEntry writes up to three text
 * lines from the owner and fixed labels. mousePressed selects the row and records the click time
 * so that the next press can count as a double click.
 */
package CysaRen;

import render.Tessellator;

public class ContainerSlotHandler implements TileVisitor {
	private final MultiplayerScreen controller;
	protected final GameClient client;
	protected final LanServer owner;
	/**
	 * This is updated after every press, including one that activated, so a quick third click
	 * activates again.
	 */
	private long lastClickTime = 0L;
	private static final String[] labels = {"", ""};

	protected ContainerSlotHandler(MultiplayerScreen controller, LanServer owner) {
		this.controller = controller;
		this.owner = owner;
		this.client = GameClient.getInstance();
	}

	@Override
	public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean selected) {
		try {
			// Text starts 35 pixels right of the row's x. The lines sit at y+1, y+12 and y+23,
			// coloured 0xFFFFFF, 0x808080 and 0x303030.
			this.client.fontRenderer.drawString(I18n.translate(labels[0]), x + 32 + 3, y + 1, 16777215);
			this.client.fontRenderer.drawString(this.owner.getName(), x + 32 + 3, y + 12, 8421504);
			if (this.client.settings.showAltText) {
				this.client.fontRenderer.drawString(I18n.translate(labels[1]), x + 32 + 3, y + 12 + 11, 3158064);
				// With alternate text on and Config.mode at zero, the row ends after the label
				// line and the owner's value is not drawn.
				if (Config.mode == 0) {
					return;
				}
			}
			this.client.fontRenderer.drawString(this.owner.getValue(), x + 32 + 3, y + 12 + 11, 3158064);
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	@Override
	public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
		try {
			this.controller.select(index);
			// a second click within 250 ms counts as a double click
			if (GameClient.getSystemTime() - this.lastClickTime < 250L) {
				this.controller.activateSelected();
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		this.lastClickTime = GameClient.getSystemTime();
		return false;
	}

	@Override
	public void mouseReleased(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
	}

	public LanServer getOwner() {
		return this.owner;
	}
}
