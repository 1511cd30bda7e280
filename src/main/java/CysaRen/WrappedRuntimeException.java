/*
 * An unchecked exception that carries a message and a wrapped cause.
 */
package CysaRen;

public class WrappedRuntimeException extends RuntimeException
{
    public WrappedRuntimeException(String message, Exception cause)
    {
        super(message, cause);
    }
}
