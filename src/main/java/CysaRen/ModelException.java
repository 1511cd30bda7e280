package CysaRen;

import java.util.HashMap;

public class ModelException extends RuntimeException
{
    /**
     * The configuration where the error occurred.
     */
    public LivingEntity config;

    /**
     * Additional details.
     */
    public HashMap<String, String> details;

    /**
     * Creates an {@link ModelException} without a configuration.
     *
     * @param message the error message
     */
    public ModelException(String message) {
        super(message);
        this.details = new HashMap<String, String>();
    }

    /**
     * Creates an {@link ModelException} with a given message
     * and configuration.
     *
     * @param message the error message
     * @param config the configuration
     */
    public ModelException(String message, LivingEntity config) {
        this(message);
        this.config = config;
    }

    /**
     * Creates an {@link ModelException} without a configuration.
     *
     * @param cause the original exception
     */
    public ModelException(Throwable cause) {
        super(cause);
        this.details = new HashMap<String, String>();
    }

    /**
     * Creates an {@link ModelException} with a given original
     * exception and configuration.
     *
     * @param cause the original exception
     * @param config the configuration
     */
    public ModelException(Throwable cause, LivingEntity config) {
        this(cause);
        this.config = config;
    }

    /**
     * Appends an additional detail message to the exception.
     *
     * @param key the detail identifier
     * @param value the detail value
     */
    public void addDetail(String key, Object value) {
        details.put(key, value.toString());
    }
}
