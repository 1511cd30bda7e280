/*
 * Shows a fixed-size panel listing every bound key as a dropdown whose two options either delete
 * the binding or open a CvarEntry overlay for it. rebuildEntries recreates the entries from the
 * game's keyBindings map, and onAction maps an entry back to its key by matching its list position
 * with the key-set order, so the list must be rebuilt after each change to the map. drawSelf
 * positions entries by the scroll bar's fraction, clips the list with a GL scissor box and
 * forwards the given coordinates to entries inside the list band; mouseDown uses the same band.
 */
package CysaRen;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class KeyBindScreen extends BaseScreen
{
	/**
	 * List of the items in this scrollable list.
	 */
	private List entries;
	
	/**
	 * Same game reference as given to the superclass; used for the bindings map, settings, the
	 * screen list and the renderer's scale.
	 */
	final GameClient game;

	/**
	 * The button holding the currently selected key code.
	 */
	private KeyBindButton keyButton;
	
	/**
	 * The button that closes this screen.
	 */
	private ClickableButton doneButton;
	
	/**
	 * The button that resets the current key binding.
	 */
	private ListButton resetButton;
	
	/**
	 * The scroll bar for scrolling the list.
	 */
	private ScrollBar scrollBar;
	
	/**
	 * Creates a new key binding screen.
	 * @param game A valid reference to the game.
	 * @param x The X coordinate. -50 (together with a Y of -50) for a calculated position.
	 * @param y The Y coordinate.
	 */
	public KeyBindScreen(GameClient game, int x, int y)
	{
		super(game);
		this.entries = new LinkedList();
		this.game = game;

		this.setLabel(KeyBindScreen.strings[2]);
		
		this.setWidth(100);
		this.setHeight(160);
		
		this.setX(x);
		this.setY(y);
		
		// Both coordinates at -50 request automatic placement: layout() positions the panel, then
		// Y is forced to 20.
		if (x == -50 && y == -50)
		{
			this.layout();
			this.setY(20);
		}
		
		this.visible = false;
		this.enabled = true;
		
		// The done button sits 10 units from the right edge of the title row; the key and reset
		// buttons share the row at y 21, above the list starting at y 42.
		this.getChildren().add(this.doneButton = new ClickableButton(game, this, KeyBindScreen.strings[4], this.getWidth() - 10, 4));

		this.getChildren().add(this.keyButton = new KeyBindButton(game, this, null, 5, 21, 67));
		
		this.getChildren().add(this.resetButton = new ListButton(game, this, KeyBindScreen.strings[3], null, 75, 21, 24, 15));
		
		this.rebuildEntries();

		// The scroll bar runs from y 42 over the remaining 160 - 40 = 120 units, the same height
		// as the clipped list area.
		this.getChildren().add(this.scrollBar = new ScrollBar(game, this, this.getWidth() - 4, 42, 6, this.getHeight() - 40));
		
		this.resetButton.setEnabled(false);
	}

	@Override
	public void onAction(int button, GuiComponent component)
	{
		if (component instanceof ListEntry == false)
		{
			return;
		}
		
		final ListEntry source = (ListEntry) component;
		
		if (source == null)
		{
			return;
		}
		
		if (source == this.doneButton)
		{
			this.game.screens.remove(this);
		}
		else if (source == this.resetButton)
		{
			// Reset stores an empty command for the selected key code instead of removing the
			// entry, then clears the selection to 0 and disables itself again.
			this.game.keyBindings.put(this.keyButton.getKeyCode(), "");
			
			this.game.saveSettings();
			
			this.keyButton.setKeyCode(0);
			this.resetButton.setEnabled(false);
			
			this.rebuildEntries();
		}
		else if (source == this.keyButton)
		{
			// Reset is usable only while a nonzero key code is selected.
			this.resetButton.setEnabled(this.keyButton.getKeyCode() != 0);
		}
		
		int keyCode;
		
		try
		{
			// The entry's index in the list selects the same index in the key-set array, matching
			// because rebuildEntries added entries in key-set iteration order; a source not in the
			// list gives -1, the access throws and the method returns.
			keyCode = Integer.parseInt(this.game.keyBindings.keySet().toArray()[this.getEntries().indexOf(source)].toString());
		}
		catch (Exception e)
		{
			return;
		}

		if (source instanceof DropdownWidget)
		{
			// Option 0 deletes the binding and option 1 opens a CvarEntry overlay for the key,
			// matching the option map built in rebuildEntries.
			switch (((DropdownWidget) source).getSelectedIndex())
			{
				case 0:
				{
					this.game.keyBindings.remove(Integer.valueOf(keyCode));
					
					this.game.saveSettings();
					
					this.rebuildEntries();
					
					break;
				}
				case 1:
				{
					this.game.showOverlay(new CvarEntry(this, this.game, keyCode));
				}
			}
			
			// Rebuilt after either option so list positions match the key set again.
			this.rebuildEntries();
		}
	}
	
	/**
	 * Discards all entries and adds one DropdownWidget per bound key, labelled with LWJGL's key
	 * name, in key-set iteration order; every entry shares one options map.
	 */
	public void rebuildEntries()
	{
		this.getEntries().clear();
		
		HashMap options = new HashMap();
		
		options.put(0, KeyBindScreen.strings[0]);
		options.put(1, KeyBindScreen.strings[1]);
		
		for (Iterator i = this.game.keyBindings.keySet().iterator(); i.hasNext();)
		{
			final int key = ((Integer) i.next()).intValue();
			
			this.getEntries().add(new DropdownWidget(this.game, this, options, Keyboard.getKeyName(key), 0, 0));
		}
	}
	
	@Override
	public void drawSelf(int startX, int startY)
	{
		// Outer frame is 4 units larger than the panel, followed by the body, a 14-unit title bar
		// and separator lines at y 16 and y 40.
		this.drawRect(this.getWidth() + 4, this.getHeight() + 4, this.getX() , this.getY(), 553648127);
		this.drawRect(this.getWidth(), this.getHeight(), this.getX() + 2, this.getY() + 2, 0x80000000);
		
		this.drawRect(this.getWidth(), 14, this.getX() + 2, this.getY() + 2, 0x80000000);
		
		this.drawString(this.game.highlightColor + this.getLabel(), this.getX() + 5, this.getY() + 5);
		
		this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 16, 553648127);
		this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 40, 553648127);
		
		GL11.glPushMatrix();
		// glScissor takes window pixels with the origin at the bottom-left, so every value is
		// multiplied by the scale factor and the bottom edge is flipped against the renderer
		// height.
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		
		// clip the list area below the header
		GL11.glScissor((this.getX() + 2) * game.renderer.getScaleFactor(),(game.renderer.getHeight() - 2 - (this.getY() + this.getHeight())) * game.renderer.getScaleFactor(),
				this.getWidth() * game.renderer.getScaleFactor(),(this.getHeight() - 40) * game.renderer.getScaleFactor());
		
		// Entry Y is 42 + 15·i minus the overflow (15 per entry minus 120 visible units) times the
		// scroll fraction; e.g. 10 entries overflow by 150 - 120 = 30, so at fraction 0.5 entry 0
		// moves from 42 to 27.
		int dropDownStartY = 42;
		
		for (int i = 0; i < this.getEntries().size(); i++)
		{
			((DropdownWidget) this.getEntries().get(i)).setX(2);
			// the following allows scrolling.
			((DropdownWidget) this.getEntries().get(i)).setY((int) ((dropDownStartY + (15 * i) - ((this.getEntries().size() * 15) - 120) * this.scrollBar.getScrollFraction())));
			((DropdownWidget) this.getEntries().get(i)).onFocusGained();
		}
		
		// Scrolling turns on past 125 units of content, so 9 entries (135) scroll while 8 (120)
		// fit.
		this.scrollBar.setScrollable((15 * this.getEntries().size()) > 125);
		
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		GL11.glPopMatrix();
		
		this.drawChildren(startX, startY);
		
		for (Iterator i = this.getEntries().iterator(); i.hasNext();)
		{
			ListEntry entry = (ListEntry) i.next();
			
			// Entries get the coordinates only when Y lies in the list band, from 42 below the top
			// to 2 above the bottom.
			if (startY >= this.getY() + 42 && startY <= this.getY() + this.getHeight() - 2)
			{
				entry.mouseClicked(startX, startY);
			}
		}
	}

	@Override
	public void handleKey(char typedChar, int keyCode)
	{
		super.handleKey(typedChar, keyCode);
	}
	
	@Override
	public boolean mouseDown(int mouseX, int mouseY, int button)
	{
		// Whatever the base class handles takes priority over list entries.
		if (super.mouseDown(mouseX, mouseY, button))
		{
			return true;
		}
		
		for (Iterator i = this.getEntries().iterator(); i.hasNext();)
		{
			ListEntry entry = (ListEntry) i.next();
			
			// Clicks outside the list band never reach entries; inside it, the first entry
			// reporting isClickable consumes the click.
			if (mouseY >= this.getY() + 42 && mouseY <= this.getY() + this.getHeight() - 2)
			{
				if (entry.isClickable(mouseX, mouseY))
				{
					return true;
				}
			}
		}
		
		return false;
	}

	public List getEntries()
	{
		return this.entries;
	}
	
	/**
	 * Holds the 5 decoded texts: 0 and 1 are dropdown options, 2 the screen label, 3 the reset
	 * button text and 4 the done button text.
	 */
	private static final String[] strings;
	// decodes the string table with a rotating 5-value XOR key
	static
	{
		// The initial state -1 hits the default case and writes slot 0, states 0 to 2 write slots
		// 1 to 3, and state 3 writes slot 4 and leaves the loop.
		String[] s = new String[5]; int m = 0; String s0 = ""; int i0 = -1;
		outer: while (true)
		{
			int i1 = i0;
			char[] cs0 = s0.toCharArray(); int length = cs0.length; int n = 0; char[] cs1 = cs0; int c1; if (length == 1) c1 = 0; else c1 = 1; while (true)
			{
				if (c1 == 0)
				{
					char[] cs = cs1; int i2 = n;
					while (true)
					{
						char c0 = cs[i2];
						int b0;
						// Each character's XOR value follows its index modulo 5, e.g. index 6
						// gives 1 and uses 112.
						switch (n % 5)
						{
							case 0: b0 = 103; break;
							case 1: b0 = 112; break;
							case 2: b0 = 20; break;
							case 3: b0 = 16; break;
							default: b0 = 101; break;
						}
						cs[i2] = (char) (c0 ^ b0);
						n ++;
						if (length == 0)
							{ cs = cs1; i2 = length; }
						else
							break;
					}
					c1 = 1;
				}
				else if (length > n) c1 = 0;
				else
				{
					String result = new String(cs1).intern();
					switch (i1)
					{
						case 0: s[m] = result; m = 2; s0 = ""; i0 = 1; continue outer;
						case 1: s[m] = result; m = 3; s0 = ""; i0 = 2; continue outer;
						case 2: s[m] = result; m = 4; s0 = ""; i0 = 3; continue outer;
						case 3: s[m] = result; break outer;
						default: s[m] = result; m = 1; s0 = ""; i0 = 0; continue outer;
					}
				}
			}
		}
		strings = s;
	}
}
