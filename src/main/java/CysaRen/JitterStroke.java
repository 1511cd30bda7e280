/*
 * Turns an outline into a hand-drawn look. The shape is first widened with a BasicStroke using the
 * options' width and join, then flattened into straight segments. It is then redrawn as a polyline
 * whose points are spaced by the options' radius, with each point shifted by a random jitter. The
 * TuningOptions instance is held for the stroke's lifetime and read on every call.
 */
package CysaRen;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

/**
 * Stroke that sketches outlines with a sequence of jittered, connected segments.
 */
class JitterStroke implements Stroke
{
    
    private static final float DEFAULT_SCALE = 1f;
    
    final TuningOptions modifier;
   
    private JitterStroke(TuningOptions mod)
    {
        this.modifier = mod;
    }

    JitterStroke(TuningOptions mod, JitterStroke ignored)
    {
        this(mod);
    }
    
    /**
     * Apply the 'Sketch' effect to an existing Shape.
     *
     * @param s the Shape to be stroked
     * @return the stroked Shape
     *
     */
    @Override
    public Shape createStrokedShape(Shape s)
    {
        GeneralPath result = new GeneralPath();
        Shape effectShape = new BasicStroke(modifier.getWidth(), BasicStroke.CAP_SQUARE, modifier.getJoin()).createStrokedShape(s);
        
        // Flatness 1.0 turns curves into line segments, so only MOVETO, LINETO and CLOSE reach the
        // switch.
        PathIterator it = new FlatteningPathIterator(effectShape.getPathIterator(null), 1.0);
        float points[] = new float[6];
        float moveX = 0, moveY = 0;
        float lastX = 0, lastY = 0;
        int type;
        float next = 0; // distance to next stroke
        while (!it.isDone())
        {
            type = it.currentSegment(points);
            switch (type)
            {
                case PathIterator.SEG_MOVETO:
                    moveX = lastX = jitter(points[0]);
                    moveY = lastY = jitter(points[1]);
                    result.moveTo((float) moveX, (float) moveY);
                    // Each subpath starts placing points at once, so any distance left over from
                    // the previous subpath is dropped.
                    next = 0;
                    break;
                case PathIterator.SEG_CLOSE:
                    // Closing is handled as a line back to the jittered start of the subpath.
                    points[0] = moveX;
                    points[1] = moveY;
                    // Fall into....
                case PathIterator.SEG_LINETO:
                    float x = jitter(points[0]);
                    float y = jitter(points[1]);
                    float dx = x - lastX;
                    float dy = y - lastY;
                    float dist = (float) Math.sqrt((double) (dx * dx + dy * dy));
                    // next is how far along this segment the next point falls. For example, with
                    // radius 5, a 12-unit segment and next at 0, points go at 0, 5 and 10. next
                    // ends at 15, and 15 - 12 = 3 carries over to the next segment.
                    if (dist >= next)
                    {
                        float r = 1.0f / dist;
                        while (dist >= next)
                        {
                            float x1 = (float) (lastX + next * dx * r);
                            float y1 = (float) (lastY + next * dy * r);
                            result.lineTo(jitter(x1), jitter(y1));
                            // radiusOf must return a positive value, or this loop never ends.
                            next += TuningOptions.radiusOf(modifier);
                        }
                    }
                    next -= dist;
                    lastX = x;
                    lastY = y;
                    break;
            }
            it.next();
        }
        
        return result;
    }
    
    private float jitter(float f)
    {
        // Math.random() makes every call different, so stroking the same shape twice gives
        // different paths.
        return f + (float) Math.random() * TuningOptions.strengthOf(modifier) * 2 - 1;
    }
}
