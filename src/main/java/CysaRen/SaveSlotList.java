package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.SortedSet;

class SaveSlotList extends SlotList
{
	private final List keys;
	private final Map entriesByKey;

	final ControlsScreen screen;

	private static final String TRANSLATION_KEY = "".intern();

	public SaveSlotList(ControlsScreen parentScreen){
		super(parentScreen.game, parentScreen.width, parentScreen.height, 32, parentScreen.height - 65 + 4, 18);
		int isClient = Config.ENABLED;
		keys = Lists.newArrayList();
		entriesByKey = Maps.newHashMap();
		screen = parentScreen;

		for (NamedValue obj : (SortedSet<NamedValue>) parentScreen.fontRenderer2.getAll()) {
			entriesByKey.put(obj.getKey(), obj);
			keys.add(obj.getKey());
			if (isClient != 0) break;
		}

	}

	@Override
	protected int getItemCount(){
		return keys.size();
	}

	@Override
	protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY){
		NamedValue language = (NamedValue)entriesByKey.get(keys.get(index));
		try {
		screen.fontRenderer2.setCurrentKey(language);
		screen.resources.fallbackLanguage = language.getKey();
		screen.game.scheduleResourceReload();
		screen.fontRenderer.setUnicodeFlag(this.screen.fontRenderer2.isReady() || this.screen.resources.debugCrashReport);
		screen.fontRenderer.setBidiFlag(this.screen.fontRenderer2.isCurrentActive());
		screen.cancelButton.label = I18n.format(TRANSLATION_KEY);
		screen.doneButton.label = screen.resources.getOptionDisplayString(ButtonEntry.OPTION_KEY);
		screen.resources.saveOptions();
		}
		catch (FormattedArgumentException e) {
			throw e;
		}
	}

	@Override
	protected boolean isSelected(int index){
		return ((String)keys.get(index)).equals(screen.fontRenderer2.getCurrent().getKey());
	}

	@Override
	protected int getContentHeight(){
		return getItemCount() * 18;
	}

	@Override
	protected void reloadSlots(){
		screen.drawDefaultBackground();
	}

	@Override
	protected void drawSlot(int slot, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY){
		screen.fontRenderer.setBidiFlag(true);
		screen.drawCenteredString(this.screen.fontRenderer, ((NamedValue)this.entriesByKey.get(this.keys.get(slot))).toString(), this.width / 2, y + 1, 0xffffff);
		screen.fontRenderer.setBidiFlag(this.screen.fontRenderer2.getCurrent().isEnabled());
	}
}
