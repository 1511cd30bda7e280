package CysaRen;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class EntryListScreen extends BaseScreen {
	private CloseButton removeButton;
	private TextField inputField;
	private Button addButton;
	private ScrollBar scrollBar;
	private List visibleEntries = new LinkedList();
	private List allEntries = new LinkedList();
	final Client parent;
    private static final String[] screenLabels;

	// Decodes the XOR-obfuscated labels
	static {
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
        screenLabels = strings;
    }

	public EntryListScreen(Client client, int xPos, int yPos) {
		super(client);
		this.parent = client;
		this.setLabel(screenLabels[2]);
		this.setWidth(100);
		this.setHeight(160);
		this.setX(xPos);
		this.setY(yPos);
		if(xPos == -50 && yPos == -50) {
			this.autoPosition();
			this.setY(20);
		}

		this.enabled = true;
		this.visible = false;
		this.getComponents().add(this.removeButton = new CloseButton(client, this, screenLabels[3], this.getWidth() - 10, 4));
		this.getComponents().add(this.inputField = new TextField(client, this, null, 5, 21, 67, 11));
		this.getComponents().add(this.addButton = new Button(client, this, screenLabels[4], null, 75, 21, 24, 15));
		this.rebuildEntries();
		this.getComponents().add(this.scrollBar = new ScrollBar(client, this, this.getWidth() - 4, 42, 6, this.getHeight() - 40));
		this.addButton.setEnabled(false);
	}

	@Override
	public void actionPerformed(int buttonId, GuiComponent component) {
		if (!(component instanceof Widget)) {
		} else {
			Widget entryWidget = (Widget) component;
			if (entryWidget == null) {
			} else {
				if (entryWidget == this.removeButton) {
					Client.gui.screens.remove(this);
				} else if (entryWidget == this.addButton) {
					Client.gui.screens.add(new OrderedItemList(this.parent, this.inputField.getText(), 0, 0, false));
					this.inputField.setText("");
					this.addButton.setEnabled(false);
					this.rebuildEntries();
				} else if (entryWidget instanceof DropdownWidget) {
					switch (((DropdownWidget) entryWidget).getSelectedIndex()) {
						case 0:  {
                            OrderedItemList tempEntry = null;

                            for (int key  = 0, len = Client.gui.screens.size(); key < len; key++) {
                                GuiComponent object = (GuiComponent) Client.gui.screens.get(key);
                                if (object instanceof OrderedItemList) {
                                    OrderedItemList entry = (OrderedItemList) object;
                                    if (entry.getLabel().equalsIgnoreCase(((DropdownWidget) entryWidget).getLabel())) {
                                        tempEntry = entry;
                                        break;
                                    }
                                }
                            }

                            if(tempEntry != null) {
                                Client.gui.screens.remove(tempEntry);
                                Client.gui.save();
                                this.rebuildEntries();
                            }
                            break;
                        }
						case 1: {
                            OrderedItemList tempEntry = null;

                            for (int key  = 0, len = Client.gui.screens.size(); key < len; key++) {
                                GuiComponent object = (GuiComponent) Client.gui.screens.get(key);
                                if (object instanceof OrderedItemList) {
                                    OrderedItemList entry = (OrderedItemList) object;
                                    if (entry.getLabel().equalsIgnoreCase(((DropdownWidget) entryWidget).getLabel())) {
                                        tempEntry = entry;
                                        break;
                                    }
                                }
                            }
                            Client.gui.screens.add(new EntryEditScreen(this.parent, tempEntry, this.getX(), this.getY()));
                            Client.gui.screens.remove(this);
                            Client.gui.save();
                            break;
                        }
					}
					this.rebuildEntries();
				}
			}
		}
	}

	public void rebuildEntries() {
		this.getAllEntries().clear();

		for (Object aParent : Client.gui.screens) {
			GuiComponent object = (GuiComponent) aParent;
			if (object instanceof OrderedItemList) {
				OrderedItemList entryWidget = (OrderedItemList) object;
				this.getAllEntries().add(entryWidget);
			}
		}

		this.getVisibleEntries().clear();
		HashMap<Integer, String> optionsMap = new HashMap<Integer, String>();
		optionsMap.put(0, screenLabels[0]);
		optionsMap.put(1, screenLabels[1]);

		for (int i  = 0; i  < this.getAllEntries().size(); i++) {
			this.getVisibleEntries().add(new DropdownWidget(this.parent, this, optionsMap, ((OrderedItemList) this.getAllEntries().get(i)).getLabel(), 0, 0));

		}
	}

	@Override
	public void render(int mouseX, int mouseY) {
			this.drawRect(this.getWidth() + 4, this.getHeight() + 4, this.getX(), this.getY(), 553648127);
			this.drawRect(this.getWidth(), this.getHeight(), this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
			this.drawRect(this.getWidth(), 14, this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
		this.drawString(Client.gui.titlePrefix + this.getLabel(), this.getX() + 5, this.getY() + 5);
			this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 16, 553648127);
			this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 40, 553648127);
		GL11.glPushMatrix();
		GL11.glEnable(3089);
		int visibleEntriesOffset = 0;
		// Clip the entries to the list area below the input row
		GL11.glScissor((this.getX() + 2) * Client.gui.resolution.getScaleFactor(), (Client.gui.resolution.getScaledHeight() - 2 - (this.getY() + this.getHeight())) * Client.gui.resolution.getScaleFactor(), this.getWidth() * Client.gui.resolution.getScaleFactor(), (this.getHeight() - 40) * Client.gui.resolution.getScaleFactor());
		for (int i  = 0; i  < this.getVisibleEntries().size(); i++) {
			((DropdownWidget) this.getVisibleEntries().get(i)).setX(2);
			// Shift the entries by the scroll position over the part that overflows the 120 px area
			((DropdownWidget) this.getVisibleEntries().get(i)).setY((int) (42 + visibleEntriesOffset - (this.getVisibleEntries().size() * 15 - 120) * this.scrollBar.getScrollProgress()));
			((DropdownWidget) this.getVisibleEntries().get(i)).draw();
			visibleEntriesOffset += 15;
		}

		this.scrollBar.setVisible(visibleEntriesOffset > 125);
		GL11.glDisable(3089);
		GL11.glPopMatrix();
		this.drawComponents(mouseX, mouseY);

		for (Object entry : this.getVisibleEntries()) {
			Widget visibleEntry = (Widget) entry;
			if (mouseY >= this.getY() + 42 && mouseY <= this.getY() + this.getHeight() - 2) {
				visibleEntry.renderHover(mouseX, mouseY);
			}
		}


	}

	@Override
	public void keyTyped(char typedChar, int keyCode) {
		super.keyTyped(typedChar, keyCode);
		if (keyCode == Keyboard.KEY_RETURN && !this.inputField.getText().equals("") && (this.inputField.isFocused())) {
			Client.gui.screens.add(new OrderedItemList(this.parent, this.inputField.getText(), 0, 0, false));
			this.inputField.setText("");
			this.addButton.setEnabled(false);
			this.rebuildEntries();
		}

		if (this.inputField.getText().length() > 0) {
			this.addButton.setEnabled(true);
		} else {
			this.addButton.setEnabled(false);
		}
	}

	@Override
	public boolean mouseClicked(int mouseX, int mouseY, int mouseButton) {
		if(super.mouseClicked(mouseX, mouseY, mouseButton)) {
			return true;
		} else {
			for (Object entry : this.getVisibleEntries()) {
				Widget visibleEntry = (Widget) entry;
				if (mouseY >= this.getY() + 42 && mouseY <= this.getY() + this.getHeight() - 2 && visibleEntry.handleClick(mouseX, mouseY)) {
					return true;
				}
			}

			return false;
		}
	}

	public List getVisibleEntries() {
		return this.visibleEntries;
	}

	public List getAllEntries() {
		return this.allEntries;
	}
}
