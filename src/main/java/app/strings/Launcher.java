/*
 * Starts the session provider obtained from ServiceRegistry. A NullPointerException from that call
 * chain is replaced by a RuntimeException with a fixed message. This covers a null provider as
 * well as an NPE thrown inside start itself.
 */
package app.strings;

import CysaRen.ServiceRegistry;

public final class Launcher {
    private static final String FAILURE_MESSAGE = decode("");

    public static void launch() {
        try {
            ServiceRegistry.getSessionProvider().start();
        } catch (NullPointerException e) {
            // Only FAILURE_MESSAGE is carried. The caught exception is not attached as the cause,
            // so its stack trace is not included.
            throw new RuntimeException(FAILURE_MESSAGE);
        }
    }

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // Each char is XORed with a key picked by its index % 5. For example, index 7 uses key 38.
        // Applying the same XOR again gives back the input.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 68;
                    break;
                default:
                    key = 9;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
