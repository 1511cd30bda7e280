/*
 * Holds an integer block position on top of BaseVector3, and every offset, step or scale call
 * builds a fresh BlockPos instead of changing this one. The directional helpers all lead to
 * offsetByDirection, which adds a facing's unit offsets multiplied by a count. The short names
 * such as up() and north() delegate to the step and "By" methods. toLong and fromLong pack the
 * three coordinates into one long, using bit widths that the static block computes once. between
 * orders two corners per axis and hands them to a PairIterable.
 */
package CysaRen;

public class BlockPos extends BaseVector3
{
    /**
     * Bit widths and shifts of the packed-long layout: z sits in the low bits, y above it and x at
     * the top. All of them are set in the static block before ORIGIN is built.
     */
    private static final int xBits;
    private static final int zBits;
    private static final int yBits;
    private static final int yShift;
    private static final int xShift;
    /**
     * Each mask keeps only a coordinate's low field bits, so the sign-extended high bits of a
     * negative int cannot spill into a neighbouring field.
     */
    private static final long xMask;
    private static final long yMask;
    private static final long zMask;
    public static final BlockPos ORIGIN;
    
    public BlockPos(final int x, final int y, final int z) {
        super(x, y, z);
    }
    
    /**
     * The double coordinates go to BaseVector3's double constructor, which decides how fractions
     * become block coordinates.
     */
    public BlockPos(final double x, final double y, final double z) {
        super(x, y, z);
    }
    
    public BlockPos(final Entity entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }
    
    public BlockPos(final Vec3 vec) {
        this(vec.x, vec.y, vec.z);
    }
    
    public BlockPos(final BaseVector3 vec) {
        this(vec.getX(), vec.getY(), vec.getZ());
    }
    
    /**
     * Unlike offset, the sums here stay doubles and go through the double constructor.
     */
    public BlockPos offsetExact(final double x, final double y, final double z) {
        return new BlockPos(this.x + x, this.y + y, this.z + z);
    }
    
    public BlockPos offset(final int x, final int y, final int z) {
        return new BlockPos(this.x + x, this.y + y, this.z + z);
    }
    
    public BlockPos offsetByVector(final BaseVector3 vector) {
        return new BlockPos(this.x + vector.getX(), this.y + vector.getY(), this.z + vector.getZ());
    }
    
    public BlockPos scale(final int m) {
        return new BlockPos(this.x * m, this.y * m, this.z * m);
    }
    
    public BlockPos stepUp() {
        return this.upBy(1);
    }
    
    public BlockPos upBy(final int n) {
        return this.offsetByDirection(Facing.POS_X, n);
    }
    
    public BlockPos stepDown() {
        return this.downBy(1);
    }
    
    public BlockPos downBy(final int n) {
        return this.offsetByDirection(Facing.POS_Y, n);
    }
    
    public BlockPos stepNorth() {
        return this.northBy(1);
    }
    
    public BlockPos northBy(final int n) {
        return this.offsetByDirection(Facing.POS_Z, n);
    }
    
    public BlockPos stepSouth() {
        return this.southBy(1);
    }
    
    public BlockPos southBy(final int n) {
        return this.offsetByDirection(Facing.NEG_X, n);
    }
    
    public BlockPos stepWest() {
        return this.westBy(1);
    }
    
    public BlockPos westBy(final int n) {
        return this.offsetByDirection(Facing.NEG_Y, n);
    }
    
    public BlockPos stepEast() {
        return this.eastBy(1);
    }
    
    public BlockPos eastBy(final int n) {
        return this.offsetByDirection(Facing.NEG_Z, n);
    }
    
    public BlockPos offsetByDirectionOne(final Facing facing) {
        return this.offsetByDirection(facing, 1);
    }
    
    /**
     * For a facing whose offsets are (0,1,0), n = 3 moves (5,64,5) to (5,67,5). A negative n moves
     * the other way along the same facing.
     */
    public BlockPos offsetByDirection(final Facing facing, final int n) {
        return new BlockPos(this.getX() + facing.getOffsetX() * n, this.getY() + facing.getOffsetY() * n, this.getZ() + facing.getOffsetZ() * n);
    }
    
    /**
     * Only the component matching the given axis receives n; the other two stay 0.
     */
    public BlockPos offsetByAxis(final Lane axis, final int n) {
        int dx = 0;
        try {
            dx = ((axis == Lane.X) ? n : 0);
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        int dy = 0;
        try {
            dy = ((axis == Lane.Y) ? n : 0);
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        int dz = 0;
        try {
            dz = ((axis == Lane.Z) ? n : 0);
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        return new BlockPos(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
    }
    
    public BlockPos add(final int x, final int y, final int z) {
        return this.offset(x, y, z);
    }
    
    public BlockPos offset(final Facing facing) {
        return this.offsetByDirectionOne(facing);
    }
    
    public BlockPos offset(final Facing facing, final int n) {
        return this.offsetByDirection(facing, n);
    }
    
    public BlockPos offsetByDirection(final Facing facing) {
        return this.offsetByDirectionOne(facing);
    }
    
    public BlockPos up(final int n) {
        return this.upBy(n);
    }
    
    public BlockPos up() {
        return this.stepUp();
    }
    
    public BlockPos down() {
        return this.stepDown();
    }
    
    public BlockPos below() {
        return this.stepDown();
    }
    
    public BlockPos north() {
        return this.stepNorth();
    }
    
    public BlockPos south() {
        return this.stepSouth();
    }
    
    public BlockPos west() {
        return this.stepWest();
    }
    
    public BlockPos east() {
        return this.stepEast();
    }
    
    /**
     * z occupies bits from 0, y starts at yShift and x at xShift. For example, z = -1 becomes
     * zMask, all ones in the low field.
     */
    public long toLong() {
        return (((long)this.x & BlockPos.xMask) << BlockPos.xShift | (((long)this.y & BlockPos.yMask) << BlockPos.yShift | (((long)this.z & BlockPos.zMask) << 0)));
    }
    
    /**
     * Each field is shifted left until its top bit reaches bit 63, then shifted right with sign
     * extension. An all-ones z field therefore decodes back to -1.
     */
    public static BlockPos fromLong(final long packed) {
        final int x = (int)(packed << 64 - BlockPos.xShift - BlockPos.xBits >> 64 - BlockPos.xBits);
        final int y = (int)(packed << 64 - BlockPos.yShift - BlockPos.yBits >> 64 - BlockPos.yBits);
        final int z = (int)(packed << 64 - BlockPos.zBits >> 64 - BlockPos.zBits);
        return new BlockPos(x, y, z);
    }
    
    /**
     * Taking per-axis min and max makes argument order irrelevant: (3,0,1) and (1,2,5) give min
     * (1,0,1) and max (3,2,5).
     */
    public static Iterable between(final BlockPos first, final BlockPos second) {
        final BlockPos min = new BlockPos(Math.min(first.getX(), second.getX()), Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ()));
        final BlockPos max = new BlockPos(Math.max(first.getX(), second.getX()), Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ()));
        return new PairIterable(min, max);
    }
    
    static {
        // If the helpers return 2^25 for 30000000 and 25 for its log, x gets 26 bits. The extra
        // bit is for the sign.
        xBits = 1 + MathHelper.log2Ceil(MathHelper.nextPowerOfTwo(30000000));
        zBits = BlockPos.xBits;
        // y takes whatever remains of 64 bits, so the three fields fill the long exactly; with
        // 26-bit x and z that leaves 12.
        yBits = 64 - BlockPos.xBits - BlockPos.zBits;
        yShift = 0 + BlockPos.zBits;
        xShift = BlockPos.yShift + BlockPos.yBits;
        xMask = (1L << BlockPos.xBits) - 1L;
        yMask = (1L << BlockPos.yBits) - 1L;
        zMask = (1L << BlockPos.zBits) - 1L;
        ORIGIN = new BlockPos(0, 0, 0);
    }
}
