/*
 * Chooses the texture for a block that has several variants, and for the SPECIAL variant the
 * choice also depends on the face and on the block above. getSlot decides from a passed-in index.
 * resolveSlot and createSlotState read the level at the position and the state one step up from
 * the world. The primarySlot and secondarySlot textures stay null until bindSlots has loaded them.
 * Both getSlotAt and getSlotIndex turn the ALIAS variant into DEFAULT.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class ContainerSlotScreen extends BlockState {

    private static final List allSlots;
    private static final EnumTypeFilter enumClass;
    private static final BooleanProperty defaultKind;
    /**
     * Keyed by the same enum filter and boolean property that createSlotState puts into its lookup
     * map.
     */
    private final ProductTable resolver = new ProductTable(ContainerSlotScreen.enumClass, ContainerSlotScreen.defaultKind);
    /**
     * Returned for the top face of the SPECIAL variant.
     */
    private ScreenMetrics primarySlot;
    /**
     * Returned for the side faces of the SPECIAL variant.
     */
    private ScreenMetrics secondarySlot;
    private static final String[] slotNames;

    static {
        String[] slotKeys = new String[]{"", ""};
        allSlots = Lists.newArrayList(slotKeys);
        enumClass = EnumTypeFilter.of("", BiomeTypes.class);
        defaultKind = BooleanProperty.of("");
        slotNames = new String[]{"", ""};
    }

    protected ContainerSlotScreen() {
        super(RenderStateBuilder.alphaState);
        setCategory(Category.BLOCKS);
    }

    @Override
    public ScreenMetrics getSlot(Facing face, int n) {
        try {
            // Only SPECIAL changes with the face. With n equal to SPECIAL, TOP gives primarySlot,
            // BOTTOM falls through to blockIcon and any other face gives secondarySlot; every
            // other n gives blockIcon.
            if (n == BiomeTypes.SPECIAL.getIndex()) {
                try {
                    if (face == Facing.TOP) {
                        return primarySlot;
                    }

                    if (face != Facing.BOTTOM) {
                        return secondarySlot;
                    }
                } catch (FormattedArgumentException ex) {
                    throw ex;
                }
            }

            return blockIcon;
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public ScreenMetrics resolveSlot(DataAccessor access, BlockPos pos, Facing side) {
        try {
            // Uses the level stored in the world at pos instead of a passed-in index.
            if (access.getLevel(pos) == BiomeTypes.SPECIAL.getIndex()) {
                try {
                    if (side == Facing.TOP) {
                        return primarySlot;
                    }
                } catch (FormattedArgumentException ex) {
                    throw ex;
                }

                if (side != Facing.BOTTOM) {
                    // When snow or a snow layer sits directly above, the side texture comes from
                    // Blocks.coverBlock's own resolveSlot with the same arguments.
                    RenderStateBuilder material = access.getStatus(pos.stepUp()).getRenderState();

                    try {
                        if (material == RenderStateBuilder.snowLayer || material == RenderStateBuilder.snow) {
                            return Blocks.coverBlock.resolveSlot(access, pos, side);
                        }
                    } catch (FormattedArgumentException ex) {
                        throw ex;
                    }

                    BlockState state = access.getStatus(pos.stepUp());

                    try {
                        // When a cover block or cover layer is above, the side falls through to
                        // blockIcon instead of secondarySlot.
                        if (state != Blocks.coverLayer && state != Blocks.coverBlock) {
                            return secondarySlot;
                        }
                    } catch (FormattedArgumentException ex) {
                        throw ex;
                    }
                }
            }

            return blockIcon;
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public List getSlots() {
        return allSlots;
    }

    @Override
    public int getDefaultIndex(int n) {
        // Returns 0 for every n.
        return 0;
    }

    @Override
    protected ItemStack getSlotAt(int slot) {
        // ALIAS is mapped to DEFAULT before the superclass looks up the stack.
        if (slot == BiomeTypes.ALIAS.getIndex()) {
            slot = BiomeTypes.DEFAULT.getIndex();
        }

        return super.getSlotAt(slot);
    }

    @Override
    public void populateSlots(ItemType type, Category group, List stacks) {
        // Lists exactly two stacks, DEFAULT and SPECIAL, so ALIAS never appears.
        stacks.add(new ItemStack(this, 1, BiomeTypes.DEFAULT.getIndex()));
        stacks.add(new ItemStack(this, 1, BiomeTypes.SPECIAL.getIndex()));
    }

    @Override
    public void bindSlots(Lookup reg) {
        super.bindSlots(reg);
        // slotNames[1] supplies the top texture and slotNames[0] the side texture.
        primarySlot = reg.load(getKeyPrefix() + "" + slotNames[1]);
        secondarySlot = reg.load(getKeyPrefix() + "" + slotNames[0]);
    }

    @Override
    public int getSlotIndex(World world, BlockPos pos) {
        int m = world.getBlockMetadata(pos);

        try {
            // the alias value and unknown values fall back to the default index
            if (m == BiomeTypes.ALIAS.getIndex() || BiomeTypes.byIndex(m) == null) {
                m = BiomeTypes.DEFAULT.getIndex();
            }

            return m;
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public int getContainerType() {
        return 43;
    }

    @Override
    public DataProvider createSlotState(DataAccessor access, BlockPos pos) {
        Map viewSpec = Maps.newHashMap();
        RenderStateBuilder material = access.getStatus(pos.stepUp()).getRenderState();
        // Unlike getSlotIndex, this has no fallback to DEFAULT, so whatever byIndex returns for an
        // unknown level goes into the map.
        viewSpec.put(ContainerSlotScreen.enumClass, BiomeTypes.byIndex(access.getLevel(pos)));

        boolean kind;
        try {
            // True only for snow or a snow layer above; cover blocks above count as false here,
            // although resolveSlot treats them specially.
            kind = (material == RenderStateBuilder.snowLayer || material == RenderStateBuilder.snow);
        } catch (FormattedArgumentException ex) {
            throw ex;
        }

        viewSpec.put(ContainerSlotScreen.defaultKind, kind);
        return resolver.lookup(viewSpec);
    }
}
