/*
 * Maps the current operating system name, read from a system property and lowercased, to a
 * ChestType by substring match.
 */
package CysaRen;

public class OperatingSystemDetector {
    private static final String[] osKeywords = new String[] {"".intern(), "".intern(), "".intern(), "".intern(), "".intern(), "".intern(), "".intern()};

    public static ChestType detect() {
        String currentOS = System.getProperty(osKeywords[4]).toLowerCase();
        // Tries the keywords in the fixed order 3, 2, 5, 1, 6, 0, and the first one contained in
        // the name wins; two keywords map to LINUX, two to SOLARIS, and no match gives UNKNOWN.
        if (currentOS.contains(osKeywords[3])) {
            return ChestType.WINDOWS;
        } else if (currentOS.contains(osKeywords[2])) {
            return ChestType.MACOS;
        } else if (currentOS.contains(osKeywords[5])) {
            return ChestType.LINUX;
        } else if (currentOS.contains(osKeywords[1])) {
            return ChestType.LINUX;
        } else if (currentOS.contains(osKeywords[6])) {
            return ChestType.SOLARIS;
        } else if (currentOS.contains(osKeywords[0])) {
            return ChestType.SOLARIS;
        } else {
            return ChestType.UNKNOWN;
        }
    }
}
