/*
 * Holds a min and max range owned by an id, plus an active flag fixed at construction. The bounds
 * can be changed later, each on its own, and the copy constructor gives an independent instance
 * whose bounds can change separately.
 */
package CysaRen;

public class RangeSpec
{
    private final NamespacedId owner;
    private final boolean active;
    private double rangeMin;
    private double rangeMax;

    public RangeSpec(final NamespacedId owner,final  double rangeMin,final  double rangeMax,final  boolean active)
    {
        this.owner=owner;
        this.rangeMin=rangeMin;
        this.rangeMax=rangeMax;
        this.active=active;
    }

    public RangeSpec(final RangeSpec other)
    {
        // The owner reference is shared with the source, not duplicated.
        this.owner=other.owner;
        this.rangeMin=other.rangeMin;
        this.rangeMax=other.rangeMax;
        this.active=other.active;
    }

    public NamespacedId getOwner()
    {
        return this.owner;
    }

    public double getRangeMin()
    {
        return this.rangeMin;
    }

    /**
     * Sets only the lower bound, with no check against rangeMax.
     */
    public void setRangeMin(final double min)
    {
        this.rangeMin=min;
    }

    public double getRangeMax()
    {
        return this.rangeMax;
    }

    public void setRangeMax(final double max)
    {
        this.rangeMax=max;
    }

    public boolean isActive()
    {
        return this.active;
    }
}
