package CysaRen;

public class EntityTicker extends BlockEntity {


    @Override
    public void update()
    {
        if (WorldAccess == null)
        {
            return;
        }

        if (WorldAccess.isRemote)
        {
            return;
        }

        if ((WorldAccess.getTotalTime() % 20L) == 0L)
        {
            blockType = getBlockType();
            if (blockType instanceof PressurePlateBlock)
            {
                ((PressurePlateBlock)blockType).updatePower(WorldAccess, BlockPosition);
            }
        }
    }

}
