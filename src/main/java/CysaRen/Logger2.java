package CysaRen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The toolkit's log: its messages go to log4j.
 */
public class Logger2 {
	private static final Logger LOGGER = LogManager.getLogger(Logger2.class);

	public static void error(String message) {
		LOGGER.error(message);
	}

	public static void error(Throwable e) {
		LOGGER.error(e.getMessage(), e);
	}

	public static void warn(String message) {
		LOGGER.warn(message);
	}

	public static void info(String message) {
		LOGGER.info(message);
	}

	public static void debug(String message) {
		LOGGER.debug(message);
	}
}
