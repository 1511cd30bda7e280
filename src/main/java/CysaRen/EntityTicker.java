/*
 * Block entity that, on the server only, asks its pressure plate block to recheck power every 20
 * world ticks.
 */
package CysaRen;

public class EntityTicker extends BlockEntity {


    @Override
    public void update()
    {
        if (world == null)
        {
            return;
        }

        if (world.isRemote)
        {
            return;
        }

        // Example: total time 40 runs the check, while 41 through 59 skip it.
        if ((world.getTotalTime() % 20L) == 0L)
        {
            blockType = getBlockType();
            if (blockType instanceof PressurePlateBlock)
            {
                ((PressurePlateBlock)blockType).checkPower(world, pos);
            }
        }
    }

}
