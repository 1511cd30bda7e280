package CysaRen;

/**
 * An object with a name, an enabled state and a region.
 */
public interface Described {

    /**
     * Returns the name.
     *
     * @return The name
     */
    String getName();

    /**
     * Returns whether this instance is enabled.
     *
     * @return True if enabled
     */
    boolean isEnabled();

    /**
     * Returns the region of this instance.
     *
     * @return The region of this instance
     */
    ChatComponent getRegion();
}
