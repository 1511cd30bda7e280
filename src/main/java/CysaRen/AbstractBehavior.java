/*
 * Abstract base for behaviors tied to a GameClient; subclasses implement run and may override
 * reset.
 */
package CysaRen;

abstract class AbstractBehavior
{
	final GameClient owner;

	AbstractBehavior(GameClient client, SideType side)
	{
		owner = client;
	}

	abstract void run();

	void reset() {}
}
