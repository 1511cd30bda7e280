package CysaRen;

/**
 * Wrapper class to offer static access to language support.
 */
public class Translations {
    /** Internal translation provider */
    private static LanguageMap translator = LanguageMap.getInstance();

    /** Internal translation provider for fallback translations */
    private static LanguageMap fallbackTranslator = new LanguageMap();

    /**
     * Attempts to find a translation for the given message key.
     * 
     * @param message Message to be retrieved
     */
    public static String translate(final String message) {
        return translator.translate(message);
    }

    /**
     * Attempts to find a translation for a given message key, formatting it with
     * the provided arguments.
     * 
     * @param message   Message to be retrieved
     * @param arguments Arguments for the message
     */
    public static String format(final String message, final Object... arguments) {
        return translator.translateFormat(message, arguments);
    }

    /**
     * Translates the given message key with the separate fallback provider.
     * 
     * @param message Message to be retrieved
     */
    public static String translateFallback(final String message) {
        return fallbackTranslator.translate(message);
    }

    /**
     * Checks to see if a translation exists for a given name.
     * 
     * @param name Name of the translation to query
     */
    public static boolean hasTranslation(final String name) {
        return translator.hasTranslation(name);
    }

    /**
     * Gets the last-loaded time reported by the internal translation provider.
     * 
     * @see LanguageMap#getLastLoaded()
     */
    public static long getSystemTime() {
        return translator.getLastLoaded();
    }
}
