/*
 * Draws a skull block entity. renderSkull turns the entity's metadata and rotation into a facing
 * and an angle. renderSkullAt binds a texture chosen by skull type (for type 3, a player skin
 * looked up from the GameProfile) and picks the plain or the hat model. It then positions, flips
 * and renders that model inside a pushed GL matrix. The static block builds the four texture ids
 * once at class load, and setContext publishes the instance in currentRenderer.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import org.lwjgl.opengl.GL11;

public class SkullRenderer
extends Renderable {
    private static final NamespacedId defaultTexture;
    private static final NamespacedId wideTexture;
    private static final NamespacedId headTexture;
    private static final NamespacedId capeTexture;
    public static SkullRenderer currentRenderer;
    private final SkullModel skullModel = new SkullModel(0, 0, 64, 32);
    private final SkullModel hatModel = new SkullHatModel();
    private static final String[] encodedStrings;

    public void renderSkull(SkullBlockEntity blockEntity, double x, double y, double z, float f) {
        // Masking the metadata with 7 keeps its low three bits as the facing index. Rotation
        // counts sixteenths of a turn, so a value of 4 gives 4 * 360 / 16 = 90 degrees.
        this.renderSkullAt((float)x, (float)y, (float)z, Facing.byIndex(blockEntity.getBlockMetadata() & 7), (float)(blockEntity.getRotation() * 360) / 16.0f, blockEntity.getSkullType(), blockEntity.getProfile());
    }

    @Override
    public void setContext(EntityRenderDispatcher renderManager) {
        super.setContext(renderManager);
        // The last renderer given a context is the one reachable through the static
        // currentRenderer.
        currentRenderer = this;
    }

    public void renderSkullAt(float x, float y, float z, Facing facing, float rotation, int skullType, GameProfile profile) {
        int bl = Config.debugMode;
        SpawnConfig modelBase = this.skullModel;
        // Each case breaks only when Config.debugMode is zero. Otherwise control falls into the
        // following cases, and the last texture bound and the last model assigned are the ones
        // used.
        switch (skullType) {
            default: {
                this.bindTexture(defaultTexture);
                if (bl == 0) break;
            }
            case 1: {
                this.bindTexture(wideTexture);
                if (bl == 0) break;
            }
            case 2: {
                this.bindTexture(headTexture);
                modelBase = this.hatModel;
                if (bl == 0) break;
            }
            case 3: {
                modelBase = this.hatModel;
                // Falls back to the default skin when there is no profile or when its textures
                // hold no SKIN entry.
                NamespacedId resourceLocation = AbstractClientPlayer.DEFAULT_SKIN;
                if (profile != null) {
                    GameClient minecraft = GameClient.getInstance();
                    Map map = minecraft.getSkinManager().getTextures(profile);
                    if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                        resourceLocation = minecraft.getSkinManager().loadSkin((MinecraftProfileTexture)map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
                    }
                }
                this.bindTexture(resourceLocation);
                if (bl == 0) break;
            }
            case 4: {
                this.bindTexture(capeTexture);
            }
        }
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_CULL_FACE);
        // Facing NONE centres the model in the block at its base. Wall facings lift it by 0.25,
        // place it 0.26 from one block edge, and replace the given rotation with 180, 270 or 90;
        // NORTH keeps the given rotation.
        if (facing == Facing.NONE) {
            GL11.glTranslatef(x + 0.5f, y, z + 0.5f);
        } else {
            switch (facing) {
                case NORTH: {
                    GL11.glTranslatef(x + 0.5f, y + 0.25f, z + 0.74f);
                    if (bl == 0) break;
                }
                case SOUTH: {
                    GL11.glTranslatef(x + 0.5f, y + 0.25f, z + 0.26f);
                    rotation = 180.0f;
                    if (bl == 0) break;
                }
                case WEST: {
                    GL11.glTranslatef(x + 0.74f, y + 0.25f, z + 0.5f);
                    rotation = 270.0f;
                    if (bl == 0) break;
                }
                default: {
                    GL11.glTranslatef(x + 0.26f, y + 0.25f, z + 0.5f);
                    rotation = 90.0f;
                    if (bl == 0) break;
                    GL11.glTranslatef(x + 0.5f, y, z + 0.5f);
                }
            }
        }
        // One sixteenth, passed to the model's render as its per-unit scale.
        float size = 0.0625f;
        GL11.glEnable(32826);
        // Mirrors the model on both the x and y axes.
        GL11.glScalef(-1.0f, -1.0f, 1.0f);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        modelBase.render(null, 0.0f, 0.0f, 0.0f, rotation, 0.0f, size);
        // Pops the matrix pushed before the translation, so these transforms do not carry over to
        // later draws.
        GL11.glPopMatrix();
    }

    @Override
    public void draw(BlockEntity blockEntity, double x, double y, double z, float f) {
        // Any block entity that is not a SkullBlockEntity makes this cast throw
        // ClassCastException.
        this.renderSkull((SkullBlockEntity)blockEntity, x, y, z, f);
    }

    static {
        // decode the string table with a repeating five-value XOR key
        String[] encoded = new String[]{"", "", "", ""};
        String[] decoded = new String[4];
        for (int n = 0; n < 4; n++) {
            char[] chars = encoded[n].toCharArray();
            int i = 0;
            // an empty text has nothing to decode
            while (i < chars.length) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 100;
                        break;
                    case 1:
                        key = 60;
                        break;
                    case 2:
                        key = 9;
                        break;
                    case 3:
                        key = 87;
                        break;
                    default:
                        key = 12;
                        break;
                }
                chars[i] = (char)(chars[i] ^ key);
                i++;
            }
            decoded[n] = new String(chars).intern();
        }
        encodedStrings = decoded;
        // The table slots map out of order: 0 to default, 3 to wide, 1 to head and 2 to cape.
        defaultTexture = new NamespacedId(encodedStrings[0]);
        wideTexture = new NamespacedId(encodedStrings[3]);
        headTexture = new NamespacedId(encodedStrings[1]);
        capeTexture = new NamespacedId(encodedStrings[2]);
    }
}
