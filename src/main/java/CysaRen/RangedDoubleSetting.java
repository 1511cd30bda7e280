/*
 * A named double setting whose bounds are fixed at construction. The constructor rejects
 * inconsistent bounds or an out-of-range initial value with IllegalArgumentException. apply passes
 * later values with the same bounds to MathHelper.clamp. A free-text description can be attached
 * afterwards.
 */
package CysaRen;

public class RangedDoubleSetting extends AbstractNamedEntry {
    private final double minValue;
    private final double maxValue;
    private String description;

    public RangedDoubleSetting(Expression key, String id, double value, double min, double max) {
        // super runs first, as Java requires, so the superclass already holds value when a check
        // below throws; the caller then never receives the object.
        super(key, id, value);
        this.minValue = min;
        this.maxValue = max;
        // Bounds are checked before the value, so min 5, max 1, value 3 throws strings[1] rather
        // than a value error. Equal bounds are accepted, and then only value == min passes.
        if (min > max) {
            throw new IllegalArgumentException(strings[1]);
        }

        // Both ends are inclusive: with min 0 and max 10, the values 0 and 10 pass, -0.5 throws
        // strings[0], and 10.5 throws strings[2]. A NaN in any argument fails every comparison and
        // so throws nothing.
        if (value < min) {
            throw new IllegalArgumentException(strings[0]);
        } else if (value > max) {
            throw new IllegalArgumentException(strings[2]);
        }
    }

    public RangedDoubleSetting setDescription(String description) {
        this.description = description;
        // Returns this so the call can be chained onto the constructor; description stays null
        // until it is set.
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public double apply(double value) {
        // The constructor rejected min > max, so minValue is never greater than maxValue here.
        return MathHelper.clamp(value, this.minValue, this.maxValue);
    }

    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // Three slots fill in order. The first pass (default case) writes slot 0, case 0 writes
        // slot 1, and case 1 writes slot 2 and publishes the table to strings.
        String[] table = new String[3];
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
                        switch (pos % 5) {
                            case 0:
                                key = 42;
                                break;
                            case 1:
                                key = 41;
                                break;
                            case 2:
                                key = 42;
                                break;
                            case 3:
                                key = 65;
                                break;
                            default:
                                key = 24;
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
