/*
 * Draws a command queue through a GL display list. The first draw records each entry's fill,
 * curve-texture binding and stroke into a new list, and later draws only replay that list. The GL
 * handle is fetched once when the class loads and is shared by every instance.
 */
package app.config;

import CysaRen.CommandQueue;
import CysaRen.CurveSpec;
import CysaRen.GlRuntime;

import CysaRen.GlApi;
import CysaRen.Renderer;
import CysaRen.ServiceRegistry;
import CysaRen.TextureRegistry;

import CysaRen.ElementProcessorResult;
import CysaRen.Mapper;
import CysaRen.ShapeBinder;

public class DisplayListRenderer
{
	protected static GlApi gl;
	private static final String[] labels;
	static
	{
		String[] temp = new String[4];
		temp[0] = "".intern();
		temp[1] = "".intern();
		temp[2] = "".intern();
		temp[3] = "".intern();
		labels = temp;
		gl = ServiceRegistry.getSessionProvider();
	}

	public DisplayListRenderer(CommandQueue group)
	{
		this.group = group;
	}

	public void draw(Renderer r)
	{
		// A value of -1 means no list has been recorded yet. Because compile runs only here, later
		// changes to the group appear only after displayList is set back to -1.
		if (displayList == -1)
		{
			displayList = gl.genLists(1);
			// 4864 is GL_COMPILE
			gl.newList(displayList, 4864);
			compile(r, group);
			gl.endList();
		}
		gl.callList(displayList);
		// This runs after the replay on every draw, including the one that records the list.
		GlRuntime.afterDraw();
	}

	public static void compile(Renderer r, CommandQueue group)
	{
		// Each entry gets its fill pass and then its stroke pass, in queue order.
		for (int i = 0; i < group.size(); i++)
		{
			RenderEntry e = group.get(i);
			if (e.getAttributes().isFilled())
			{
				if (e.getAttributes().has(labels[3]))
				{
					r.setColor(e.getAttributes().getColor(labels[3]));
					r.setShape(group.get(i).getNode());
					r.setActive(true);
					r.draw(group.get(i).getNode());
					// Each draw is bracketed by setActive true and false, so the renderer is left
					// inactive for the next entry.
					r.setActive(false);
				}
				String texName = e.getAttributes().getString(labels[3]);
				Object docTex = group.findTexture(texName);
				if (docTex != null)
				{
					System.out.println(labels[2]);
				}
				if (group.findCurve(texName) != null)
				{
					CurveSpec curve = group.findCurve(texName);
					ElementProcessorResult node = group.get(i).getNode();
					Mapper mapper = (curve.isSegmented() ? new SegmentCurve(node, group.get(i).getMatrix(), curve) : new LinearCurve(node, group.get(i).getMatrix(), curve));
					TextureRegistry.instance.invalidate();
					ShapeBinder.bind(node, curve.getTexture(), mapper);
				}
			}
			if (e.getAttributes().isStroked())
			{
				if (e.getAttributes().has(labels[0]))
				{
					r.setColor(e.getAttributes().getColor(labels[0]));
					r.setLineWidth(e.getAttributes().getLineWidth(labels[1]));
					r.setActive(true);
					r.draw(group.get(i).getNode());
					r.setActive(false);
					// Restoring the width stops this entry's stroke width from carrying into later
					// strokes.
					r.resetLineWidth();
				}
			}
		}
	}

	public CommandQueue group;
	public int displayList = -1;
}
