package CysaRen;

/**
 * The longest title of a painting's picture: the most characters a painting packet reads for one.
 */
public final class NameLimits {
    public static final int MAX_NAME_LENGTH = longestTitle();

    private NameLimits() {
    }

    private static int longestTitle() {
        int longest = 0;
        for (ArtType art : ArtType.values()) {
            longest = Math.max(longest, art.title.length());
        }
        return longest;
    }
}
