/*
 * Text-entry screen tied to one row of an ItemListEditScreen. getTitle reads that row's current
 * label, and setMessage writes the entered text into the linked entry and then shows a
 * ScreenEventDispatcher overlay for the screen's client. The row's position is looked up again on
 * each call.
 */
package CysaRen;

class NamedSlot extends AbstractTextScreen {
  final ItemListEditScreen screen;
  private final ListEntry slotRef;
  private final OrderedEntry stack;

  NamedSlot(ItemListEditScreen screen, GameClient client, ListEntry slotRef, OrderedEntry stack) {
    super(client);
    this.screen = screen;
    this.slotRef = slotRef;
    this.stack = stack;
  }

  @Override
  public String getTitle() {
    // The row's position in getRows also serves as the index into the item list, so both lists
    // must stay in the same order.
    return this.screen.getItemList().items.get(this.screen.getRows().indexOf(this.slotRef)).label.replace("", "");
  }

  @Override
  public void setMessage(String text) {
    try {
      this.stack.label = text.replace("", "");
    } catch (Exception e) {
      // A failed update is reported by message, and the overlay below is still shown.
      GameClient.instance.sendMessage(errorKey);
    }

    GameClient.instance.showOverlay(new ScreenEventDispatcher(ItemListEditScreen.getClient(this.screen)));
  }

  private static final String errorKey;

  static {
    errorKey = decode("");
  }

  // XORs every character with a repeating five-value key
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    int index = 0;
    while (index < chars.length) {
      int key;
      switch (index % 5) {
        case 0:
          key = 55;
          break;
        case 1:
          key = 127;
          break;
        case 2:
          key = 22;
          break;
        case 3:
          key = 35;
          break;
        default:
          key = 61;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    return new String(chars).intern();
  }
}
