/*
 * A single-method callback taking a sender, command, level, message and arguments.
 */
package CysaRen;

public interface MessageLogger
{
	void log(final CommandSender p0, final ServerCommand p1, final int p2, final String p3, final Object... p4);
}
