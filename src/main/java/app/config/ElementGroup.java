/*
 * Holds an editable copy of another command queue in which each node is wrapped in a ShapeAdapter.
 * The values can be scaled or shifted in place, and pushValues and pullValues move them to and
 * from another queue by matching attribute names. Because size and get read the local list, code
 * that draws a CommandQueue sees the adapters.
 */
package app.config;

import CysaRen.CommandQueue;
import CysaRen.ShapeAdapter;

import java.util.ArrayList;

public class ElementGroup extends CommandQueue
{
	private ArrayList entries;

	public ElementGroup(CommandQueue other)
	{
		// Textures and curves come from the source queue. Each entry keeps the source's attributes
		// and matrix, and only its node is wrapped.
		super(other.getTextures(), other.getCurves());
		entries = new ArrayList();
		for (int i = 0; i < other.size(); i++)
		{
			RenderEntry e = other.get(i);
			RenderEntry copy = new RenderEntry(e.getIndex(), new ShapeAdapter(e.getNode()), e.getAttributes(), e.getMatrix());
			entries.add(copy);
		}
	}

	public void pushValues(CommandQueue other)
	{
		// Only a push checks the count; pullValues runs over queues of any size.
		if (other.size() != entries.size())
		{
			String s = sizeMismatchMessage;
			throw new RuntimeException(s);
		}
		for (int i = 0; i < other.size(); i++)
		{
			RenderEntry e = other.get(i);
			String key = e.getAttributes().getName();
			for (int j = 0; j < entries.size(); j++)
			{
				RenderEntry h = (RenderEntry)entries.get(j);
				// The first entry whose name matches takes the values, and a name with no match is
				// skipped.
				if (h.getAttributes().getName().equals(key))
				{
					// The cast holds because the constructor wraps every node in a ShapeAdapter.
					ShapeAdapter adapter = (ShapeAdapter)h.getNode();
					adapter.copyFrom(e.getNode());
					break;
				}
			}
		}
	}

	public void pullValues(CommandQueue other)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			RenderEntry h = (RenderEntry)entries.get(i);
			for (int j = 0; j < other.size(); j++)
			{
				RenderEntry d = other.get(j);
				// In the reverse direction, each adapter writes into the first node of the other
				// queue that has the same name.
				if (d.getAttributes().getName().equals(h.getAttributes().getName()))
				{
					ShapeAdapter adapter = (ShapeAdapter)h.getNode();
					adapter.copyTo(d.getNode());
					break;
				}
			}
		}
	}

	public void scaleAll(float factor)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			RenderEntry g = (RenderEntry)entries.get(i);
			ShapeAdapter adapter = (ShapeAdapter)g.getNode();
			adapter.scale(factor);
		}
	}

	public void shiftAll(float offset)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			RenderEntry g = (RenderEntry)entries.get(i);
			ShapeAdapter adapter = (ShapeAdapter)g.getNode();
			adapter.shift(offset);
		}
	}

	@Override
	public int size()
	{
		return entries.size();
	}

	@Override
	public RenderEntry get(int i)
	{
		return (RenderEntry)entries.get(i);
	}

	private static final String sizeMismatchMessage = ""
					.intern();
}
