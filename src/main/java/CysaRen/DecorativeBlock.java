/*
 * A non-full block shaped as a thin post on a floor slab, backed by a DecorativeBlockEntity used
 * as a container. On the server, activation opens that entity as a container, and placement copies
 * a custom item name onto it. onUpdate scatters its stored stacks as item entities before handing
 * on to the superclass. Icons split between the bottom face and a texture loaded in
 * registerBlockIcons, and a static initializer fills the name and drop tables through decode.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class DecorativeBlock extends BaseBlock
{
	protected static final List DROP_LIST;
	private Random random;
	private ScreenMetrics texture;
	/**
	 * Index 0 names the particle spawned in randomDisplayTick, and index 1 is the suffix for the
	 * side texture.
	 */
	private static final String[] LOOKUP_NAMES;

	public DecorativeBlock()
	{
		super( RenderStateBuilder.metal );
		random = new Random();
	}

	@Override
	public boolean isFullCube()
	{
		return false;
	}

	@Override
	public int getPower()
	{
		return 43;
	}

	@Override
	public List getItemDrops()
	{
		return DecorativeBlock.DROP_LIST;
	}

	@Override
	public BlockEntity create( World world, int metadata )
	{
		return new DecorativeBlockEntity();
	}

	@Override
	public boolean renderAsNormalBlock()
	{
		return false;
	}

	@Override
	public void addCollisionBoxes( World world, BlockPos pos, BoundingBox mask, List boxes, Entity entity )
	{
		// First adds a centred post 0.125 wide and 0.875 tall, then the 0.125-high floor slab.
		// Resetting to default bounds before the second call leaves the block's bounds on the slab
		// for later queries.
		setBounds( 0.4375f, 0.0f, 0.4375f, 0.5625f, 0.875f, 0.5625f );
		super.addCollisionBoxes( world, pos, mask, boxes, entity );
		setDefaultBounds();
		super.addCollisionBoxes( world, pos, mask, boxes, entity );
	}

	@Override
	public void setDefaultBounds()
	{
		setBounds( 0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f );
	}

	@Override
	public boolean onBlockActivated( World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ )
	{
		try
		{
			// The client side reports the click as handled without opening anything, so the
			// container opens only on the server.
			if( world.isRemote )
			{
				return true;
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		final DecorativeBlockEntity blockEntity = (DecorativeBlockEntity)world.getBlockEntity( pos );
		try
		{
			// A missing entity still returns true, so the click counts as handled either way.
			if( blockEntity != null )
			{
				player.openContainer( (SlotContainer)blockEntity );
			}
			return true;
		}
		catch( FormattedArgumentException ex ) { throw ex; }
	}

	@Override
	public void onBlockAdded( World world, BlockPos pos, LivingEntity placer, ItemStack stack )
	{
		if( stack.hasCustomName() )
		{
			final DecorativeBlockEntity blockEntity = (DecorativeBlockEntity)world.getBlockEntity( pos );
			try
			{
				if( blockEntity != null )
				{
					blockEntity.setCustomName( stack.getDisplayName() );
				}
			}
			catch( FormattedArgumentException ex ) { throw ex; }
		}
	}

	@Override
	public void randomDisplayTick( World world, BlockPos pos, Random rand )
	{
		// Particles start between 0.4 and 0.6 across the block horizontally and between 0.7 and
		// 1.0 vertically.
		final double particleX = pos.getX() + 0.4f + rand.nextFloat() * 0.2f;
		final double particleY = pos.getY() + 0.7f + rand.nextFloat() * 0.3f;
		final double particleZ = pos.getZ() + 0.4f + rand.nextFloat() * 0.2f;
		world.spawnParticle( DecorativeBlock.LOOKUP_NAMES[ 0 ], particleX, particleY, particleZ, 0.0, 0.0, 0.0 );
	}

	@Override
	public void onUpdate( World world, BlockPos pos, BlockState state, int metadata )
	{
		final int DO_WHILE_FLAG = Config.controlFlag;
		final BlockEntity blockEntity = world.getBlockEntity( pos );
		if( blockEntity instanceof DecorativeBlockEntity )
		{
			final DecorativeBlockEntity container = (DecorativeBlockEntity)blockEntity;
			// Each non-null stack is split into chunks and dropped, with stack.count reduced in
			// place toward 0.
			for( int slot = 0; slot < container.size(); ++slot )
			{
				final ItemStack stack = container.getStackInSlot( slot );
				if( stack != null )
				{
					// One random point, 0.1 to 0.9 into the block on each axis, is chosen per slot
					// and shared by every chunk of that stack.
					final float offsetX = random.nextFloat() * 0.8f + 0.1f;
					final float offsetY = random.nextFloat() * 0.8f + 0.1f;
					final float offsetZ = random.nextFloat() * 0.8f + 0.1f;
					// With the control flag at 0 this repeats until the count reaches 0; otherwise
					// only one chunk is dropped.
					do
					{
						if( stack.count <= 0 )
						{
							break;
						}
						// Chunks hold 10 to 30 items, capped at what is left, so a stack of 45
						// might drop as 25 then 20.
						int amount = random.nextInt( 21 ) + 10;
						if( amount > stack.count )
						{
							amount = stack.count;
						}
						stack.count -= amount;
						final ItemEntity itemEntity = new ItemEntity( world, pos.getX() + offsetX, pos.getY() + offsetY, pos.getZ() + offsetZ, new ItemStack( stack.getItem(), amount, stack.getDamage() ) );
						final float spread = 0.05f;
						itemEntity.motionX = random.nextGaussian() * spread;
						// Small Gaussian scatter on each axis, with an upward bias of about 0.2.
						itemEntity.motionY = random.nextGaussian() * spread + 0.20000000298023224;
						itemEntity.motionZ = random.nextGaussian() * spread;
						world.addEntity( itemEntity );
					}
					while( DO_WHILE_FLAG == 0 );
				}
				// a set control flag stops after the first slot
				if( DO_WHILE_FLAG != 0 )
				{
					break;
				}
			}
		}
		super.onUpdate( world, pos, state, metadata );
	}

	@Override
	public ItemType getItemDropped( int metadata, Random rand, int fortune )
	{
		return Items.DECORATIVE_BLOCK;
	}

	@Override
	public ItemType getPickBlock( World world, BlockPos pos )
	{
		return Items.DECORATIVE_BLOCK;
	}

	@Override
	public boolean isOpaque()
	{
		return true;
	}

	@Override
	public int getComparatorOutput( World world, BlockPos pos, int side )
	{
		// Casts the block entity to SlotContainer and lets PlayerEntity.getRedstoneSignal compute
		// the strength.
		return PlayerEntity.getRedstoneSignal( (SlotContainer)world.getBlockEntity( pos ) );
	}

	@Override
	public void registerBlockIcons( Lookup lookup )
	{
		super.registerBlockIcons( lookup );
		// This must run before getIcon, which returns this texture for every side but DOWN and
		// would give null before it.
		texture = lookup.load( this.getTextureName() + DecorativeBlock.LOOKUP_NAMES[ 1 ] );
	}

	@Override
	public ScreenMetrics getIcon( Facing side, int metadata )
	{
		if( side == Facing.DOWN )
		{
			return blockIcon;
		}
		return texture;
	}

	@Override
	public CreatureType getBlockMaterial()
	{
		return CreatureType.STANDARD;
	}

	// Reverses the XOR encoding of the string constants
	private static String decode( String encoded )
	{
		// Each char is XORed with a key chosen by its index modulo 5, so the key pattern repeats
		// every five characters; the result is interned.
		char[] chars = encoded.toCharArray();
		int index = 0;
		while( index < chars.length )
		{
			int key;
			switch( index % 5 )
			{
			case 0:
				key = 120;
				break;
			case 1:
				key = 108;
				break;
			case 2:
				key = 104;
				break;
			case 3:
				key = 107;
				break;
			default:
				key = 6;
				break;
			}
			chars[ index ] = (char)( chars[ index ] ^ key );
			index++;
		}
		return new String( chars ).intern();
	}

	static
	{
		String[] names = new String[ 2 ];
		names[ 0 ] = decode( "" );
		names[ 1 ] = decode( "" );
		LOOKUP_NAMES = names;
		String[] entries = new String[ 8 ];
		entries[ 0 ] = decode( "" );
		entries[ 1 ] = decode( "" );
		entries[ 2 ] = decode( "" );
		entries[ 3 ] = decode( "" );
		entries[ 4 ] = decode( "" );
		entries[ 5 ] = decode( "" );
		entries[ 6 ] = decode( "" );
		entries[ 7 ] = decode( "" );
		DROP_LIST = Lists.newArrayList( entries );
	}
}
