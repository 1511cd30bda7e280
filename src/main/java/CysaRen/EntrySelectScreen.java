package CysaRen;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public class EntrySelectScreen extends GuiScreen {

	static final Logger LOGGER = LogManager.getLogger();

	/** Handles rendering each entry in list */
	private EntryListSlots listHandler;
	/** Handler that receives the selected entry. */
	private final ObjectHandler controller;
	/**
	 * Entries shown in the list.
	 */
	List entries =Collections.emptyList();
	JsonConfig owner;
	/**
	 * Index of the selected entry, or -1 if none.
	 */
	int selectedIndex =-1;
	/**
	 * Reference to the confirm button.
	 */
	private ButtonWidget confirmButton;
	
	private static final String[] labels = new String[3];
    
    static {
		char[] table = "".toCharArray();
		int key;
		for (int i = 0, len = table.length; len > i; ++i) {
			switch (i%5) {
			case 0:key = 57;break;
			case 1:key = 104;break;
			case 2:key = 78;break;
			case 3:key = 29;break;
			default:key = 10;break;
    		}
    		table[i] ^= key;
		}
		labels[2] = new String(table).intern();
		table = "".toCharArray();
		for (int i = 0, len = table.length; len > i; ++i) {
			switch (i%5) {
			case 0:key = 57;break;
			case 1:key = 104;break;
			case 2:key = 78;break;
			case 3:key = 29;break;
			default:key = 10;break;
    		}
    		table[i] ^= key;
		}
		labels[1] = new String(table).intern();
    	table = "".toCharArray();
		for (int i = 0, len = table.length; len > i; ++i) {
			switch (i%5) {
			case 0:key = 57;break;
			case 1:key = 104;break;
			case 2:key = 78;break;
			case 3:key = 29;break;
			default:key = 10;break;
			}
			table[i] ^= key;
		}
		labels[0] = new String(table).intern();
    }

	public EntrySelectScreen(ObjectHandler schemController,
			JsonConfig schemSelection)
	{
		controller = schemController;
		owner = schemSelection;
	}

	/**
	 * Adds the buttons to the screen and starts loading the entries in the background.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void initGui()
	{
		Keyboard.enableRepeatEvents(true);
		buttons.clear();
		listHandler = new EntryListSlots(this);
		ThreadPoolHolder.threadPool.submit(new ResourceLoaderTask(this));
		initButtons();
	}

	private void initButtons()
	{
		buttons.add(new ButtonWidget(0, width / 2 + 6, height - 52, 153, 20, I18n.translate(labels[2])));
		buttons.add(confirmButton = new ButtonWidget(1, width / 2 - 154, height - 52, 153, 20, I18n.translate(labels[1])));
	}

	@Override
	public void updateScreen()
	{
		super.updateScreen();
	}

	/**
	 * Fired when a control is clicked.
	 */
	@Override
	protected void buttonPressed(ButtonWidget guibutton)
	{
		if (!guibutton.enabled) {
			return;
		}
		else if (guibutton.buttonId ==1) {
			performAction();
			return;
		}
		else if (guibutton.buttonId ==0) {
			controller.handle(null);
			game.displayGuiScreen(this.controller);
			return;
		}
		else listHandler.handleButton(guibutton);
	}

	/**
	 * Performs the selected action on the current entry if possible.
	 */
	private void performAction()
	{
		if (selectedIndex < 0 || selectedIndex >=entries.size()) return;
		controller.handle(entries.get(selectedIndex));
		game.displayGuiScreen(controller);
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		drawDefaultBackground();
		listHandler.drawEntries(mouseX, mouseY, partialTicks);
		drawCenteredString(fontRenderer, I18n.translate(labels[0]), width /2, 20, 0xffffff);
		super.drawScreen(mouseX, mouseY, partialTicks);
	}
}
