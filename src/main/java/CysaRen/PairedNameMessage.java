/*
 * Builds a message that names one or two living entities. The superclass gets strings[5], and the
 * names are stored as entries under strings[3] and strings[4]. setValue receives text that joins
 * fixed table parts with the names. The table is filled once when the class loads, before any
 * constructor runs.
 */
package CysaRen;

public class PairedNameMessage extends ExtraProperties {

    public PairedNameMessage(LivingEntity first, LivingEntity second) {
        super(strings[5]);
        // first must be non-null because getName is called on it. second may be null, and then no
        // entry is stored under strings[4].
        this.put(strings[3], first.getName());
        if (second != null) {
            this.put(strings[4], second.getName());
        }

        if (second != null) {
            // With a second entity and Config.FLAG zero, the value is strings[2], the first name,
            // strings[1] and the second name. If FLAG is nonzero, control falls through and the
            // single-name value below replaces it.
            this.setValue(strings[2] + first.getName() + strings[1] + second.getName());
            if (Config.FLAG == 0) {
                return;
            }
        }
        // Single-name form: strings[2], the first name, then strings[0].
        this.setValue(strings[2] + first.getName() + strings[0]);
    }

    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // Slots fill in order. The first pass (next = -1, default case) writes slot 0, and each
        // case k then writes slot k + 1, so case 4 writes slot 5 and publishes the table to
        // strings.
        String[] table = new String[6];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        int next = -1;
        decoding:
        while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] source = chars;
            int phase;
            if (length == 1) {
                phase = 0;
            } else {
                phase = 1;
            }
            while (true) {
                if (phase == 0) {
                    char[] buffer = source;
                    int at = pos;
                    while (true) {
                        char c = buffer[at];
                        int key;
                        // The key for each character depends on pos modulo 5, so the five keys
                        // repeat every five characters.
                        switch (pos % 5) {
                            case 0:
                                key = 88;
                                break;
                            case 1:
                                key = 68;
                                break;
                            case 2:
                                key = 28;
                                break;
                            case 3:
                                key = 89;
                                break;
                            default:
                                key = 62;
                                break;
                        }
                        buffer[at] = (char) (c ^ key);
                        pos++;
                        if (end != 0) {
                            break;
                        }
                        buffer = source;
                        at = end;
                    }
                    phase = 1;
                    continue;
                }
                // Once pos has reached end, the whole text becomes an interned String stored in
                // the current slot, and the switch picks the next slot and case.
                if (end <= pos) {
                    String value = new String(source).intern();
                    switch (current) {
                        case 0:
                            target[slot] = value;
                            target = table;
                            slot = 2;
                            encoded = "";
                            next = 1;
                            continue decoding;
                        case 1:
                            target[slot] = value;
                            target = table;
                            slot = 3;
                            encoded = "";
                            next = 2;
                            continue decoding;
                        case 2:
                            target[slot] = value;
                            target = table;
                            slot = 4;
                            encoded = "";
                            next = 3;
                            continue decoding;
                        case 3:
                            target[slot] = value;
                            target = table;
                            slot = 5;
                            encoded = "";
                            next = 4;
                            continue decoding;
                        case 4:
                            target[slot] = value;
                            strings = table;
                            break decoding;
                        default:
                            target[slot] = value;
                            target = table;
                            slot = 1;
                            encoded = "";
                            next = 0;
                            continue decoding;
                    }
                }
                phase = 0;
            }
        }
    }
}
