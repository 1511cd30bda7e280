/*
 * FileNotFoundException whose message is produced by String.format from a fixed pattern.
 */
package CysaRen;

import java.io.File;
import java.io.FileNotFoundException;

public class FormattedFileNotFoundException extends FileNotFoundException
{
    private static final String messageFormat;

    static
    {
        // XOR-encoded with a five-value key
        char[] chars = "".toCharArray();
        int[] key = {103, 32, 121, 115, 115};
        for (int i = 0; i < chars.length; ++i)
        {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        messageFormat = new String(chars).intern();
    }

    public FormattedFileNotFoundException(File fileInput, String detail)
    {
        // The detail text is passed as the first format argument and the file as the second, so
        // the pattern must consume them in that order.
        super(String.format(messageFormat, detail, fileInput));
    }
}
