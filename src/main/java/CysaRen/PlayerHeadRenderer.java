/*
 * Draws an entity as one camera-facing textured quad, using the icon that the ItemType returns for
 * a fixed index on the item sheet. doRender does nothing when there is no icon. Otherwise it moves
 * to the entity's position, halves the scale and draws through drawHeadQuad. When the icon is the
 * sprite named by messages[1], it first draws the overlay sprite messages[0], tinted by the
 * entity's charge; the entity is cast to ChargingMob to read that charge. The main icon is then
 * drawn untinted on top.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class PlayerHeadRenderer extends EntityRenderer
{
    private final ItemType manager;
    private final int index;
    private static final String[] messages;

    public PlayerHeadRenderer(RenderManager manager, ItemType manager1) {
        // Without an explicit index, the icon at index 0 is used.
        this(manager, manager1, 0);
    }

    public PlayerHeadRenderer(RenderManager manager, ItemType manager1, int index1) {
        super(manager);
        this.manager = manager1;
        this.index = index1;
    }

    @Override
    public void doRender(Entity entity, double playerX, double playerY, double playerZ, float unused1, float partialTicks) {
        ScreenMetrics headSprite;
        try {
            headSprite = this.manager.getIcon(this.index);
            // Returning here, before the push, leaves the GL matrix stack untouched.
            if (headSprite == null) {
                return;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }

        // The push and the matching pop keep the translate, scale and rotations local to this
        // entity.
        GL11.glPushMatrix();
        GL11.glTranslatef((float)playerX, (float)playerY, (float)playerZ);
        GL11.glEnable(32826);
        GL11.glScalef(0.5F, 0.5F, 0.5F);
        this.bindEntityTexture(entity);
        Tessellator tessellator = Tessellator.instance;
        if(headSprite == PotionItem.getSprite(messages[1])) {
            int color = PotionItem.getColor(((ChargingMob)entity).getCharge(), false);
            // Unpacks the color into three 0-1 components; for example, 16744448 gives red 255,
            // green 128 and blue 0, which become 1.0, 0.502 and 0.0.
            GL11.glColor3f((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F);
            // drawHeadQuad rotates the matrix, so without this inner push the main icon below
            // would be rotated a second time.
            GL11.glPushMatrix();
            this.drawHeadQuad(tessellator, PotionItem.getSprite(messages[0]));
            GL11.glPopMatrix();
            // Resets to white so the tint does not carry over to the main icon.
            GL11.glColor3f(1.0F, 1.0F, 1.0F);
        }

        this.drawHeadQuad(tessellator, headSprite);
        GL11.glDisable(32826);
        GL11.glPopMatrix();
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        return HeadTextures.ITEM_SHEET;
    }

    /**
     * Turns the quad toward the viewer using the render manager's yaw and pitch, then draws a unit
     * square shifted by f3 and f4. It spans x from -0.5 to 0.5 and y from -0.25 to 0.75, which the
     * 0.5 scale in doRender halves to 0.5 units across. The bottom vertices take maxV and the top
     * ones minV, so the sprite is drawn upright.
     */
    private void drawHeadQuad(Tessellator tessellator, ScreenMetrics entry) {
        float minU = entry.getMinU();
        float maxU = entry.getMaxU();
        float minV = entry.getMinV();
        float maxV = entry.getMaxV();
        float f2 = 1.0F;
        float f3 = 0.5F;
        float f4 = 0.25F;
        GL11.glRotatef(180.0F - this.renderManager.viewYaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-this.renderManager.viewPitch, 1.0F, 0.0F, 0.0F);
        tessellator.beginQuads();
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        tessellator.addTexVertex(0.0F - f3, 0.0F - f4, 0.0D, minU, maxV);
        tessellator.addTexVertex(f2 - f3, 0.0F - f4, 0.0D, maxU, maxV);
        tessellator.addTexVertex(f2 - f3, f2 - f4, 0.0D, maxU, minV);
        tessellator.addTexVertex(0.0F - f3, f2 - f4, 0.0D, minU, minV);
        tessellator.draw();
    }
    
    static {
        String[] messagesf = new String[2];
        // each entry is XOR-decoded with a repeating five-value key
        for (int index = 0; index < messagesf.length; index++) {
            char[] chars = "".toCharArray();
            int i = 0;
            // an empty text has nothing to decode
            while (i < chars.length) {
                int key;
                switch(i % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 86;
                    break;
                default:
                    key = 38;
                    break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            messagesf[index] = (new String(chars)).intern();
        }
        messages = messagesf;
    }
}
