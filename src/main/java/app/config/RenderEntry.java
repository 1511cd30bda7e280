/*
 * Pairs one queue element's index with its node, attribute set and matrix. All four are set only
 * by the constructor and are read through getters.
 */
package app.config;

import CysaRen.AttributeSet;
import CysaRen.ElementProcessorResult;
import CysaRen.Matrix;

public class RenderEntry
{
	public RenderEntry(int i, ElementProcessorResult node, AttributeSet attrs, Matrix mm)
	{
		this.node = node;
		attributes = attrs;
		index = i;
		matrix = mm;
	}

	public Matrix getMatrix()
	{
		return matrix;
	}

	public int getIndex()
	{
		return index;
	}

	public ElementProcessorResult getNode()
	{
		return node;
	}

	public AttributeSet getAttributes()
	{
		return attributes;
	}

	private int index;
	private ElementProcessorResult node;
	private AttributeSet attributes;
	private Matrix matrix;

	public static final int KIND_1 = 1;

	public static final int KIND_2 = 2;

	public static final int KIND_3 = 3;

	public static final int KIND_4 = 4;

	public static final int KIND_5 = 5;
}
