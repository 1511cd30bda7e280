/*
 * Chat command that anyone may run (permission level 0) and that sends one message, built from all
 * its arguments and the sender's display name, to every player on the server's player list. Its
 * name, usage text and message key are read from a string table that the static block fills once.
 * Tab completion suggests online player names for the last word.
 */
package CysaRen;

import java.util.List;

public class MessageCommand
        extends ServerCommand {
    /**
     * Index 0 is the usage text, also thrown when there are no arguments; index 1 is the command
     * name; index 2 is the first argument of the broadcast ChatMessage.
     */
    private static final String[] strings;

    @Override
    public String getName() {
        return strings[1];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    @Override
    public String getUsage( CommandSender iCommandSender ) {
        return strings[0];
    }

    @Override
    public void execute( CommandSender iCommandSender, String[] args ) {
        if (args.length <= 0) {
            throw new FormattedException( strings[0] );
        }
        boolean notPlayer = !(iCommandSender instanceof Player);
        // The whole argument array, from index 0, is turned into one text component together with
        // the sender.
        ComponentHolder iTextComponent = getChatComponentFromArgs(iCommandSender, args, 0);
        MinecraftServer.getInstance().getPlayerList().broadcast( new ChatMessage( strings[2], iCommandSender.getSenderDisplayName(), iTextComponent ) );
    }

    @Override
    public List tabComplete( CommandSender iCommandSender, String[] args ) {
        // Only the last argument is completed, matched against the names of players online now.
        return getListOfStringsMatchingLastWord( args, MinecraftServer.getInstance().getOnlinePlayerNames() );
    }

    static {
        String[] decoded = new String[3];
        decoded[0] = decode( "" );
        decoded[1] = decode( "" );
        decoded[2] = decode( "" );
        strings = decoded;
    }

    // undoes the per-character XOR mask of a constant
    private static String decode( String encoded ) {
        // The key repeats every five characters by position, so index 5 uses the same key as index
        // 0; applying the same XOR again gives back the input.
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0: {
                    key = 63;
                    break;
                }
                case 1: {
                    key = 113;
                    break;
                }
                case 2: {
                    key = 89;
                    break;
                }
                case 3: {
                    key = 76;
                    break;
                }
                default: {
                    key = 60;
                }
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }
}
