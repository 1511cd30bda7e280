/*
 * Extends NamespacedId with a lowercased variant taken from the text after '#', falling back to
 * DEFAULT_VARIANT when that text is absent or empty. The public constructors split their input
 * with splitPathAndVariant and pass the three parts to the protected constructor, which hands the
 * first two to the parent. The variant takes part in equals and hashCode, and toString joins the
 * parent's text and the variant with '#'.
 */
package CysaRen;

import org.apache.commons.lang3.StringUtils;

public class VariantLocation extends NamespacedId {
    private final String variant;
    /**
     * Built once by the static block below and interned.
     */
    private static final String DEFAULT_VARIANT;

    static {
        // XOR-decodes the default variant name with a five-step key
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // A one-character string is decoded once before the bounds check
        boolean checkBound = length != 1;
        while (true) {
            if (!checkBound) {
                char c = chars[index];
                int key;
                // The key depends only on the index modulo 5, so the same pattern of five keys
                // repeats along the string.
                switch (index % 5) {
                    case 0: {
                        key = 15;
                        break;
                    }
                    case 1: {
                        key = 50;
                        break;
                    }
                    case 2: {
                        key = 38;
                        break;
                    }
                    case 3: {
                        key = 8;
                        break;
                    }
                    default: {
                        key = 33;
                    }
                }
                // Characters are replaced in place, so the array holds the finished text when the
                // loop exits.
                chars[index] = (char)(c ^ key);
                ++index;
                checkBound = true;
                continue;
            }
            if (length <= index) {
                DEFAULT_VARIANT = new String(chars).intern();
                break;
            }
            checkBound = false;
        }
    }

    /**
     * parts must hold at least three entries: the first two go to the parent, and the third
     * becomes the variant, replaced by DEFAULT_VARIANT when null or empty.
     */
    protected VariantLocation(int marker, String ... parts) {
        super(0, parts[0], parts[1]);
        this.variant = StringUtils.isEmpty(parts[2]) ? DEFAULT_VARIANT : parts[2].toLowerCase();
    }

    public VariantLocation(String location) {
        this(0, VariantLocation.splitPathAndVariant(location));
    }

    public VariantLocation(String location, String variant) {
        // A null variant is swapped for DEFAULT_VARIANT before joining, so "stone" and "north"
        // become "stone#north" and are split again.
        this(0, VariantLocation.splitPathAndVariant(String.valueOf(location) + '#' + (variant == null ? DEFAULT_VARIANT : variant)));
    }

    /**
     * 35 is '#'; the variant is everything after the first '#', so "a:b#c" gives variant "c" and
     * path "a:b", while input without '#' keeps a null variant and uses the whole string as the
     * path.
     */
    protected static String[] splitPathAndVariant(String location) {
        String path;
        String[] parts = new String[]{null, location, null};
        int separatorIndex = location.indexOf(35);
        try {
            if (separatorIndex >= 0) {
                parts[2] = location.substring(separatorIndex + 1, location.length());
                path = location;
                if (separatorIndex > 1) {
                    path = location.substring(0, separatorIndex);
                }
            } else {
                path = location;
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        // Slots 0 and 1 take the first two elements returned by NamespacedId.split, and slot 2
        // keeps the variant.
        System.arraycopy(NamespacedId.split(path), 0, parts, 0, 2);
        return parts;
    }

    @Override
    public boolean equals(Object object) {
        try {
            if (this == object) {
                return true;
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        try {
            // Only another VariantLocation whose parent fields are equal gets as far as the
            // variant comparison.
            if (!(object instanceof VariantLocation)) return false;
            if (!super.equals(object)) return false;
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        VariantLocation variantLocation = (VariantLocation)object;
        return this.variant.equals(variantLocation.variant);
    }

    @Override
    public int hashCode() {
        // Mixes the parent hash with the variant by a factor of 31, so locations that are equal
        // under equals give equal hashes.
        return 31 * super.hashCode() + this.variant.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(super.toString()) + '#' + this.variant;
    }
}
