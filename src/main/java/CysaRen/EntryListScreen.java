/*
 * Shows a floating panel listing every OrderedItemList among the client's screens as a dropdown
 * row, with a text field and add button for creating new lists and a close button. rebuildEntries
 * rescans parent.screens into allEntries and wraps each list in a DropdownWidget in
 * visibleEntries; it runs after construction and after each add, removal or edit so the rows match
 * the screens list. drawSelf stacks the rows 15 px apart under the input row, clipped by a scissor
 * and shifted by the scroll bar. Picking option 0 on a row removes that list, and option 1 swaps
 * this panel for an ItemListEditScreen on it.
 */
package CysaRen;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class EntryListScreen extends BaseScreen {
	private ClickableButton removeButton;
	private EditableTextField inputField;
	private ListButton addButton;
	private ScrollBar scrollBar;
	/**
	 * Dropdown rows, one per entry in allEntries and in the same order; drawSelf sets their
	 * position every frame, and they are never added to getChildren.
	 */
	private List visibleEntries = new LinkedList();
	/**
	 * OrderedItemList screens found in parent.screens at the last rebuild; this is a snapshot that
	 * goes stale if screens change without a call to rebuildEntries.
	 */
	private List allEntries = new LinkedList();
	final GameClient parent;
    /**
     * Five labels by role: 0 and 1 are the row dropdown options, 2 the panel title, 3 the close
     * button text and 4 the add button text.
     */
    private static final String[] screenLabels;

	// Decodes the XOR-obfuscated labels
	static {
        // Each block below XORs every char of its literal with a key chosen by position modulo 5
        // (10, 42, 46, 91, 89 repeating) and interns the result into the next slot, so the order
        // of the blocks fixes which label lands at which index.
        String[] strings = new String[5];
        int stringIndex = 0;
        decode0: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=10;
                        break;
                    case 1:
                        chars[i]^=42;
                        break;
                    case 2:
                        chars[i]^=46;
                        break;
                    case 3:
                        chars[i]^=91;
                        break;
                    default:
                        chars[i]^=89;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode0;
        }
        decode1: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=10;
                        break;
                    case 1:
                        chars[i]^=42;
                        break;
                    case 2:
                        chars[i]^=46;
                        break;
                    case 3:
                        chars[i]^=91;
                        break;
                    default:
                        chars[i]^=89;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode1;
        }
        decode2: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=10;
                        break;
                    case 1:
                        chars[i]^=42;
                        break;
                    case 2:
                        chars[i]^=46;
                        break;
                    case 3:
                        chars[i]^=91;
                        break;
                    default:
                        chars[i]^=89;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode2;
        }
        decode3: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=10;
                        break;
                    case 1:
                        chars[i]^=42;
                        break;
                    case 2:
                        chars[i]^=46;
                        break;
                    case 3:
                        chars[i]^=91;
                        break;
                    default:
                        chars[i]^=89;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode3;
        }
        decode4: {
            String str = "";
            char[] chars = str.toCharArray();
            for(int i=0,l=chars.length; i < l; i++){
                switch(i%5){
                    case 0:
                        chars[i]^=10;
                        break;
                    case 1:
                        chars[i]^=42;
                        break;
                    case 2:
                        chars[i]^=46;
                        break;
                    case 3:
                        chars[i]^=91;
                        break;
                    default:
                        chars[i]^=89;
                        break;
                }

            }
            strings[stringIndex++] = new String(chars).intern();
            break decode4;
        }
        // Assigned only after all five slots are filled, so screenLabels is complete before any
        // constructor reads it.
        screenLabels = strings;
    }

	/**
	 * An xPos and yPos of -50 each act as a marker: the panel is placed by layout() and then its y
	 * is forced to 20, while any other pair is used as given.
	 */
	public EntryListScreen(GameClient client, int xPos, int yPos) {
		super(client);
		this.parent = client;
		this.setLabel(screenLabels[2]);
		this.setWidth(100);
		this.setHeight(160);
		this.setX(xPos);
		this.setY(yPos);
		if(xPos == -50 && yPos == -50) {
			this.layout();
			this.setY(20);
		}

		this.enabled = true;
		// The panel starts enabled but hidden.
		this.visible = false;
		// The close button sits 10 px from the right edge at y 4, inside the 14 px title bar drawn
		// in drawSelf.
		this.getChildren().add(this.removeButton = new ClickableButton(client, this, screenLabels[3], this.getWidth() - 10, 4));
		this.getChildren().add(this.inputField = new EditableTextField(client, this, null, 5, 21, 67, 11));
		this.getChildren().add(this.addButton = new ListButton(client, this, screenLabels[4], null, 75, 21, 24, 15));
		// rebuildEntries reads only parent.screens and the labels, not scrollBar, so it can run
		// before the scroll bar is created.
		this.rebuildEntries();
		// The scroll bar is 6 px wide at the right edge, starts at y 42 where rows begin and spans
		// height minus 40, which is 120 px for the 160 px panel.
		this.getChildren().add(this.scrollBar = new ScrollBar(client, this, this.getWidth() - 4, 42, 6, this.getHeight() - 40));
		// Add stays disabled until handleKey sees text in the field.
		this.addButton.setEnabled(false);
	}

	@Override
	public void onAction(int buttonId, GuiComponent component) {
		// Only Widget sources are handled; any other component is ignored.
		if (!(component instanceof Widget)) {
		} else {
			Widget entryWidget = (Widget) component;
			if (entryWidget == null) {
			} else {
				if (entryWidget == this.removeButton) {
					this.parent.screens.remove(this);
				} else if (entryWidget == this.addButton) {
					// Creates a list titled by the field text at 0,0, then clears the field and
					// disables the button so it stays off until new text is typed.
					this.parent.screens.add(new OrderedItemList(this.parent, this.inputField.getText2(), 0, 0, false));
					this.inputField.setText2("");
					this.addButton.setEnabled(false);
					this.rebuildEntries();
				} else if (entryWidget instanceof DropdownWidget) {
					// The selected index picks the action: 0 deletes the row's list, 1 edits it,
					// and any other index only triggers the rebuild below.
					switch (((DropdownWidget) entryWidget).getSelectedIndex()) {
						case 0:  {
                            OrderedItemList tempEntry = null;

                            // Takes the first OrderedItemList whose label matches the row text
                            // ignoring case; if several labels differ only in case, the earliest
                            // in screens wins.
                            for (int key  = 0, len = this.parent.screens.size(); key < len; key++) {
                                GuiComponent object = (GuiComponent) this.parent.screens.get(key);
                                if (object instanceof OrderedItemList) {
                                    OrderedItemList entry = (OrderedItemList) object;
                                    if (entry.getLabel().equalsIgnoreCase(((DropdownWidget) entryWidget).getText3())) {
                                        tempEntry = entry;
                                        break;
                                    }
                                }
                            }

                            // With no match, nothing is removed or saved.
                            if(tempEntry != null) {
                                this.parent.screens.remove(tempEntry);
                                this.parent.saveSettings();
                                this.rebuildEntries();
                            }
                            break;
                        }
						case 1: {
                            OrderedItemList tempEntry = null;

                            for (int key  = 0, len = this.parent.screens.size(); key < len; key++) {
                                GuiComponent object = (GuiComponent) this.parent.screens.get(key);
                                if (object instanceof OrderedItemList) {
                                    OrderedItemList entry = (OrderedItemList) object;
                                    if (entry.getLabel().equalsIgnoreCase(((DropdownWidget) entryWidget).getText3())) {
                                        tempEntry = entry;
                                        break;
                                    }
                                }
                            }
                            // Opens the editor at this panel's position, then removes this panel
                            // so the editor takes its place, and saves settings.
                            this.parent.screens.add(new ItemListEditScreen(this.parent, tempEntry, this.getX(), this.getY()));
                            this.parent.screens.remove(this);
                            this.parent.saveSettings();
                            break;
                        }
					}
					// Runs after either option so the rows follow the screens list; after option 1
					// it runs on a panel already removed from screens.
					this.rebuildEntries();
				}
			}
		}
	}

	/**
	 * Two passes: first collects the OrderedItemLists from parent.screens in order, then builds
	 * one DropdownWidget per list with the shared options and the list's label as its text. Every
	 * call replaces the old row widgets with new ones.
	 */
	public void rebuildEntries() {
		this.getAllEntries().clear();

		for (Object aParent : this.parent.screens) {
			GuiComponent object = (GuiComponent) aParent;
			if (object instanceof OrderedItemList) {
				OrderedItemList entryWidget = (OrderedItemList) object;
				this.getAllEntries().add(entryWidget);
			}
		}

		this.getVisibleEntries().clear();
		// One map is shared by every row, keyed by the index that onAction reads back through
		// getSelectedIndex.
		HashMap<Integer, String> optionsMap = new HashMap<Integer, String>();
		optionsMap.put(0, screenLabels[0]);
		optionsMap.put(1, screenLabels[1]);

		for (int i  = 0; i  < this.getAllEntries().size(); i++) {
			this.getVisibleEntries().add(new DropdownWidget(this.parent, this, optionsMap, ((OrderedItemList) this.getAllEntries().get(i)).getLabel(), 0, 0));

		}
	}

	@Override
	public void drawSelf(int mouseX, int mouseY) {
			// An outer frame 4 px larger than the body comes first, then the body, the 14 px title
			// bar and dividers at y+16 and y+40 that bound the input row.
			this.drawRect(this.getWidth() + 4, this.getHeight() + 4, this.getX(), this.getY(), 553648127);
			this.drawRect(this.getWidth(), this.getHeight(), this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
			this.drawRect(this.getWidth(), 14, this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
		this.drawString(this.parent.highlightColor + this.getLabel(), this.getX() + 5, this.getY() + 5);
			this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 16, 553648127);
			this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 40, 553648127);
		GL11.glPushMatrix();
		// glScissor takes window pixels from the bottom-left, so the GUI coordinates are
		// multiplied by the scale factor and y is flipped against the renderer height.
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		int visibleEntriesOffset = 0;
		// Clip the entries to the list area below the input row
		GL11.glScissor((this.getX() + 2) * this.parent.renderer.getScaleFactor(), (this.parent.renderer.getHeight() - 2 - (this.getY() + this.getHeight())) * this.parent.renderer.getScaleFactor(), this.getWidth() * this.parent.renderer.getScaleFactor(), (this.getHeight() - 40) * this.parent.renderer.getScaleFactor());
		// Example: 10 rows give 150 px, 30 px more than the 120 px area; at scroll fraction 0.5
		// the first row sits at 42 + 0 - 15 = 27 and the last at 42 + 135 - 15 = 162.
		for (int i  = 0; i  < this.getVisibleEntries().size(); i++) {
			((DropdownWidget) this.getVisibleEntries().get(i)).setX(2);
			// Shift the entries by the scroll position over the part that overflows the 120 px area
			((DropdownWidget) this.getVisibleEntries().get(i)).setY((int) (42 + visibleEntriesOffset - (this.getVisibleEntries().size() * 15 - 120) * this.scrollBar.getScrollFraction()));
			((DropdownWidget) this.getVisibleEntries().get(i)).onFocusGained();
			visibleEntriesOffset += 15;
		}

		// Scrolling turns on only past 125 px, that is from 9 rows (135 px); 8 rows give exactly
		// 120 px and fit.
		this.scrollBar.setScrollable(visibleEntriesOffset > 125);
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		GL11.glPopMatrix();
		// Children (close button, field, add button, scroll bar) are drawn after the scissor is
		// off, so they are not clipped.
		this.drawChildren(mouseX, mouseY);

		// Each frame, rows get the mouse position only while its y lies between y+42 and the
		// bottom inset, so rows scrolled under the header get no input.
		for (Object entry : this.getVisibleEntries()) {
			ListEntry visibleEntry = (ListEntry) entry;
			if (mouseY >= this.getY() + 42 && mouseY <= this.getY() + this.getHeight() - 2) {
				visibleEntry.mouseClicked(mouseX, mouseY);
			}
		}


	}

	@Override
	public void handleKey(char typedChar, int keyCode) {
		// super runs first, so any change it makes to the field text is seen by the checks below.
		super.handleKey(typedChar, keyCode);
		// Enter adds a list only when the field is focused and not empty, through the same steps
		// as the add button.
		if (keyCode == Keyboard.KEY_RETURN && !this.inputField.getText2().equals("") && (this.inputField.isFocused())) {
			this.parent.screens.add(new OrderedItemList(this.parent, this.inputField.getText2(), 0, 0, false));
			this.inputField.setText2("");
			this.addButton.setEnabled(false);
			this.rebuildEntries();
		}

		// The add button follows the field after every key, including right after Enter cleared
		// it.
		if (this.inputField.getText2().length() > 0) {
			this.addButton.setEnabled(true);
		} else {
			this.addButton.setEnabled(false);
		}
	}

	@Override
	public boolean mouseDown(int mouseX, int mouseY, int mouseButton) {
		// Children get the press first; failing that, a press in the list area counts as handled
		// if any row reports it clickable there.
		if(super.mouseDown(mouseX, mouseY, mouseButton)) {
			return true;
		} else {
			for (Object entry : this.getVisibleEntries()) {
				ListEntry visibleEntry = (ListEntry) entry;
				if (mouseY >= this.getY() + 42 && mouseY <= this.getY() + this.getHeight() - 2 && visibleEntry.isClickable(mouseX, mouseY)) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 * Returns the live list, so changes made by callers show up in the panel.
	 */
	public List getVisibleEntries() {
		return this.visibleEntries;
	}

	public List getAllEntries() {
		return this.allEntries;
	}
}
