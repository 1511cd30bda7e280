/*
 * Command error that falls back to one fixed interned message when built with no arguments, and
 * otherwise passes the message and format arguments straight to CommandError.
 */
package CysaRen;

public class LocalizedMessageException extends CommandError {

    private static final String defaultMessage;

    static {
        defaultMessage = "".intern();
    }

    public LocalizedMessageException() {
        this(LocalizedMessageException.defaultMessage);
    }

    public LocalizedMessageException(String message, Object... arguments) {
        super(message, arguments);
    }
}
