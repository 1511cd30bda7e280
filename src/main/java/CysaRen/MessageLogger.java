package CysaRen;

public interface MessageLogger
{
	void log(final StateHolder p0, final ServerCommand p1, final int p2, final String p3, final Object... p4);
}
