/*
 * Lists entries from the game's data store in sorted order and lets the player join, create, edit,
 * delete or rebuild one from a row of buttons. initGui loads the list first; if that throws
 * LoadException, it logs the error, shows an InfoScreen over the parent screen and builds nothing
 * else. buttonPressed routes by button id. Deletion shows a ConfirmScreen built by
 * createConfirmDialog, and the answer comes back to onInputState, with the connecting flag linking
 * the two steps. Each load sets selectedIndex to -1, and the entry getters use it directly as a
 * list index. All text comes from the langKeys table filled in the static block.
 */
package CysaRen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerListScreen extends GuiScreen implements ConfirmListener {
    private static final Logger LOGGER = LogManager.getLogger();
    final DateFormat dateFormat = new SimpleDateFormat();
    protected GuiScreen parentScreen;
    /**
     * This raw langKeys value holds only until initGui replaces it with the translated
     * langKeys[0].
     */
    protected String title = langKeys[15];
    /**
     * connectToServer sets this once and nothing in this class clears it, so only the first call
     * reaches the lock check.
     */
    private boolean requested;
    /**
     * -1 means nothing is selected; getServerName and getServerDisplayName need a valid index.
     */
    int selectedIndex;
    /**
     * This is a raw list whose elements the getters cast to CacheEntry.
     */
    List serverList;
    private SaveEntryList serverPinger;
    String subtitle;
    String hint;
    String[] columnTitles = new String[3];
    /**
     * This is true only between opening the delete confirmation and receiving its answer.
     */
    private boolean connecting;
    ButtonWidget deleteButton;
    ButtonWidget joinButton;
    ButtonWidget editButton;
    ButtonWidget refreshButton;

    public ServerListScreen(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        title = I18n.translate(langKeys[0]);

        try {
            this.loadServers();
        } catch (LoadException e) {
            LOGGER.error(langKeys[3], e);
            this.game.displayGuiScreen(new InfoScreen(this.parentScreen, langKeys[2], new ChatComponentText(e.getMessage())));
            return;
        }

        subtitle = I18n.translate(langKeys[1]);
        hint = I18n.translate(langKeys[4]);
        // The array has three slots, so these difficulty ids must fall in 0 to 2.
        columnTitles[DifficultyMode.PEACEFUL.getId()] = I18n.translate(langKeys[6]);
        columnTitles[DifficultyMode.EASY.getId()] = I18n.translate(langKeys[7]);
        columnTitles[DifficultyMode.NORMAL.getId()] = I18n.translate(langKeys[5]);
        // The list widget is created only after a successful load; drawScreen and the fallback
        // button branch depend on it.
        serverPinger = new SaveEntryList(this);
        serverPinger.setSize(4, 5);
        this.initButtons();
    }

    private void loadServers() throws LoadException {
        this.serverList = this.game.getDataStore().listKeys();
        // The sort works in place, so listKeys must return a modifiable list of mutually
        // comparable elements, or the sort throws.
        Collections.sort(this.serverList);
        // Indices from the previous list no longer apply after a reload.
        this.selectedIndex = -1;
    }

    protected String getServerName(int entryIndex) {
        return ((CacheEntry) this.serverList.get(entryIndex)).getName();
    }

    protected String getServerDisplayName(int entryIndex) {
        CacheEntry entry = (CacheEntry) this.serverList.get(entryIndex);
        String value = entry.getPath();

        // A blank path falls back to the translated langKeys[1] plus a one-based position, so
        // index 0 gives that text followed by " 1".
        if (value == null || MathHelper.isBlank(value)) {
            value = I18n.translate(langKeys[1]) + " " + (entryIndex + 1);
        }

        return value;
    }

    public void initButtons() {
        // There are two rows: two 150-wide buttons at height-52, and four 72-wide buttons at
        // height-28 offset -154, -76, +4 and +82 from the centre. For width 320 the bottom row
        // starts at x 6, 84, 164 and 242.
        this.buttons.add(joinButton = new ButtonWidget(1, this.width / 2 - 154, this.height - 52, 150, 20, I18n.translate(langKeys[14])));
        this.buttons.add(new ButtonWidget(3, this.width / 2 + 4, this.height - 52, 150, 20, I18n.translate(langKeys[10])));
        this.buttons.add(editButton = new ButtonWidget(6, this.width / 2 - 154, this.height - 28, 72, 20, I18n.translate(langKeys[11])));
        this.buttons.add(deleteButton = new ButtonWidget(2, this.width / 2 - 76, this.height - 28, 72, 20, I18n.translate(langKeys[12])));
        this.buttons.add(refreshButton = new ButtonWidget(7, this.width / 2 + 4, this.height - 28, 72, 20, I18n.translate(langKeys[9])));
        this.buttons.add(new ButtonWidget(0, this.width / 2 + 82, this.height - 28, 72, 20, I18n.translate(langKeys[13])));
        // The create (3) and back (0) buttons stay enabled. The other four start disabled, and
        // buttonPressed ignores them while they are.
        joinButton.enabled = false;
        deleteButton.enabled = false;
        editButton.enabled = false;
        refreshButton.enabled = false;
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.enabled) {
            if (button.buttonId == 2) {
                // This reads selectedIndex unchecked, so a row must be selected before this branch
                // runs.
                String gameName = this.getServerDisplayName(this.selectedIndex);

                if (gameName != null) {
                    this.connecting = true;
                    ConfirmScreen confirm = createConfirmDialog(this, gameName, this.selectedIndex);
                    this.game.displayGuiScreen(confirm);
                }
            } else if (button.buttonId == 1) {
                this.connectToServer(this.selectedIndex);
            } else if (button.buttonId == 3) {
                this.game.displayGuiScreen(new CreateWorldScreen(this));
            } else if (button.buttonId == 6) {
                this.game.displayGuiScreen(new TextInputScreen(this, this.getServerName(this.selectedIndex)));
            } else if (button.buttonId == 0) {
                this.game.displayGuiScreen(this.parentScreen);
            } else if (button.buttonId == 7) {
                CreateWorldScreen task = new CreateWorldScreen(this);
                // The store is opened with false, its level data is read, and the store is closed
                // before the data goes to the new screen.
                WorldSaveSource source = this.game.getDataStore().openStore(this.getServerName(this.selectedIndex), false);
                DataRecord data = source.getLevelData();
                source.close();
                task.setData(data);
                this.game.displayGuiScreen(task);
            } else {
                // Ids not handled above go to the list widget.
                this.serverPinger.handleButton(button);
            }
        }
    }

    public void connectToServer(int entryIndex) {
        // The current screen is cleared before the requested check, so repeat calls still close
        // it.
        this.game.displayGuiScreen((GuiScreen) null);

        if (!this.requested) {
            this.requested = true;
            String gameName = this.getServerName(entryIndex);

            if (gameName == null) {
                gameName = langKeys[8] + entryIndex;
            }

            String displayName = this.getServerDisplayName(entryIndex);

            if (displayName == null) {
                displayName = langKeys[8] + entryIndex;
            }

            // unlockWorld runs only for a locked entry; otherwise this method only clears the
            // screen.
            if (this.game.getDataStore().isLocked(gameName)) {
                this.game.unlockWorld(gameName, displayName, null);
            }
        }
    }

    // Result of the confirmation dialog
    @Override
    public void onInputState(boolean isConfirmed, int index) {
        // Answers that arrive when no deletion is pending are ignored.
        if (this.connecting) {
            this.connecting = false;

            if (isConfirmed) {
                DataStore store = this.game.getDataStore();
                store.clearAll();
                String gameName = this.getServerName(index);
                store.containsKey(gameName);

                try {
                    // The list is reloaded after the store changes so that indices and the
                    // selection match its new contents.
                    this.loadServers();
                } catch (LoadException e) {
                    LOGGER.error(langKeys[3], e);
                }
            }

            // This screen is shown again whether or not the action was confirmed.
            this.game.displayGuiScreen(this);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Entries are drawn first and the title over them, then the superclass pass runs last so
        // its output lands on top.
        this.serverPinger.drawEntries(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /**
     * This is static so any ConfirmListener can build the dialog; index is handed to ConfirmScreen
     * with the texts.
     */
    public static ConfirmScreen createConfirmDialog(ConfirmListener screen, String worldName, int index) {
        String title = I18n.translate(langKeys[18]);
        // The world name is followed by untranslated langKeys[19], then translated langKeys[16].
        String message = "" + worldName + langKeys[19] + I18n.translate(langKeys[16]);
        String okText = I18n.translate(langKeys[17]);
        String cancelText = I18n.translate(langKeys[13]);
        return new ConfirmScreen(screen, title, message, okText, cancelText, index);
    }

    private static final String[] langKeys;

    static {
        // The table has 20 slots, matching the highest index used, 19.
        String[] temp = new String[20];
        for (int part = 0; part < temp.length; part++) {
            String chunks = "";
            char[] chars = chunks.toCharArray();
            int len = chars.length;
            // Each character is XOR-ed with a repeating five-value key
            for (int pos = 0; pos < len; pos++) {
                int cmdFirstPos = chars[pos];
                int cmdSecondPos;
                switch (pos % 5) {
                    case 0:
                        cmdSecondPos = 'I';
                        break;
                    case 1:
                        cmdSecondPos = '\"';
                        break;
                    case 2:
                        cmdSecondPos = '>';
                        break;
                    case 3:
                        cmdSecondPos = '1';
                        break;
                    default:
                        cmdSecondPos = '/';
                        break;
                }
                cmdFirstPos ^= cmdSecondPos;
                chars[pos] = (char) cmdFirstPos;
            }
            // Each decoded slot is interned before it is stored.
            temp[part] = (new String(chars)).intern();
        }
        // The final field is assigned only after every slot is filled.
        langKeys = temp;
    }
}
