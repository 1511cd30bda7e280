package CysaRen;

import java.util.Iterator;

public final class ClientWhitelistCommand
extends CommandBase {
    final GameClient hub;
    private static final String[] messages;

    public ClientWhitelistCommand(GameClient client) {
        super(client);
        this.hub = client;
        this.getValues().add(messages[1]);
        this.getValues().add(messages[3]);
        this.getValues().add(messages[0]);
        this.getValues().add(messages[2]);
    }

    @Override
    public boolean execute(String[] args) {
        String target;
        int flag = GameClient.controlFlag;
        if (args.length < 1) {
            return false;
        }
        if (args[0].equalsIgnoreCase(messages[14])) {
            if (args.length < 2) {
                return false;
            }
            target = args[1];
            if (!this.hub.whitelist.contains(target) && this.hub.whitelist.add(target)) {
                StringBuilder stringBuilder = new StringBuilder(messages[8]).append(this.hub.highlightColor);
                this.hub.sendMessage(stringBuilder.append(target).append(this.hub.resetColor).append(messages[13]).toString());
                if (flag == 0) {
                    return true;
                }
            }
            StringBuilder stringBuilder = new StringBuilder(messages[8]).append(this.hub.highlightColor);
            this.hub.sendMessage(stringBuilder.append(target).append(this.hub.resetColor).append(messages[7]).toString());
            return true;
        }
        if (args[0].equalsIgnoreCase(messages[10])) {
            if (args.length < 2) {
                return false;
            }
            target = args[1];
            if (this.hub.whitelist.remove(target)) {
                StringBuilder stringBuilder = new StringBuilder(messages[8]).append(this.hub.highlightColor);
                this.hub.sendMessage(stringBuilder.append(target).append(this.hub.resetColor).append(messages[9]).toString());
                if (flag == 0) {
                    return true;
                }
            }
            StringBuilder stringBuilder = new StringBuilder(messages[8]).append(this.hub.highlightColor);
            this.hub.sendMessage(stringBuilder.append(target).append(this.hub.resetColor).append(messages[11]).toString());
            return true;
        }
        if (args[0].equalsIgnoreCase(messages[5])) {
            StringBuilder stringBuilder = new StringBuilder().append(this.hub.highlightColor).append(messages[4]).append(this.hub.whitelist.size()).append(messages[12]);
            this.hub.sendMessage(stringBuilder.toString());
            if (this.hub.whitelist.size() < 1) {
                this.hub.sendMessage(messages[16]);
                return true;
            }
            target = "";
            Iterator<String> iterator = this.hub.whitelist.iterator();
            while (iterator.hasNext()) {
                String entry = iterator.next();
                target = new StringBuilder(String.valueOf(target)).append(entry).append(messages[6]).toString();
            }
            target = target.substring(0, target.length() - 2);
            this.hub.sendMessage(target);
            return true;
        }
        if (args[0].equalsIgnoreCase(messages[17])) {
            this.hub.whitelist.clear();
            this.hub.refresh();
            this.hub.sendMessage(messages[15]);
            return true;
        }
        return false;
    }

    static {
        String[] encoded = new String[] {
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[18];
        for (int index = 0; index < encoded.length; index++) {
            // Each stored string is XOR-masked with a repeating five-value key.
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int mask;
                switch (position % 5) {
                    case 0:
                        mask = 39;
                        break;
                    case 1:
                        mask = 3;
                        break;
                    case 2:
                        mask = 72;
                        break;
                    case 3:
                        mask = 107;
                        break;
                    default:
                        mask = 85;
                        break;
                }
                chars[position] = (char) (chars[position] ^ mask);
            }
            decoded[index] = new String(chars).intern();
        }
        messages = decoded;
    }
}
