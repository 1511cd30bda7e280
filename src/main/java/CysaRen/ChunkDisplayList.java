/*
 * Keeps one 16×16×16 block section compiled into OpenGL display lists, one per render layer plus
 * one for an outline box. setPosition moves the section, recomputes its world and local
 * coordinates and padded bounds, and marks it dirty. rebuildChunk then scans every block of each
 * layer through a padded ChunkCache, records geometry through the shared tessellator, and applies
 * tile entity changes to a list shared with the caller. A layer flag of true in layerBuilt means
 * the layer drew nothing, so getGlList hands out a list only for a visible section whose layer has
 * content. For the solid layer a sorted tessellator snapshot is kept so renderBase can re-record
 * that list for a new viewer position.
 */
package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class ChunkDisplayList {
    /**
     * Saved tessellator state of the solid layer, set only when that layer drew something; while
     * null, renderBase does nothing.
     */
    private LayoutInfo displayListId;
    public World world;
    /**
     * First of CreatureType.values().length + 1 consecutive display lists: each layer uses
     * baseGlList + ordinal, and the outline box uses baseGlList + values().length.
     */
    private int baseGlList;
    /**
     * One tessellator serves every instance, so each beginLayer must be closed by endLayer before
     * another section starts recording.
     */
    private static Tessellator tessellator;
    /**
     * Counts rebuilds that found a non-empty cache, summed over all instances.
     */
    public static int rebuildCount;
    public int posX;
    public int posY;
    public int posZ;
    /**
     * World coordinates of the 1024-block aligned region holding this section; localX to localZ
     * are the section's offsets from it.
     */
    public int chunkOriginX;
    public int chunkOriginY;
    public int chunkOriginZ;
    public int localX;
    public int localY;
    public int localZ;
    /**
     * Set by updateVisibility; getGlList returns -1 while this is false.
     */
    public boolean visible;
    /**
     * Indexed by layer ordinal; true means the layer recorded no geometry and its list must not be
     * drawn.
     */
    public boolean[] layerBuilt;
    public int centerX;
    public int centerY;
    public int centerZ;
    public boolean needsRebuild;
    public BoundingBox boundingBox;
    public int renderFlags;
    public boolean shouldRender;
    public boolean isOccluded;
    public int generation;
    private boolean isComplete;
    /**
     * Tile entities with a registered renderer found in this section by the last rebuild.
     */
    public List tileEntities;
    /**
     * Caller-supplied list; rebuildChunk only adds and removes this section's changes and leaves
     * other entries alone.
     */
    private List globalTileEntities;
    private ItemRenderer renderer;

    public ChunkDisplayList(World world, List list, int x, int y, int z, int glListBase) {
        this.baseGlList = -1;
        this.shouldRender = true;
        this.layerBuilt = new boolean[CreatureType.values().length];
        this.tileEntities = Lists.newArrayList();
        this.world = world;
        this.displayListId = null;
        this.globalTileEntities = list;
        this.baseGlList = glListBase;
        this.posX = -999;
        // A posX of -999 makes this call see a changed position unless x is -999 with y and z both
        // 0, so coordinates, bounds and the outline list get set up; the dirty mark it leaves is
        // cleared again below.
        this.setPosition(x, y, z);
        this.renderer = GameClient.getInstance().getItemRenderer();
        this.needsRebuild = false;
    }

    /**
     * Returns early for an unchanged position; any real move clears all layers before the new
     * coordinates are stored.
     */
    public void setPosition(int x, int y, int z) {
        try {
            if (x == this.posX) {
                try {
                    if (y == this.posY && z == this.posZ) {
                        return;
                    }
                }
                catch (FormattedArgumentException formattedArgumentException) {
                    throw formattedArgumentException;
                }
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        this.resetLayers();
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.centerX = x + 8;
        this.centerY = y + 8;
        this.centerZ = z + 8;
        // Masking with 1023 keeps x and z in 0..1023 even for negative input: x = 2050 gives
        // localX 2 and chunkOriginX 2048, z = -5 gives localZ 1019 and chunkOriginZ -1024; y is
        // not masked, so chunkOriginY is always 0.
        this.localX = x & 1023;
        this.localY = y;
        this.localZ = z & 1023;
        this.chunkOriginX = x - this.localX;
        this.chunkOriginY = y - this.localY;
        this.chunkOriginZ = z - this.localZ;
        float f = 6.0f;
        // Pads the 16-block cube by 6 on each side, e.g. x = 32 spans 26 to 54 on that axis;
        // updateVisibility tests against this box.
        this.boundingBox = new BoundingBox(x - f, y - f, z - f, x + 16 + f, y + 16 + f, z + 16 + f);
        // 4864 is GL_COMPILE; the outline list is recompiled from the same padded box in local
        // coordinates and is what callList draws.
        GL11.glNewList(this.baseGlList + CreatureType.values().length, 4864);
        LivingEntityRenderer.drawBoundingBox(new BoundingBox(this.localX - f, this.localY - f, this.localZ - f, this.localX + 16 + f, this.localY + 16 + f, this.localZ + 16 + f));
        GL11.glEndList();
        this.markDirty();
    }

    /**
     * With the tessellator offset of -posX set in beginLayer, a world vertex v ends at v - posX +
     * localX, which equals v - chunkOriginX, so geometry lands relative to the region origin.
     */
    private void translateToPosition() {
        GL11.glTranslatef(this.localX, this.localY, this.localZ);
    }

    /**
     * Does nothing unless markDirty was called since the last rebuild.
     */
    public void rebuildChunk(Entity entity) {
        int checksFlag = Config.CHECKS_ENABLED;
        if (!this.needsRebuild) {
            return;
        }
        this.needsRebuild = false;
        BlockPos minPos = new BlockPos(this.posX, this.posY, this.posZ);
        BlockPos maxPos = minPos.offset(16, 16, 16);
        // With the flag set, each loop runs its first pass before testing its bound
        int layer = 0;
        boolean checkLayerBound = checksFlag == 0;
        while (!checkLayerBound || layer < CreatureType.values().length) {
            checkLayerBound = true;
            // Every layer starts out flagged empty; a layer is set to false below only if some
            // block actually rendered into it.
            this.layerBuilt[layer] = true;
            ++layer;
        }
        // Previous tile entities, kept so the set differences after the loop can update the shared
        // list.
        HashSet oldTileEntities = Sets.newHashSet();
        oldTileEntities.addAll(this.tileEntities);
        this.tileEntities.clear();
        int padding = 1;
        // Reads one block beyond the section on every side; a section at 0,0,0 passes corners
        // -1,-1,-1 and 17,17,17.
        ChunkCache chunkCache = new ChunkCache(this.world, minPos.offset(-padding, -padding, -padding), maxPos.offset(padding, padding, padding), padding);
        // On an empty cache all layer work is skipped and every layer stays flagged empty, but the
        // tile entity sync below still runs and removes this section's old entries.
        if (!chunkCache.isEmpty()) {
            ++rebuildCount;
            // Drops the old snapshot; endLayer sets a new one only if the solid layer draws
            // something.
            this.displayListId = null;
            CreatureType[] creatureTypeArray = CreatureType.values();
            int layerIndex = 0;
            boolean checkIndexBound = checksFlag == 0;
            // Each layer rescans the whole block range in y, z, x order.
            while (!checkIndexBound || layerIndex < CreatureType.values().length) {
                checkIndexBound = true;
                CreatureType creatureType = creatureTypeArray[layerIndex];
                boolean hasLaterLayer = false;
                boolean rendered = false;
                boolean started = false;
                int y = minPos.getY();
                boolean checkY = checksFlag == 0;
                while (!checkY || y < maxPos.getY()) {
                    checkY = true;
                    int z = minPos.getZ();
                    boolean checkZ = checksFlag == 0;
                    while (!checkZ || z < maxPos.getZ()) {
                        checkZ = true;
                        int x = minPos.getX();
                        boolean checkX = checksFlag == 0;
                        while (!checkX || x < maxPos.getX()) {
                            checkX = true;
                            BlockPos blockPos = new BlockPos(x, y, z);
                            BlockState blockState = chunkCache.getBlockState(blockPos);
                            if (blockState.getMaterial() != RenderStateBuilder.cutoutState) {
                                // A layer's list is opened lazily on the first block whose
                                // material differs from RenderStateBuilder.cutoutState, so a layer
                                // that never meets such a block records no list.
                                if (!started) {
                                    started = true;
                                    this.beginLayer(creatureType);
                                }
                                // Tile entities are only collected during the first layer pass
                                if (layerIndex == 0 && blockState.hasTileEntity()) {
                                    TileEntity tileEntity = chunkCache.getTileEntity(blockPos);
                                    if (EntityRenderDispatcher.instance.hasRenderer(tileEntity)) {
                                        this.tileEntities.add(tileEntity);
                                    }
                                }
                                CreatureType blockLayer = blockState.getRenderLayer();
                                // Blocks of a later layer are not rendered in this pass; they are
                                // drawn when the loop reaches their own layer.
                                if (blockLayer.ordinal() > creatureType.ordinal()) {
                                    hasLaterLayer = true;
                                    if (checksFlag == 0) {
                                        ++x;
                                        continue;
                                    }
                                }
                                // Renders only blocks of the current layer whose state id
                                // SafeGL.checkedIsEnabled accepts; rendered becomes true if any
                                // call reports drawing.
                                if (blockLayer == creatureType && SafeGL.checkedIsEnabled(BlockState.getStateId(blockState))) {
                                    rendered |= this.renderer.renderBlock(blockState, blockPos, chunkCache);
                                }
                            }
                            ++x;
                        }
                        ++z;
                    }
                    ++y;
                }
                // Must run before endLayer, which reads this flag to decide whether to take the
                // solid-layer snapshot.
                if (rendered) {
                    this.layerBuilt[creatureType.ordinal()] = false;
                }
                if (started) {
                    this.endLayer(creatureType, entity);
                }
                ++layerIndex;
            }
        }
        // newTileEntities ends up holding the entities gained and oldTileEntities those lost, and
        // only these differences touch the shared list.
        HashSet newTileEntities = Sets.newHashSet();
        newTileEntities.addAll(this.tileEntities);
        newTileEntities.removeAll(oldTileEntities);
        this.globalTileEntities.addAll(newTileEntities);
        oldTileEntities.removeAll(this.tileEntities);
        this.globalTileEntities.removeAll(oldTileEntities);
        this.isComplete = true;
    }

    /**
     * Opens the layer's display list and pushes a matrix that endLayer pops, so the two calls must
     * always pair.
     */
    private void beginLayer(CreatureType creatureType) {
        GL11.glNewList(this.baseGlList + creatureType.ordinal(), 4864);
        GL11.glPushMatrix();
        this.translateToPosition();
        // Wraps a uniform scale of 1.000001 between translations by -8 and +8, enlarging the
        // section's geometry by about one millionth.
        float f = 1.000001f;
        GL11.glTranslatef(-8.0f, -8.0f, -8.0f);
        GL11.glScalef(f, f, f);
        GL11.glTranslatef(8.0f, 8.0f, 8.0f);
        tessellator.beginQuads();
        tessellator.setCommandList(ShapePresets.standardShapes);
        // Vertices arrive in world coordinates; this offset makes them relative to the section's
        // corner.
        tessellator.setOffset(-this.posX, -this.posY, -this.posZ);
    }

    /**
     * Draws the tessellated geometry into the open list, pops the matrix, closes the list and
     * zeroes the shared tessellator offset for later users.
     */
    private void endLayer(CreatureType creatureType, Entity entity) {
        try {
            if (creatureType == CreatureType.SOLID) {
                try {
                    if (!this.layerBuilt[creatureType.ordinal()]) {
                        // The snapshot is sorted from the entity's eye position and kept in
                        // displayListId for renderBase.
                        this.displayListId = tessellator.takeSortedSnapshot((float)entity.posX, (float)entity.posY + entity.getEyeHeight(), (float)entity.posZ);
                    }
                }
                catch (FormattedArgumentException formattedArgumentException) {
                    throw formattedArgumentException;
                }
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        tessellator.draw();
        GL11.glPopMatrix();
        GL11.glEndList();
        tessellator.setOffset(0.0, 0.0, 0.0);
    }

    /**
     * Re-records the solid layer from the saved snapshot through the same begin and end path, so
     * endLayer takes a fresh snapshot sorted for the entity's current eye position.
     */
    public void renderBase(Entity entity) {
        try {
            if (this.displayListId == null) {
                return;
            }
            try {
                if (!this.layerBuilt[CreatureType.SOLID.ordinal()]) {
                    this.beginLayer(CreatureType.SOLID);
                    tessellator.restoreState(this.displayListId);
                    this.endLayer(CreatureType.SOLID, entity);
                }
            }
            catch (FormattedArgumentException formattedArgumentException) {
                throw formattedArgumentException;
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
    }

    /**
     * Squared distance from the entity to the section center; an entity offset by (3, 4, 0) from
     * the center gives 25.
     */
    public float distanceSqTo(Entity entity) {
        float dx = (float)(entity.posX - (double)this.centerX);
        float dy = (float)(entity.posY - (double)this.centerY);
        float dz = (float)(entity.posZ - (double)this.centerZ);
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Marks every layer empty, hides the section and drops the snapshot; setPosition calls this
     * before each move.
     */
    public void resetLayers() {
        int checksFlag = Config.CHECKS_ENABLED;
        int layer = 0;
        boolean checkBound = checksFlag == 0;
        while (!checkBound || layer < CreatureType.values().length) {
            checkBound = true;
            this.layerBuilt[layer] = true;
            ++layer;
        }
        this.visible = false;
        this.isComplete = false;
        this.displayListId = null;
    }

    public void release() {
        this.resetLayers();
        this.world = null;
    }

    /**
     * Returns a list id only for a visible section whose layer has content, e.g. base 100 and
     * layer 2 give 102; otherwise -1.
     */
    public int getGlList(int layer) {
        try {
            if (!this.visible) {
                return -1;
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        try {
            if (!this.layerBuilt[layer]) {
                return this.baseGlList + layer;
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        return -1;
    }

    public void updateVisibility(PositionVisitor positionVisitor) {
        // Uses the padded bounding box set in setPosition.
        this.visible = positionVisitor.hitTest(this.boundingBox);
    }

    public void callList() {
        GL11.glCallList(this.baseGlList + CreatureType.values().length);
    }

    /**
     * True only after a completed rebuild in which no layer drew anything; a layer with content,
     * or no rebuild since the last reset, gives false.
     */
    public boolean isFullyBuilt() {
        int checksFlag = Config.CHECKS_ENABLED;
        try {
            if (!this.isComplete) {
                return false;
            }
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
        int layer = 0;
        boolean checkBound = checksFlag == 0;
        while (!checkBound || layer < CreatureType.values().length) {
            checkBound = true;
            if (!this.layerBuilt[layer]) {
                return false;
            }
            ++layer;
        }
        return true;
    }

    public void markDirty() {
        // Picked up by the next rebuildChunk call, which clears it again.
        this.needsRebuild = true;
    }

    static {
        tessellator = Tessellator.instance;
    }
}
