package CysaRen;

import java.util.List;

/**
 * Command that broadcasts a chat message to all players on the server.
 */
public class SayCommand extends ServerCommand {
    private static final String[] MESSAGES = decodeMessages("", "", "");

    /** Decodes each of the given encoded literals in order. */
    private static String[] decodeMessages(final String... encoded) {
        final String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
            decoded[index] = decode(encoded[index]);
        return decoded;
    }

    /** Reverses the XOR encoding of a string literal with this class's five-part key. */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int position = 0;
        while (position < chars.length) {
            final int mask;
            switch (position % 5) {
                case 0:
                    mask = 35;
                    break;
                case 1:
                    mask = 118;
                    break;
                case 2:
                    mask = 32;
                    break;
                case 3:
                    mask = 101;
                    break;
                default:
                    mask = 8;
                    break;
            }
            chars[position] = (char) (chars[position] ^ mask);
            position++;
        }
        return new String(chars).intern();
    }

    @Override
    public String getName() {
        return MESSAGES[1];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 1;
    }

    @Override
    public String getUsage(final CommandSender commandScope) {
        return MESSAGES[0];
    }

    @Override
    public void execute(final CommandSender commandScope, final String[] args) {
        if (args.length <= 0 || args[0].length() <= 0) {
            throw new FormattedException(MESSAGES[0]);
        }
        final ChatComponent message = getChatComponentFromArgs(commandScope, args, 0);
        final ChatMessage chat = new ChatMessage(MESSAGES[2], commandScope.getName(), message);
        MinecraftServer.getInstance().getPlayerList().broadcast(chat);
    }

    @Override
    public List tabComplete(final CommandSender commandScope, final String[] args) {
        return args.length >= 1 ? getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getOnlinePlayerNames()) : null;
    }
}
