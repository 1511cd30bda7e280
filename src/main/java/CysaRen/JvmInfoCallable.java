/*
 * Builds a crash report line from three checks made in order: a global label from LabelHolder,
 * then the server's mod name, then whether the GameClient class has signers. A static initializer
 * fills a five-entry string table by XOR with a repeating five-value key. describe picks its text
 * from that table, and call returns the same text so the class can serve as a Callable.
 */
package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report section built from the global label, the server's mod name and whether
 * the client class is signed.
 */
class JvmInfoCallable implements Callable {

    final LanGameServer server;

    /**
     * Decoded strings: [0] is compared against both names, the others are the possible
     * results.
     */
    private static final String[] strings;

    JvmInfoCallable(LanGameServer server) {
        this.server = server;
    }

    /**
     * The first check that differs from strings[0] decides the result. A label mismatch gives
     * strings[4] plus the label, and a mod-name mismatch gives strings[1] plus the name. Only when
     * both match does the signers check choose strings[2] (no signers) or strings[3].
     */
    public String describe() {
        String jvmName = LabelHolder.getLabel();
        if (!jvmName.equals(strings[0])) {
            return strings[4] + jvmName + "";
        }
        jvmName = this.server.getModName();
        if (!jvmName.equals(strings[0])) {
            return strings[1] + jvmName + "";
        }
        if (GameClient.class.getSigners() == null) {
            return strings[2];
        }
        return strings[3];
    }

    @Override
    public Object call() {
        return this.describe();
    }

    // Repeating XOR key used to decode the string table.
    private static int keyFor(int index) {
        // The key repeats every five characters, so index 7 uses 7 % 5 = 2 and XORs with 110.
        switch (index % 5) {
            case 0:
                return 5;
            case 1:
                return 101;
            case 2:
                return 110;
            case 3:
                return 18;
            default:
                return 12;
        }
    }

    static {
        String[] parts = new String[5];
        String[] target = parts;
        int index = 0;
        String chunk = "";
        int nextStep = -1;

        // Each pass decodes chunk, then the switch on the step stores the result and chooses the
        // next slot. Step -1 fills index 0, then steps 0, 1, 2 and 3 fill indices 1 to 4 in turn,
        // and step 3 publishes the array and leaves the loop.
        label:
        while (true) {
            int step = nextStep;
            char[] data = chunk.toCharArray();
            int length = data.length;
            boolean more = length > 1;

            for (int i = 0; more ? i < length : i < length && i == 0; i++) {
                data[i] = (char) (data[i] ^ keyFor(i));
            }

            String value = new String(data).intern();
            switch (step) {
                case 0:
                    target[index] = value;
                    target = parts;
                    index = 2;
                    chunk = "";
                    nextStep = 1;
                    break;
                case 1:
                    target[index] = value;
                    target = parts;
                    index = 3;
                    chunk = "";
                    nextStep = 2;
                    break;
                case 2:
                    target[index] = value;
                    target = parts;
                    index = 4;
                    chunk = "";
                    nextStep = 3;
                    break;
                case 3:
                    target[index] = value;
                    strings = parts;
                    break label;
                default:
                    target[index] = value;
                    target = parts;
                    index = 1;
                    chunk = "";
                    nextStep = 0;
                    break;
            }
        }
    }
}
