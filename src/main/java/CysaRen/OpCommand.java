package CysaRen;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.List;

public class OpCommand extends ServerCommand
{
    private static final String[] messages;
    
    @Override
    public String getName() {
        return OpCommand.messages[3];
    }
    
    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }
    
    @Override
    public String getUsage(final CommandSender stateHolder) {
        return OpCommand.messages[0];
    }
    
    @Override
    public void execute(final CommandSender sender, final String[] args) {
        if (args.length != 1 || args[0].length() <= 0) {
            throw new FormattedException(OpCommand.messages[0]);
        }
        final MinecraftServer server = MinecraftServer.getInstance();
        final GameProfile profile = server.getUserCache().getProfile(args[0]);
        if (profile == null) {
            throw new CommandError(OpCommand.messages[2], new Object[] { args[0] });
        }
        server.getPlayerList().addEntry(profile);
        notifyOperators(sender, this, OpCommand.messages[1], new Object[] { args[0] });
    }
    
    @Override
    public List tabComplete(final CommandSender stateHolder, final String[] array) {
        final int flag = Config.controlFlag;
        if (array.length != 1) {
            return null;
        }
        final String prefix = array[array.length - 1];
        final List list = Lists.newArrayList();
        final GameProfile[] profiles = MinecraftServer.getInstance().getOnlineProfiles();
        for (int length = profiles.length, i = 0; i < length; ++i) {
            final GameProfile gameProfile = profiles[i];
            if (!MinecraftServer.getInstance().getPlayerList().contains(gameProfile) && doesMatch(prefix, gameProfile.getName())) {
                list.add(gameProfile.getName());
            }
            if (flag != 0) {
                break;
            }
        }
        return list;
    }
    
    static {
        // decode the obfuscated message keys with a repeating five-char XOR key
        final String[] decoded = new String[4];
        final String[] sources = { "", "", "", "" };
        for (int slot = 0; slot < sources.length; ++slot) {
            final char[] chars = sources[slot].toCharArray();
            int index = 0;
            while (index < chars.length) {
                chars[index] = (char)(chars[index] ^ ((index % 5 == 0) ? 'T' : ((index % 5 == 1) ? '=' : ((index % 5 == 2) ? '{' : ((index % 5 == 3) ? '8' : '\u0007')))));
                ++index;
            }
            decoded[slot] = new String(chars).intern();
        }
        messages = decoded;
    }
}
