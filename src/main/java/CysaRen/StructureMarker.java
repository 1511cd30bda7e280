/*
 * Item type that reports itself valid and whose createStart returns null for every stack, world
 * and player.
 */
package CysaRen;

public class StructureMarker extends ItemType
{
    protected StructureMarker()
    {
    }
    
    // check if item type is valid
    @Override
    public boolean isValid()
    {
        return true;
    }
    
    
    public Packet createStart(final ItemStack itemStack, final World world, final Player player)
    {
        return null;
    }
}
