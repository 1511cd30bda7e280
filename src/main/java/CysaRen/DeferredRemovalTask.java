/*
 * Deferred job that drops a pending score entry from its owning ReloadAction. It looks the entry
 * up by the owner's pendingKey and, if found, builds a LinkBuilder from the current session and
 * the game data directory. It then unregisters the entry, removes it from the owner's pending
 * collection, applies the entry's score through the builder and refreshes the owner. A
 * LoadException is logged and replaces the screen with an ErrorReport that carries the exception
 * and the owner.
 */
package CysaRen;

class DeferredRemovalTask implements Runnable {
    /**
     * The action whose registry, pending collection, session and screen this task works on; fixed
     * at construction.
     */
    final ReloadAction owner;

    DeferredRemovalTask(ReloadAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // A null result means there is no pending entry for the key. The task then changes
            // nothing and skips the refresh.
            ScoreEntry pending = ReloadAction.findPending(this.owner, this.owner.pendingKey);
            if (pending != null) {
                SessionInfo sess = this.owner.game.getSession();
                // Combines the session's key form and name with a table entry and the client's
                // data directory.
                LinkBuilder fileSync = new LinkBuilder(sess.asKey(), sess.getName(), DeferredRemovalTask.stringTable[1], GameClient.getInstance().getDataDir());
                ReloadAction.registry.unregister(pending);
                this.owner.pending.remove(pending);
                fileSync.apply(pending.score);
                ReloadAction.registry.unregister(pending);
                this.owner.pending.remove(pending);
                // Runs only after the score was applied without a LoadException, so the owner is
                // refreshed only on success.
                this.owner.refresh();
            }
        } catch (LoadException ex) {
            // Any LoadException thrown in the try block lands here, including one raised after the
            // entry was already unregistered and removed.
            ReloadAction.LOGGER.error(DeferredRemovalTask.stringTable[0]);
            this.owner.game.setScreen(new ErrorReport(ex, this.owner));
        }

    }
    private static final String[] stringTable;

    // Decodes the string table when the class is loaded.
    static {
        // Two entries: slot 0 is the log message for a failed load, slot 1 is passed to
        // LinkBuilder. Case -1 fills slot 0, then case 0 fills slot 1 and publishes the table.
        String[] table = new String[2];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        int nextCase = -1;
        decode: while (true) {
            int caseIndex = nextCase;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int state;
            // an empty text has nothing to decode
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            // State 0 XORs one character with the key for its position modulo 5. State 1 stores
            // the interned text once every character is done.
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int index = pos;
                    while (true) {
                        char ch = work[index];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 60;
                                break;
                            case 1:
                                key = 121;
                                break;
                            case 2:
                                key = 14;
                                break;
                            case 3:
                                key = 92;
                                break;
                            default:
                                key = 10;
                                break;
                        }
                        work[index] = (char) (ch ^ key);
                        pos++;
                        if ((limit = limit) != 0) {
                            break;
                        }
                        work = buffer;
                        index = limit;
                    }
                    state = 1;
                    continue;
                }
                if ((limit = limit) <= pos) {
                    String decoded = new String(buffer).intern();
                    int end = limit;
                    switch (caseIndex) {
                        case 0:
                            target[slot] = decoded;
                            stringTable = table;
                            break decode;
                        default:
                            target[slot] = decoded;
                            target = table;
                            slot = 1;
                            encoded = "";
                            nextCase = 0;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
    }
}
