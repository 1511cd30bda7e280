/*
 * Implements a command that edits and lists the owner's map from integer keys to TextColor values.
 * Subcommands are chosen by comparing the first argument, ignoring case, with entries of the
 * static messages table. Each change is followed by owner.refresh(). With no arguments the command
 * only toggles Config.instance. The constructor and execute both index messages, which the static
 * block fills when the class loads.
 */
package CysaRen;

import java.util.Iterator;

public final class MapCommand extends CommandBase {
    final GameClient owner;
    private static final String[] messages;

    public MapCommand(final GameClient owner) {
        super(owner);
        this.owner = owner;
        // Registers five of the table's strings with the base class's value list, in the order 4,
        // 1, 3, 0, 2.
        this.getValues().add(MapCommand.messages[4]);
        this.getValues().add(MapCommand.messages[1]);
        this.getValues().add(MapCommand.messages[3]);
        this.getValues().add(MapCommand.messages[0]);
        this.getValues().add(MapCommand.messages[2]);
    }

    @Override
    public boolean execute(final String[] args) {
        final int flag = GameClient.flag;
        // A bare invocation never touches colorEntries; it only flips the shared config and
        // reports success.
        if (args.length < 1) {
            Config.instance.toggle();
            return true;
        }
        if (args[0].equalsIgnoreCase(MapCommand.messages[9])) {
            // Needs a key and a color, as in args {word, "12", "a"}, which stores key 12 with the
            // TextColor built from 'a'. A non-numeric key or an empty third argument (charAt(0)
            // throws) makes the call return false.
            if (args.length < 3) {
                return false;
            }
            final int startColumnX;
            try {
                startColumnX = Integer.parseInt(args[1]);
            } catch (Exception ex) {
                return false;
            }
            final TextColor color;
            try {
                color = new TextColor(args[2].charAt(0));
            } catch (Exception ex) {
                return false;
            }
            if (color == null) {
                return false;
            }
            // put replaces any color already stored under the same key.
            this.owner.colorEntries.put(startColumnX, color);
            this.owner.refresh();
            return true;
        }
        if (args[0].equalsIgnoreCase(MapCommand.messages[5])) {
            if (args.length < 2) {
                return false;
            }
            final int startColumnX;
            try {
                startColumnX = Integer.parseInt(args[1]);
            } catch (Exception ex) {
                return false;
            }
            // Removing a key that is not present still refreshes and returns true.
            this.owner.colorEntries.remove(Integer.valueOf(startColumnX));
            this.owner.refresh();
            return true;
        }
        if (args[0].equalsIgnoreCase(MapCommand.messages[0])) {
            this.owner.colorEntries.clear();
            this.owner.refresh();
            return true;
        }
        // An unrecognised subcommand returns false without sending anything.
        if (!args[0].equalsIgnoreCase(MapCommand.messages[6])) {
            return false;
        }
        this.owner.sendMessage(this.owner.highlightColor + MapCommand.messages[10] + this.owner.colorEntries.size() + MapCommand.messages[8]);
        String str = "";
        final Iterator iterator = this.owner.colorEntries.keySet().iterator();
        boolean checkNext = flag == 0;
        while (true) {
            if (checkNext && !iterator.hasNext()) {
                break;
            }
            final int startColumnX = (Integer) iterator.next();
            // Each entry is appended as color, then key, then the messages[7] separator, so two
            // entries give color12<sep>color30<sep>.
            str = str + this.owner.colorEntries.get(Integer.valueOf(startColumnX)) + startColumnX + MapCommand.messages[7];
            checkNext = true;
        }
        // With an empty map str stays empty, and this guard keeps substring from getting an end
        // index of -1.
        if (!str.equals("")) {
            // drop the trailing separator
            str = str.substring(0, str.length() - 1);
        }
        this.owner.sendMessage(str);
        return true;
    }

    static {
        // Builds the eleven-entry table once, at class initialisation, before any constructor can
        // read it.
        final String[] array = new String[11];
        for (int index = 0; index < array.length; index++) {
            array[index] = decode("");
        }
        messages = array;
    }

    // XOR-decodes an obfuscated string constant with a five-value repeating key
    private static String decode(final String encoded) {
        // Each character is XORed with a key picked by its position modulo 5. For example, index 7
        // gives 7 % 5 = 2, so the key is 48. The result is interned, so equal results share one
        // String instance.
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 16;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }
}
