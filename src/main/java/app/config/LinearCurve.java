package app.config;

import CysaRen.CurveSpec;
import CysaRen.ElementProcessorResult;
import CysaRen.Mapper;
import CysaRen.Matrix;
import CysaRen.Point2;

/**
 * Maps a point of a figure to how far along a linear gradient it lies: the gradient runs from its point over its
 * length, both placed by the gradient's and the figure's transforms.
 */
public class LinearCurve implements Mapper
{
	public LinearCurve(ElementProcessorResult node, Matrix mm, CurveSpec curve)
	{
		float[] line = new float[] {curve.getX(), curve.getY(), curve.getX(), curve.getY() - curve.getLength()};
		curve.getTransform().mapPoints(line, 0, line, 0, 2);
		mm.mapPoints(line, 0, line, 0, 2);
		startX = line[0];
		startY = line[1];
		dx = line[2] - line[0];
		dy = line[3] - line[1];
	}

	// The share of the line up to the point's projection on it, kept between 0 and 0.99
	@Override
	public Point2 map(float x, float y)
	{
		float lengthSq = dx * dx + dy * dy;
		float t = lengthSq == 0f ? 0f : ((x - startX) * dx + (y - startY) * dy) / lengthSq;
		if (t < 0f)
		{
			t = 0f;
		}
		if (t > 0.99f)
		{
			t = 0.99f;
		}
		return new Point2(t, 0f);
	}

	private float startX;
	private float startY;
	private float dx;
	private float dy;
}
