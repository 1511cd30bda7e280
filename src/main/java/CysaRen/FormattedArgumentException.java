package CysaRen;

/**
 * An illegal argument whose message is built from a format and its arguments.
 */
public class FormattedArgumentException extends IllegalArgumentException {
    public FormattedArgumentException(String format, Object... args) {
        super(String.format(format, args));
    }
}
