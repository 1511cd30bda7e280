/*
 * Checked exception for command failures, with an optional cause and a shared static debug flag.
 */
package CysaRen;

public class CommandException extends Exception {

	public CommandException(String message) {
		super(message);
	}

	public CommandException(String message, Throwable cause) {
		super(message, cause);
	}

	public static boolean debug = false;
}
