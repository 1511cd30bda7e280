/*
 * Wraps a structure-spawn check at one fixed slot as a Callable that yields a label. Calling it
 * asks the source whether a structure can spawn at slotX, slotY. It returns the first entry of a
 * two-entry static table when the answer is yes and the second when it is no. The table is filled
 * once, at class initialization, before any call.
 */
package CysaRen;

import java.util.concurrent.Callable;

/**
 * Determines a label text from a boolean expression result
 */
class BooleanLabelTask implements Callable {
    final StructureGenerator source;
    final int slotX, slotY;

    BooleanLabelTask(StructureGenerator source, int slotX, int slotY) {
        this.source = source;
        this.slotX = slotX;
        this.slotY = slotY;
    }

    /**
     * The source is asked again on every call, so the label follows its current answer and is
     * never cached.
     */
    public String getLabel() {
        if (source.canSpawnStructure(slotX, slotY)) {
            return labels[0];
        }
        return labels[1];
    }

    @Override
    public Object call() {
        return this.getLabel();
    }

    private static final String[] labels;

    // decodes the obfuscated string table
    static {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            int n = 0;
            while (n < chars.length) {
                // Each char is XORed with one of five key chars chosen by its index mod 5; index
                // 7, for example, uses the third key char.
                chars[n] = (char) (chars[n] ^ (n % 5 == 0 ? '\033' :
                        n % 5 == 1 ? 'f' :
                                n % 5 == 2 ? 'S' :
                                        n % 5 == 3 ? 'z' : '6'));
                n++;
            }
            decoded[k] = new String(chars).intern();
        }
        labels = decoded;
    }
}
