/*
 * A server command, needing permission level 3, that disconnects a named online player with an
 * optional reason. execute checks the first argument and looks up the player. It builds the reason
 * from any further arguments, disconnects the player, then notifies operators with a message that
 * depends on whether a reason was given. Tab completion offers online player names.
 */
package CysaRen;

import java.util.List;

public class PlayerCommand extends ServerCommand
{

    /**
     * Decoded once when the class loads. By use, index 0 is the usage text, 4 the name, 3 the
     * default reason, and 1 and 2 the operator notices.
     */
    private static final String[] MESSAGES = {
        decode(""), decode(""), decode(""), decode(""), decode("")
    };

    @Override
    public String getName()
    {
        return MESSAGES[4];
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    /**
     * Return the usage of the command
     */
    @Override
    public String getUsage(CommandSender sender)
    {
        return MESSAGES[0];
    }

    /**
     * Callback when the command is invoked
     */
    @Override
    public void execute(CommandSender sender, String[] args)
    {
        // A name of one character is rejected like missing arguments: "a" throws the usage error.
        if (args.length > 0 && args[0].length() > 1)
        {
            NamedTarget entityplayer = MinecraftServer.getInstance().getPlayerList().getPlayer(args[0]);
            String s = MESSAGES[3];
            boolean flag = false;

            if (entityplayer == null)
            {
                // An unknown name throws before anyone is disconnected.
                throw new DefaultCommandName();
            }

            if (args.length >= 2)
            {
                // Arguments from index 1 onward build the reason. For example, {name, too, loud}
                // builds it from "too" and "loud", and flag becomes true.
                ChatComponent ichatcomponent = getChatComponentFromArgs(sender, args, 1);
                s = ichatcomponent.getPlainText();
                flag = true;
            }

            // The player is disconnected before operators are notified.
            entityplayer.connection.disconnect(new ChatComponentText(s));

            if (flag)
            {
                notifyOperators(sender, this, MESSAGES[2], new Object[] {entityplayer.getName(), s});
            }
            else
            {
                notifyOperators(sender, this, MESSAGES[1], new Object[] {entityplayer.getName()});
            }
        }
        else
        {
            throw new FormattedException(MESSAGES[0]);
        }
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args)
    {
        // Only player names are offered, matched against the last argument.
        return args.length >= 1 ? getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getOnlinePlayerNames()) : null;
    }

    /**
     * Undoes the XOR applied to the stored strings.
     */
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for (int token = 0; token < chars.length; ++token)
        {
            int key;

            // Each character is XORed with a key that cycles every five positions. Applying the
            // same keys again restores the input.
            switch (token % 5)
            {
                case 0:
                    key = 30;
                    break;
                case 1:
                    key = 53;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 103;
                    break;
                default:
                    key = 35;
            }

            chars[token] = (char)(chars[token] ^ key);
        }

        // Interned, so equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
