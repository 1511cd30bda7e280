/*
 * Holds an identifier made of a namespace and a path, written as "namespace:path". The
 * single-string constructor splits the text on its first colon, and both public constructors end
 * in the protected one. That constructor lowercases a given namespace, or substitutes the
 * class-wide default when the namespace part is null or empty. equals, hashCode and toString all
 * use both normalized fields, so ids built either way compare equal when the parts match.
 */
package CysaRen;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class NamespacedId {
    protected final String namespace;
    protected final String path;
    private static final String defaultNamespace;
    
    /**
     * The int argument only gives this constructor a distinct signature. parts[0] is the namespace
     * and parts[1] the path. The path keeps its case, and a null path fails Validate.notNull after
     * the namespace has already been set.
     */
    protected NamespacedId(int unused, String ... parts) {
        this.namespace = StringUtils.isEmpty(parts[0])?defaultNamespace:parts[0].toLowerCase();
        this.path = parts[1];
        Validate.notNull(this.path);
    }
    
    public NamespacedId(String id) {
        this(0, split(id));
    }
    
    public NamespacedId(String namespace, String path) {
        this(0, namespace, path);
    }

    protected static String[] split(String id) {
        // With no colon the whole id becomes the path; for example, "stone" yields a null
        // namespace and the path "stone".
        String[] parts = new String[]{null, id};
        // 58 is the character code of ':', so this finds the first colon and any later colons stay
        // in the path.
        int colon = id.indexOf(58);

        try {
            if (colon >= 0) {
                parts[1] = id.substring(colon + 1, id.length());
                // A namespace is taken only when the colon is at index 2 or later, so "ab:c" gives
                // namespace "ab" and path "c". Otherwise parts[0] stays null and the constructor
                // uses the default namespace.
                if (colon > 1) {
                    parts[0] = id.substring(0, colon);
                }
            }

            return parts;
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    public String getPath() {
        return this.path;
    }

    public String getNamespace() {
        return this.namespace;
    }
    
    @Override
    public String toString() {
        return this.namespace + ':' + this.path;
    }

    @Override
    public boolean equals(Object other) {
        try {
            if (this == other) {
                return true;
            } else if (!(other instanceof NamespacedId)) {
                return false;
            } else {
                NamespacedId id = (NamespacedId)other;

                try {
                    if (!this.namespace.equals(id.namespace)) {
                        return false;
                    } else {
                        return this.path.equals(id.path);
                    }
                } catch (FormattedArgumentException e) {
                    throw e;
                }
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public int hashCode() {
        // Mixes both fields as 31 times the namespace hash plus the path hash, matching the two
        // fields that equals compares.
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    static {
        // The default namespace is stored XOR-encoded with a repeating five-value key
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 11;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 94;
                    break;
                default:
                    key = 89;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // The interned result is what the constructor substitutes whenever the namespace part is
        // null or empty.
        defaultNamespace = new String(chars).intern();
    }
}
