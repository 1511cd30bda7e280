/*
 * Groups vertex transformers into one list per Facing plus one extra list, together with a name
 * and five rendering flags. Callers fill the lists through getLayerByIndex or getLayerByType,
 * which return the stored lists themselves. render walks every list in order and applies each
 * transformer with the given light position and matrix. The static map gives a fixed weight to
 * each facing.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

public class RenderLayers
{
    /**
     * The values are Float objects keyed by Facing and are filled in the static block below.
     */
    public static final EnumMap layerWeights = Maps.newEnumMap(Facing.class);
    private final String name;
    private final List layers;
    private final boolean visible;
    private final boolean hidden;
    private final boolean solid;
    private final boolean transparent;
    private final boolean glowing;

    public RenderLayers(String name, boolean visible, boolean hidden, boolean solid, boolean transparent, boolean glowing)
    {
        layers = Lists.newArrayList();
        this.name = name;
        this.visible = visible;
        this.hidden = hidden;
        this.solid = solid;
        this.transparent = transparent;
        this.glowing = glowing;

        // One list is made per facing value plus one more, so with six facings there are seven
        // lists and index 6 is the extra one. When Config.is is nonzero, the loop stops after
        // index 0.
        for (int i = 0; i < Facing.values().length + 1; ++i)
        {
            layers.add(new ArrayList());

            if (Config.is != 0)
            {
                break;
            }
        }
    }

    public void render(Vector3d lightPosition, Matrix4d matrix)
    {
        // The same (1,1,1) vector is passed to every transformer, so any change a transformer
        // makes to it is seen by the ones that follow.
        Vector3d vector3d = new Vector3d(1.0D, 1.0D, 1.0D);
        Iterator iterator = layers.iterator();

        while (iterator.hasNext())
        {
            List elements = (List)iterator.next();
            Iterator iterator1 = elements.iterator();

            while (iterator1.hasNext())
            {
                VertexTransformer vertexTransformer = (VertexTransformer)iterator1.next();
                vertexTransformer.transform(lightPosition, matrix, vector3d);

                // The same Config.is check inside and outside the inner loop makes render stop
                // after the first transformer when it is set.
                if (Config.is != 0)
                {
                    break;
                }
            }

            if (Config.is != 0)
            {
                break;
            }
        }
    }

    public final String getName()
    {
        return name;
    }

    public List getLayerByIndex(int i)
    {
        return (List)layers.get(i);
    }

    public List getLayerByType(Facing cullFace)
    {
        if (cullFace == null)
        {
            // A null facing maps to the extra last list, past every facing index.
            return (List)layers.get(Facing.values().length);
        }
        else
        {
            return (List)layers.get(cullFace.getIndex());
        }
    }

    public boolean isVisible()
    {
        return visible;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public boolean isSolid()
    {
        return solid;
    }

    public boolean isTransparent()
    {
        return transparent;
    }

    /**
     * Visible and glowing do not affect this result; any one of the other three flags does.
     */
    public boolean needsSecondPass()
    {
        return hidden || solid || transparent;
    }

    public boolean isGlowing()
    {
        return glowing;
    }

    static
    {
        // Up has the largest weight (1.0), down the smallest (0.5), north and south 0.8, and west
        // and east 0.6.
        layerWeights.put(Facing.DOWN, Float.valueOf(0.5F));
        layerWeights.put(Facing.UP, Float.valueOf(1.0F));
        layerWeights.put(Facing.NORTH, Float.valueOf(0.8F));
        layerWeights.put(Facing.SOUTH, Float.valueOf(0.8F));
        layerWeights.put(Facing.WEST, Float.valueOf(0.6F));
        layerWeights.put(Facing.EAST, Float.valueOf(0.6F));
    }
}
