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
	 * @return the texture a fill value ("url(#name)" or "#name") refers to, or null.
	 */
	public Object findTexture(String reference) {
		return reference == null ? null : textures.get(referenceName(reference));
	}

	/**
	 * @return the gradient a fill value ("url(#name)" or "#name") refers to, or null.
	 */
	public CurveSpec findCurve(String reference) {
		return reference == null ? null : (CurveSpec) curves.get(referenceName(reference));
	}

	private static String referenceName(String reference) {
		String name = reference.trim();
		if (name.startsWith("url(") && name.endsWith(")")) {
			name = name.substring(4, name.length() - 1).trim();
		}
		return ElementUtils.normalize(name);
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
