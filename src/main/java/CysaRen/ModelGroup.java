package CysaRen;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class ModelGroup {

    /**
     * Contains all children of this {@link ModelGroup}.
     */
    protected LinkedList children;

    /**
     * Bounding box enclosing all children of this {@link ModelGroup}.
     */
    protected StructureBoundingBox boundingBox;

    private int chunkX;
    private int chunkZ;

    private static final String[] keys = { decode(""), decode(""), decode(""), decode(""), decode("") };

    // Strings are stored XOR-encoded with a five-value key.
    private static String decode(String s) {
        int[] key = {81, 125, 20, 29, 95};
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }

    /**
     * Creates a new empty {@link ModelGroup}.
     */
    public ModelGroup()
    {
        children = new LinkedList();
    }

    /**
     * Creates a new empty {@link ModelGroup}.
     *
     * @param chunkZ the chunk's Z coordinate
     */
    public ModelGroup(int chunkX, int chunkZ) {
        this();
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /**
     * @return the total bounding box of this group
     */
    public StructureBoundingBox getBoundingBox() {
        return boundingBox;
    }

    /**
     * @return the group's children
     */
    public LinkedList getChildren() {
        return children;
    }

    /**
     * Generates the children of this group that lie in the box.
     * Children that fail to generate are removed.
     *
     * @param world the world to be used
     * @param rand the rand to be used
     * @param box the bounding box to generate in
     */
    public void generate(World world, Random rand, StructureBoundingBox box) {
        for (final Iterator it = children.iterator(); it.hasNext();) {
            try {
                final StructurePiece element = (StructurePiece) it.next();
                if (element.getBoundingBox().intersects(box)) {
                    if (!element.generate(world, rand, box)) {
                        it.remove();
                    }
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
        }
    }

    /**
     * Updates the group's bounding box to encompass all aggregated children.
     */
    protected void mergeChildBounds() {
        boundingBox = StructureBoundingBox.empty();
        for (final StructurePiece e : (LinkedList<StructurePiece>) children) {
            boundingBox.encompass(e.getBoundingBox());
        }
    }

    /**
     * Serializes the {@link ModelGroup} to NBT.
     *
     * @param chunkX the chunk's X coordinate
     * @param chunkZ the chunk's Z coordinate
     *
     * @return the serialized {@link ModelGroup}
     */
    public NbtCompound save(int chunkX, int chunkZ) {
        final NbtCompound element = new NbtCompound();
        element.put(keys[4], TypeRegistry.getTypeName(this));
        element.put(keys[2], chunkX);
        element.put(keys[3], chunkZ);
        element.put(keys[0], boundingBox.toArray());

        final ListTag childNodes = new ListTag();
        for (final StructurePiece e : (LinkedList<StructurePiece>) children) {
            childNodes.add(e.toNbt());
        }
        element.put(keys[1], childNodes);

        writeExtra(element);

        return element;
    }

    public void writeExtra(NbtCompound tag) {
    }

    /**
     * Loads the {@link ModelGroup} from NBT.
     *
     * @param world world to load
     * @param element the NBT element
     */
    public void load(World world, NbtCompound element)
    {
        try {
            chunkX = element.getInt(keys[2]);
            chunkZ = element.getInt(keys[3]);

            if (element.contains(keys[0])) {
                boundingBox = new StructureBoundingBox(element.getIntArray(keys[0]));
            }
        }
        catch (FormattedArgumentException ex) {
            throw ex;
        }

        final ListTag childNodes = element.getList(keys[1], 10);

        for (int i = 0; i < childNodes.size(); i++) {
            final NbtCompound childNode = childNodes.getCompound(i);
            children.add(EntityRegistry.readComponent(childNode, world));
        }

        readExtra(element);
    }

    public void readExtra(NbtCompound tag) {
    }

    /**
     * Randomizes the group position on the Y axis.
     */
    protected void randomizeOffsetY(World world, Random rand, int offset) {
        final int base = 63 - offset;
        final int size = boundingBox.getYSize() + 1;
        int p = size;

        if (p < base) {
            p += rand.nextInt(base - p);
        }

        int delta = p - boundingBox.maxY;
        boundingBox.move(0, delta, 0);

        for (StructurePiece e : (LinkedList<StructurePiece>) children) {
            e.getBoundingBox().move(0, delta, 0);
        }
    }

    protected void randomizeOffsetYBetween(World world, Random rand, int minY, int maxY) {
        final int size = (1 + maxY) - minY - boundingBox.getYSize();
        final int p = (size > 1) ? (minY + rand.nextInt(size)) : minY;

        int delta = p - boundingBox.minY;
        boundingBox.move(0, delta, 0);

        for (StructurePiece e : (LinkedList<StructurePiece>) children) {
            e.getBoundingBox().move(0, delta, 0);
        }
    }

    public boolean isValid() {
        return true;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }
}
