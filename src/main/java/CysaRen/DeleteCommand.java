/*
 * Runs client commands in one of two ways, chosen by how many arguments it gets. With one
 * argument, it reads the named file as UTF-8 lines and passes each line to the host's runCommand
 * in file order. With two or more, it takes the first as a repeat count and sends the remaining
 * words, joined by spaces, that many times. The host supplies command execution, chat output and
 * the highlight colors. A file that cannot be read or a count that cannot be parsed makes the
 * method return false, with no message.
 */
package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class DeleteCommand extends CommandBase
{
    final GameClient host;
    /**
     * Filled once by the static initializer. Entries 0 and 1 are registered as this command's
     * values, and entries 2 to 5 build the file path and the empty-file message.
     */
    private static final String[] messages;
    
    public DeleteCommand(final GameClient host) {
        super(host);
        this.host = host;
        this.getValues().add(DeleteCommand.messages[0]);
        this.getValues().add(DeleteCommand.messages[1]);
    }
    
    @Override
    public boolean execute(final String[] array) {
        // checked exceptions from the client pass through undeclared
        try {
            final int flag = GameClient.flowFlag;
            // No arguments returns false, and exactly one argument selects the file branch.
            if (array.length < 2) {
                if (array.length < 1) {
                    return false;
                }
                final List lines;
                try {
                    lines = Files.readLines(new File(String.valueOf(DeleteCommand.messages[5]) + array[0] + DeleteCommand.messages[4]), Charsets.UTF_8);
                }
                catch (IOException ex) {
                    return false;
                }
                // An empty file runs nothing but tells the user, naming the file in the host's
                // highlight color.
                if (lines.size() < 1) {
                    this.host.sendMessage(String.valueOf(DeleteCommand.messages[3]) + this.host.highlightColor + array[0] + this.host.resetColor + DeleteCommand.messages[2]);
                    return true;
                }
                final Iterator iterator = lines.iterator();
                while (iterator.hasNext()) {
                    final String current = (String)iterator.next();
                    this.host.runCommand(current);
                }
                return true;
            }
            int int1;
            try {
                int1 = Integer.parseInt(array[0]);
            }
            catch (Exception ex3) {
                return false;
            }
            // Each word gets a trailing space, so for arguments "3 say hi" s becomes "say hi " and
            // the substring below drops the final space, giving "say hi".
            String s = "";
            for (int i = 1; i < array.length; ++i) {
                s = String.valueOf(s) + array[i] + " ";
            }
            final String substring = s.substring(0, s.length() - 1);
            // with the flow flag set the text is sent at least once
            for (int j = 0; j < int1 || (flag != 0 && j == 0); ++j) {
                this.host.runCommand(substring);
            }
            return true;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * The generic throw type lets any Throwable be rethrown without a throws clause; the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    /**
     * XORs each char with one of five keys chosen by its index modulo 5, so the key pattern
     * repeats every five chars, then interns the result.
     */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 67;
                    break;
                case 3:
                    key = 89;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
            ++i;
        }
        return new String(chars).intern();
    }
    
    static {
        messages = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
    }
}
