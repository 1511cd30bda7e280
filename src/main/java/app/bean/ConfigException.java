package app.bean;

import CysaRen.CommandException;

/**
 * An exception thrown when there is a problem with a configuration file, or
 * instantiating a bean that is described in one.
 */
public class ConfigException extends CommandException {

	public ConfigException(String msg) {
		super(msg);

	}

	public ConfigException(String msg, Throwable cause) {
		super(msg, cause);

	}

}
