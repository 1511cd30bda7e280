/*
 * Builds a floating panel for editing an OrderedItemList: renaming it, adding entries from a text
 * field, and removing, moving or opening each entry through a dropdown row. The constructor
 * creates the child widgets and calls rebuildRows, which makes one DropdownWidget per entry in
 * list order, so a row's index in rows equals its entry's index in items. onAction relies on that
 * match to map a chosen row back to its entry. drawSelf places and scrolls the rows inside a
 * scissor box each frame. handleKey copies the name field into the list label and enables the
 * confirm button only while the new-item field has text.
 */
package CysaRen;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ItemListEditScreen extends BaseScreen
{
    private ClickableButton addButton;
    private EditableTextField nameField;
    private EditableTextField newItemField;
    private ListButton confirmButton;
    private ScrollBar scrollBar;
    
    /**
     * The list being edited; onAction and handleKey change its items in place, and handleKey
     * overwrites its label after every key.
     */
    private OrderedItemList itemList;

    /**
     * Rebuilt from scratch by rebuildRows, so the position of a row always matches the position of
     * its item until items changes again.
     */
    private List<ListEntry> rows = new LinkedList<>();
	final GameClient client;

    /**
     * Seven strings set by the static initializer: index 4 is the title, 5 and 6 are the confirm
     * and add captions, and 0 to 3 are the dropdown options.
     */
    private static final String[] labels;

	public ItemListEditScreen(final GameClient client, final OrderedItemList itemList, final int x, final int y) {
        super(client);
		this.client = client;
        this.setLabel(ItemListEditScreen.labels[4]);
        this.setItemList(itemList);
        this.setWidth(100);
        this.setHeight(164);
        this.setX(x);
        this.setY(y);
        // Starts hidden and enabled; the confirm button is disabled at the end, and handleKey
        // turns it on once the new-item field has text.
        this.visible = false;
        this.enabled = true;
        this.getChildren().add(this.addButton = new ClickableButton(client, this, ItemListEditScreen.labels[6], this.getWidth() - 10, 4));
        this.getChildren().add(this.nameField = new EditableTextField(client, this, null, 5, 20, 95, 11));
        // The name field starts with the list's current label, which handleKey writes back on each
        // key.
        this.nameField.setText2(this.getItemList().label);
        this.getChildren().add(this.newItemField = new EditableTextField(client, this, null,  5, 41, 67, 14));
        this.getChildren().add(this.confirmButton = new ListButton(client, this, ItemListEditScreen.labels[5], null, 75, 41, 24, 15));
        this.rebuildRows();
        // The scroll bar starts at y 61, just below the divider at 59, and is 164 - 59 = 105
        // pixels tall, the same visible height drawSelf subtracts when it works out the scroll
        // offset.
        this.getChildren().add(this.scrollBar = new ScrollBar(client, this, this.getWidth() - 4, 61, 6, this.getHeight() - 59));
        this.confirmButton.setEnabled(false);
    }
    
    public OrderedItemList getItemList() {
        return this.itemList;
    }
    
    public void setItemList(final OrderedItemList itemList) {
        this.itemList = itemList;
    }
    
	@Override
    public void onAction(final int i, final GuiComponent widget) {
        if (!(widget instanceof ListEntry)) {
            return;
        }
        final ListEntry entry = (ListEntry)widget;
        if (entry == null) {
            return;
        }
        if (entry == this.addButton) {
            // Replaces this screen with an EntryListScreen at the same position.
            this.client.screens.remove(this);
            this.client.screens.add(new EntryListScreen(this.client, this.getX(), this.getY()));
            this.rebuildRows();
        }
        else if (entry == this.confirmButton) {
            // Appends an entry keyed by the typed text with an empty second value, then clears the
            // field and disables confirm.
            this.getItemList().items.add(new OrderedEntry(this.client, this.newItemField.getText2(), "", this.getItemList()));
            this.newItemField.setText2("");
            this.confirmButton.setEnabled(false);
            this.rebuildRows();
        }
        if (!(entry instanceof DropdownWidget)) {
            return;
        }
        switch (((DropdownWidget)entry).getSelectedIndex()) {
        case 0: {
            // indexOf gives the item index because rebuildRows creates rows in items order.
            this.getItemList().items.remove(this.getRows().indexOf(entry));
            this.client.saveSettings();
            this.rebuildRows();
            break;
        }
        case 1:
            this.client.showOverlay(new NamedSlot(this, this.client, entry, this.getItemList().items.get(this.getRows().indexOf(entry))));
            break;
        case 2: {
            // The last row has no next entry, so it is skipped. With 3 rows, choosing this on row
            // 1 swaps items 1 and 2, while on row 2 nothing changes.
            if (this.getRows().get(this.getRows().size() - 1) != this.getRows().get(this.getRows().lastIndexOf(entry))) {
                final OrderedEntry orderedEntry = this.getItemList().items.get(this.getRows().indexOf(entry));
                final OrderedEntry orderedEntry2 = this.getItemList().items.get(this.getRows().indexOf(entry) + 1);
                // Both index lookups use the rows list, which is unchanged until rebuildRows, so
                // the two set calls write the pair back into the same two positions.
                this.getItemList().items.set(this.getRows().indexOf(entry), orderedEntry2);
                this.getItemList().items.set(this.getRows().indexOf(entry) + 1, orderedEntry);
                this.client.saveSettings();
                this.rebuildRows();
                break;
            }
            break;
        }
        case 3: {
            // The first row has no previous entry, so it is skipped. With 3 rows, row 2 swaps
            // items 2 and 1.
            if (this.getRows().get(0) != this.getRows().get(this.getRows().lastIndexOf(entry))) {
                final OrderedEntry orderedEntry = this.getItemList().items.get(this.getRows().indexOf(entry));
                final OrderedEntry orderedEntry2 = this.getItemList().items.get(this.getRows().indexOf(entry) - 1);
                this.getItemList().items.set(this.getRows().indexOf(entry), orderedEntry2);
                this.getItemList().items.set(this.getRows().indexOf(entry) - 1, orderedEntry);
                this.client.saveSettings();
                this.rebuildRows();
                break;
            }
            break;
        }
        }
        // Rows are rebuilt after every handled action, including choices that changed nothing.
        this.rebuildRows();
    }
    
    /**
     * Clears all rows and creates a new DropdownWidget for each item, captioned with the item's
     * key. Positions start at 0,0 and drawSelf sets them each frame.
     */
    public void rebuildRows() {
        this.getRows().clear();
        final HashMap<Integer, String> hashMap = new HashMap<>();
        // Option keys 0 to 3 are the values onAction switches on, so this mapping and those cases
        // must stay in step.
        hashMap.put(0, ItemListEditScreen.labels[3]);
        hashMap.put(1, ItemListEditScreen.labels[1]);
        hashMap.put(2, ItemListEditScreen.labels[2]);
        hashMap.put(3, ItemListEditScreen.labels[0]);
        for (int i = 0; i < this.getItemList().items.size(); ++i) {
            this.getRows().add(new DropdownWidget(this.client, this, hashMap, this.getItemList().items.get(i).key, 0, 0));
        }
    }
    
    @Override
    public void drawSelf(final int mouseX, final int mouseY) {
        // Draws the outer frame 4 pixels larger than the body, then the body, a 14-pixel title
        // strip and the title. Dividers at y+16, y+37 and y+59 split off the name field, the
        // new-item row and the row area.
        drawRect(this.getWidth() + 4, this.getHeight() + 4, this.getX(), this.getY(), 553648127);
        drawRect(this.getWidth(), this.getHeight(), this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
        drawRect(this.getWidth(), 14, this.getX() + 2, this.getY() + 2, Integer.MIN_VALUE);
        drawString(client.highlightColor + this.getLabel(), this.getX() + 5, this.getY() + 5);
        drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 16, 553648127);
        drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 37, 553648127);
        drawRect(this.getWidth(), 2, this.getX() + 2, this.getY() + 54 + 5, 553648127);
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // The scissor takes window pixels, so GUI values are multiplied by the scale factor and y
        // is flipped because OpenGL counts from the bottom. The box is as tall as the row area,
        // height minus 59.
        GL11.glScissor((this.getX() + 2) * this.client.renderer.getScaleFactor(), (this.client.renderer.getHeight() - 2 - (this.getY() + this.getHeight())) * this.client.renderer.getScaleFactor(), this.getWidth() * this.client.renderer.getScaleFactor(), (this.getHeight() - 59) * this.client.renderer.getScaleFactor());
        int n = 0;
        for (int i = 0; i < this.getRows().size(); ++i) {
            ((DropdownWidget)this.getRows().get(i)).setX(2);
            ((DropdownWidget)this.getRows().get(i)).setY((int)(61 + n - (this.getRows().size() * 15 - 105) * this.scrollBar.getScrollFraction()));
            ((DropdownWidget)this.getRows().get(i)).onFocusGained();
            n += 15;
        }
        // Scrolling turns on only when the rows total more than 125 pixels, which takes nine or
        // more rows (9*15 = 135).
        this.scrollBar.setScrollable(n > 125);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();
        this.drawChildren(mouseX, mouseY);
        for (final ListEntry listEntry : this.getRows()) {
            // Only while the cursor is in the band from y+42 to the bottom edge minus 2 is it
            // passed to each row's mouseClicked, every frame.
            if (mouseY < this.getY() + 42 || mouseY > this.getY() + this.getHeight() - 2) {
                continue;
            }
            listEntry.mouseClicked(mouseX, mouseY);
        }
    }
    
    @Override
    public void handleKey(final char typedChar, final int keyCode) {
        // keyCode 28 is the LWJGL Return key, which adds the typed item only when the new-item
        // field is focused and not empty.
        super.handleKey(typedChar, keyCode);
        if (keyCode == 28) {
            if (!this.newItemField.getText2().equals("") && this.newItemField.isFocused()) {
                this.getItemList().items.add(new OrderedEntry(this.client, this.newItemField.getText2(), "", this.getItemList()));
                this.newItemField.setText2("");
                this.confirmButton.setEnabled(false);
                this.rebuildRows();
            }
        }
        this.getItemList().setLabel(this.nameField.getText2());
        // After every key, confirm is enabled exactly when the new-item field holds text.
        if (this.newItemField.getText2().length() > 0) {
            this.confirmButton.setEnabled(true);
        }
        else {
            this.confirmButton.setEnabled(false);
        }
    }
    
    @Override
    public boolean mouseDown(final int mouseX, final int mouseY, final int button) {
        // Child widgets get the click first; after that, the first row in the row band that
        // reports isClickable takes it.
        if (super.mouseDown(mouseX, mouseY, button)) {
            return true;
        }
        for (final ListEntry listEntry : this.getRows()) {
            if (mouseY < this.getY() + 42 || mouseY > this.getY() + this.getHeight() - 2) {
                continue;
            }
            if (listEntry.isClickable(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    public List<ListEntry> getRows() {
        return this.rows;
    }

	static GameClient getClient(final ItemListEditScreen screen) {
        return screen.client;
    }
    
    // Decodes the label table.
    static {
        // Each pass of the outer loop decodes one string, and step picks its slot. The first pass
        // starts at -1 and hits default, which fills slot 0. Cases 0 to 4 fill slots 1 to 5, and
        // case 5 fills slot 6 and publishes the array as labels.
        final String[] decoded = new String[7];
        String[] target = decoded;
        int slot = 0;
        String encoded = "";
        int next = -1;
        outer: while (true) {
            final int step = next;
            final char[] chars = encoded.toCharArray();
            final int length = chars.length;
            int pos = 0;
            int limit = length;
            final char[] buffer = chars;
            int pending;
            // A one-character string goes straight to the XOR step. Any other length checks first
            // whether it is finished, so an empty string is stored without change.
            if (length == 1) {
                pending = 0;
            } else {
                pending = 1;
            }
            while (true) {
                if (pending == 0) {
                    char[] work = buffer;
                    int index = pos;
                    while (true) {
                        final char c = work[index];
                        int key;
                        // Each character is XORed with a key picked by its position modulo 5, so
                        // the five keys repeat every five characters.
                        switch (pos % 5) {
                            case 0:
                                key = 18;
                                break;
                            case 1:
                                key = 35;
                                break;
                            case 2:
                                key = 101;
                                break;
                            case 3:
                                key = 118;
                                break;
                            default:
                                key = 81;
                                break;
                        }
                        work[index] = (char) (c ^ key);
                        pos++;
                        // limit is never zero here, so one character is handled per pass before
                        // control goes back to the length check.
                        if (limit != 0) {
                            break;
                        }
                        work = buffer;
                        index = limit;
                    }
                    pending = 1;
                    continue;
                }
                if (limit <= pos) {
                    // Once every character has been handled, the buffer becomes an interned string
                    // and goes to the current slot.
                    final String value = new String(buffer).intern();
                    switch (step) {
                        case 0:
                            target[slot] = value;
                            target = decoded;
                            slot = 2;
                            encoded = "";
                            next = 1;
                            continue outer;
                        case 1:
                            target[slot] = value;
                            target = decoded;
                            slot = 3;
                            encoded = "";
                            next = 2;
                            continue outer;
                        case 2:
                            target[slot] = value;
                            target = decoded;
                            slot = 4;
                            encoded = "";
                            next = 3;
                            continue outer;
                        case 3:
                            target[slot] = value;
                            target = decoded;
                            slot = 5;
                            encoded = "";
                            next = 4;
                            continue outer;
                        case 4:
                            target[slot] = value;
                            target = decoded;
                            slot = 6;
                            encoded = "";
                            next = 5;
                            continue outer;
                        case 5:
                            target[slot] = value;
                            labels = decoded;
                            break outer;
                        default:
                            target[slot] = value;
                            target = decoded;
                            slot = 1;
                            encoded = "";
                            next = 0;
                            continue outer;
                    }
                }
                pending = 0;
            }
        }
    }
}
