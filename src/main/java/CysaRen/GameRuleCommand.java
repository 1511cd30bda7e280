package CysaRen;

import java.util.List;

public class GameRuleCommand extends ServerCommand
{
    @Override
    public String getName() {
        return GameRuleCommand.messages[6];
    }
    
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }
    
    @Override
    public String getUsage(final CommandSender sender) {
        return GameRuleCommand.messages[4];
    }
    
    @Override
    public void execute(final CommandSender sender, final String[] args) {
        final int flag = Config.mode;
        if (args.length == 2) {
            final String key = args[0];
            final String value = args[1];
            final LocalizedStrings properties = this.getGameRules();
            try {
                if (properties.contains(key)) {
                    properties.updateEntry(key, value);
                    notifyOperators(sender, this, GameRuleCommand.messages[2]);
                    if (flag == 0) {
                        return;
                    }
                }
                notifyOperators(sender, this, GameRuleCommand.messages[5], new Object[] { key });
            }
            catch (FormattedException ex) {
                throw ex;
            }
            return;
        }
        if (args.length == 1) {
            final String key = args[0];
            final LocalizedStrings properties = this.getGameRules();
            if (properties.contains(key)) {
                final String value = properties.getValue(key);
                try {
                    sender.sendMessage((ChatComponent)new ChatComponentText(key).addTextChild(GameRuleCommand.messages[3]).addTextChild(value));
                    if (flag == 0) {
                        return;
                    }
                }
                catch (FormattedException ex) {
                    throw ex;
                }
            }
            try {
                notifyOperators(sender, this, GameRuleCommand.messages[5], new Object[] { key });
            }
            catch (FormattedException ex2) {
                throw ex2;
            }
            return;
        }
        if (args.length == 0) {
            final LocalizedStrings properties = this.getGameRules();
            sender.sendMessage(new ChatComponentText(joinNames(properties.keys())));
        }
        else {
            throw new FormattedException(GameRuleCommand.messages[4]);
        }
    }
    
    @Override
    public List tabComplete(final CommandSender sender, final String[] args) {
        try {
            if (args.length == 1) {
                return getListOfStringsMatchingLastWord(args, this.getGameRules().keys());
            }
        }
        catch (FormattedException ex) {
            throw ex;
        }
        try {
            if (args.length == 2) {
                return getListOfStringsMatchingLastWord(args, new String[] { GameRuleCommand.messages[0], GameRuleCommand.messages[1] });
            }
            return null;
        }
        catch (FormattedException ex2) {
            throw ex2;
        }
    }
    
    private LocalizedStrings getGameRules() {
        return MinecraftServer.getInstance().getWorld(0).getLevelData().getGameRules();
    }
    
    private static final String[] messages;
    
    static {
        // Decodes the message texts; each character is XOR-ed with a five-value key.
        String[] encoded = { "", "", "", "", "", "", "" };
        String[] decoded = new String[7];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 5;
                        break;
                    case 1:
                        key = 119;
                        break;
                    case 2:
                        key = 64;
                        break;
                    case 3:
                        key = 8;
                        break;
                    default:
                        key = 96;
                        break;
                }
                chars[position] = (char)(chars[position] ^ key);
                position++;
            }
            decoded[index] = new String(chars).intern();
        }
        messages = decoded;
    }
}
