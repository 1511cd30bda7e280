/*
 * Background task that sets its title and starts a LinkBuilder with the current session's access
 * token and name, the screen's entry id and the record's name. It then pauses for a second and
 * returns to the parent screen. Cancellation is checked before the call and after the pause, and
 * errors are reported only when the task has not been cancelled. A VersionException opens an
 * ErrorReport screen, and any other exception is shown through showError.
 */
package CysaRen;

class RetryTask extends AbstractNetHandler {
    private final RecordEntry entry;
    final UpdateScreen screen;
    private static final String[] messages;

    static {
        // each entry is XOR-encoded with a five-value key
        String[] encoded = {"", "", ""};
        int[] key = {8, 54, 19, 48, 111};
        messages = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            messages[index] = new String(chars).intern();
        }
    }

    RetryTask(UpdateScreen slot, RecordEntry record) {
        screen = slot;
        entry = record;
    }

    @Override
    public void run() {
        // The title is set before the first cancellation check, so it is updated even for a task
        // that returns at once.
        this.setTitle(I18n.translate((messages[2])));
        try {
            if (this.isCancelled()) {
                return;
            }

            SessionInfo sessionInfo = screen.game.getSession();
            var key = sessionInfo.getAccessToken();
            var name = sessionInfo.getName();
            new LinkBuilder(key, name, messages[0], GameClient.getInstance().getProxy()).start(screen.entryId, entry.name);
            try {
                // Waits one second. An interrupt restores the thread's interrupt flag and does not
                // stop the task.
                Thread.sleep(1000L);
            } catch (InterruptedException interruptedexception) {
                Thread.currentThread().interrupt();
            }

            // Checks again, so a task cancelled during the call or the pause does not switch
            // screens.
            if (this.isCancelled()) {
                return;
            }

            this.getGame().displayGuiScreen(screen.parent);
        } catch (VersionException e) {
            if (!this.isCancelled()) {
                UpdateScreen.logger.error((messages[1]));
                screen.game.displayGuiScreen(new ErrorReport(e, screen.parent));
            }
        } catch (Exception exception) {
            if (!this.isCancelled()) {
                UpdateScreen.logger.error((messages[1]));
                this.showError(exception.getLocalizedMessage());
            }
        }
    }
}
