/*
 * Prints one console line: a status from the caller, then a label built at class load, then this
 * instance's four values.
 */
package app.log;

public class StateDumper {
    /**
     * All four values start at zero and are appended in declaration order; the float prints in
     * StringBuilder's form, for example 0.0.
     */
    private int firstValue = 0;
    private int secondValue = 0;
    private float floatValue = 0.0F;
    private int lastValue = 0;
    private static final String label;

    static {
        // Character i is XORed with the key picked by i % 5 from five fixed keys, and the result
        // is interned as the label.
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 107;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        label = new String(chars).intern();
    }

    /*@ 输出状态 */
    public void dump(String status) {
        System.out.println(new StringBuilder().append(status).append(label).append(firstValue).append("").append(secondValue).append("").append(this.floatValue).append("").append(lastValue).toString());
    }
}
