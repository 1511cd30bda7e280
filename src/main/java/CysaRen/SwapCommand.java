/*
 * Runs a command that sends a message from the sender to a named player and shows a highlighted,
 * bold message to each side. Its name, usage text, one alias and the two message templates come
 * from a six-entry string table built once in the static initializer. execute checks the argument
 * count and that the target is not the sender, then builds both messages from the same text.
 */
package CysaRen;

import java.util.Arrays;
import java.util.List;

public class SwapCommand extends ServerCommand {

    private static final String[] messages;

    static {
        String[] obfuscated = new String[6];
        String currentKey = "";
        // index picks the table slot the current pass writes. Each case stores the result, loads
        // the next input and advances index. The default case fills slot 5 and exits the labeled
        // loop, so exactly six passes run.
        int index = 0;

        // Decodes each table entry with a repeating five-character XOR key
        decode:
        while (true) {
            char[] input = currentKey.toCharArray();
            for (int i = 0; i < input.length; i++) {
                // i % 5 cycles through the key, so characters 0, 5 and 10 all use the same key
                // character.
                switch (i % 5) {
                    case 0: input[i] ^= 'p'; break;
                    case 1: input[i] ^= '}'; break;
                    case 2: input[i] ^= 'V'; break;
                    case 3: input[i] ^= 'E'; break;
                    default: input[i] ^= 'y'; break;
                }
            }

            // intern returns the pooled canonical instance of the resulting string.
            String decrypted = new String(input).intern();
            switch (index) {
                case 0:
                    obfuscated[0] = decrypted;
                    currentKey = "";
                    index = 1;
                    break;
                case 1:
                    obfuscated[1] = decrypted;
                    currentKey = "";
                    index = 2;
                    break;
                case 2:
                    obfuscated[2] = decrypted;
                    currentKey = "";
                    index = 3;
                    break;
                case 3:
                    obfuscated[3] = decrypted;
                    currentKey = "";
                    index = 4;
                    break;
                case 4:
                    obfuscated[4] = decrypted;
                    currentKey = "";
                    index = 5;
                    break;
                default:
                    obfuscated[5] = decrypted;
                    break decode;
            }
        }
        messages = obfuscated;
    }

    @Override
    public List getAliases() {
        // The first alias is an empty string; the second comes from the table.
        return Arrays.asList(new String[]{"", messages[0]});
    }

    @Override
    public String getName() {
        return messages[2];
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    @Override
    public String getUsage(CommandSender cs) {
        return messages[1];
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // At least two arguments are required: the player name and one or more words of message.
        if (args.length < 2) {
            throw new FormattedException(messages[1]);
        }
        NamedTarget target = getPlayer(sender, args[0]);
        // This compares references. Naming yourself as the target fails with a CommandError.
        if (target == sender) {
            throw new CommandError(messages[5]);
        }

        boolean isConsole = !(sender instanceof Player);
        // The message text is built from argument 1 onward, and its plain text fills both
        // templates. The recipient sees the sender's name, and the sender sees the target's name.
        ChatComponent content = getChatComponentFromArgs(sender, args, 1);
        ChatMessage recipientMsg = new ChatMessage(messages[4], sender.getName(), content.getPlainText());
        ChatMessage senderMsg = new ChatMessage(messages[3], target.getName(), content.getPlainText());

        recipientMsg.getProperties().setLabel(ChatFormatting.HIGHLIGHT).setBold(true);
        senderMsg.getProperties().setLabel(ChatFormatting.HIGHLIGHT).setBold(true);

        target.sendMessage(recipientMsg);
        sender.sendMessage(senderMsg);
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args) {
        // Completes the last argument against the names of online players.
        return getListOfStringsMatchingLastWord(args, MinecraftServer.getInstance().getOnlinePlayerNames());
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        // Only argument 0 is treated as a username.
        return index == 0;
    }
}
