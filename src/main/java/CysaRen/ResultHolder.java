package CysaRen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Holds the world templates that an ErrorLoggingTask fetched from the remote hosting service. */
class ResultHolder {
	static final Logger LOGGER = LogManager.getLogger();
	ParsedList result;
}
