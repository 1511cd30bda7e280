package CysaRen;

import app.config.RenderEntry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A diagram: its figures in drawing order, with the textures and gradients they refer to by name.
 */
public class CommandQueue {
	private final HashMap textures;
	private final HashMap curves;
	private final ArrayList<RenderEntry> entries = new ArrayList<RenderEntry>();

	public CommandQueue(HashMap textures, HashMap curves) {
		this.textures = textures;
		this.curves = curves;
	}

	public HashMap getTextures() {
		return textures;
	}

	public HashMap getCurves() {
		return curves;
	}

	public void add(RenderEntry entry) {
		entries.add(entry);
	}

	public int size() {
		return entries.size();
	}

	public RenderEntry get(int i) {
		return entries.get(i);
	}

	/**
	 * @return the figure of the given name, or null.
	 */
	public RenderEntry find(String name) {
		for (int i = 0; i < size(); i++) {
			if (name.equals(get(i).getAttributes().getName())) {
				return get(i);
			}
		}
		return null;
	}
}
