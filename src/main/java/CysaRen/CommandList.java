package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout of one vertex: its elements in order, each placed at the byte offset after the ones before it.
 */
public class CommandList {
	private final List<VertexElement> elements = new ArrayList<VertexElement>();
	private int stride;

	public CommandList() {
	}

	public CommandList(CommandList other) {
		for (VertexElement element : other.elements) {
			add(element);
		}
	}

	public void add(VertexElement element) {
		element.setOffset(stride);
		elements.add(element);
		stride += element.getByteLength();
	}

	public int size() {
		return elements.size();
	}

	public VertexElement get(int index) {
		return elements.get(index);
	}

	public void clear() {
		elements.clear();
		stride = 0;
	}

	/** @return the size of one vertex in bytes. */
	public int getStride() {
		return stride;
	}

	public List<VertexElement> getElements() {
		return elements;
	}
}
