/*
 * Shows a two-panel screen for choosing image assets: the left panel lists available assets that
 * are not active, and the right panel lists the active ones in reverse order, followed by a return
 * entry. initGui must run before any click or draw call, because it builds the lists and panels
 * those calls use. Button 2 tries to open the asset directory, first with a platform command, then
 * through a reflective call, and finally with a URL opener. Button 1 writes the right panel's
 * assets back as the active set, stores their names in settings, saves, reloads assets and returns
 * to the parent screen.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.Sys;

public class FolderScreen extends GuiScreen {

	private static final Logger LOGGER = LogManager.getLogger();
	private GuiScreen parentScreen;
	private List leftEntries;
	private List rightEntries;
	private NamedGroup entryList;
	private SlotPanel otherList;
	/**
	 * Filled once by the static block at the end of the class; every text shown or logged by this
	 * screen is read from it by index.
	 */
	private static final String[] STRINGS;

	public FolderScreen(GuiScreen parentScreen) {
		this.parentScreen = parentScreen;
	}

	@Override
	public void initGui() {
		// When Config.flowFlag is non-zero, each loop below stops after its first element.
		int guard = Config.flowFlag;
		this.buttons.add(new AnimatedEmote(2, this.width / 2 - 154, this.height - 48, I18n.translate(STRINGS[12])));
		this.buttons.add(new AnimatedEmote(1, this.width / 2 + 4, this.height - 48, I18n.translate(STRINGS[11])));
		this.leftEntries = Lists.newArrayList();
		this.rightEntries = Lists.newArrayList();
		AssetContext context = this.game.getAssetContext();
		context.refresh();
		// The available assets are copied before active ones are removed, so the context's own
		// list stays as it was and the left panel shows only inactive assets.
		ArrayList available = Lists.newArrayList(context.getAvailableAssets());
		available.removeAll(context.getActiveAssets());
		Iterator iterator = available.iterator();

		ImageAsset asset;
		while (iterator.hasNext()) {
			asset = (ImageAsset) iterator.next();
			this.leftEntries.add(new ConfigTask(this, asset));
			if (guard != 0) {
				break;
			}
		}

		// Active assets are shown reversed; saving reverses them again, so for active [A, B, C]
		// the panel shows C, B, A and a save with no changes stores A, B, C.
		iterator = Lists.reverse(context.getActiveAssets()).iterator();

		while (iterator.hasNext()) {
			asset = (ImageAsset) iterator.next();
			this.rightEntries.add(new ConfigTask(this, asset));
			if (guard != 0) {
				break;
			}
		}

		// Added last and not a ConfigTask, so the save loop skips it.
		this.rightEntries.add(new ReturnEntry(this));
		this.entryList = new NamedGroup(this.game, 200, this.height, this.leftEntries);
		// Both panels are 200 wide and sit 4 pixels either side of the centre; with width 428 the
		// left panel starts at 10 and the right at 218.
		this.entryList.setLeft(this.width / 2 - 4 - 200);
		this.entryList.setSize(7, 8);
		this.otherList = new SlotPanel(this.game, 200, this.height, this.rightEntries);
		this.otherList.setLeft(this.width / 2 + 4);
		this.otherList.setSize(7, 8);
	}

	public boolean isRightEntry(final ScreenEntry entry) {
		return this.rightEntries.contains(entry);
	}

	/**
	 * Any entry not found in the right list gets the left list, even one that is in neither.
	 */
	public List getEntriesContaining(final ScreenEntry entry) {
		return this.isRightEntry(entry) ? this.rightEntries : this.leftEntries;
	}

	public List getLeftEntries() {
		return this.leftEntries;
	}

	public List getRightEntries() {
		return this.rightEntries;
	}

	@Override
	protected void buttonPressed(final ButtonWidget button) {
		final int guard = Config.flowFlag;
		if (!button.enabled) {
			return;
		}
		if (button.buttonId == 2) {
			final File directory = this.game.getAssetContext().getDirectory();
			final String absolutePath = directory.getAbsolutePath();
			// Breaking out of this block skips the Windows attempt and goes straight to the
			// reflective fallback.
			Label_0333: {
				try {
					// A successful exec returns at once; on IOException the error is logged and,
					// with guard 0, control jumps to the fallback.
					if (OperatingSystemDetector.detect() == ChestType.MACOS) {
						try {
							FolderScreen.LOGGER.info(absolutePath);
							Runtime.getRuntime().exec(new String[]{STRINGS[5], absolutePath});
							return;
						} catch (IOException ex) {
							FolderScreen.LOGGER.error(STRINGS[7], ex);
							if (guard == 0) {
								break Label_0333;
							}
						}
					}
					// The command is one string built by formatting the path into a template;
					// success returns, and failure is logged before falling through to the
					// fallback.
					if (OperatingSystemDetector.detect() == ChestType.WINDOWS) {
						final String s = String.format(STRINGS[9], absolutePath);
						try {
							Runtime.getRuntime().exec(s);
							return;
						} catch (IOException ex2) {
							FolderScreen.LOGGER.error(STRINGS[7], ex2);
						}
					}
				} catch (FormattedArgumentException tf) {
					throw tf;
				}
			}
			// Reached when no platform branch matched or its command failed; any Throwable in the
			// reflective chain sets failed and triggers the URL opener below.
			boolean failed = false;
			try {
				final Class<?> forName = Class.forName(STRINGS[10]);
				// Calls a no-argument static method on the loaded class, then passes the directory
				// URI to a method on the returned object.
				final Object invoke = forName.getMethod(STRINGS[3], (Class<?>[]) new Class[0]).invoke(null, new Object[0]);
				forName.getMethod(STRINGS[4], URI.class).invoke(invoke, directory.toURI());
			} catch (Throwable t) {
				FolderScreen.LOGGER.error(STRINGS[2], t);
				failed = true;
			}
			if (failed) {
				FolderScreen.LOGGER.info(STRINGS[8]);
				Sys.openURL(STRINGS[6] + absolutePath);
			}
		} else if (button.buttonId == 1) {
			// Only ConfigTask entries give an asset, so the return entry is left out.
			final ArrayList arrayList = Lists.newArrayList();
			for (final ScreenEntry entry : (List<ScreenEntry>) this.rightEntries) {
				if (entry instanceof ConfigTask) {
					arrayList.add(((ConfigTask) entry).getWrapped());
				}
				if (guard != 0) {
					break;
				}
			}
			Collections.reverse((List<?>) arrayList);
			this.game.getAssetContext().setActiveAssets(arrayList);
			// The name list is rebuilt in the new active order and saved before assets are
			// reloaded.
			this.game.settings.recentServers.clear();
			for (final ImageAsset imageAsset : (List<ImageAsset>) arrayList) {
				this.game.settings.recentServers.add(imageAsset.getName());
				if (guard != 0) {
					break;
				}
			}
			this.game.settings.saveOptions();
			this.game.reloadAssets();
			this.game.displayGuiScreen(this.parentScreen);
		}
	}

	@Override
	protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
		super.mouseClicked(mouseX, mouseY, mouseButton);
		// Clicks go to the buttons first, then to both panels.
		this.entryList.mouseClicked(mouseX, mouseY, mouseButton);
		this.otherList.mouseClicked(mouseX, mouseY, mouseButton);
	}

	@Override
	protected void mouseReleased(final int mouseX, final int mouseY, final int mouseButton) {
		super.mouseReleased(mouseX, mouseY, mouseButton);
	}

	@Override
	public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
		this.drawTiledBackground(0);
		this.entryList.drawEntries(mouseX, mouseY, partialTicks);
		this.otherList.drawEntries(mouseX, mouseY, partialTicks);
		// The title is drawn in 16777215 (0xFFFFFF, white) and the lower label in 8421504
		// (0x808080, gray).
		this.drawCenteredString(this.fontRenderer, I18n.translate(STRINGS[0]), this.width / 2, 16, 16777215);
		this.drawCenteredString(this.fontRenderer, I18n.translate(STRINGS[1]), this.width / 2 - 77, this.height - 26, 8421504);
		// The superclass draws last, so buttons are painted over the panels.
		super.drawScreen(mouseX, mouseY, partialTicks);
	}

	static {
		// Each character is XOR-ed with a mask that repeats every five characters.
		final String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
		// The mask depends on position modulo 5; a character at position 7 uses case 2, mask 63.
		// Each result is interned.
		STRINGS = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			final char[] chars = encoded[index].toCharArray();
			for (int position = 0; position < chars.length; position++) {
				int mask;
				switch (position % 5) {
					case 0:
						mask = 3;
						break;
					case 1:
						mask = 4;
						break;
					case 2:
						mask = 63;
						break;
					case 3:
						mask = 31;
						break;
					default:
						mask = 124;
				}
				chars[position] = (char) (chars[position] ^ mask);
			}
			STRINGS[index] = new String(chars).intern();
		}
	}
}
