/*
 * Implements a plant block whose metadata holds a variant in the low three bits and a growth-stage
 * bit (value 8). Server ticks in enough light, and random ticks, call trySpread. The first such
 * call sets the stage bit. A later one runs growStructure, which picks a world generator by
 * variant and, for some variants, looks for a 2x2 square of same-variant blocks. It clears those
 * blocks, runs the generator, and puts the blocks back if generation fails. The same metadata
 * split also drives models, creative item stacks and the property map.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class StructureFeature extends PlantBlock implements RandomTickRule{
	
	private static final EnumTypeFilter typeProperty;
	private static final IntProperty flagProperty;
	private static final List keys;
	private final ProductTable stateDefinition = new ProductTable(typeProperty,flagProperty);
	
	protected StructureFeature(){
		super();
		float edge = 0.4F;
		final float half = 0.5F;
		// With edge 0.4 and half 0.5, the box spans 0.1 to 0.9 on both horizontal axes and 0.0 to
		// 0.8 in height.
		this.setBounds(half - edge, 0.0F, half - edge, half + edge, edge * 2.0F, half + edge);
		this.setCreativeTab(Category.DECORATIONS);
	}
	
	@Override
	public void updateTick(final World world, final BlockPos pos, final Random rng){
		// Growth only advances on the side where world.isRemote is false.
		if(world.isRemote) return;
		super.updateTick(world, pos, rng);
		// The block above pos must have light level 9 or more, and then growth is attempted with a
		// 1-in-7 chance.
		if(world.getLightLevel(pos.stepUp()) < 9) return;
		if(rng.nextInt(7) == 0) this.trySpread(world, pos, rng);
	}
	
	/**
	 * Holds one model per TreeType value, indexed by variant; loadModels fills it, and getModel
	 * reads it.
	 */
	private final ScreenMetrics[] icons = new ScreenMetrics[TreeType.values().length];
	
	@Override
	public List getNameList(){
		return keys;
	}
	
	// XORs each character with a repeating five-value key
	private static String decode(final String s){
		final char[] chars = s.toCharArray();
		for(int i = 0; i < chars.length; ++i){
			int k;
			switch(i % 5){
			case 0: k = 94; break;
			case 1: k = 5; break;
			case 2: k = 21; break;
			case 3: k = 10; break;
			default: k = 98; break;
			}
			chars[i] = (char)(chars[i] ^ k);
		}
		// The intern call returns the canonical pooled instance of the decoded string.
		return new String(chars).intern();
	}
	
	static{
		// These twelve entries become the name list returned by getNameList.
		final String[] strings = new String[12];
		for(int i = 0; i < strings.length; ++i) strings[i] = decode("");
		keys = Lists.newArrayList(strings);
		// flagProperty is set in the later static block; both blocks run during class
		// initialisation, so both properties are set before the constructor builds
		// stateDefinition.
		typeProperty = EnumTypeFilter.of(decode(""), TreeType.class);
	}
	
	@Override
	public ScreenMetrics getModel(final Facing facing, final int meta){
		// Masking drops the stage bit, so meta 13 selects icons[5].
		return this.icons[meta & 7];
	}
	
	// The first call only sets the stage bit, a later one grows the structure
	public void trySpread(final World world, final BlockPos pos, final Random rng){
		int mask = world.getBlockMeta(pos);
		if((mask & 8) == 0){
			// The stage bit is written with flag 4; with Config.DEBUG zero the call ends here, so
			// growth needs a second call.
			world.setBlockMeta(pos, mask | 8, 4);
			if(Config.DEBUG == 0) return;
		}
		growStructure(world, pos, rng);
	}
	
	public void growStructure(final World world, final BlockPos pos, final Random rng){
		boolean flag = false;
		int mask = world.getBlockMeta(pos) & 7;
		WorldGenerator feature;
		
		// Variants without their own case keep this default: a 1-in-10 big feature, otherwise the
		// birch feature.
		if(rng.nextInt(10) == 0) feature = new BigTreeFeature(true);
		else feature = new BirchTreeFeature(true);
		
		int p = 0;int q = 0;switch(TreeType.byMeta(mask)){
			default: break;
			case VARIANT_A:
				// (p, q) is the smallest corner of a candidate 2x2 square containing pos; with p
				// and q each 0 or -1, four squares are tried, e.g. p = -1, q = 0 covers offsets
				// (-1,0), (0,0), (-1,1) and (0,1).
				search:for(p = 0; p >= -1; --p){
					for(q = 0; q >= -1; --q){
						if(this.matchesType(world, pos.add(p, 0, q), TreeType.VARIANT_A))if(this.matchesType(world, pos.add(p + 1, 0, q), TreeType.VARIANT_A))if(this.matchesType(world, pos.add(p, 0, q + 1), TreeType.VARIANT_A))if(this.matchesType(world, pos.add(p + 1, 0, q + 1), TreeType.VARIANT_A)){
							flag = true;
							feature = new GrassType(false, rng.nextBoolean());
							if(Config.DEBUG == 0) break search;
						}
						if(Config.DEBUG != 0){ --q; break; }
					}
					if(Config.DEBUG != 0){ --p; break; }
				}
				if(flag) break;
				// When no square matches, the offsets are reset so the single block at pos is
				// replaced and the fallback generator is placed there.
				p = 0;q = 0;feature = new FallbackGrass(true);
				if(Config.DEBUG == 0) break;
			case VARIANT_B:
				feature = new BirchTreeFeature(true, 6, 2, 2, false);
				if(Config.DEBUG == 0) break;
			case VARIANT_C:
				search:for(p = 0; p >= -1; --p){
					for(q = 0; q >= -1; --q){
						if(this.matchesType(world, pos.add(p, 0, q), TreeType.VARIANT_C))if(this.matchesType(world, pos.add(p + 1, 0, q), TreeType.VARIANT_C))if(this.matchesType(world, pos.add(p, 0, q + 1), TreeType.VARIANT_C))if(this.matchesType(world, pos.add(p + 1, 0, q + 1), TreeType.VARIANT_C)){
							flag = true;
							feature = new MegaTreeFeature(true, 10, 20, 3, 3);
							if(Config.DEBUG == 0) break search;
						}
						if(Config.DEBUG != 0){ --q; break; }
					}
					if(Config.DEBUG != 0){ --p; break; }
				}
				if(flag) break;
				p = 0;q = 0;feature = new BirchTreeFeature(true, 4 + rng.nextInt(7), 3, 3, false);
				if(Config.DEBUG == 0) break;
			case VARIANT_D:
				feature = new TallTreeFeature(true);
				if(Config.DEBUG == 0) break;
			case VARIANT_E:
				search:for(p = 0; p >= -1; --p){
					for(q = 0; q >= -1; --q){
						if(this.matchesType(world, pos.add(p, 0, q), TreeType.VARIANT_E))if(this.matchesType(world, pos.add(p + 1, 0, q), TreeType.VARIANT_E))if(this.matchesType(world, pos.add(p, 0, q + 1), TreeType.VARIANT_E))if(this.matchesType(world, pos.add(p + 1, 0, q + 1), TreeType.VARIANT_E)){
							flag = true;
							feature = new GrassFeature(true);
							if(Config.DEBUG == 0) break search;
						}
						if(Config.DEBUG != 0){ --q; break; }
					}
					if(Config.DEBUG != 0){ --p; break; }
				}
				// With no full square of this variant, nothing is cleared and the block stays as
				// it is.
				if(!flag){
					return;
				}
				break;
		}
		BlockState iblockstate = Blocks.AIR;
		if(flag){
			// The square is cleared to air before generation so the generator can place into those
			// positions.
			world.setBlock(pos.add(p, 0, q), iblockstate, 0, 4);
			world.setBlock(pos.add(p + 1, 0, q), iblockstate, 0, 4);
			world.setBlock(pos.add(p, 0, q + 1), iblockstate, 0, 4);
			world.setBlock(pos.add(p + 1, 0, q + 1), iblockstate, 0, 4);
			if(Config.DEBUG != 0) world.setBlock(pos, iblockstate, 0, 4);
		} else {
			world.setBlock(pos, iblockstate, 0, 4);
		}
		if(feature.generate(world, rng, pos.add(p, 0, q))) return;
		if(flag){
			// Restoring with mask writes only the variant bits, so the stage bit is cleared: meta
			// 13 comes back as 5.
			world.setBlock(pos.add(p, 0, q), this, mask, 4);
			world.setBlock(pos.add(p + 1, 0, q), this, mask, 4);
			world.setBlock(pos.add(p, 0, q + 1), this, mask, 4);
			world.setBlock(pos.add(p + 1, 0, q + 1), this, mask, 4);
			if(Config.DEBUG != 0) world.setBlock(pos, this, mask, 4);
		} else {
			world.setBlock(pos, this, mask, 4);
		}
	}
	
	public boolean matchesType(final World world, final BlockPos pos, final TreeType type){
		// Returns false for any other block; otherwise it compares the variant bits with the
		// type's meta.
		return world.getBlock(pos) != this ? false : (world.getBlockMeta(pos) & 7) == type.getMeta();
	}
	
	@Override
	public int getVariant(final int meta){
		return meta & 7;
	}
	
	static{
		flagProperty = IntProperty.create(decode(""),0,1);
	}
	
	@Override
	public void fillItems(final ItemType item, final Category tab, final List list){
		for(final TreeType type : TreeType.values()){
			// Adds one stack per TreeType, with item damage equal to that type's meta.
			list.add(new ItemStack(item, 1, type.getMeta()));
			if(Config.DEBUG != 0) break;
		}
	}
	
	@Override
	public void loadModels(final Lookup conf){
		for(int i = 0; i < this.icons.length; ++i){
			// Each model name is the block's base name followed by the name of the variant for
			// meta i.
			this.icons[i] = conf.load(this.getBaseName() + "" + TreeType.byMeta(i).getName());
			if(Config.DEBUG != 0) break;
		}
	}
	
	@Override
	public boolean canSpawn(final World world, final BlockPos pos, final boolean natural){
		return true;
	}
	
	@Override
	public boolean canSpawnRandom(final World world, final Random rng, final BlockPos pos){
		// Draws from world.rng rather than the rng argument and succeeds with a chance of 0.45.
		return world.rng.nextFloat() < 0.45D;
	}
	
	@Override
	public void randomTick(final World world, final Random rng, final BlockPos pos){
		this.trySpread(world, pos, rng);
	}
	
	@Override
	public DataProvider getStateMap(final DataAccessor world, final BlockPos pos){
		final Map map = Maps.newHashMap();
		int meta = world.getLevel(pos);
		map.put(typeProperty, TreeType.byMeta(meta & 7));
		// Shifts the stage bit down to 0 or 1: meta 13 maps to variant byMeta(5) and flag 1.
		map.put(flagProperty, (meta & 8) >> 3);
		return this.stateDefinition.lookup(map);
	}
}
