package CysaRen;

/** A failure while a value is turned from one form into another. */
public class TransformerException extends RuntimeException {
}
