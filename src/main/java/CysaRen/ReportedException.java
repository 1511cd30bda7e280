package CysaRen;

/**
 * Thrown where a failure has already been written up as a crash report; it carries that report up to where the
 * report is shown or saved.
 */
public class ReportedException extends CrashReportException {
    public ReportedException(CrashReport report) {
        super(report);
    }
}
