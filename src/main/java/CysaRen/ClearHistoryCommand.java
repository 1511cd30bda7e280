/*
 * Registers a chat command under a label built once at class load. When run, it empties the chat
 * panel's list of sent messages, toggles a config option and reports success.
 */
package CysaRen;

public final class ClearHistoryCommand extends CommandBase
{
    final GameClient owner;
    private static final String commandLabel;

    static
    {
        char[] chars = "".toCharArray();
        int i = 0;

        // XOR-decode the label with a five-value repeating key
        while (i < chars.length) {
            int shift;

            switch (i % 5)
            {
                case 0:
                    shift = 34;
                    break;
                case 1:
                    shift = 32;
                    break;
                case 2:
                    shift = 5;
                    break;
                case 3:
                    shift = 73;
                    break;
                default:
                    shift = 69;
                    break;
            }

            chars[i] = (char)(chars[i] ^ shift);
            i++;
        }

        // intern returns the pooled instance of an equal string, so every command made from this
        // class shares one label object.
        commandLabel = new String(chars).intern();
    }

    public ClearHistoryCommand(GameClient context)
    {
        super(context);
        this.owner = context;
        // The static initializer has finished before any constructor runs, so the label is already
        // set when it is added to the inherited value list.
        this.getValues().add(commandLabel);
    }

    @Override
    public boolean execute(String[] args)
    {
        // The arguments are never read, and the command always reports success.
        this.owner.ingameOverlay.getChatPanel().getSentMessages().clear();
        Config.toggleOption.toggle();
        return true;
    }
}
