/*
 * Builds a one-line text report about the block at the owning block entity's position, and call
 * simply returns that report. The block's numeric id is read first, then a decoded template is
 * filled with the id, the block's name and its class name. If any step fails, a second decoded
 * message followed by the bare id is returned instead.
 */
package CysaRen;

import java.util.concurrent.Callable;

class DiagnosticTask
    implements Callable {

	final BlockEntity owner;
    private static final String[] messages;

    DiagnosticTask(BlockEntity tile) {
        owner = tile;
    }

    public String describe() {
        // The id is read outside the try, so the fallback message can still show it when a later
        // lookup or the formatting fails.
        int i = BlockState.getId(owner.world.getBlock(owner.pos));
        try {
            return String.format(messages[0], new Object[] {
                Integer.valueOf(i), BlockState.getById(i).getName(), BlockState.getById(i).getClass().getCanonicalName()
            });
        }
        catch (Throwable throwable) {
            // Catching Throwable also covers String.format errors, such as a template whose
            // placeholders do not match the three arguments given.
            return messages[1] + i;
        }
    }

    @Override
    public Object call() {
        return describe();
    }

    static {
        String[] encoded = { "", "" };
        String[] as = new String[2];
        for (int index = 0; index < encoded.length; index++) {
            as[index] = decode(encoded[index]);
        }
        messages = as;
    }

    // Undoes the XOR encoding of the string constants; the first character is always processed.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int mask;
            // The mask repeats every five characters, so character 7 uses the mask for 7 % 5 = 2,
            // which is 30. XOR with the same mask undoes itself.
            switch (i % 5) {
                case 0:
                    mask = 62;
                    break;
                case 1:
                    mask = 50;
                    break;
                case 2:
                    mask = 30;
                    break;
                case 3:
                    mask = 21;
                    break;
                default:
                    mask = 15;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        }
        return new String(chars).intern();
    }
}
