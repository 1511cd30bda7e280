// Stand-in for the streaming SDK's result codes: not the real library; see README.
// Streaming is not available here, so callers only ever see failure codes from it.
package tv.twitch;

public enum ErrorCode {
    TTV_EC_SUCCESS,
    TTV_EC_OS_TOO_OLD,
    TTV_EC_UNAVAILABLE;

    public static boolean succeeded(ErrorCode code) {
        return code == TTV_EC_SUCCESS;
    }

    public static boolean failed(ErrorCode code) {
        return !succeeded(code);
    }

    public static String getString(ErrorCode code) {
        return code == null ? "null" : code.name();
    }
}
