package CysaRen;

import java.util.List;

public class OpCommand extends CommandBase
{
    @Override
    public String getName() {
        return OpCommand.messages[6];
    }
    
    @Override
    public int getPermissionLevel() {
        return 2;
    }
    
    @Override
    public String getUsage(final CommandSender sender) {
        return OpCommand.messages[4];
    }
    
    @Override
    public void execute(final CommandSender sender, final String[] args) {
        final int flag = RuntimeFlags.mode;
        if (args.length == 2) {
            final String key = args[0];
            final String value = args[1];
            final LocalizedStrings properties = this.getPlayerData();
            try {
                if (properties.contains(key)) {
                    properties.updateEntry(key, value);
                    notifyOperators(sender, this, OpCommand.messages[2]);
                    if (flag == 0) {
                        return;
                    }
                }
                notifyOperators(sender, this, OpCommand.messages[5], new Object[] { key });
            }
            catch (UsageException ex) {
                throw ex;
            }
            return;
        }
        if (args.length == 1) {
            final String key = args[0];
            final LocalizedStrings properties = this.getPlayerData();
            if (properties.contains(key)) {
                final String value = properties.getValue(key);
                try {
                    sender.sendMessage(new ChatComponentText(key).append(OpCommand.messages[3]).append(value));
                    if (flag == 0) {
                        return;
                    }
                }
                catch (UsageException ex) {
                    throw ex;
                }
            }
            try {
                notifyOperators(sender, this, OpCommand.messages[5], new Object[] { key });
            }
            catch (UsageException ex2) {
                throw ex2;
            }
            return;
        }
        if (args.length == 0) {
            final LocalizedStrings properties = this.getPlayerData();
            sender.sendMessage(new ChatComponentText(joinNames(properties.keys())));
        }
        else {
            throw new UsageException(OpCommand.messages[4]);
        }
    }
    
    @Override
    public List tabComplete(final CommandSender sender, final String[] args) {
        try {
            if (args.length == 1) {
                return getMatchingOptions(args, this.getPlayerData().keys());
            }
        }
        catch (UsageException ex) {
            throw ex;
        }
        try {
            if (args.length == 2) {
                return getMatchingOptions(args, new String[] { OpCommand.messages[0], OpCommand.messages[1] });
            }
            return null;
        }
        catch (UsageException ex2) {
            throw ex2;
        }
    }
    
    private LocalizedStrings getPlayerData() {
        return ServerThread.getInstance().getWorld(0).getKeyPair();
    }
    
    private static final String[] messages;
    
    static {
        // Decodes the message texts; each character is XOR-ed with a five-value key.
        String[] encoded = { "", "", "", "", "", "", "" };
        String[] decoded = new String[7];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            do {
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
            } while (position < chars.length);
            decoded[index] = new String(chars).intern();
        }
        messages = decoded;
    }
}
