/*
 * Base world generator whose subclasses can test block states with isValidTarget; tick does
 * nothing here and is left for subclasses to override.
 */
package CysaRen;

import java.util.Random;

public abstract class AbstractTargetGoal extends WorldGenerator
{
	public AbstractTargetGoal(boolean notify)
	{
		super(notify);
	}
	
	/**
	 * Returns true for any state whose material is air or leaves, or for a state that is the very
	 * same object as one of six block constants; these checks use reference equality, and every
	 * other state returns false.
	 */
	protected boolean isValidTarget(BlockState state)
	{
		try { if (state.getMaterial() == Material.AIR) { return true; } } catch (FormattedArgumentException f) { throw f; }
		try { if (state.getMaterial() == Material.LEAVES) { return true; } } catch (FormattedArgumentException f) { throw f; }
		try { if (state == Blocks.GRASS) { return true; } } catch (FormattedArgumentException f) { throw f; }
		try { if (state == Blocks.DIRT) { return true; } } catch (FormattedArgumentException f) { throw f; }
		try { if (state == Blocks.LOG) { return true; } } catch (FormattedArgumentException f) { throw f; }
		try { if (state == Blocks.LOG2) { return true; } } catch (FormattedArgumentException f) { throw f; }
		try { if (state == Blocks.SAPLING) { return true; } } catch (FormattedArgumentException f) { throw f; }
		try { if (state == Blocks.VINE) { return true; } } catch (FormattedArgumentException f) { throw f; }
		return false;
	}
	
	public void tick(World world, Random random, BlockPos pos)
	{
	}
}
