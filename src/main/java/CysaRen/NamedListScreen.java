package CysaRen;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class NamedListScreen extends BaseScreen
{
  private ClickableButton addButton;
  private EditableTextField nameField;
  private EditableTextField entryField;
  private ListButton confirmButton;
  private ScrollBar scrollBar;
  private NamedList model;
  private List entries = new LinkedList();
  final GameClient client;
  private static final String[] TEXTS;

  // Labels are stored XOR-encoded and decoded once when the class loads
  static {
    String[] strings = { "", "", "", "", "", "", "" };
    for (int index = 0; index < strings.length; index++) {
      char[] chars = strings[index].toCharArray();
      for (int j = 0; j < chars.length; j++) {
        int key;
        switch (j % 5) {
        case 0:
          key = 70;
          break;
        case 1:
          key = 44;
          break;
        case 2:
          key = 27;
          break;
        case 3:
          key = 122;
          break;
        default:
          key = 63;
          break;
        }
        chars[j] = (char) (chars[j] ^ key);
      }
      strings[index] = new String(chars).intern();
    }
    TEXTS = strings;
  }

  public NamedListScreen(GameClient client, NamedList model, int x, int y)
  {
    super(client);
    this.client = client;
    setLabel(TEXTS[6]);
    setModel(model);
    setWidth(100);
    setHeight(164);
    setX(x);
    setY(y);
    visible = false;
    enabled = true;
    getChildren().add(this.addButton = new ClickableButton(client, this, TEXTS[5], getWidth() - 10, 4));
    getChildren().add(this.nameField = new EditableTextField(client, this, null, 5, 20, 95, 11));
    this.nameField.setText2(getModel().name);
    getChildren().add(this.entryField = new EditableTextField(client, this, null, 5, 41, 67, 14));
    getChildren().add(this.confirmButton = new ListButton(client, this, TEXTS[4], null, 75, 41, 24, 15));
    refreshEntries();
    getChildren().add(this.scrollBar = new ScrollBar(client, this, getWidth() - 4, 61, 6, getHeight() - 59));
    this.confirmButton.setEnabled(false);
  }

  public NamedList getModel()
  {
    return this.model;
  }

  public void setModel(NamedList model)
  {
    this.model = model;
  }

  @Override
  public void onAction(int id, GuiComponent component)
  {
    if (!(component instanceof ListEntry)) {
      return;
    }
    ListEntry entry = (ListEntry)component;
    if (entry == null) {
      return;
    }

    if (entry == this.addButton) {
      GameClient.instance.screens.remove(this);
      GameClient.instance.screens.add(new NamedListsPanel(this.client, getX(), getY()));
      refreshEntries();
    } else if (entry == this.confirmButton) {
      getModel().pending.add(new OrderedEntry(this.client, this.entryField.getText2(), "", getModel()));
      this.entryField.setText2("");
      this.confirmButton.setEnabled(false);
      refreshEntries();
    }

    if (!(entry instanceof DropdownWidget)) {
      return;
    }
    switch (((DropdownWidget)entry).getSelectedIndex()) {
    case 0:
      getModel().pending.remove(getEntries().indexOf(entry));
      GameClient.instance.saveSettings();
      refreshEntries();
      break;
    case 1: {
      OrderedEntry q = (OrderedEntry)getModel().pending.get(getEntries().indexOf(entry));
      GameClient.instance.showOverlay(new SignLineSlot(this, this.client, entry, q));
      break;
    }
    case 2: {
      // move the entry one place down unless it is already last
      if (getEntries().get(getEntries().size() - 1) == getEntries().get(getEntries().lastIndexOf(entry))) break;
      OrderedEntry q = (OrderedEntry)getModel().pending.get(getEntries().indexOf(entry));
      OrderedEntry q1 = (OrderedEntry)getModel().pending.get(getEntries().indexOf(entry) + 1);
      getModel().pending.set(getEntries().indexOf(entry), q1);
      getModel().pending.set(getEntries().indexOf(entry) + 1, q);
      GameClient.instance.saveSettings();
      refreshEntries();
      break;
    }
    case 3: {
      // move the entry one place up unless it is already first
      if (getEntries().get(0) == getEntries().get(getEntries().lastIndexOf(entry))) {
        break;
      }
      OrderedEntry q = (OrderedEntry)getModel().pending.get(getEntries().indexOf(entry));
      OrderedEntry q1 = (OrderedEntry)getModel().pending.get(getEntries().indexOf(entry) - 1);
      getModel().pending.set(getEntries().indexOf(entry), q1);
      getModel().pending.set(getEntries().indexOf(entry) - 1, q);
      GameClient.instance.saveSettings();
      refreshEntries();
      break;
    }
    default:
      break;
    }
    refreshEntries();
  }

  public void refreshEntries() {
    getEntries().clear();
    HashMap map = new HashMap();
    map.put(Integer.valueOf(0), TEXTS[1]);
    map.put(Integer.valueOf(1), TEXTS[3]);
    map.put(Integer.valueOf(2), TEXTS[0]);
    map.put(Integer.valueOf(3), TEXTS[2]);

    for (int index = 0; index < getModel().pending.size(); index++) {
      getEntries().add(new DropdownWidget(this.client, this, map, ((OrderedEntry)getModel().pending.get(index)).key, 0, 0));
    }
  }

  @Override
  public void drawSelf(int mouseX, int mouseY) {
    drawRect(getWidth() + 4, getHeight() + 4, getX(), getY(), 553648127);
    drawRect(getWidth(), getHeight(), getX() + 2, getY() + 2, -2147483648);
    drawRect(getWidth(), 14, getX() + 2, getY() + 2, -2147483648);
    drawString(GameClient.instance.highlightColor + getLabel(), getX() + 5, getY() + 5);
    drawRect(getWidth(), 2, getX() + 2, getY() + 16, 553648127);
    drawRect(getWidth(), 2, getX() + 2, getY() + 37, 553648127);
    drawRect(getWidth(), 2, getX() + 2, getY() + 54 + 5, 553648127);
    GL11.glPushMatrix();
    // clip the entry list to the area below the input row
    GL11.glEnable(3089);
    GL11.glScissor((getX() + 2) * GameClient.instance.renderer.getScaleFactor(), (GameClient.instance.renderer.getHeight() - 2 - (getY() + getHeight())) * GameClient.instance.renderer.getScaleFactor(), getWidth() * GameClient.instance.renderer.getScaleFactor(), (getHeight() - 59) * GameClient.instance.renderer.getScaleFactor());
    int offset = 0;

    for (int index = 0; index < getEntries().size(); index++) {
      ((DropdownWidget)getEntries().get(index)).setX(2);
      ((DropdownWidget)getEntries().get(index)).setY((int)(61 + offset - (getEntries().size() * 15 - 105) * this.scrollBar.getScrollFraction()));
      ((DropdownWidget)getEntries().get(index)).onFocusGained();
      offset += 15;
    }
    this.scrollBar.setScrollable(offset > 125);
    GL11.glDisable(3089);
    GL11.glPopMatrix();
    drawChildren(mouseX, mouseY);

    Iterator iterator = getEntries().iterator();
    while (iterator.hasNext()) {
      ListEntry entry = (ListEntry)iterator.next();
      if ((mouseY >= getY() + 42) && (mouseY <= getY() + getHeight() - 2)) {
        entry.mouseClicked(mouseX, mouseY);
      }
    }
  }

  @Override
  public void handleKey(char c, int keyCode)
  {
    super.handleKey(c, keyCode);
    if (keyCode == 28) {
      if (!this.entryField.getText2().equals("")) {
        if (this.entryField.isFocused()) {
          getModel().pending.add(new OrderedEntry(this.client, this.entryField.getText2(), "", getModel()));
          this.entryField.setText2("");
          this.confirmButton.setEnabled(false);
          refreshEntries();
        }
      }
    }
    getModel().name = this.nameField.getText2();

    if (this.entryField.getText2().length() > 0) {
      this.confirmButton.setEnabled(true);
      return;
    }
    this.confirmButton.setEnabled(false);
  }

  @Override
  public boolean mouseDown(int x, int y, int button) {
    if (super.mouseDown(x, y, button)) {
      return true;
    }
    Iterator iterator = getEntries().iterator();
    while (iterator.hasNext()) {
      ListEntry entry = (ListEntry)iterator.next();
      if ((y >= getY() + 42) && (y <= getY() + getHeight() - 2) && (entry.isClickable(x, y))) {
        return true;
      }
    }
    return false;
  }

  public List getEntries() {
    return this.entries;
  }

  static GameClient getClient(NamedListScreen screen) {
    return screen.client;
  }
}
