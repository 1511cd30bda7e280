/*
 * Runs a one-line command console overlay: keystrokes go to a text field, Enter runs a recognised
 * command or alias through the client, and every other key rebuilds a list of suggestion lines
 * drawn under the field. handleKey fills the list that getLines exposes, and playSound draws it
 * each frame. reset must run before drawing, updating or typing, because it creates the input
 * field those steps use. The static initializer builds the six-entry string table that the hint
 * and suggestion lines are assembled from.
 */
package CysaRen;

import java.util.LinkedList;
import java.util.List;

import org.lwjgl.input.Keyboard;

public final class ChatScreen
    extends InputListener
{
    /**
     * Created anew by reset, so it is null until reset has run.
     */
    public SignTextField inputField;
    final GameClient client;
    private String hint;
    /**
     * Suggestion and hint lines shown below the input box, one per drawn row; handleKey clears and
     * refills it after each typed key.
     */
    private List<String> lines;
    /**
     * Text fragments indexed 0 to 5: 0 and 1 form the empty-input hint, 2 with 4 or 5 form the
     * no-match message, and 3 separates a command from its usage.
     */
    private static final String[] strings;
    
    public ChatScreen(final GameClient client) {
        super(client);
        this.lines = new LinkedList<String>();
        this.client = client;
        // Seeds the same hint that handleKey shows for empty input, so the panel is not blank
        // before the first key press.
        this.getLines().add(new StringBuilder(ChatScreen.strings[1]).append(client.commandPrefix).append(ChatScreen.strings[0]).toString());
    }
    
    @Override
    public void playSound(final int mouseX, final int mouseY, final float partialTicks) {
        // The outer rectangle is two pixels larger than the inner one drawn next, which leaves a
        // frame around the input bar.
        this.client.renderer.fillRect(128, 0, this.client.renderer.getWidth() - 98, 17, 553648127);
        this.client.renderer.fillRect(130, 0, this.client.renderer.getWidth() - 100, 15, Integer.MIN_VALUE);
        if (this.lines.size() > 0) {
            // Box height grows by 15 pixels per line, matching the row spacing below; with 3 lines
            // the outer box ends at y = 39 + 2 * 15 = 69.
            this.client.renderer.fillRect(128, 20, this.client.renderer.getWidth() - 98, 39 + (this.lines.size() - 1) * 15, 553648127);
            this.client.renderer.fillRect(130, 22, this.client.renderer.getWidth() - 100, 37 + (this.lines.size() - 1) * 15, Integer.MIN_VALUE);
            int i = 0;
            while (i < this.lines.size()) {
                // Each line is wrapped to the panel width and drawn 15 pixels below the previous
                // one, starting at y = 26.
                this.client.renderer.drawString(this.client.renderer.wrapText(this.lines.get(i), this.client.renderer.getWidth() - 232), 132, 26 + i * 15);
                ++i;
            }
        }
        this.inputField.draw();
        super.playSound(mouseX, mouseY, partialTicks);
    }
    
    @Override
    public void reset() {
        // Held keys repeat while the console is open; onClosed turns this back off.
        Keyboard.enableRepeatEvents(true);
        (this.inputField = new SignTextField(this.client.fontRenderer, 134, 4, this.client.renderer.getWidth() - 102 - 135, 17)).setMaxStringLength(100);
        this.inputField.setBackgroundEnabled(false);
        this.inputField.setFocused(true);
        this.inputField.setText("");
        // Keeps typing directed at this field for as long as the overlay is open.
        this.inputField.setCanLoseFocus(false);
    }
    
    @Override
    public void handleKey(final char key, final int code) {
        // Read once per key. When it is zero, each handled branch ends at its return or continue;
        // any other value lets control fall through to the following steps.
        final int flag = GameClient.flag;
        try {
            // Key code 1 is Escape in the LWJGL keyboard codes: the overlay is closed.
            if (code == 1) {
                this.client.showOverlay(null);
                if (flag == 0) {
                    return;
                }
            }
            // Key code 28 is Return: the trimmed text runs only if its first word is a known
            // command (checked in lower case) or an exact alias key, and is at least two
            // characters long.
            if (code == 28) {
                final String text = this.inputField.getText().trim();
                if (text.length() < 0) {
                    this.client.showOverlay(null);
                }
                final String command = text.trim().split(" ")[0];
                if (this.client.isCommand(command.toLowerCase()) || this.client.aliases.keySet().contains(command)) {
                    if (command.length() < 2) {
                        return;
                    }
                    this.client.runCommand(text);
                    this.client.showOverlay(null);
                    if (flag == 0) {
                        return;
                    }
                }
                else {
                    // An unrecognised command leaves the text in place and does not pass Enter on
                    // to the field.
                    return;
                }
            }
            this.inputField.keyTyped(key, code);
            // Suggestions are rebuilt from scratch after every key, so they always reflect the
            // field's current text.
            this.getLines().clear();
            if (this.inputField.getText().trim().length() < 1) {
                this.getLines().add(new StringBuilder(ChatScreen.strings[1]).append(this.client.commandPrefix).append(ChatScreen.strings[0]).toString());
                return;
            }
            // When the typed first word equals a command name, ignoring case, that command's
            // usages are listed. Otherwise the name is offered only if it starts with the typed
            // word, with case counted.
            for (final String command2 : this.client.commands.keySet()) {
                if (this.inputField.getText().trim().split(" ")[0].equalsIgnoreCase(command2)) {
                    for (final String usage : this.client.commands.get(command2).usages) {
                        // With only the command typed, every usage is shown in full.
                        if (this.inputField.getText().trim().split(" ").length < 2) {
                            this.getLines().add(this.client.commandPrefix + command2 + ChatScreen.strings[3] + usage);
                            if (flag == 0) {
                                continue;
                            }
                        }
                        // A one-word usage is shown if it equals the second typed word or starts
                        // with it, with or without case.
                        if (usage.trim().split(" ").length <= 1) {
                            if (usage.trim().split(" ")[0].equalsIgnoreCase(this.inputField.getText().trim().split(" ")[1])) {
                                this.getLines().add(this.client.commandPrefix + command2 + " " + usage.trim().split(" ")[0]);
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            if (!usage.trim().split(" ")[0].startsWith(this.inputField.getText().trim().split(" ")[1]) && !usage.trim().split(" ")[0].toLowerCase().startsWith(this.inputField.getText().trim().split(" ")[1].toLowerCase())) {
                                continue;
                            }
                            this.getLines().add(this.client.commandPrefix + command2 + ChatScreen.strings[3] + usage.trim().split(" ")[0]);
                            if (flag == 0) {
                                continue;
                            }
                        }
                        // Join the remaining words of the usage after its first word
                        String append = "";
                        int i = 1;
                        while (i < usage.trim().split(" ").length) {
                            append = new StringBuilder(String.valueOf(append)).append(usage.trim().split(" ")[i]).append(" ").toString();
                            ++i;
                        }
                        append = append.substring(0, append.length() - 1);
                        // A multi-word usage is matched on its first word. For example, typing "tp
                        // pl" against usage "player x y" gives append "x y", and because "player"
                        // starts with "pl" the line is prefix + "tp" + separator + "player x y".
                        if (usage.trim().split(" ")[0].equalsIgnoreCase(this.inputField.getText().trim().split(" ")[1])) {
                            this.getLines().add(this.client.commandPrefix + command2 + " " + usage.trim().split(" ")[0] + ChatScreen.strings[3] + append);
                            if (flag == 0) {
                                continue;
                            }
                        }
                        if (!usage.trim().split(" ")[0].startsWith(this.inputField.getText().trim().split(" ")[1]) && !usage.trim().split(" ")[0].toLowerCase().startsWith(this.inputField.getText().trim().split(" ")[1].toLowerCase())) {
                            continue;
                        }
                        this.getLines().add(this.client.commandPrefix + command2 + ChatScreen.strings[3] + usage.trim().split(" ")[0] + " " + append);
                    }
                    if (flag == 0) {
                        continue;
                    }
                }
                if (command2.startsWith(this.inputField.getText().trim().split(" ")[0])) {
                    this.getLines().add(command2);
                }
            }
            // Any suggestion found ends handling here; otherwise a no-match message is built.
            if (this.getLines().size() >= 1) {
                return;
            }
            if (this.client.aliases.keySet().contains(this.inputField.getText().trim().split(" ")[0])) {
                // An alias gets the message ending in entry 5 and any other word gets entry 4;
                // both quote at most the first 20 characters of the input.
                this.getLines().add(new StringBuilder(ChatScreen.strings[2]).append(this.client.commandPrefix).append(this.inputField.getText().substring(0, (this.inputField.getText().length() > 20) ? 20 : this.inputField.getText().length())).append(ChatScreen.strings[5]).toString());
                return;
            }
            this.getLines().add(new StringBuilder(ChatScreen.strings[2]).append(this.client.commandPrefix).append(this.inputField.getText().substring(0, (this.inputField.getText().length() > 20) ? 20 : this.inputField.getText().length())).append(ChatScreen.strings[4]).toString());
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }
    }
    
    public List<String> getLines() {
        return this.lines;
    }
    
    /**
     * Undoes the key-repeat setting made in reset.
     */
    public void onClosed() {
        Keyboard.enableRepeatEvents(false);
    }
    
    @Override
    public void update() {
        this.inputField.update();
    }
    
    // Decodes the string table with a rotating five-value XOR key
    static {
        // Six passes run in order. The starting state -1 falls to the default branch, which fills
        // slot 0, and each numbered case fills the next slot. Case 4 fills slot 5 and only then
        // assigns the static field, so the table is never seen partly filled.
        final String[] strings2 = new String[6];
        String[] array = strings2;
        int index = 0;
        String s = "";
        int state = -1;
    decodeLoop:
        while (true) {
            final int state2 = state;
            final char[] charArray = s.toCharArray();
            int j = 0;
            final int length = charArray.length;
            // A single-character string starts straight on the XOR branch. Longer strings first
            // pass the length check, and an empty string exits without changing anything, so each
            // character is XORed exactly once.
            int length2 = (length == 1) ? 0 : 1;
            while (true) {
                if (length2 == 0) {
                    final char[] array2 = charArray;
                    final int n = j;
                    array2[n] ^= (char)((j % 5 != 0) ? ((j % 5 != 1) ? ((j % 5 != 2) ? ((j % 5 != 3) ? 101 : 17) : 83) : 95) : 71);
                    ++j;
                    if (length == 0) {
                        length2 = 1;
                        continue;
                    }
                }
                if (length <= j) {
                    break;
                }
                length2 = 0;
            }
            // Interned so that equal entries share one String instance.
            final String intern = new String(charArray).intern();
            switch (state2) {
                case 0: {
                    array[index] = intern;
                    array = strings2;
                    index = 2;
                    s = "";
                    state = 1;
                    continue;
                }
                case 1: {
                    array[index] = intern;
                    array = strings2;
                    index = 3;
                    s = "";
                    state = 2;
                    continue;
                }
                case 2: {
                    array[index] = intern;
                    array = strings2;
                    index = 4;
                    s = "";
                    state = 3;
                    continue;
                }
                case 3: {
                    array[index] = intern;
                    array = strings2;
                    index = 5;
                    s = "";
                    state = 4;
                    continue;
                }
                case 4: {
                    array[index] = intern;
                    strings = strings2;
                    break decodeLoop;
                }
                default: {
                    array[index] = intern;
                    array = strings2;
                    index = 1;
                    s = "";
                    state = 0;
                    continue;
                }
            }
        }
    }
}
