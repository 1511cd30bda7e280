package CysaRen;

/**
 * The multiplayer list: the saved servers (HotbarStorage), each pinged the first time its row is drawn, and below
 * them the worlds heard on the LAN. A double click on a row, or Join, connects to its address through a ServerContext.
 */
public class MultiplayerScreen extends GuiScreen {
    private final GuiScreen parentScreen;
    /** Pings the saved servers; each tick it handles what came back. */
    private final NetworkServer pinger = new NetworkServer();
    private final LanServerList lanServers = new LanServerList();
    private HotbarStorage savedServers;
    NodeGroup serverList;
    private ButtonWidget joinButton;

    public MultiplayerScreen(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        this.buttons.clear();
        if (this.savedServers == null) {
            this.savedServers = new HotbarStorage(this.game);
        }
        this.serverList = new NodeGroup(this, this.game, this.width, this.height, 32, this.height - 64, 36);
        this.serverList.populateLeading(this.savedServers);
        this.serverList.populateTrailing(this.lanServers.getServers());
        this.buttons.add(this.joinButton = new ButtonWidget(1, this.width / 2 - 154, this.height - 52, 150, 20, "Join"));
        this.buttons.add(new ButtonWidget(2, this.width / 2 + 4, this.height - 52, 150, 20, "Refresh"));
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 75, this.height - 28, 150, 20, "Cancel"));
        this.joinButton.enabled = false;
    }

    /** The pinger the saved-server rows ping through. */
    public NetworkServer getExecutor() {
        return this.pinger;
    }

    public void select(int index) {
        this.serverList.setSelectedIndex(index);
        this.joinButton.enabled = index >= 0;
    }

    /** Connects to the address of the selected row: a saved server or a LAN world. */
    public void activateSelected() {
        int index = this.serverList.getSelectedIndex();
        TileVisitor row = index < 0 ? null : this.serverList.getSlot(index);
        if (row instanceof LeadingSlot) {
            this.connectTo(((LeadingSlot) row).server.address);
        } else if (row instanceof ContainerSlotHandler) {
            this.connectTo(((ContainerSlotHandler) row).getOwner().getValue());
        }
    }

    private void connectTo(String address) {
        Coordinates coordinates = Coordinates.parse(address);
        this.game.displayGuiScreen(new ServerContext(this, this.game, coordinates.getHost(), coordinates.getPort()));
    }

    @Override
    public void updateScreen() {
        if (this.lanServers.isDirty()) {
            this.serverList.populateTrailing(this.lanServers.getServers());
            this.lanServers.clearDirty();
        }
        this.pinger.pollConnections();
    }

    @Override
    public void onGuiClosed() {
        this.pinger.disconnectAll();
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (!button.enabled) {
            return;
        }
        if (button.buttonId == 0) {
            this.game.displayGuiScreen(this.parentScreen);
        } else if (button.buttonId == 1) {
            this.activateSelected();
        } else if (button.buttonId == 2) {
            this.game.displayGuiScreen(new MultiplayerScreen(this.parentScreen));
        } else {
            this.serverList.handleButton(button);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.serverList.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        super.mouseReleased(mouseX, mouseY, mouseButton);
        this.serverList.mouseReleased(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.serverList.drawEntries(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, "Multiplayer", this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
