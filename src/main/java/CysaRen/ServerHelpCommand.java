package CysaRen;

public class ServerHelpCommand extends ServerCommand {
    private static final String[] MESSAGES;

    // Decodes the string table one entry at a time.
    static {
        String[] table = new String[4];
        String[] strings = table;
        int index = 0;
        String value = "";
        int state = -1;

        decode:
        for (;;) {
            char[] cs = value.toCharArray();
            int length = cs.length;
            int pos = 0;
            boolean decodeNext = length == 1;

            while (true) {
                if (decodeNext) {
                    char[] target = cs;
                    int at = pos;

                    while (true) {
                        char ch = target[at];
                        int key;

                        switch (pos % 5) {
                        case 0:
                            key = 65;
                            break;
                        case 1:
                            key = 79;
                            break;
                        case 2:
                            key = 85;
                            break;
                        case 3:
                            key = 18;
                            break;
                        default:
                            key = 97;
                        }
                        
                        target[at] = (char)(ch ^ key);
                        pos++;
                        
                        if (length != 0) break;
                        
                        target = cs;
                        at = length;
                    }
                    decodeNext = false;
                    continue;
                }

                if (length <= pos) {
                    String str = new String(cs).intern();

                    switch (state) {
                    case 0:
                        strings[index] = str;
                        strings = table;
                        index = 2;
                        value = "";
                        state = 1;
                        continue decode;

                    case 1:
                        strings[index] = str;
                        strings = table;
                        index = 3;
                        value = "";
                        state = 2;
                        continue decode;

                    case 2:
                        strings[index] = str;
                        break decode;

                    default:
                        strings[index] = str;
                        strings = table;
                        index = 1;
                        value = "";
                        state = 0;
                        continue decode;
                    }
                }
                decodeNext = true;
            }
        }
        MESSAGES = table;
    }

    @Override
    public String getName() {
        return MESSAGES[0];
    }

    @Override
    public String getUsage(CommandSender sender) {
        return MESSAGES[3];
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
    	String url = MinecraftServer.getInstance().openToLan(DifficultyMode.DEFAULT, false);

        if (url != null) {
            notifyOperators(sender, this, MESSAGES[1], new Object[] { url });

            if (Config.controlFlag == 0) {
                return;
            }
        }
        
        notifyOperators(sender, this, MESSAGES[2]);
    }
}
