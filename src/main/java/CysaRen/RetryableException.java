package CysaRen;

/**
 * A service error after which the same call may be made again (the service was busy); callers wait and retry.
 */
public class RetryableException extends VersionException {
   public RetryableException(int errorCode, String source, int fileId, String detail) {
      super(errorCode, source, fileId, detail);
   }

   /** How many seconds to wait before the call is made again, as the service asks. */
   public int delaySeconds;
}
