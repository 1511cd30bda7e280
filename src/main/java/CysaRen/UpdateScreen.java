package CysaRen;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The backups of a world hosted on the remote service, newest first as the service lists them; the selected one can
 * be restored (a task run on a {@link LongTaskScreen}).
 */
public class UpdateScreen extends GuiScreen {
    static final Logger logger = LogManager.getLogger();
    final GuiScreen parent;
    final long entryId;
    List entries = Collections.emptyList();
    int selectedIndex = -1;
    private HistoryListWidget list;

    public UpdateScreen(GuiScreen parent, long entryId) {
        this.parent = parent;
        this.entryId = entryId;
    }

    @Override
    public void initGui() {
        this.buttons.clear();
        this.list = new HistoryListWidget(this);
        this.buttons.add(new ButtonWidget(1, this.width / 2 - 154, this.height - 52, 153, 20, "Restore"));
        this.buttons.add(new ButtonWidget(0, this.width / 2 + 6, this.height - 52, 153, 20, "Back"));
        ThreadPoolHolder.threadPool.submit(new Runnable() {
            @Override
            public void run() {
                SessionInfo session = UpdateScreen.this.game.getSession();
                try {
                    UpdateScreen.this.entries = new LinkBuilder(session.getAccessToken(), session.getName(), "", GameClient.getInstance().getProxy()).listBackups(UpdateScreen.this.entryId);
                } catch (VersionException e) {
                    logger.error("Couldn't load the backups", e);
                }
            }
        });
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.game.displayGuiScreen(this.parent);
        } else if (button.buttonId == 1 && this.selectedIndex >= 0 && this.selectedIndex < this.entries.size()) {
            this.game.displayGuiScreen(new LongTaskScreen(this, new RetryTask(this, (RecordEntry) this.entries.get(this.selectedIndex))));
        } else {
            this.list.handleButton(button);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.list.drawEntries(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, "Backups", this.width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** How long ago, in the largest whole unit: days, hours, minutes or seconds. */
    String formatElapsed(Long millis) {
        long seconds = millis / 1000L;
        if (seconds >= 86400L) {
            return seconds / 86400L + " days";
        }
        if (seconds >= 3600L) {
            return seconds / 3600L + " hours";
        }
        return seconds >= 60L ? seconds / 60L + " minutes" : seconds + " seconds";
    }
}
