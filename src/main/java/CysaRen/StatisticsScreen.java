package CysaRen;

import java.util.Iterator;

/**
 * The achievements of the player: every registered statistic that is an achievement, bright once the player's
 * statistics have reached it, dim while not; a button goes back to the screen it was opened from.
 */
public class StatisticsScreen extends GuiScreen {
	protected GuiScreen parentScreen;
	private final StatStoreBase listener;

	public StatisticsScreen(GuiScreen parentScreen, StatStoreBase listener) {
		this.parentScreen = parentScreen;
		this.listener = listener;
	}

	@Override
	public void initGui() {
		this.buttons.clear();
		this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height - 28, "Done"));
	}

	@Override
	protected void buttonPressed(ButtonWidget button) {
		if (button.buttonId == 0) {
			this.game.displayGuiScreen(this.parentScreen);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		this.drawDefaultBackground();
		this.drawCenteredString(this.fontRenderer, "Achievements", this.width / 2, 20, 0xFFFFFF);
		int y = 40;
		Iterator iterator = StatList.all.iterator();
		while (iterator.hasNext() && y < this.height - 40) {
			StatBase stat = (StatBase)iterator.next();
			if (stat.hasValue()) {
				this.drawString(this.fontRenderer, stat.getName(), this.width / 2 - 100, y, this.listener.getStatValue(stat) > 0 ? 0xFFFFFF : 0x606060);
				y += this.fontRenderer.fontHeight + 2;
			}
		}
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
