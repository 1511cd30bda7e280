/*
 * Accepts a file name only if it ends with a suffix that is decoded once, in the static
 * initializer, from a constant XOR-ed with a key that repeats every five characters. The directory
 * argument and the stored data store take no part in the check. The suffix comparison is
 * case-sensitive, as String.endsWith is.
 */
package CysaRen;

import java.io.File;
import java.io.FilenameFilter;

class SuffixFilenameFilter implements FilenameFilter
{
    final FileDataStore scanner;
    private static final String suffix;

    SuffixFilenameFilter(FileDataStore scanner)
    {
        this.scanner = scanner;
    }

    @Override
    public boolean accept(File file, String name)
    {
        return name.endsWith(suffix);
    }

    static
    {
        char[] achar = "".toCharArray();
        int i = 0;

        // XOR every character with a repeating five-value key
        while (i < achar.length) {
            int j;

            // The key is picked by position modulo 5, so positions 0 and 5 share a key.
            switch (i % 5)
            {
                case 0:
                    j = 36;
                    break;

                case 1:
                    j = 96;
                    break;

                case 2:
                    j = 21;
                    break;

                case 3:
                    j = 31;
                    break;

                default:
                    j = 11;
            }

            achar[i] = (char)(achar[i] ^ j);
            ++i;
        }

        // Interning gives every filter instance the same canonical suffix string.
        suffix = (new String(achar)).intern();
    }
}
