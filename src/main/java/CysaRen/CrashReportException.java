package CysaRen;

/**
 * Unchecked exception that carries a {@link CrashReport}.
 */
public class CrashReportException extends RuntimeException {
    private final CrashReport payload;

    public CrashReportException(CrashReport report) {
        this.payload = report;
    }

    /**
     * Returns the {@link CrashReport} instance referenced by the exception.
     * @return
     *         the {@link CrashReport} instance
     */
    public CrashReport getPayload() {
        return this.payload;
    }

    /**
     * Returns the cause of this exception. Delegates to the {@link Throwable}
     * instance within the report.
     *
     * @return
     *         the {@link Throwable} cause of this exception
     */
    @Override
    public Throwable getCause() {
        return this.payload.getCause();
    }

    /**
     * Returns the detailed message of this exception. Delegates to the
     * description string of the report.
     *
     * @return
     *         a {@code String} describing this exception
     */
    @Override
    public String getMessage() {
        return this.payload.getDescription();
    }
}
