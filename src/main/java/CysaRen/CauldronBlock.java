package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class CauldronBlock extends BlockState
{

    private static final List sideNames;
    private ScreenMetrics postState;
    private ScreenMetrics northState;
    private ScreenMetrics southState;
    private ScreenMetrics topState;
    private static final String resourceKeys[];

    public CauldronBlock()
    {
        super(RenderStateBuilder.metal);
    }

    @Override
    public ScreenMetrics getConnectionState(Facing facing, int meta)
    {
        if (facing == Facing.NORTH)
        {
            return northState;
        }

        if (facing == Facing.SOUTH)
        {
            return southState;
        }

        if (facing == Facing.UP)
        {
            return topState;
        }

        if (facing == Facing.DOWN)
        {
            return postState;
        }
        else
        {
            return blockIcon;
        }
    }

    @Override
    public List getSideNames()
    {
        return sideNames;
    }

    @Override
    public void registerIcons(Lookup lookup)
    {
        postState = lookup.load((new StringBuilder()).append(getIconPrefix()).append("").append(resourceKeys[2]).toString());
        northState = lookup.load((new StringBuilder()).append(getIconPrefix()).append(resourceKeys[1]).toString());
        southState = lookup.load((new StringBuilder()).append(getIconPrefix()).append("").append(resourceKeys[0]).toString());
        blockIcon = lookup.load((new StringBuilder()).append(getIconPrefix()).append(resourceKeys[3]).toString());
        topState = lookup.load((new StringBuilder()).append(getIconPrefix()).append(resourceKeys[4]).toString());
    }

    @Override
    public void addCollisionBoxes(World world, BlockPos pos, BoundingBox bounds, List collisionBoxes, Entity actor)
    {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.3125F, 1.0F);
        super.addCollisionBoxes(world, pos, bounds, collisionBoxes, actor);
        float f2 = 0.125F;
        setBlockBounds(0.0F, 0.0F, 0.0F, f2, 1.0F, 1.0F);
        super.addCollisionBoxes(world, pos, bounds, collisionBoxes, actor);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, f2);
        super.addCollisionBoxes(world, pos, bounds, collisionBoxes, actor);
        setBlockBounds(1.0F - f2, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, pos, bounds, collisionBoxes, actor);
        setBlockBounds(0.0F, 0.0F, 1.0F - f2, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, pos, bounds, collisionBoxes, actor);
        setFullBounds();
    }

    @Override
    public void setFullBounds()
    {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public boolean isOpaque()
    {
        return false;
    }

    @Override
    public int getRenderType()
    {
        return 43;
    }

    @Override
    public boolean isFullCube()
    {
        return false;
    }

    @Override
    public void onEntityCollidedWithBlock(World world, BlockPos pos, Entity actor)
    {
        int connections = clampConnections(world.getMetadata(pos));
        float bounds = (float)pos.getY() + (6F + (float)(connections * 3)) / 16F;
        if (!world.isRemote && actor.isBurning() && actor.isOnGround() && connections > 0 && actor.getBoundingBox().minY <= (double)bounds)
        {
            actor.extinguish();
            setConnectionCount(world, pos, connections - 1);
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing facing, float hitX, float hitY, float hitZ)
    {
        int flag = Config.flag;
        if (world.isRemote)
        {
            return true;
        }

        ItemStack itemstack = player.inventory.getCurrentItem();
        if (itemstack == null)
        {
            return true;
        }

        int connections = clampConnections(world.getMetadata(pos));
        if (itemstack.getItem() == Items.lead)
        {
            if (connections < 3)
            {
                if (!player.abilities.creativeMode)
                {
                    player.inventory.setInventorySlotContents(player.inventory.currentItem, new ItemStack(Items.emptyContainer));
                }
            }
            else
            {
                return true;
            }

            setConnectionCount(world, pos, 3);
            return true;
        }

        if (itemstack.getItem() == Items.leash)
        {
            if (connections > 0)
            {
                if (!player.abilities.creativeMode)
                {
                    ItemStack itemstack1 = new ItemStack(Items.leashItem, 1, 0);
                    boolean stored = player.inventory.add(itemstack1);
                    if (!stored)
                    {
                        world.spawnEntity(new ItemEntity(world, (double)pos.getX() + 0.5D, (double)pos.getY() + 1.5D, (double)pos.getZ() + 0.5D, itemstack1));
                    }

                    if ((stored || flag != 0) && player instanceof NamedTarget)
                    {
                        ((NamedTarget)player).updateInventory();
                    }

                    itemstack.stackSize--;
                    if (itemstack.stackSize <= 0)
                    {
                        player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
                    }
                }

                setConnectionCount(world, pos, connections - 1);
                if (flag == 0)
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }

        if (connections > 0 && (itemstack.getItem() instanceof Archer) && ((Archer)itemstack.getItem()).getActionType() == Archer.ArmourMaterial.UNLEASH)
        {
            ((Archer)itemstack.getItem()).attachStack(itemstack);
            setConnectionCount(world, pos, connections - 1);
            return true;
        }
        else
        {
            return false;
        }
    }

    public void setConnectionCount(World world, BlockPos pos, int count)
    {
        world.setMetadata(pos, MathHelper.clamp(count, 0, 3), 2);
        world.notifyNeighbors(pos, this);
    }

    @Override
    public void randomTick(World world, BlockPos pos)
    {
        if (world.random.nextInt(20) != 1)
        {
            return;
        }

        int connections = world.getMetadata(pos);
        if (connections < 3)
        {
            world.setMetadata(pos, connections + 1, 2);
        }
    }

    @Override
    public ItemType getItemDropped(int meta, Random random, int fortune)
    {
        return Items.fenceItem;
    }

    @Override
    public ItemType getPickBlock(World world, BlockPos pos)
    {
        return Items.fenceItem;
    }

    @Override
    public boolean isSolid()
    {
        return true;
    }

    @Override
    public int getComparatorInput(World world, BlockPos pos, int side)
    {
        return clampConnections(world.getMetadata(pos));
    }

    public static int clampConnections(int meta)
    {
        return meta;
    }

    static 
    {
        resourceKeys = new String[] {
            decode(""), decode(""), decode(""), decode(""), decode("")
        };
        sideNames = Lists.newArrayList(new String[] {
            decode(""), decode(""), decode(""), decode("")
        });
    }

    // Reverses the XOR encoding of the string constants
    private static String decode(String s)
    {
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            int key;
            switch (i % 5)
            {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 9;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 20;
                    break;
            }
            ac[i] ^= key;
        }

        return (new String(ac)).intern();
    }
}
