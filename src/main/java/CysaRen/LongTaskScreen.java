package CysaRen;

/**
 * Runs a task of the remote hosting service on a thread of its own while showing the task's title, and its error
 * once it fails. Cancel marks the task aborted (the task checks that and stops) and goes back.
 */
public class LongTaskScreen extends GuiScreen {
    private final GuiScreen parent;
    private final AbstractNetHandler task;
    private Thread thread;
    private volatile String title = "";
    volatile String error;
    private volatile boolean aborted;

    public LongTaskScreen(GuiScreen parent, AbstractNetHandler task) {
        this.parent = parent;
        this.task = task;
        task.setProgressScreen(this);
    }

    @Override
    public void initGui() {
        this.buttons.clear();
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 120 + 12, "Cancel"));
        if (this.thread == null) {
            this.thread = new Thread(this.task);
            this.thread.start();
        }
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        this.task.onTick();
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.aborted = true;
            this.task.onDisconnect();
            this.game.displayGuiScreen(this.parent);
        }
        this.task.onEvent(button);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, this.height / 2 - 50, 16777215);
        if (this.error != null) {
            this.drawCenteredString(this.fontRenderer, this.error, this.width / 2, this.height / 2, 16711680);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void showError(String error) {
        this.error = error;
    }

    /** Whether the task was cancelled. */
    public boolean isAborted() {
        return this.aborted;
    }
}
