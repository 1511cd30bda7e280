package CysaRen;

/**
 * Forwards a message and its format arguments unchanged to LocalizedMessageException.
 */
public class FormattedException extends LocalizedMessageException {
   public FormattedException(String message, Object... args) {
      super(message, args);
   }
}
