/*
 * Models a block that sits against a neighbour and grows through three levels, with the level and
 * its facing packed together in the metadata. Random ticks check that the neighbour in the facing
 * direction is still a BRIDGE_BLOCK whose direction is 3. If it is not, the block is replaced by
 * CONNECTED_BLOCK and its items drop; if it is, the level may rise. The level picks the texture,
 * the size of the selection and collision box and how many items drop on break. registerIcons must
 * run before any texture lookup, since sideStates stays null until then.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class ConnectedSideBlock extends AbstractItemContainerCommand
        implements RandomTickRule {

    /**
     * Twelve strings built once in the static block and handed out unchanged by getValidStates.
     */
    private static final List allValues;
    /**
     * Three textures indexed by level 0 to 2, filled by registerIcons.
     */
    private ScreenMetrics[] sideStates;

    private static final String texturePrefix;

    // Decodes the obfuscated string constants.
    static {
        String encryptedTextureId = "";
        int textureKey = 23;

        // Each value is passed through decryptString with the same key before being stored.
        texturePrefix = decryptString(encryptedTextureId, textureKey);

        String encryptedValueA = "";
        String encryptedValueB = "";
        String encryptedValueC = "";
        String encryptedValueD = "";
        String encryptedValueE = "";
        String encryptedValueF = "";
        String encryptedValueG = "";
        String encryptedValueH = "";
        String encryptedValueI = "";
        String encryptedValueJ = "";
        String encryptedValueK = "";
        String encryptedValueL = "";

        int key = 23;

        allValues =
                Lists.newArrayList(
                        decryptString(encryptedValueA, key),
                        decryptString(encryptedValueB, key),
                        decryptString(encryptedValueC, key),
                        decryptString(encryptedValueD, key),
                        decryptString(encryptedValueE, key),
                        decryptString(encryptedValueF, key),
                        decryptString(encryptedValueG, key),
                        decryptString(encryptedValueH, key),
                        decryptString(encryptedValueI, key),
                        decryptString(encryptedValueJ, key),
                        decryptString(encryptedValueK, key),
                        decryptString(encryptedValueL, key));
    }

    public ConnectedSideBlock() {
        super(RenderStateBuilder.subclassLayerState);
        setRenderable(true);
    }

    @Override
    public ScreenMetrics getStateTexture(Facing facing, int state) {
        // Always shows the level-2 texture, whatever facing or state is asked for.
        return sideStates[2];
    }

    @Override
    public ScreenMetrics getTextureAt(DataAccessor accessor, BlockPos pos, Facing face) {
        // Picks the texture from the level stored at this position, so it needs registerIcons to
        // have run first.
        return sideStates[getSideLevel(accessor.getLevel(pos))];
    }

    @Override
    public List getValidStates() {
        return allValues;
    }

    @Override
    public void randomTick(World world, BlockPos pos, Random rand) {
        if (!isBridgeAt(world, pos)) {
            updateConnections(world, pos);
            if (Config.FLAG == 0) {
                return;
            }
        }
        // Growth has a one-in-five chance per tick and stops at level 2; flag 2 is passed to
        // setMetadata. For example, meta 6 holds level 1 and becomes level 2, keeping the facing
        // index in the low bits.
        if (world.random.nextInt(5) == 0) {
            int meta = world.getMetadata(pos);
            int level = getSideLevel(meta);

            if (level < 2) {
                level++;
                world.setMetadata(
                        pos, level << 2 | fromFlags(meta).getIndex(), 2);
            }
        }
    }

    /**
     * Looks one step from pos in the direction stored in the metadata. It returns true only for a
     * BRIDGE_BLOCK whose wrapped direction is 3.
     */
    public boolean isBridgeAt(World world, BlockPos pos) {
        Facing facing = fromFlags(world.getMetadata(pos));
        BlockPos blockPosition = pos.offsetByDirectionOne(facing);
        BlockState block = world.getBlockState(blockPosition);

        if (block == Blocks.BRIDGE_BLOCK) {
            int direction = AbstractTerrainFeature.wrapDirection(
                    world.getMetadata(blockPosition));

            if (direction == 3) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getRenderId() {
        return 43;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public BoundingBox getSelectedBox(World worldIn, BlockPos pos) {
        // The bounds live on this single block object rather than per position, so they are
        // recomputed for pos before the superclass reads them.
        updateShape((DataAccessor) worldIn, pos);
        return super.getSelectedBox(worldIn, pos);
    }

    @Override
    public BoundingBox getCollisionBox(World worldIn, BlockPos pos) {
        updateShape((DataAccessor) worldIn, pos);
        return super.getCollisionBox(worldIn, pos);
    }

    @Override
    public void updateShape(DataAccessor worldIn, BlockPos pos) {
        int flag = Config.FLAG;
        int meta = worldIn.getLevel(pos);
        Facing enumfacing = fromFlags(meta);
        int level = getSideLevel(meta);
        // The box grows with the level. At level 0, x1=4, x2=5 and f=2, so a SOUTH box spans x
        // 6/16 to 10/16, y 7/16 to 0.75 and z 11/16 to 15/16. At level 2, x1=8, x2=9 and f=4,
        // which gives x 4/16 to 12/16, y 3/16 and z 7/16.
        int x1 = 4 + level * 2;
        int x2 = 5 + level * 2;
        float f = x1 / 2.0F;
        switch (enumfacing) {
            case SOUTH:
                this.setBounds((8.0F - f) / 16.0F, (12 - x2) / 16.0F, (15 - x1) / 16.0F,
                        (8.0F + f) / 16.0F, 0.75F, 0.9375F);
                if (flag == 0) {
                    break;
                }
            case NORTH:
                this.setBounds((8.0F - f) / 16.0F, (12 - x2) / 16.0F, (0 + 1) / 16.0F,
                        (8.0F + f) / 16.0F, 0.75F, (0 + 1 + x1) / 16.0F);
                if (flag == 0) {
                    break;
                }
            case WEST:
                this.setBounds((0 + 1) / 16.0F, (12 - x2) / 16.0F, (8.0F - f) / 16.0F,
                        (0 + 1 + x1) / 16.0F, 0.75F, (8.0F + f) / 16.0F);
                if (flag == 0) {
                    break;
                }
            case EAST:
                this.setBounds((15 - x1) / 16.0F, (12 - x2) / 16.0F, (8.0F - f) / 16.0F,
                        0.9375F, 0.75F, (8.0F + f) / 16.0F);
        }
    }

    @Override
    public void setRotationFromItem(World worldIn, BlockPos pos, LivingEntity playerIn,
            ItemStack stack) {
        // Turns the placer's yaw into a quarter turn from 0 to 3 and stores it with level 0. For
        // example, yaw 90 gives floor(1.5)=1.
        worldIn.setMetadata(
                pos,
                (MathHelper.floor(playerIn.rotationYaw * 4.0F / 360.0F + 0.5) & 3) % 4, 2);
    }

    @Override
    public int getLightValueFor(World worldIn, BlockPos pos, Facing face, float dx, float dy, float dz,
            int meta) {
        // FACE_A and FACE_B are treated as FACE_C, so the result is the ordinal of the face's
        // axis.
        if (face == Facing.FACE_A || face == Facing.FACE_B) {
            face = Facing.FACE_C;
        }

        return face.getAxis().ordinal();
    }

    @Override
    public void onNeighborChanged(World worldIn, BlockPos pos, BlockState blockIn) {
        if (!isBridgeAt(worldIn, pos)) {
            updateConnections(worldIn, pos);
        }
    }

    private void updateConnections(World worldIn, BlockPos pos) {
        // The metadata is read before setBlock replaces the block with meta 0, so the drop uses
        // the level the block had.
        int meta = worldIn.getMetadata(pos);
        worldIn.setBlock(pos, Blocks.CONNECTED_BLOCK, 0, 3);
        dropBlockAsItem(worldIn, pos, meta, 0);
    }

    // The level is kept in bits 2 and 3 of the metadata; the low bits hold the facing.
    public static int getSideLevel(int meta) {
        // Yields 0 to 3. For example, meta 9 gives (9 & 12) >> 2 = 2.
        return (meta & 12) >> 2;
    }

    @Override
    public void dropItemsOnBreak(
            World worldIn, BlockPos pos, int state, float chance, int fortune) {
        int flag = Config.FLAG;
        int meta = getSideLevel(state);
        // A block at level 2 or more drops three items, and any lower level drops one. Each stack
        // holds one ITEM_DROP with damage value 3.
        int i = meta >= 2 ? 3 : 1;

        for (int j = 0; j < i; ++j) {
            dropStack(
                    worldIn, pos, new ItemStack(Items.ITEM_DROP, 1, 3));
            if (flag != 0)
                break;
        }
    }

    @Override
    public ItemType getItemDrop(World worldIn, BlockPos pos) {
        return Items.ITEM_DROP;
    }

    @Override
    public int getTickRate(World worldIn, BlockPos pos) {
        return 3;
    }

    @Override
    public void registerIcons(Lookup textureMap) {
        int flag = Config.FLAG;
        sideStates = new ScreenMetrics[3];

        for (int i = 0; i < sideStates.length; ++i) {
            // Texture names are the block name, then texturePrefix, then the index.
            sideStates[i] =
                    textureMap.load(getBlockName() + texturePrefix + i);
            if (flag != 0) {
                break;
            }
        }
    }

    @Override
    public boolean canSpawn(World worldIn, BlockPos pos, boolean indirectly) {
        // Reports false once the level has reached 2.
        if (getSideLevel(worldIn.getMetadata(pos)) >= 2) {
            return false;
        }
        return true;
    }

    @Override
    public boolean canSpawnRandom(World worldIn, Random rand, BlockPos pos) {
        return true;
    }

    @Override
    public void randomTick(World world, Random rand, BlockPos pos) {
        // Raises the level by one without checking it first. The facing index stays in the low
        // bits.
        int meta = world.getMetadata(pos);
        int facing = fromFlags(meta).getIndex();
        int level = getSideLevel(meta);
        level++;
        world.setMetadata(pos, level << 2 | facing, 2);
    }

    @Override
    public CreatureType getMaterialType() {
        return CreatureType.DEFAULT_TYPE;
    }

    private static String decryptString(String s, int key) {
        char[] c = s.toCharArray();
        for (int i = 0, len = c.length; i < len; i++) {
            // Each char is XORed with 70, 50, 82, 27 or the key, chosen by its position mod 5. For
            // example, position 7 uses 82. The result is interned.
            c[i] ^= ((i % 5) == 0) ? 70
                    : ((i % 5) == 1) ? 50
                            : ((i % 5) == 2) ? 82
                                    : ((i % 5) == 3) ? 27
                                            : (char) key;
        }
        return new String(c).intern();
    }
}
