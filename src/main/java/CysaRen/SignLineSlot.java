package CysaRen;

class SignLineSlot extends AbstractTextScreen {
    private final ListEntry slotRef;
    private final OrderedEntry textHolder;

    final EntryListScreen listScreen;

    SignLineSlot(EntryListScreen entryListScreen, GameClient minecraft, ListEntry entry, OrderedEntry orderedEntry) {
        super(minecraft);
        this.listScreen = entryListScreen;
        this.slotRef = entry;
        this.textHolder = orderedEntry;
    }

    @Override
    public String getLabel() {
        return this.listScreen.getModel().orderedEntries.get(this.listScreen.getEntries().indexOf(this.slotRef)).value.replace("", "");
    }

    @Override
    public void setMessage(String str) {
        try {
            this.textHolder.value = str.replace("", "");
        } catch (Exception e) {
            GameClient.instance.logError("");
        }
        GameClient.instance.screenManager.open(new ScreenEventDispatcher(EntryListScreen.getOwner(this.listScreen)));
    }
}
