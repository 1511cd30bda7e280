/*
 * Implements a thin wire block that keeps its state in metadata bits and, when that state changes,
 * walks along the adjoining wire to notify a hook at its end through TripwireHookBlock.updateWire.
 * Bit 1 marks an entity on the wire: updateConnections sets it when called from onEntityCollided
 * and clears it when called from scheduled updateTick calls, which repeat while an entity stays.
 * Bit 2 records that nothing solid was below at placement, bit 4 selects raised bounds, and bit 8
 * is set when the block is harvested with shears. onBlockAdded, breakBlock and updateConnections
 * all pass metadata to notifyNeighbors.
 */
package CysaRen;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class WireBlock extends BlockState
{
	public WireBlock()
	{
		super(RenderStateBuilder.circuits);
		// These starting bounds are later replaced by setBlockBoundsBasedOnState, and
		// updateConnections reads the current minX to maxZ fields when it looks for entities.
		this.setBlockBounds(0F, 0F, 0F, 1F, 0.15625F, 1F);
		setTickRandomly(true);
	}

	@Override
	public int tickRate(World world) 
	{
		return 10;
	}

	@Override
	public BoundingBox getCollisionBox(World world, BlockPos blockPos) 
	{
		return null;
	}

	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override 
	public boolean isNormalCube()
	{
		return false;
	}

	@Override
	public RenderLayer getBlockLayer()
	{
		return RenderLayer.WIRE;
	}

	@Override
	public int getFireSpreadRate()
	{
		return 30;
	}

	@Override
	public ItemType getItemDropped(int meta, Random random, int modifier)
	{
		return Items.string;
	}

	@Override
	public ItemType getPickBlock(World world, BlockPos blockPos) 
	{
		return Items.string;
	}

	@Override
	public void onNeighborBlockChange(World world, BlockPos blockPos, BlockState block) 
	{
		int marker = world.getBlockMeta(blockPos);
		// Bit 2 was set by onBlockAdded when nothing solid lay below, so the wire drops once that
		// no longer matches. For example, with bit 2 clear and the block below removed, false !=
		// true and the wire is dropped.
		boolean falling = (marker & 2) == 2;
		boolean ground = !World.isSolidBelow(world, (blockPos.stepDown()));
		if(falling != ground)
		{
			this.dropBlock(world, blockPos, marker, 0);
			world.removeBlock(blockPos);
		}
	}

	@Override
	public void setBlockBoundsBasedOnState(DataAccessor access, BlockPos pos) 
	{
		int marker = access.getLevel(pos);
		boolean raised = (marker & 4) == 4;
		boolean falling = (marker & 2) == 2;
		// Bit 2 clear gives a 0.09375 high slab, bit 2 without bit 4 gives half height, and both
		// bits together give a band from 0.0625 to 0.15625.
		if(!falling)
		{
			this.setBlockBounds(0F, 0F, 0F, 1F, 0.09375F, 1F);
			return;
		}
		if(!raised)
		{
			this.setBlockBounds(0F, 0F, 0F, 1F, 0.5F, 1F);
			return;
		}
		this.setBlockBounds(0F, 0.0625F, 0F, 1F, 0.15625F, 1F);
	}

	@Override
	public void onBlockAdded(World world, BlockPos blockPos) 
	{
		// Metadata starts as 0 on solid support or 2 without it, and every other bit starts clear.
		int flags = (World.isSolidBelow(world, (blockPos.stepDown()))) ? 0 : 2;
		world.setMetadata(blockPos, flags, 3);
		notifyNeighbors(world, blockPos, flags);
	}

	@Override
	public void breakBlock(World world, BlockPos blockPos, BlockState block, int meta)
	{
		// Bit 1 is forced on in the metadata handed to the hooks as the wire breaks.
		notifyNeighbors(world, blockPos, meta | 1);
	}

	@Override
	public void onBlockHarvested(World world, BlockPos blockPos, int meta, Player player)
	{
		if(world.isRemote)
		{
			return;
		}
		if(player.inventory.getCurrentItem() == null)
		{
			return;
		}
		if(player.inventory.getCurrentItem().getItem() == Items.shears)
		{
			// Bit 8 is written with update flag 4 only on the server and only for shears, and an
			// empty hand returns early before getItem is called.
			world.setMetadata(blockPos, meta | 8, 4);
		}
	}

	// Walks along the wire in both directions until it reaches an anchor block or the wire ends
	private void notifyNeighbors(World world, BlockPos blockPos, int meta)
	{
		for(int side = 0; side < 2; ++side)
		{
			Facing face = Facing.fromHorizontal(side);
			int distance = 1;
			// Distances 1 through 41 are scanned, and any block that is neither wire nor hook ends
			// the walk.
			while(distance < 42)
			{
				BlockPos pos1 = blockPos.offsetByDirection(face, distance);
				BlockState block = world.getBlockState(pos1);
				if(block == Blocks.tripwireHook)
				{
					int level = world.getBlockMeta(pos1) & 3;
					// A hook's low two bits give its facing, and it is updated only when it faces
					// back toward the starting wire, receiving the walked distance and this wire's
					// metadata.
					if(level == face.getOpposite().getHorizontalIndex()
						)
					{
						((TripwireHookBlock) Blocks.tripwireHook).updateWire(world, pos1, false, world.getBlockMeta(pos1), true, distance, meta);
					}
					break;
				}
				if(block != Blocks.Tripwire)
				{
					break;
				}

				++distance;

			}
		}
	}

	@Override
	public void onEntityCollided(World world, BlockPos blockPos, Entity entity)
	{
		if(world.isRemote)
		{
			return;
		}
		// Only a wire with bit 1 clear reacts to contact, and clearing the bit is left to
		// updateTick.
		if((world.getBlockMeta(blockPos) & 1) == 1)
		{
			return;
		}
		this.updateConnections(world, blockPos);
	}

	@Override
	public void updateTick(World world, BlockPos blockPos, Random random)
	{
		if(world.isRemote)
		{
			return;
		}
		if((world.getBlockMeta(blockPos) & 1) != 1)
		{
			return;
		}
		this.updateConnections(world, blockPos);
	}

	private void updateConnections(World world, BlockPos blockPos)
	{
		int meta = world.getBlockMeta(blockPos);
		boolean powered = (meta & 1) == 1;
		boolean ent = false;
		// The bounds last set on this block instance are used, offset to the block's position.
		List entities = world.getEntitiesWithin(null, new BoundingBox(blockPos.getX() + this.minX, blockPos.getY() + this.minY, blockPos.getZ() + this.minZ, blockPos.getX() + this.maxX, blockPos.getY() + this.maxY, blockPos.getZ() + this.maxZ));
		if(!entities.isEmpty())
		{
			Iterator itr = entities.iterator();
			while(itr.hasNext())
			{
				Entity entity = (Entity)itr.next();
				if(entity.canCollide())
				{
					ent = true;
					break;
				}
			}
		}
		if(ent && !powered)
		{
			meta |= 1;
		}
		if(!ent && powered)
		{
			// -2 has every bit set except bit 1, so this clears only the powered bit.
			meta &= -2;
		}
		if(ent != powered)
		{
			world.setMetadata(blockPos, meta, 3);
			notifyNeighbors(world, blockPos, meta);
		}
		if(ent)
		{
			// Rescheduling every 10 ticks while occupied keeps checking until no entity is found
			// and bit 1 is cleared.
			world.scheduleUpdate(blockPos, this, tickRate(world));
		}
	}

	/**
	 * Reports whether the neighbour toward face joins this wire: a hook facing back here, or
	 * another wire whose bit 2 equals the one in this wire's meta.
	 */
	public static boolean isConnectedTo(DataAccessor access, BlockPos blockPos, int meta, Facing face)
	{
		BlockPos pos1 = blockPos.offsetByDirectionOne(face);
		BlockState state = access.getStatus(pos1);
		boolean flag = (meta & 2) == 2;
		if(state == Blocks.tripwireHook)
		{
			Facing dir = Facing.fromHorizontal(access.getLevel(pos1) & 3);
			return (dir == face.getOpposite());
		}
		if(state == Blocks.Tripwire)
		{
			int level = access.getLevel(pos1);
			boolean pw = (level & 2) == 2;
			return (flag == pw);
		}

		return false;
	}
}
