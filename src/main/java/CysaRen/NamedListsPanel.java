package CysaRen;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

/**
 * The click GUI's panel of named lists (the lists kept in {@link GameClient#namedLists}): a name typed in its field
 * adds a list, and each list's row offers to remove it or to open it in a {@link NamedListScreen}, which comes back
 * here once closed. Laid out like the item-list panel ({@link EntryListScreen}).
 */
public final class NamedListsPanel extends BaseScreen {
	private ClickableButton removeButton;
	private EditableTextField inputField;
	private ListButton addButton;
	private ScrollBar scrollBar;
	private List visibleEntries = new LinkedList();
	final GameClient parent;

	public NamedListsPanel(GameClient client, int xPos, int yPos) {
		super(client);
		this.parent = client;
		this.setLabel("Named lists");
		this.setWidth(100);
		this.setHeight(160);
		this.setX(xPos);
		this.setY(yPos);
		if (xPos == -50 && yPos == -50) {
			this.layout();
			this.setY(20);
		}

		this.enabled = true;
		this.visible = false;
		this.getChildren().add(this.removeButton = new ClickableButton(client, this, "x", this.getWidth() - 10, 4));
		this.getChildren().add(this.inputField = new EditableTextField(client, this, null, 5, 21, 67, 11));
		this.getChildren().add(this.addButton = new ListButton(client, this, "Add", null, 75, 21, 24, 15));
		this.rebuildEntries();
		this.getChildren().add(this.scrollBar = new ScrollBar(client, this, this.getWidth() - 4, 42, 6, this.getHeight() - 40));
		this.addButton.setEnabled(false);
	}

	@Override
	public void onAction(int buttonId, GuiComponent component) {
		if (component == this.removeButton) {
			this.parent.screens.remove(this);
		} else if (component == this.addButton) {
			this.addList();
		} else if (component instanceof DropdownWidget) {
			NamedList list = this.parent.namedLists.get(this.visibleEntries.indexOf(component));
			switch (((DropdownWidget) component).getSelectedIndex()) {
				case 0:
					this.parent.namedLists.remove(list);
					this.parent.saveSettings();
					break;
				case 1:
					this.parent.screens.add(new NamedListScreen(this.parent, list, this.getX(), this.getY()));
					this.parent.screens.remove(this);
					this.parent.saveSettings();
					break;
			}
			this.rebuildEntries();
		}
	}

	private void addList() {
		this.parent.namedLists.add(new NamedList(this.inputField.getText2()));
		this.parent.saveSettings();
		this.inputField.setText2("");
		this.addButton.setEnabled(false);
		this.rebuildEntries();
	}

	public void rebuildEntries() {
		this.visibleEntries.clear();
		HashMap<Integer, String> optionsMap = new HashMap<Integer, String>();
		optionsMap.put(0, "Remove");
		optionsMap.put(1, "Edit");
		for (NamedList list : this.parent.namedLists) {
			this.visibleEntries.add(new DropdownWidget(this.parent, this, optionsMap, list.name, 0, 0));
		}
	}

	@Override
	public void drawSelf(int mouseX, int mouseY) {
		this.drawRect(this.getWidth() + 4, this.getHeight() + 4, this.getX(), this.getY(), 553648127);
		this.drawRect(this.getWidth(), this.getHeight(), this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
		this.drawRect(this.getWidth(), 14, this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
		this.drawString(this.parent.highlightColor + this.getLabel(), this.getX() + 5, this.getY() + 5);
		this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 16, 553648127);
		this.drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 40, 553648127);
		GL11.glPushMatrix();
		GL11.glEnable(3089);
		int offset = 0;
		// Clip the entries to the list area below the input row
		GL11.glScissor((this.getX() + 2) * this.parent.renderer.getScaleFactor(), (this.parent.renderer.getHeight() - 2 - (this.getY() + this.getHeight())) * this.parent.renderer.getScaleFactor(), this.getWidth() * this.parent.renderer.getScaleFactor(), (this.getHeight() - 40) * this.parent.renderer.getScaleFactor());
		for (int i = 0; i < this.visibleEntries.size(); i++) {
			DropdownWidget entry = (DropdownWidget) this.visibleEntries.get(i);
			entry.setX(2);
			entry.setY((int) (42 + offset - (this.visibleEntries.size() * 15 - 120) * this.scrollBar.getScrollFraction()));
			entry.onFocusGained();
			offset += 15;
		}
		this.scrollBar.setScrollable(offset > 125);
		GL11.glDisable(3089);
		GL11.glPopMatrix();
		this.drawChildren(mouseX, mouseY);
		for (Object entry : this.visibleEntries) {
			if (mouseY >= this.getY() + 42 && mouseY <= this.getY() + this.getHeight() - 2) {
				((ListEntry) entry).mouseClicked(mouseX, mouseY);
			}
		}
	}

	@Override
	public void handleKey(char typedChar, int keyCode) {
		super.handleKey(typedChar, keyCode);
		if (keyCode == Keyboard.KEY_RETURN && !this.inputField.getText2().equals("") && this.inputField.isFocused()) {
			this.addList();
		}
		this.addButton.setEnabled(this.inputField.getText2().length() > 0);
	}

	@Override
	public boolean mouseDown(int mouseX, int mouseY, int mouseButton) {
		if (super.mouseDown(mouseX, mouseY, mouseButton)) {
			return true;
		}
		for (Object entry : this.visibleEntries) {
			if (mouseY >= this.getY() + 42 && mouseY <= this.getY() + this.getHeight() - 2 && ((ListEntry) entry).isClickable(mouseX, mouseY)) {
				return true;
			}
		}
		return false;
	}
}
