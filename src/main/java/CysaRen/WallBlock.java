/*
 * Defines a block 13/16 tall that faces its placer and draws its faces from three texture
 * suffixes. When metadata bit 4 is set, it gains a thin post on top and gives full light.
 * Placement writes a direction from 0 to 3, which leaves bit 4 clear. The static block fills S
 * with the suffixes and an eight-entry list that getVariants returns.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class WallBlock extends BlockState
{
	private static final List variants;
	private ScreenMetrics upIcon;
	private ScreenMetrics northIcon;
	private static final String[] S;

	public WallBlock()
	{
		super(RenderStateBuilder.frameState);
	}

	@Override
	public ScreenMetrics getIcon(Facing side, int meta)
	{
		// Top and north use their own icons, the bottom borrows the frame base's icon for that
		// side, and other sides use blockIcon.
		return side == Facing.UP ? this.upIcon : (side == Facing.DOWN ? Blocks.frameBase.getSideIcon(side) : (side == Facing.NORTH ? this.northIcon : this.blockIcon));
	}

	@Override
	public List getVariants()
	{
		return variants;
	}

	@Override
	public void registerIcons(Lookup lookup)
	{
		// Suffix order matters: S[0] gives the general face, S[2] the top and S[1] the north face.
		this.blockIcon = lookup.load(this.getTextureName() + S[0]);
		this.upIcon = lookup.load(this.getTextureName() + S[2]);
		this.northIcon = lookup.load(this.getTextureName() + S[1]);
	}

	@Override
	public boolean isFullCube()
	{
		return false;
	}

	@Override
	public int getRenderType()
	{
		return 43;
	}

	@Override
	public void setDefaultBounds()
	{
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
	}

	@Override
	public void addCollisionBoxes(World world, BlockPos pos, BoundingBox mask, List list, Entity entity)
	{
		// setBlockBounds changes the block's shared bounds, so each box is set just before the
		// super call that adds it, and the default is restored at the end.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.8125F, 1.0F);
		super.addCollisionBoxes(world, pos, mask, list, entity);
		int i = world.getBlockMetadata(pos);

		if (isConnected(i))
		{
			// The post spans 0.3125 to 0.6875 across x and z, a centred 6/16, and fills the last
			// 3/16 above the slab.
			this.setBlockBounds(0.3125F, 0.8125F, 0.3125F, 0.6875F, 1.0F, 0.6875F);
			super.addCollisionBoxes(world, pos, mask, list, entity);
		}

		this.setDefaultBounds();
	}

	public static boolean isConnected(int meta)
	{
		// Value 4 sits above the direction in bits 0 and 1, so it is independent of directions 0
		// to 3.
		return (meta & 4) != 0;
	}

	@Override
	public ItemType getItemDropped(int meta, Random random, int fortune)
	{
		return null;
	}

	@Override
	public void onBlockPlacedBy(World world, BlockPos pos, LivingEntity placer, ItemStack stack)
	{
		// Yaw is scaled to quarter turns, rounded, and stored turned by two quarters. Example: yaw
		// 90 gives 1.5, floor 1, stored as 3; yaw 350 gives 4.39, floor 4, masked to 0, stored as
		// 2.
		int i = MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
		world.setBlockMetadata(pos, (i + 2) % 4, 2);
	}

	@Override
	public boolean isSolid()
	{
		return true;
	}

	@Override
	public int getLightValue(World world, BlockPos pos, int meta)
	{
		int i = world.getBlockMetadata(pos);

		// Light comes from metadata read from the world, giving 15 only when bit 4 is set.
		if (this.isConnected(i))
		{
			return 15;
		}
		else
		{
			return 0;
		}
	}

	// Decodes the obfuscated string tables.
	static
	{
		String[] strings = new String[3];
		String[] target;
		String[] names = null;
		int i;
		target = strings;
		i = 0;
		String s = "";
		byte stage = -1;

		// Eleven passes run here. Stages -1, 0 and 1 fill the three-slot names array, and stage 1
		// then swaps in a fresh eight-slot array. Stages 2 to 9 fill that array, and stage 9
		// copies it into variants. S is taken from names after the loop.
		decode:
		for (; ; )
		{
			int current = stage;
			char chars[] = s.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char buffer[] = chars;
			int mode = 0;

			if (length == 1)
			{
				mode = 0;
			}
			else
			{
				mode = 1;
			}

			do
			{
				if (mode == 0)
				{
					char work[] = buffer;
					int index = pos;
					do
					{
						char c = work[index];
						int key = 71;

						switch (pos % 5)
						{
						case 0:
							key = 71;
							break;

						case 1:
							key = 77;
							break;

						case 2:
							key = 43;
							break;

						case 3:
							key = 110;
							break;

						default:
							key = 14;
							break;
						}

						work[index] = (char)(c ^ key);
						pos++;
						index = end;
					}
					while (end == 0);
					mode = 1;
				}
				else
				{
					if (end <= pos)
					{
						String s1 = (new String(buffer)).intern();

						switch (current)
						{
						case 0:
							target[i] = s1;
							target = strings;
							i = 2;
							s = "";
							stage = 1;
							break;

						case 1:
							target[i] = s1;
							names = strings;
							strings = new String[8];
							target = strings;
							i = 0;
							s = "";
							stage = 2;
							break;

						case 2:
							target[i] = s1;
							target = strings;
							i = 1;
							s = "";
							stage = 3;
							break;

						case 3:
							target[i] = s1;
							target = strings;
							i = 2;
							s = "";
							stage = 4;
							break;

						case 4:
							target[i] = s1;
							target = strings;
							i = 3;
							s = "";
							stage = 5;
							break;

						case 5:
							target[i] = s1;
							target = strings;
							i = 4;
							s = "";
							stage = 6;
							break;

						case 6:
							target[i] = s1;
							target = strings;
							i = 5;
							s = "";
							stage = 7;
							break;

						case 7:
							target[i] = s1;
							target = strings;
							i = 6;
							s = "";
							stage = 8;
							break;

						case 8:
							target[i] = s1;
							target = strings;
							i = 7;
							s = "";
							stage = 9;
							break;

						case 9:
							target[i] = s1;
							variants = Lists.newArrayList(strings);
							break decode;

						default:
							target[i] = s1;
							target = strings;
							i = 1;
							s = "";
							stage = 0;
							break;
						}

						break;
					}
					mode = 0;
				}
			}
			while (true);
		}

		S = names;
	}
}
