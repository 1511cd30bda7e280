/*
 * Implements a server command that needs permission level 3 and manages the player whitelist. A
 * leading keyword selects the action: enable, disable, list, add by name, remove by name, or
 * reload. Every keyword, usage text and message key comes from a string table built once in the
 * static initializer, which XOR-masks each entry with a repeating five-value key. execute checks
 * the first argument against table entries in a fixed order, performs the matching player-list
 * action and reports it to operators or the sender. A missing or unmatched argument falls through
 * to the usage error. tabComplete offers the same six keywords for the first word; for the second
 * word it offers names from the whitelist or the user cache, depending on the keyword.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class WhitelistCommand extends ServerCommand {

    /**
     * Entries are read by fixed index everywhere, so the order in the initializer decides which
     * keyword triggers which action.
     */
    private static final String[] lookupStrings;

    static {
        final String[] encoded = {
                "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", ""
        };
        lookupStrings = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            lookupStrings[index] = decode(encoded[index]);
        }
    }

    // Reverses the per-character XOR masking of the string table
    private static String decode(String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            final int key;
            // The key repeats every five characters, so for example the character at index 7 uses
            // the case-2 key.
            switch (index % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 70;
                    break;
                default:
                    key = 75;
                    break;
            }
            // XOR is its own inverse, so applying the same key to the masked character restores
            // it.
            chars[index] = (char) (chars[index] ^ key);
        }
        // The result is interned, so equal decoded strings share one instance.
        return new String(chars).intern();
    }

    @Override
    public String getName() {
        return lookupStrings[17];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return lookupStrings[6];
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // With no arguments nothing matches, and control reaches the usage error at the end.
        if (args.length >= 1) {
            final MinecraftServer server = MinecraftServer.getInstance();

            // Keyword tests use equals, so they are exact and case-sensitive, and the first
            // matching branch wins.
            if (args[0].equals(lookupStrings[5])) {
                server.getPlayerList().setWhitelistEnabled(true);
                notifyOperators(sender, this, lookupStrings[9]);
                return;
            } else if (args[0].equals(lookupStrings[4])) {
                server.getPlayerList().setWhitelistEnabled(false);
                notifyOperators(sender, this, lookupStrings[7]);
                return;
            } else if (args[0].equals(lookupStrings[0])) {
                // The whitelisted and opped counts are read first, and the whitelisted names are
                // fetched again for the listing.
                sender.sendMessage(new ChatMessage(lookupStrings[10], Integer.valueOf(server.getPlayerList().getWhitelistedNames().length), Integer.valueOf(server.getPlayerList().getOppedNames().length)));
                final String[] names = server.getPlayerList().getWhitelistedNames();
                sender.sendMessage(new ChatComponentText(joinNames(names)));
                return;
            } else if (args[0].equals(lookupStrings[3])) {
                // Adding needs a name in args[1], and any further arguments are ignored.
                if (args.length < 2) {
                    throw new FormattedException(lookupStrings[12]);
                }
                // The name is resolved through the user cache, so only names the cache knows can
                // be added.
                final GameProfile profile = server.getUserCache().getProfile(args[1]);
                if (profile == null) {
                    throw new CommandError(lookupStrings[11], args[1]);
                }
                server.getPlayerList().addToWhitelist(profile);
                notifyOperators(sender, this, lookupStrings[16], new Object[]{args[1]});
                return;
            } else if (args[0].equals(lookupStrings[2])) {
                if (args.length < 2) {
                    throw new FormattedException(lookupStrings[15]);
                }
                // Removal looks the name up in the whitelist itself, so a name not on it fails
                // with an error that includes the name.
                final GameProfile profile = server.getPlayerList().getWhitelist().getProfile(args[1]);
                if (profile == null) {
                    throw new CommandError(lookupStrings[8], args[1]);
                }
                server.getPlayerList().removeFromWhitelist(profile);
                notifyOperators(sender, this, lookupStrings[14], new Object[]{args[1]});
                return;
            } else if (args[0].equals(lookupStrings[1])) {
                server.getPlayerList().reloadWhitelist();
                notifyOperators(sender, this, lookupStrings[13]);
                return;
            }
        }

        // This is reached for an empty argument list or an unrecognised first argument.
        throw new FormattedException(lookupStrings[6]);
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args) {
        if (args.length == 1) {
            return getListOfStringsMatchingLastWord(args, lookupStrings[5], lookupStrings[4], lookupStrings[0], lookupStrings[3], lookupStrings[2], lookupStrings[1]);
        } else if (args.length == 2) {
            // Only the remove and add keywords get name suggestions; any other keyword yields
            // null, meaning no suggestions.
            return args[0].equals(lookupStrings[2])
                    ? getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getPlayerList().getWhitelistedNames())
                    : args[0].equals(lookupStrings[3])
                    ? getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getUserCache().getNames())
                    : null;
        } else {
            // Three or more arguments, or none, get no suggestions.
            return null;
        }
    }
}
