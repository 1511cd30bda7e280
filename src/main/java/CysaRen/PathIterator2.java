/*
 * Walks a fixed array of integer path nodes with a cursor index and a separately settable count.
 * The count decides when isFinished turns true and which node getLastPoint returns. getPositionAt
 * turns a node into entity-centred world coordinates, and isSameAs and endsAt compare a path by
 * its nodes or its end.
 */
package CysaRen;

public class PathIterator2
{

    public PathIterator2(Point3D[] nodes)
    {
        this.nodes = nodes;
        // Count starts at the full length; setLength can shorten it so the path ends early.
        count = nodes.length;
    }

    public boolean isFinished()
    {
        try
        {
            return index >= count;
        }
        catch(FormattedArgumentException _ex) { throw _ex; }
    }

    public Point3D getLastPoint()
    {
        try
        {
            if(count > 0)
            {
                // Reads nodes[count - 1], so count must not exceed nodes.length; a zero count
                // yields null.
                return nodes[count - 1];
            } else
            {
                return null;
            }
        }
        catch(FormattedArgumentException _ex) { throw _ex; }
    }

    public Point3D getPoint(int i)
    {
        return nodes[i];
    }

    public int getLength()
    {
        return count;
    }

    public void setLength(int i)
    {
        count = i;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int i)
    {
        index = i;
    }

    public Vec3 getPositionAt(Entity entity, int i)
    {
        // Width 0.6 gives (int)1.6 = 1 and an offset of 0.5, so node x 4 becomes 4.5; width 1.5
        // gives an offset of 1.0. Y gets no offset.
        double x = (double)nodes[i].x + (double)(int)(entity.width + 1.0F) * 0.5D;
        double y = nodes[i].y;
        double z = (double)nodes[i].z + (double)(int)(entity.width + 1.0F) * 0.5D;
        return new Vec3(x, y, z);
    }

    public Vec3 getCurrentPosition(Entity entity)
    {
        return getPositionAt(entity, index);
    }

    public boolean isSameAs(PathIterator2 other)
    {
        int f1 = Config.FLAG;
        try
        {
            if(other == null)
            {
                return false;
            }
        }
        catch(FormattedArgumentException _ex) { throw _ex; }
        try
        {
            // Compares whole arrays, ignoring count and index, so paths differing only in progress
            // still match.
            if(other.nodes.length != nodes.length)
            {
                return false;
            }
        }
        catch(FormattedArgumentException _ex) { throw _ex; }
        for(int i = 0; i < nodes.length; i++)
        {
            try
            {
                if(nodes[i].x != other.nodes[i].x || nodes[i].y != other.nodes[i].y || nodes[i].z != other.nodes[i].z)
                {
                    return false;
                }
            }
            catch(FormattedArgumentException _ex) { throw _ex; }
            if(f1 != 0)
            {
                break;
            }
        }

        return true;
    }

    public boolean endsAt(Vec3 vec)
    {
        Point3D last = getLastPoint();
        try
        {
            if(last == null)
            {
                return false;
            }
        }
        catch(FormattedArgumentException _ex) { throw _ex; }
        try
        {
            // The (int) cast truncates toward zero, so vec.x -0.5 matches node x 0, not -1; y is
            // never compared.
            if(last.x != (int)vec.x)
            {
                return false;
            }
        }
        catch(FormattedArgumentException _ex) { throw _ex; }
        try
        {
            if(last.z != (int)vec.z)
            {
                return false;
            } else
            {
                return true;
            }
        }
        catch(FormattedArgumentException _ex) { throw _ex; }
    }



    private final Point3D nodes[];
    private int index;
    private int count;
}
