package CysaRen;

public final class IgnoreCommand extends CommandBase {
    final GameClient chat;
    private static final String[] messages;

    public IgnoreCommand(GameClient client) {
        super(client);
        this.chat = client;
        this.getValues().add(messages[9]);
        this.getValues().add(messages[10]);
    }

    @Override
    public boolean execute(String[] args) {
        int flag = GameClient.debugFlag;
        if (args.length >= 1) {
            if (args[0].equalsIgnoreCase(messages[1])) {
                if (args.length >= 3) {
                    if (this.chat.isCommand(args[2])) {
                        String joined = "";
                        int index = 2;
                        // A non-zero flag skips the bounds check before the first word is appended
                        boolean checkBounds = flag == 0;

                        while (true) {
                            if (checkBounds) {
                                if (index >= args.length) {
                                    break;
                                }

                                checkBounds = false;
                            } else {
                                joined = joined + args[index] + " ";
                                ++index;
                                checkBounds = true;
                            }
                        }

                        joined = joined.substring(0, joined.length() - 1);
                        this.chat.aliases.put(args[1], joined);
                        this.chat.saveSettings();
                        this.chat.sendMessage(messages[5] + this.chat.highlightColor + joined + this.chat.resetColor + messages[3] + this.chat.highlightColor + args[1] + this.chat.resetColor + messages[7]);
                    } else {
                        this.chat.sendMessage(messages[5] + this.chat.highlightColor + args[2] + this.chat.resetColor + messages[4]);
                    }

                    return true;
                } else {
                    return false;
                }
            } else if (args[0].equalsIgnoreCase(messages[6])) {
                if (args.length >= 2) {
                    if (this.chat.aliases.containsKey(args[1])) {
                        this.chat.sendMessage(messages[0] + this.chat.highlightColor + args[1] + this.chat.resetColor + messages[2]);
                        this.chat.aliases.remove(args[1]);
                        if (flag != 0) {
                            this.chat.sendMessage(messages[0] + this.chat.highlightColor + args[1] + this.chat.resetColor + messages[8]);
                        }
                    } else {
                        this.chat.sendMessage(messages[0] + this.chat.highlightColor + args[1] + this.chat.resetColor + messages[8]);
                    }

                    this.chat.saveSettings();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    static {
        String[] encoded = new String[] {
                "H\u0011g\u0019\u0013",
                "\u001e&Z/+\u001f\"Y\u0017)9/E",
                "2!\tE\"6ZB< $&V*\u001b?,\u001f",
                "\u001e'\\/(\u001a",
                "=\u001b\u0003\u0003:GI] 8'h<\u000f",
                "=\u00041\u0004G|.\u0001\t",
                "=\u0004h\"O,",
                ">\u000b\u00070\u000bY[/\u001c",
                "<\u0000\u001bz(\u0014\t{!\u0010\f",
                "\u001e*Q<8EG[!7\u0010\u0018",
                "\u001e%V7)Ge[!7"
        };
        String[] decoded = new String[11];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 72;
                        break;
                    case 1:
                        key = 17;
                        break;
                    case 2:
                        key = 103;
                        break;
                    case 3:
                        key = 25;
                        break;
                    default:
                        key = 19;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
            }
            decoded[index] = new String(chars).intern();
        }
        messages = decoded;
    }
}
