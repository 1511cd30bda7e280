package CysaRen;

/**
 * The operating system families {@link OperatingSystemDetector} tells apart.
 */
public enum ChestType {
    LINUX,
    SOLARIS,
    WINDOWS,
    MACOS,
    UNKNOWN;
}
