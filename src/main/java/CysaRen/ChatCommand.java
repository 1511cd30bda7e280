/*
 * Command that joins its arguments with single spaces and sends the result as a chat message
 * through the GameClient. The constructor registers ALIAS in the list returned by getValues.
 * execute returns false for an empty argument array before anything is built or sent.
 */
package CysaRen;

public final class ChatCommand extends CommandBase
{
    final GameClient client;
    private static final String ALIAS;

    public ChatCommand(final GameClient client) {
        super(client);
        this.client = client;
        this.getValues().add(ChatCommand.ALIAS);
    }

    @Override
    public boolean execute(final String[] args) {
        try {
            if (args.length < 1) {
                return false;
            }
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }
        // Each argument is followed by a space, so ["hi", "there"] builds "hi there " and the
        // substring drops the trailing space. The length check above ensures there is always at
        // least one trailing space to cut.
        String message = "";
        for (int i = 0; i < args.length; ++i) {
            message = String.valueOf(message) + args[i] + " ";
        }
        message = message.substring(0, message.length() - 1);
        this.client.sendChatMessage(message);
        return true;
    }

    // XOR-decodes an embedded string with a five-value rolling key
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 92;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 77;
                    break;
                case 3:
                    key = 6;
                    break;
                default:
                    key = 114;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }

    static {
        ALIAS = decode("");
    }
}
