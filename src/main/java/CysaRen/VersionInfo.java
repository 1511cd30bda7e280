package CysaRen;

/** The client's version as its jar's manifest gives it (Implementation-Version); "dev" when run from classes. */
public final class VersionInfo {
    private VersionInfo() {
    }

    public static String getVersion() {
        String version = VersionInfo.class.getPackage() == null ? null : VersionInfo.class.getPackage().getImplementationVersion();
        return version != null ? version : "dev";
    }
}
