/*
 * Provides a command that edits and prints the client's collection of integer ids. The constructor
 * registers three decoded aliases. execute picks a subcommand by comparing the first argument,
 * ignoring case, with decoded labels: one adds an id, one removes it, and one prints all ids
 * joined by a separator. Adding and removing both call refresh on the client. execute returns
 * false for a missing argument, an unparsable number or an unknown subcommand, and true otherwise.
 */
package CysaRen;

public final class IdListCommand extends CommandBase {

    final GameClient owner14;
    private static final String[] labels;

    public IdListCommand(GameClient context) {
        super(context);
        owner14 = context;
        getValues().add(labels[2]);
        getValues().add(labels[1]);
        getValues().add(labels[0]);
    }

    @Override
    public boolean execute(String[] args) {
        if (args.length < 1) {
            return false;
        }
        if (args[0].equalsIgnoreCase(labels[7])) {
            if (args.length < 2) {
                return false;
            }
            int i;
            try {
                // For example, "12" gives 12, while "x" throws and returns false, so the ids stay
                // unchanged and refresh is not called.
                i = Integer.parseInt(args[1]);
            } catch (Exception E) {
                return false;
            }
            // The contains check keeps duplicates out: adding 5 twice leaves a single 5, although
            // refresh still runs both times.
            if (!owner14.ids.contains(i)) {
                owner14.ids.add( i);
            }
            owner14.refresh();
            return true;
        } else if (args[0].equalsIgnoreCase(labels[5])) {
            if (args.length < 2) {
                return false;
            }
            int i;
            try {
                i = Integer.parseInt(args[1]);
            } catch (Exception E) {
                return false;
            }
            if (owner14.ids.contains(i)) {
                // Boxing the value selects remove(Object), so on a list the element equal to i is
                // removed rather than the element at position i.
                owner14.ids.remove(Integer.valueOf(i));
            }
            owner14.refresh();
            return true;
        } else if (args[0].equalsIgnoreCase(labels[6])) {
            // A highlighted header line is sent before the line that lists the ids.
            owner14.sendMessage(owner14.highlightColor + labels[4]);
            String s = "";
            for (int i : owner14.ids) {
                s += (i + labels[3]);
            }
            // The last two characters are cut off the joined text. Text of length two or less,
            // including the empty text from an empty collection, is sent as it is.
            if (s.length() > 2) {
                s = s.substring(0, s.length() - 2);
            }
            owner14.sendMessage(s);
            return true;
        }
        return false;
    }

    static {
        String[] encoded = { "", "", "", "", "", "", "", "" };
        String[] as = new String[8];
        for (int index = 0; index < encoded.length; index++) {
            as[index] = decode(encoded[index]);
        }
        labels = as;
    }

    // Undoes the XOR encoding of the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 13;
                    break;
                case 1:
                    mask = 45;
                    break;
                case 2:
                    mask = 79;
                    break;
                case 3:
                    mask = 95;
                    break;
                default:
                    mask = 38;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        }
        return new String(chars).intern();
    }
}
