/*
 * Wraps one PlacementTarget in a final field, which the static getTarget reads back.
 */
package CysaRen;

class PlacementHolder
{
    final PlacementTarget target;

    PlacementHolder(PlacementTarget target)
    {
        this.target = target;
    }

    static PlacementTarget getTarget(PlacementHolder holder)
    {
        return holder.target;
    }
}
