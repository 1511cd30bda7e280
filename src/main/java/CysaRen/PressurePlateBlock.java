/*
 * A non-opaque block 0.375 high that reports itself as a power source and emits its own metadata
 * as weak power. checkPower recomputes that metadata from the sky light and the sun angle, clamped
 * to 0..15, and writes it back only when it changes. The top face uses one icon and every other
 * face uses a second one. Both icons are loaded in registerIcons from the texture name plus a
 * suffix.
 */
package CysaRen;

import java.util.Random;

public class PressurePlateBlock extends BaseBlock {

    private ScreenMetrics[] icons = new ScreenMetrics[2];

    public PressurePlateBlock() {
        super(RenderStateBuilder.wood);
        // 0.75 / 2 gives a height of 0.375 blocks. updateBounds sets the same box again, so the
        // shape never varies with position.
        setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.75f / 2.0f, 1.0f);
        setCategory(Category.REDSTONE);
    }

    @Override
    public void updateBounds(DataAccessor world, BlockPos pos) {
        setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.75f / 2.0f, 1.0f);
    }

    @Override
    public int getWeakPower(DataAccessor world, BlockPos pos, Facing side) {
        // The metadata holds the power level that checkPower writes, so the output is 0..15.
        return world.getMetadata(pos);
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public int getPower() {
        return 43;
    }

    @Override
    public void tick(World world, BlockPos pos, Random rng) {
    }

    public void checkPower(World world, BlockPos pos) {
        // In a dimension without sky no reading is taken, and the stored level stays as it is.
        if (world.dimension.hasNoSky()) {
            return;
        }

        int oldPower = world.getBlockMetadata(pos);
        // The sky light left after the world's skylight subtraction; this is the most power the
        // block can reach.
        int range = world.getLightValue(LightType.SKY, pos) - world.getSkylightSubtracted();
        float angle = world.getSunAngle(1.0f);
        // Pulls the sun angle 20% toward 0 in the first half of the cycle and 20% toward 2π in the
        // second half, which moves the cosine closer to 1. With a nonzero control flag the first
        // branch applies both pulls.
        if (angle < (float) Math.PI) {
            float delta = 0.0f - angle;
            angle += delta * 0.2f;
            if (Config.controlFlag != 0) {
                angle += (6.2831855f - angle) * 0.2f;
            }
        } else {
            angle += (6.2831855f - angle) * 0.2f;
        }

        float sinVal = MathHelper.cos(angle);

        // Example: a range of 12 and a cosine of 0.5 round to 6; a negative cosine clamps to 0.
        int newPower = MathHelper.clampInt(Math.round(range * sinVal), 0, 15);
        if (oldPower != newPower) {
            // Writing only on a change leaves the world untouched while the level is steady; flag
            // 3 is passed straight to setBlockMetadata.
            world.setBlockMetadata(pos, newPower, 3);
        }
    }

    @Override
    public void onNeighborChanged(World world, BlockPos pos, BlockState state) {
    }

    @Override
    public boolean isPowerSource() {
        return true;
    }

    @Override
    public BlockEntity createBlockEntity(World world, int meta) {
        return new EntityTicker();
    }

    @Override
    public void onPlaced(World world, BlockPos pos) {
    }

    @Override
    public ScreenMetrics getIcon(Facing side, int metadata) {
        // Both icons stay null until registerIcons has run.
        return side == Facing.UP ? this.icons[0] : this.icons[1];
    }

    @Override
    public void registerIcons(Lookup registry) {
        this.icons[0] = registry.load(this.getTextureName() + lookupStrings[0]);
        this.icons[1] = registry.load(this.getTextureName() + lookupStrings[1]);
    }
    private static final String[] lookupStrings;

    static {
        // XOR-decodes the lookup strings
        String[] encoded = {"", ""};
        String[] decoded = new String[2];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int pos = 0;
            while (pos < chars.length) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 75;
                        break;
                    case 1:
                        key = 47;
                        break;
                    case 2:
                        key = 104;
                        break;
                    case 3:
                        key = 51;
                        break;
                    default:
                        key = 122;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            }
            decoded[n] = new String(chars).intern();
        }
        lookupStrings = decoded;
    }
    
}
