/*
 * Builds a RenderLayers model for one ModelElement. It names the model from the element's channel
 * and name and copies the five lighting flags set at construction. Each stored body then writes
 * into the model for the element's direction. Last, the model is rotated about its centre unless
 * that direction is the identity.
 */
package CysaRen;

import java.util.Iterator;
import java.util.List;

import javax.vecmath.Vector3d;

public class ModelBaker
{
	private final List elements;
	private final boolean ambientOcclusion;
	private final boolean gui3d;
	private final boolean isSideLit;
	private final boolean hasFrontLight;
	private final boolean useBlockLight;

	public ModelBaker(boolean ambientOcclusion, boolean gui3d, boolean sideLit, boolean frontLight, boolean blockLight, List elements)
	{
		this.ambientOcclusion = ambientOcclusion;
		this.gui3d = gui3d;
		this.isSideLit = sideLit;
		this.hasFrontLight = frontLight;
		this.useBlockLight = blockLight;
		this.elements = elements;
	}

	public RenderLayers bake(ModelElement element)
	{
		int debugFlag = Config.debugFlag;
		Direction direction = element.getHandler();
		String channel = element.getChannel();
		String name = element.getName();
		// A channel "block" and a name "stone" give the model the name "block_stone".
		RenderLayers model = new RenderLayers(channel + "_" + name, this.ambientOcclusion, this.gui3d, this.isSideLit, this.hasFrontLight, this.useBlockLight);

		Iterator iterator = this.elements.iterator();
		while (iterator.hasNext())
		{
			RigidBodyBase body = (RigidBodyBase)iterator.next();

			body.update(model, direction);
			if (debugFlag != 0) break;
		}try
		{
			// The rotation pivots on (0.5, 0.5, 0.5), the centre of a unit cube, and is skipped
			// for Direction.IDENTITY, since that transform would leave the model unchanged.
			if (direction != Direction.IDENTITY)
				model.render(new Vector3d(0.5D, 0.5D, 0.5D), direction.getTransform());
		}
		catch (FormattedArgumentException e)
		{
			throw e;
		}
		return model;
	}
}
