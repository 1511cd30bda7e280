package CysaRen;

import java.util.List;

public class PlayerCommand extends CommandBase
{

    private static final String[] MESSAGES = {
        decode(""), decode(""), decode(""), decode(""), decode("")
    };

    @Override
    public String getUsage()
    {
        return MESSAGES[4];
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getPermissionLevel()
    {
        return 3;
    }

    /**
     * Return the name of the command
     */
    @Override
    public String getCommandName(StateHolder sender)
    {
        return MESSAGES[0];
    }

    /**
     * Callback when the command is invoked
     */
    @Override
    public void execute(StateHolder sender, String[] args)
    {
        if (args.length > 0 && args[0].length() > 1)
        {
            Entity entityplayer = ServerThread.getInstance().getPlayerList().findPlayer(args[0]);
            String s = MESSAGES[3];
            boolean flag = false;

            if (entityplayer == null)
            {
                throw new CommandException();
            }

            if (args.length >= 2)
            {
                TypeHolder ichatcomponent = joinArgs(sender, args, 1);
                s = ichatcomponent.getText();
                flag = true;
            }

            entityplayer.chat.send(s);

            if (flag)
            {
                notify(sender, this, MESSAGES[2], new Object[] {entityplayer.getName(), s});
            }
            else
            {
                notify(sender, this, MESSAGES[1], new Object[] {entityplayer.getName()});
            }
        }
        else
        {
            throw new FormattedException(MESSAGES[0]);
        }
    }

    @Override
    public List tabComplete(StateHolder sender, String[] args)
    {
        return args.length >= 1 ? getListOfStringsMatchingLastWord(args, ServerThread.getInstance().getOnlinePlayerNames()) : null;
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

        return new String(chars).intern();
    }
}
