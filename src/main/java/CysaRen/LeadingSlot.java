package CysaRen;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import render.Tessellator;

/**
 * A saved server's row in the multiplayer list: its name, what its ping gave back (description, players, ping
 * time). The first time the row is drawn the server is pinged on one of the ping threads.
 */
public class LeadingSlot implements TileVisitor {
	private static final ExecutorService PING_THREADS = Executors.newFixedThreadPool(4, new ThreadFactoryBuilder().setDaemon(true).build());
	/** The list screen; its pinger pings the server. */
	final MultiplayerScreen pinger;
	final SaveEntry server;
	private final GameClient client;
	private boolean pinged;
	private long lastClickTime = 0L;

	protected LeadingSlot(MultiplayerScreen pinger, SaveEntry server) {
		this.pinger = pinger;
		this.server = server;
		this.client = GameClient.getInstance();
	}

	@Override
	public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean selected) {
		if (!this.pinged) {
			this.pinged = true;
			this.server.ping = -2L;
			this.server.motd = "";
			this.server.playerCount = "";
			PING_THREADS.submit(new UnknownHostHandler(this));
		}
		this.client.fontRenderer.drawString(this.server.name, x + 32 + 3, y + 1, 16777215);
		List<String> lines = this.client.fontRenderer.listFormattedStringToWidth(this.server.motd, listWidth - 32 - 2);
		for (int line = 0; line < Math.min(lines.size(), 2); ++line) {
			this.client.fontRenderer.drawString(lines.get(line), x + 32 + 3, y + 12 + this.client.fontRenderer.fontHeight * line, 8421504);
		}
		String status = this.server.ping >= 0L ? this.server.playerCount + " " + this.server.ping + " ms" : this.server.playerCount;
		this.client.fontRenderer.drawString(status, x + listWidth - 15 - this.client.fontRenderer.getStringWidth(status), y + 1, 8421504);
	}

	@Override
	public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
		this.pinger.select(index);
		// a second click within 250 ms counts as a double click
		if (GameClient.getSystemTime() - this.lastClickTime < 250L) {
			this.pinger.activateSelected();
		}
		this.lastClickTime = GameClient.getSystemTime();
		return false;
	}

	@Override
	public void mouseReleased(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
	}
}
