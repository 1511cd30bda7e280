/*
 * Defines a command that makes the client run another command, taken from a two-entry string table
 * that is decoded when the class loads. The constructor adds the table's second entry to the
 * inherited values collection. execute ignores its arguments and passes the first entry to
 * GameClient.runCommand.
 */
package CysaRen;

class AliasCommand extends CommandBase {
    final GameClient client;
    private static final String[] commandNames;

    static {
        // XOR-decodes the string table
        String[] decoded = new String[2];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int step = -1;
        // The outer loop decodes one text per pass. The first pass, with step -1, fills slot 0 and
        // then switches to slot 1 with step 0. The second pass fills slot 1 and publishes the
        // finished table.
        outer:
        while (true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        // Key values cycle every five characters by position, so they repeat at
                        // positions 0, 5, 10 and so on.
                        switch (pos % 5) {
                            case 0:
                                key = 103;
                                break;
                            case 1:
                                key = 127;
                                break;
                            case 2:
                                key = 4;
                                break;
                            case 3:
                                key = 90;
                                break;
                            default:
                                key = 114;
                                break;
                        }
                        work[at] = (char) (c ^ key);
                        pos++;
                        if (end != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    state = 1;
                    continue;
                }
                if (end <= pos) {
                    String value = new String(buffer).intern();
                    // commandNames is assigned only after both slots are filled, so the field
                    // never holds a half-built table.
                    switch (currentStep) {
                        case 0:
                            target[index] = value;
                            commandNames = decoded;
                            break outer;
                        default:
                            target[index] = value;
                            target = decoded;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }

    AliasCommand(GameClient client) {
        super(client);
        this.client = client;
        // The second table entry is added to the inherited values collection, while execute uses
        // the first.
        this.values.add(commandNames[1]);
    }

    @Override
    public boolean execute(String[] args) {
        // Returns true whatever the arguments or the result of runCommand.
        this.client.runCommand(commandNames[0]);
        return true;
    }

}
