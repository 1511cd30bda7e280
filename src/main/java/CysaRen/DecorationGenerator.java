/*
 * Picks the surface block and depth on each decorate call, from one random draw when the flag is
 * set and from fixed defaults otherwise.
 */
package CysaRen;

import java.util.Random;

class DecorationGenerator extends TerrainDecorator
{

	@Override
	public void decorate(Random random, int par2, int par3, int par4, boolean par5)
	{
		if (par5)
	    {
		this.surfaceBlock = Blocks.primarySurface;
		float f = random.nextFloat();

		// Cumulative thresholds give depth 2 at 20%, depth 1 at 30%, the rare surface at depth 2
		// at 5%, and depth 0 at 45%.
		if (f < 0.2F)
		{
			this.depth = 2;
		}
		else if (f < 0.5F)
		{
			this.depth = 1;
		}
		else if (f < 0.55F)
		{
			this.surfaceBlock = Blocks.rareSurface;
			this.depth = 2;
		}
		else
		{
			this.depth = 0;
		}
	    }
		else
		{
			this.surfaceBlock = Blocks.defaultSurface;
			this.depth = 0;
		}
	}
}
