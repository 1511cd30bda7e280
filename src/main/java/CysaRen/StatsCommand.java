/*
 * Implements a level-3 server command that reports the entry count and joined entry names of the
 * player list's primary and secondary lists. It is usable only while at least one of the two lists
 * is enabled. Its name, usage and message texts come from a six-entry static table filled at class
 * initialization.
 */
package CysaRen;

import java.util.List;

public class StatsCommand extends ServerCommand {

    @Override
    public String getName() {
        return strings[4];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public boolean canCommandSenderUseCommand(CommandSender sender) {
        // When both lists are disabled the answer is false without asking the parent; otherwise
        // the parent's permission check decides.
        return (!MinecraftServer.getInstance().getPlayerList().getPrimary().isEnabled()) && (!MinecraftServer.getInstance().getPlayerList().getSecondary().isEnabled()) ? false : super.canCommandSenderUseCommand(sender);
    }

    @Override
    public String getUsage(CommandSender sender) {
        return strings[0];
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The first argument is compared with strings[3] ignoring case, and only a match reports
        // the primary list first.
        if ((args.length >= 1) && (args[0].equalsIgnoreCase(strings[3]))) {
            sender.sendMessage(new ChatMessage(strings[2], Integer.valueOf(MinecraftServer.getInstance().getPlayerList().getPrimary().getEntries().length)));

            sender.sendMessage(new ChatComponentText(joinNames(MinecraftServer.getInstance().getPlayerList().getPrimary().getEntries())));

            // Config.verbose at 0 stops after the primary list; any other value goes on to the
            // secondary list as well.
            if (Config.verbose == 0) {
                return;
            }
        }


        // Reached with no arguments or a non-matching first argument too, so the secondary list is
        // reported by default.
        sender.sendMessage(new ChatMessage(strings[1], Integer.valueOf(MinecraftServer.getInstance().getPlayerList().getSecondary().getEntries().length)));

        sender.sendMessage(new ChatComponentText(joinNames(MinecraftServer.getInstance().getPlayerList().getSecondary().getEntries())));


    }

    @Override
    public List tabComplete(CommandSender sender, String[] args) {
        // Suggestions are offered only for the first argument; any later position gets null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, new String[]{strings[5], strings[3]}) : null;
    }

    private static final String[] strings;

    // decodes the obfuscated string table
    static {
        String[] encoded = {"", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            int n = 0;
            while (n < chars.length) {
                chars[n] = (char) (chars[n] ^ (n % 5 == 0 ? '&' :
                        n % 5 == 1 ? '\013' :
                                n % 5 == 2 ? 'p' :
                                        n % 5 == 3 ? '\025' : '}'));
                n++;
            }
            decoded[k] = new String(chars).intern();
        }
        strings = decoded;
    }
}
