/*
 * A statistics screen with four list panels. initGui sends a request packet, and until
 * onStatsLoaded runs the screen only shows a loading line and a spinner. onStatsLoaded builds the
 * panels, selects the first one, adds the buttons and clears initPending. Button 0 returns to the
 * parent screen and buttons 1–4 switch the active panel. The drawing helpers draw 18×18 cells from
 * a statistics sprite sheet, optionally with an item icon on top.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class MainMenuScreen extends GuiScreen implements StatsReceiver {

	/**
	 * Shared by every instance and created once in the static block.
	 */
	private static LivingEntityRenderer itemRenderer;
	protected GuiScreen parentScreen;
	protected String subtitle;
	private PigListSlot firstPanel;
	private EnchantmentPanel secondPanel;
	private ContainerSlots thirdPanel;
	private PlayerListWidget fourthPanel;
	StatStoreBase listener;
	private SlotList activePanel;
	/**
	 * Stays true until onStatsLoaded builds the panels. Until then the panels and activePanel are
	 * null, and drawScreen returns before touching them when the control flag is 0.
	 */
	private boolean initPending;
	/** Turns while the statistics are on their way. */
	private static final String[] LOADING_FRAMES = {"|", "/", "-", "\\"};
	private static final NamespacedId statIcons = new NamespacedId("gui/statistics_sprites.png");

	public MainMenuScreen(GuiScreen guiscreen, StatStoreBase statfileworker) {
		this.subtitle = MainMenuScreen.lookupStrings[6];
		this.initPending = true;
		this.parentScreen = guiscreen;
		this.listener = statfileworker;
	}

	@Override
	public void initGui() {
		// Replaces the subtitle set in the constructor with the translation of a different lookup
		// entry (index 7 rather than 6).
		this.subtitle = I18n.translate(MainMenuScreen.lookupStrings[7]);
		// The panels are not built here; that happens later in onStatsLoaded.
		this.game.player.connection.sendPacket(new BlockTypePacket(BlockType.REQUEST));
	}

	/**
	 * Must run after the panels exist because it reads their item counts. The four category
	 * buttons are 80 wide and start at width/2 − 160. A button is disabled when its panel has no
	 * items.
	 */
	public void addButtons() {
		this.buttons.add(new ButtonWidget(0, this.width / 2 + 4, this.height - 28, 150, 20, I18n.translate(MainMenuScreen.lookupStrings[5])));
		this.buttons.add(new ButtonWidget(1, this.width / 2 - 160, this.height - 52, 80, 20, I18n.translate(MainMenuScreen.lookupStrings[4])));
		ButtonWidget guibutton = new ButtonWidget(2, this.width / 2 - 80, this.height - 52, 80, 20, I18n.translate(MainMenuScreen.lookupStrings[3]));
		this.buttons.add(guibutton);
		ButtonWidget guibutton1 = new ButtonWidget(3, this.width / 2, this.height - 52, 80, 20, I18n.translate(MainMenuScreen.lookupStrings[2]));
		this.buttons.add(guibutton1);
		ButtonWidget guibutton2 = new ButtonWidget(4, this.width / 2 + 80, this.height - 52, 80, 20, I18n.translate(MainMenuScreen.lookupStrings[1]));
		this.buttons.add(guibutton2);
		if (this.thirdPanel.getItemCount() == 0) {
			guibutton.enabled = false;
		}
		if (this.secondPanel.getItemCount() == 0) {
			guibutton1.enabled = false;
		}
		if (this.fourthPanel.getItemCount() == 0) {
			guibutton2.enabled = false;
		}
	}

	@Override
	protected void buttonPressed(ButtonWidget guibutton) {
		int flag = Config.controlFlag;
		if (!guibutton.enabled) {
			return;
		}
		// Id 0 returns to the parent screen and ids 1–4 pick a panel; note that id 2 selects
		// thirdPanel and id 3 selects secondPanel, which matches the enable checks in addButtons.
		// With a zero control flag only unmatched ids reach activePanel.handleButton. With a
		// nonzero flag every enabled button falls through to it.
		if (guibutton.buttonId == 0) {
			this.game.displayGuiScreen(this.parentScreen);
			if (flag == 0) {
				return;
			}
		}
		if (guibutton.buttonId == 1) {
			this.activePanel = this.firstPanel;
			if (flag == 0) {
				return;
			}
		}
		if (guibutton.buttonId == 3) {
			this.activePanel = this.secondPanel;
			if (flag == 0) {
				return;
			}
		}
		if (guibutton.buttonId == 2) {
			this.activePanel = this.thirdPanel;
			if (flag == 0) {
				return;
			}
		}
		if (guibutton.buttonId == 4) {
			this.activePanel = this.fourthPanel;
			if (flag == 0) {
				return;
			}
		}
		this.activePanel.handleButton(guibutton);
	}

	@Override
	public void drawScreen(int i, int j, float f) {
		if (this.initPending) {
			this.drawDefaultBackground();
			this.drawCenteredString(this.fontRenderer, I18n.translate(MainMenuScreen.lookupStrings[0]), this.width / 2, this.height / 2, 0xFFFFFF);
			// Spinner frame = (system time / 150) mod 4, so each frame holds for 150 time units;
			// for example, time 1000 gives 6 % 4 = 2, which selects "-".
			this.drawCenteredString(this.fontRenderer, LOADING_FRAMES[(int)((GameClient.getSystemTime() / 150L) % LOADING_FRAMES.length)], this.width / 2, this.height / 2 + this.fontRenderer.fontHeight * 2, 0xFFFFFF);
			if (Config.controlFlag == 0) {
				return;
			}
		}
		// Panel entries are drawn first, then the title and the base screen's buttons on top of
		// them.
		this.activePanel.drawEntries(i, j, f);
		this.drawCenteredString(this.fontRenderer, this.subtitle, this.width / 2, 20, 0xFFFFFF);
		super.drawScreen(i, j, f);
	}

	@Override
	public void onStatsLoaded() {
		// Only the first call builds anything; later calls keep the existing panels and buttons.
		if (this.initPending) {
			this.firstPanel = new PigListSlot(this);
			this.firstPanel.setSize(1, 1);
			this.secondPanel = new EnchantmentPanel(this);
			this.secondPanel.setSize(1, 1);
			this.thirdPanel = new ContainerSlots(this);
			this.thirdPanel.setSize(1, 1);
			this.fourthPanel = new PlayerListWidget(this);
			this.fourthPanel.setSize(1, 1);
			this.activePanel = this.firstPanel;
			this.addButtons();
			this.initPending = false;
		}
	}

	@Override
	public boolean doesGuiPauseGame() {
		// The game is paused only once the statistics have loaded, not while the screen is
		// waiting.
		return !this.initPending;
	}

	/**
	 * Draws the slot frame one pixel in from (i, j), then the item icon two pixels in. The icon is
	 * drawn with lighting set up and GL_RESCALE_NORMAL (32826) enabled, and both are turned off
	 * again afterwards.
	 */
	void drawPanel(int i, int j, ItemType item) {
		this.drawPanel(i + 1, j + 1);
		GL11.glEnable(32826);
		LightingHelper.setupInventoryLighting();
		MainMenuScreen.itemRenderer.renderGuiItem(this.fontRenderer, this.game.getTextureManager(), new ItemStack(item, 1, 0), i + 2, j + 2);
		LightingHelper.disableLighting();
		GL11.glDisable(32826);
	}

	private void drawPanel(int i, int j) {
		this.drawTexturedRect(i, j, 0, 0);
	}

	final void drawTexturedRect(int x, int y, int textureX, int textureY) {
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		this.game.getTextureManager().bindTexture(statIcons);
		// 0.0078125 is 1/128, so texture pixel offsets map onto a 128-pixel sheet; an 18-pixel
		// cell at (0, 0) spans 0..0.140625.
		float f = 0.0078125f;
		float f1 = 0.0078125f;
		int texWidth = 18;
		int texHeight = 18;
		Tessellator tessellator = Tessellator.instance;
		// One quad of four corners, starting at (x, y + 18); the texture offsets follow the same
		// corners.
		tessellator.beginQuads();
		tessellator.addTexVertex(x + 0, y + texHeight, this.zLevel, (float)(textureX + 0) * f, (float)(textureY + texHeight) * f1);
		tessellator.addTexVertex(x + texWidth, y + texHeight, this.zLevel, (float)(textureX + texWidth) * f, (float)(textureY + texHeight) * f1);
		tessellator.addTexVertex(x + texWidth, y + 0, this.zLevel, (float)(textureX + texWidth) * f, (float)(textureY + 0) * f1);
		tessellator.addTexVertex(x + 0, y + 0, this.zLevel, (float)(textureX + 0) * f, (float)(textureY + 0) * f1);
		tessellator.draw();
	}
	private static final String[] lookupStrings;
	
	static {
		// XOR-decodes the lookup strings, then creates the shared item renderer
		String[] encoded = {"", "", "", "", "", "", "", ""};
		String[] decoded = new String[8];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			int pos = 0;
			while (pos < chars.length) {
				int key;
				switch (pos % 5) {
					case 0:
						key = 123;
						break;
					case 1:
						key = 76;
						break;
					case 2:
						key = 47;
						break;
					case 3:
						key = 108;
						break;
					default:
						key = 124;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
				pos++;
			}
			decoded[n] = new String(chars).intern();
		}
		lookupStrings = decoded;
		// Created with a null argument after the strings are ready; drawPanel uses it for every
		// item icon.
		itemRenderer = new LivingEntityRenderer(null);
	}
}
