/*
 * Supplies, as a Callable, a short text for the client's render distance setting: a fixed label
 * when the setting is 1, otherwise a prefix followed by the number.
 */
package CysaRen;

import java.util.concurrent.Callable;

class LabelCallable implements Callable {
    final GameClient client;

    LabelCallable(GameClient outerClient) {
        client = outerClient;
    }

    public String getLabel() {
        if (client.settings.renderDistanceSetting == 1) {
            return labels[0];
        } else {
            // Adding the int to a String prints it in decimal, e.g. a setting of 12 gives
            // labels[1] followed by 12.
            return labels[1] + client.settings.renderDistanceSetting + "";
        }
    }

    @Override
    public Object call() {
        return getLabel();
    }

    private static final String labels[] = new String[2];

    static {
        labels[0] = decode("");
        labels[1] = decode("");
    }

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        char[] buffer = encoded.toCharArray();
        int index = 0;
        while (index < buffer.length) {
            // Index 8 uses key 90, since 8 % 5 = 3.
            buffer[index] ^= switch (index % 5) {
                case 0 -> 78;
                case 1 -> 108;
                case 2 -> 118;
                case 3 -> 90;
                default -> 25;
            };
            index++;
        }
        return new String(buffer).intern();
    }
}
