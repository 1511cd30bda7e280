/*
 * A text editing screen tied to one entry of a NamedListScreen. It reads its title from the
 * model's pending list and writes edited text into the OrderedEntry it was given.
 */
package CysaRen;

class SignLineSlot extends AbstractTextScreen {
    private final ListEntry slotRef;
    private final OrderedEntry textHolder;

    final NamedListScreen listScreen;

    SignLineSlot(NamedListScreen entryListScreen, GameClient minecraft, ListEntry entry, OrderedEntry orderedEntry) {
        super(minecraft);
        this.listScreen = entryListScreen;
        this.slotRef = entry;
        this.textHolder = orderedEntry;
    }

    @Override
    public String getTitle() {
        // The title is found by the slot's position in the screen's entries, so the entries list
        // and the model's pending list must be kept in the same order.
        return this.listScreen.getModel().pending.get(this.listScreen.getEntries().indexOf(this.slotRef)).label.replace("", "");
    }

    @Override
    public void setMessage(String str) {
        try {
            this.textHolder.label = str.replace("", "");
        } catch (Exception e) {
            GameClient.instance.sendMessage("");
        }
        // The overlay is shown after the assignment attempt whether the assignment succeeded or
        // threw.
        GameClient.instance.showOverlay(new ScreenEventDispatcher(NamedListScreen.getClient(this.listScreen)));
    }
}
