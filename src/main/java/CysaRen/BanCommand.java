package CysaRen;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class BanCommand extends ServerCommand {

    private static final String[] messages;

    static {
        String[] decoded = new String[5];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        messages = decoded;
    }

    // Reverses the XOR mask applied to the string literals above.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 119;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 96;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    @Override
    public String getName() {
        return messages[4];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public String getUsage(CommandSender commandSender) {
        return messages[0];
    }

    @Override
    public boolean canCommandSenderUseCommand(CommandSender commandSender) {
        return MinecraftServer.getInstance().getPlayerList().getSecondary().isEnabled() && super.canCommandSenderUseCommand(commandSender);
    }

    @Override
    public void execute(CommandSender commandSender, String[] args) {
        if (args.length < 1 || args[0].length() <= 0)
            throw new FormattedException(messages[0]);
        MinecraftServer minecraftConsole = MinecraftServer.getInstance();
        GameProfile gameprofile = minecraftConsole.getUserCache().getProfile(args[0]);

        if (gameprofile == null)
            throw new CommandError(messages[3], args[0]);

        String reason = null;

        if (args.length >= 2)
            reason = getChatComponentFromArgs(commandSender, args, 1).getPlainText();

        ProfileListEntry profilelistentry = new ProfileListEntry(gameprofile, null, commandSender.getName(), null, reason);
        minecraftConsole.getPlayerList().getSecondary().addEntry(profilelistentry);
        NamedTarget player = minecraftConsole.getPlayerList().getPlayer(args[0]);

        if (player != null)
            player.connection.disconnect(new ChatComponentText(messages[2]));

        notifyOperators(commandSender, this, messages[1], new Object[]{args[0]});
    }

    @Override
    public List tabComplete(CommandSender commandSender, String[] args) {
        return args.length >= 1 ? getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getOnlinePlayerNames()) : null;
    }

}
