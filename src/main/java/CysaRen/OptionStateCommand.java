package CysaRen;

public final class OptionStateCommand extends CommandBase {
    final GameClient owner;
    private static final String NAME;

    public OptionStateCommand(GameClient context) {
        super(context);
        this.owner = context;
        this.getValues().add(NAME);
    }

    @Override
    public boolean execute(String[] args) {
        Config.toggleOption.toggle();
        return true;
    }

    static {
        // Decodes the XOR-obfuscated command name
        char[] chars = "".toCharArray();
        int pos = 0;
        int end = chars.length;
        int phase;
        if(chars.length == 1) {
            phase = 0;
        } else {
            phase = 1;
        }

        String decoded;
        while(true) {
            if(phase == 0) {
                int slot = pos;

                while(true) {
                    char c = chars[slot];
                    int key;
                    switch(pos % 5) {
                        case 0:
                            key = 18;
                            break;
                        case 1:
                            key = 123;
                            break;
                        case 2:
                            key = 43;
                            break;
                        case 3:
                            key = 19;
                            break;
                        default:
                            key = 36;
                    }

                    chars[slot] = (char)(c ^ key);
                    ++pos;
                    if(end != 0) {
                        break;
                    }

                    slot = end;
                }

                phase = 1;
                continue;
            }

            if(end <= pos) {
                decoded = (new String(chars)).intern();
                break;
            }

            phase = 0;
        }

        NAME = decoded;
    }
}
