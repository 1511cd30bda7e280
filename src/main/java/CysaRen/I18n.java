package CysaRen;

/**
 * Static access to the translations of the language loader that the profile registry registers.
 * A key without translation is returned as it is, formatted with the arguments.
 */
public class I18n {
    private static LanguageLoader loader = new LanguageLoader();

    public static void register(LanguageLoader languageLoader) {
        loader = languageLoader;
    }

    public static String format(String key, Object... args) {
        return loader.format(key, args);
    }

    public static String translate(String key, Object... args) {
        return loader.format(key, args);
    }
}
