/*
 * Draws a GameState entity for one frame, placing it at a position blended between its previous
 * and current tick by partialTicks. When the entity reports a snapped position, it also samples
 * points 0.3 ahead and behind. These set the height to their average and turn the model to face
 * along the line between them. A decaying wobble comes from rolling amplitude and damage, and an
 * optional display tile is drawn as a block above the model. The generic Entity overrides cast and
 * delegate, and every entity gets the one texture id built in the static initializer.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ProjectileItemRenderer extends EntityRenderer
{
    /**
     * Built once in the static initializer from TEXTURE_PATH and returned for every entity, so all
     * instances share one texture.
     */
    private static final NamespacedId sharedModel;
    protected SpawnConfig itemModel;
    private static final String TEXTURE_PATH;

    public ProjectileItemRenderer(final RenderManager renderManager) {
        super(renderManager);
        // A CartModel is stored in the SpawnConfig-typed field and drawn last in doRender.
        this.itemModel = new CartModel();
        this.shadowSize = 0.5f;
    }

    /**
     * Everything between the outer push and pop is undone before returning, so the caller's matrix
     * is left unchanged.
     */
    public void doRender(final GameState gameState, double x, double y, double z, float yaw, final float partialTicks) {
        GL11.glPushMatrix();
        this.bindEntityTexture(gameState);
        // small per-entity offset derived from the id
        final long seed = gameState.getEntityId() * 493286711L;
        // Long arithmetic wraps on overflow, which only scrambles the bits further; the result
        // depends on nothing but the entity id.
        final long hash = seed * seed * 4392167121L + seed * 98761L;
        // Each axis takes three bits (0..7) from a different shift. For example, 0 gives (0.5/8 -
        // 0.5) * 0.004 = -0.00175 and 7 gives +0.00175, so entities with nearby ids are nudged
        // apart by at most that much.
        GL11.glTranslatef((((hash >> 16 & 0x7L) + 0.5f) / 8.0f - 0.5f) * 0.004f, (((hash >> 20 & 0x7L) + 0.5f) / 8.0f - 0.5f) * 0.004f, (((hash >> 24 & 0x7L) + 0.5f) / 8.0f - 0.5f) * 0.004f);
        final double interpX = gameState.prevPosX + (gameState.posX - gameState.prevPosX) * partialTicks;
        final double interpY = gameState.prevPosY + (gameState.posY - gameState.prevPosY) * partialTicks;
        final double interpZ = gameState.prevPosZ + (gameState.posZ - gameState.prevPosZ) * partialTicks;
        // This is 0.3f widened to double, the distance sampled ahead of and behind the snapped
        // position.
        final double offset = 0.30000001192092896;
        final Vec3 pos = gameState.getPos(interpX, interpY, interpZ);
        float pitch = gameState.prevRotationPitch + (gameState.rotationPitch - gameState.prevRotationPitch) * partialTicks;
        // If no snapped position exists, the interpolated position, the interpolated pitch and the
        // passed yaw are used unchanged.
        if (pos != null) {
            Vec3 posAhead = gameState.getPosOffset(interpX, interpY, interpZ, offset);
            Vec3 posBehind = gameState.getPosOffset(interpX, interpY, interpZ, -offset);
            // A missing sample falls back to the snapped point. If both are missing, the direction
            // below is zero and yaw and pitch are kept.
            if (posAhead == null) {
                posAhead = pos;
            }
            if (posBehind == null) {
                posBehind = pos;
            }
            // X and Z move to the snapped point, while Y uses the midpoint of the two samples so
            // the model sits level across a slope.
            x += pos.x - interpX;
            y += (posAhead.y + posBehind.y) / 2.0 - interpY;
            z += pos.z - interpZ;
            // The direction runs from the ahead sample to the behind sample (behind minus ahead).
            final Vec3 direction = posBehind.add(-posAhead.x, -posAhead.y, -posAhead.z);
            // A zero length would make normalize meaningless, so the angles are only recomputed
            // for a real direction.
            if (direction.length() != 0.0) {
                final Vec3 normalized = direction.normalize();
                // The angle in the X/Z plane is converted to degrees; a direction along +Z gives
                // 90.
                yaw = (float)(Math.atan2(normalized.z, normalized.x) * 180.0 / 3.141592653589793);
                // The vertical part of the unit direction sets the pitch, so a level direction
                // gives pitch 0.
                pitch = (float)(Math.atan(normalized.y) * 73.0);
            }
        }
        // The model is raised 0.375 above the entity position.
        GL11.glTranslatef((float)x, (float)y + 0.375f, (float)z);
        GL11.glRotatef(180.0f - yaw, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(-pitch, 0.0f, 0.0f, 1.0f);
        // Both values count down across the frame. The wobble only applies while the amplitude
        // stays positive, and damage is clamped at 0 so it never reverses the swing.
        final float rollingAmplitude = gameState.getRollingAmplitude() - partialTicks;
        float damage = gameState.getDamage() - partialTicks;
        if (damage < 0.0f) {
            damage = 0.0f;
        }
        if (rollingAmplitude > 0.0f) {
            try {
                GL11.glRotatef(MathHelper.sin(rollingAmplitude) * rollingAmplitude * damage / 10.0f * gameState.getRollingDirection(), 1.0f, 0.0f, 0.0f);
            }
            catch (FormattedArgumentException ex) {
                throw ex;
            }
        }
        // The offset is in sixteenths; for example, 8 lifts the tile by 0.5 in the 0.75-scaled
        // space.
        final int tileOffset = gameState.getDisplayTileOffset();
        final BlockState displayTile = gameState.getDisplayTile();
        final int tileData = gameState.getDisplayTileData();
        // Any render type other than -1 draws the tile, and -1 skips the block entirely.
        if (displayTile.getRenderType() != -1) {
            GL11.glPushMatrix();
            this.bindTexture(HeadTextures.BLOCK_SHEET);
            final float scale = 0.75f;
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(0.0f, tileOffset / 16.0f, 0.0f);
            this.renderHeldItem(gameState, partialTicks, displayTile, tileData);
            GL11.glPopMatrix();
            // Drawing the block switched to the block sheet and may have changed the colour, so
            // white and the entity texture are restored before the model is drawn.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            this.bindEntityTexture(gameState);
        }
        // Flipping X and Y turns the model's coordinates into world orientation before drawing.
        GL11.glScalef(-1.0f, -1.0f, 1.0f);
        this.itemModel.render(gameState, 0.0f, 0.0f, -0.1f, 0.0f, 0.0f, 0.0625f);
        GL11.glPopMatrix();
    }

    protected NamespacedId getEntityTexture(final GameState gameState) {
        return ProjectileItemRenderer.sharedModel;
    }

    /**
     * The extra push and pop keep any matrix changes made by the item renderer from reaching the
     * model drawn afterwards.
     */
    protected void renderHeldItem(final GameState gameState, final float partialTicks, final BlockState blockState, final int tileData) {
        GL11.glPushMatrix();
        GameClient.getInstance().getItemRenderer().renderBlockAsItem(blockState, tileData, gameState.getBrightness(partialTicks));
        GL11.glPopMatrix();
    }

    @Override
    protected NamespacedId getEntityTexture(final Entity entity) {
        return this.getEntityTexture((GameState)entity);
    }

    @Override
    public void doRender(final Entity entity, final double x, final double y, final double z, final float yaw, final float partialTicks) {
        this.doRender((GameState)entity, x, y, z, yaw, partialTicks);
    }

    // XORs every character with a repeating five-value key; the first character is
    // decoded before the length is checked, as in the original decoder
    private static String decode(final String encoded) {
        // The result is interned, so equal decoded texts share one String instance.
        final char[] chars = encoded.toCharArray();
        int index = 0;
        // an empty text has nothing to decode
        while (index < chars.length) {
            chars[index] ^= keyAt(index);
            index++;
        }
        return new String(chars).intern();
    }

    private static int keyAt(final int index) {
        // The key repeats every five positions, so positions 0 and 5 use the same value.
        switch (index % 5) {
            case 0:
                return 23;
            case 1:
                return 125;
            case 2:
                return 81;
            case 3:
                return 85;
            default:
                return 92;
        }
    }

    static {
        // TEXTURE_PATH must be assigned before sharedModel, which reads it on the next line.
        TEXTURE_PATH = decode("");
        sharedModel = new NamespacedId(ProjectileItemRenderer.TEXTURE_PATH);
    }
}
