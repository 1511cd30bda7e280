package CysaRen;

/**
 * Unchecked exception that the sprite animation code catches around its steps and throws on unchanged.
 */
public class FlowException extends RuntimeException {
}
