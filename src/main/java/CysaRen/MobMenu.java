/*
 * Defines a block whose per-face slots are loaded from a lookup during registration and chosen by
 * facing, and which opens a view on the server when used. registerSlots must run before getSlot,
 * because the head and offhand slots stay null until then. The name suffixes come from a static
 * table that is built once when the class loads.
 */
package CysaRen;

public class MobMenu extends BlockState {
    private ScreenMetrics headSlot;
    private ScreenMetrics offhandSlot;
    private static final String[] lookupNames = {decode(""), decode(""), decode("")};
    
    protected MobMenu() {
    	super(RenderStateBuilder.wood);
    	super.setCategory(Category.standard);
    }
    
    @Override
    public ScreenMetrics getSlot(Facing facing, int index) {

    	FormattedArgumentException e;
    	try {
    		Object slot;
    		label48: {
    			try {
    				// UP gives the head slot, DOWN defers to the base block's face slot, NORTH and
    				// WEST fall through to the offhand slot, and any other facing returns the
    				// block icon.
    				if (facing == Facing.UP) {
    					
    					slot = this.headSlot;
    					break label48;
    				}
    			} catch (FormattedArgumentException e1) {
    				e = e1;
    				throw e;
    			}
    			
    			try {
    				if (facing == Facing.DOWN) {
    					
    					slot = Blocks.baseBlock.getFaceSlot(facing);
    					break label48;
    				}
    			} catch (FormattedArgumentException e2) {
    				e = e2;
    				throw e;
    			}
    			
    			try {
    				if (facing == Facing.NORTH) {
    					
    				} else if (facing != Facing.WEST) {
    					
    					return (ScreenMetrics)this.blockIcon;
    				}
    			} catch (FormattedArgumentException e3) {
    				e = e3;
    				throw e;
    			}
    			
    			slot = this.offhandSlot;
    		}
    		
    		return (ScreenMetrics)slot;
    	} catch (FormattedArgumentException e4) {
    		e = e4;
    		throw e;
    	}
    }
   
    @Override
    public int getWindowId() {
        return 43;
    }
    
    @Override
    public void registerSlots(Lookup lookup) {
        // Suffix indices are not in field order: the icon takes entry 0, the head slot entry 2 and
        // the offhand slot entry 1.
        this.blockIcon = lookup.load(this.getNamePrefix() + lookupNames[0]);
        this.headSlot = lookup.load(this.getNamePrefix() + lookupNames[2]);
        this.offhandSlot = lookup.load(this.getNamePrefix() + lookupNames[1]);
    }
    
    @Override
    public boolean canUse(World world, BlockPos blockPos, Player player, Facing facing, float hitX, float hitY, float hitZ) {
    	FormattedArgumentException e;
    	try {

    		try {
    			// Both sides report the use as handled, but only the non-client side opens the
    			// view for this position.
    			if (world.isClient) {
    				
    				return true;
    			} else {
    				player.openTileEntity(new ViewProvider(world, blockPos));
    				return true;
    			}
    		} catch (FormattedArgumentException e1) {
    			e = e1;
    			throw e;
    		}
    	} catch (FormattedArgumentException e2) {
    		e = e2;
    		throw e;
    	}
    	
    }

    // Decodes a string literal stored XOR-masked with a rotating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            // The key repeats every five characters, so index 7 uses the key for 7 % 5 = 2, which
            // is 18.
            switch (index % 5) {
                case 0:
                    key = 4;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 41;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }
}
