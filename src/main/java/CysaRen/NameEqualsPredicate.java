/*
 * Guava predicate that compares an Entity's name, taken from EntityLoader.nameOf, with an expected
 * string and inverts the result when negate is set. A Player with no name is compared under a
 * fixed fallback name instead.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class NameEqualsPredicate implements Predicate {
    final String expected;
    final boolean negate;
    private static final String fallbackName;

    static {
        // The value is XOR-masked with a five-value rotating key.
        char[] chars = "".toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int c;
            switch (k % 5) {
                case 0:
                    c = 32;
                    break;
                case 1:
                    c = 69;
                    break;
                case 2:
                    c = 43;
                    break;
                case 3:
                    c = 23;
                    break;
                default:
                    c = 108;
                    break;
            }
            chars[k] = (char) (chars[k] ^ c);
        }
        fallbackName = new String(chars).intern();
    }


    NameEqualsPredicate(String expected, boolean negate) {
        this.expected = expected;
        this.negate = negate;
    }



        public boolean matches(Entity e) {
            String name = EntityLoader.nameOf(e);
            try {
                // Only players get the fallback; other unnamed entities stay null, which a
                // non-null expected never equals.
                if ((name == null) && ((e instanceof Player))) {
                    name = fallbackName;
                }
                // Boolean XOR with negate: expected "A", name "A" and negate true gives false.
                return expected.equals(name) != negate;
            } catch (FormattedArgumentException ex) {
                throw ex;
            }
        }

        @Override
        public boolean apply(Object o) {
            // Input that is not an Entity throws ClassCastException.
            return matches((Entity) o);
        }
}
