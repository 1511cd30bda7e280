/*
 * Node wrapper whose delay is always 7, whatever index is asked.
 */
package CysaRen;

public class FixedDelayGoal extends NodeWrapper
{
	public FixedDelayGoal(BlockState state)
	{
		super(state);
	}

	@Override
	public int getDelay(int i)
	{
		return 7;
	}
}
