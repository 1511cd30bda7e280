/*
 * Maps a point to a position along a curve. The constructor passes the curve's origin, and a point
 * one length below it, through the curve transform and then the entry matrix. It keeps the mapped
 * origin and the mapped distance between the two points.
 */
package app.config;

import CysaRen.CurveSpec;
import CysaRen.ElementProcessorResult;
import CysaRen.Mapper;
import CysaRen.Matrix;
import CysaRen.Point2;

public class SegmentCurve implements Mapper
{
	public SegmentCurve(ElementProcessorResult node, Matrix mm, CurveSpec curve)
	{
		source = curve;
		scale = curve.getLength();
		float px = curve.getX();
		float py = curve.getY();
		float[] src = new float[2];
		src[0] = px;
		src[1] = py;
		float[] dst = new float[2];
		curve.getTransform().mapPoints(src, 0, dst, 0, 1);
		mm.mapPoints(dst, 0, dst, 0, 1);
		float[] src2 = new float[2];
		src2[0] = px;
		src2[1] = py - scale;
		float[] dst2 = new float[2];
		curve.getTransform().mapPoints(src2, 0, dst2, 0, 1);
		mm.mapPoints(dst2, 0, dst2, 0, 1);
		startPoint = new Point2(dst[0], dst[1]);
		Point2 endPoint = new Point2(dst2[0], dst2[1]);
		// With a transform that doubles sizes, a length of 10 becomes a scale of 20.
		scale = endPoint.distance(startPoint);
	}

	// Distance from the start point relative to the transformed length, kept below 1
	@Override
	public Point2 map(float x, float y)
	{
		Point2 localStart = startPoint;
		Point2 pt = new Point2(x, y);
		float dist = localStart.distance(pt);
		// With a scale of 20, a point 5 away gives t = 0.25, and a point 30 away gives 1.5, which
		// is clamped to 0.99.
		float t = dist / scale;
		if (t > 0.99f)
		{
			t = 0.99f;
		}
		Point2 result = new Point2(t, 0f);
		return result;
	}

	private Point2 startPoint;
	private float scale;
	private CurveSpec source;
	private ElementProcessorResult target;
}
