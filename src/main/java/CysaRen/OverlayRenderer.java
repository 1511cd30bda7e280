/*
 * Draws a creature's model a second time with an overlay texture, added on top at full brightness.
 * renderLayer sets GL state, forces the lightmap to its highest block light, renders through the
 * manager's model, then restores the creature's own lightmap value. drawQuad is the QuadRenderer
 * entry point and casts its entity to Creature.
 */
package CysaRen;

import client.BlendState;

import org.lwjgl.opengl.GL11;

public class OverlayRenderer implements QuadRenderer {
  private final PhysicsMobRenderer renderManager;

  public OverlayRenderer(PhysicsMobRenderer renderManager) {
    this.renderManager = renderManager;
  }

  public void renderLayer(Creature creature, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    renderManager.bindTexture(overlayTexture);
    // 3042 is GL_BLEND and the blend function 1,1 is GL_ONE,GL_ONE, so overlay colours add to what
    // is already drawn; alpha test (3008) and lighting (2896) are switched off for the setup.
    GL11.glEnable(3042);
    GL11.glDisable(3008);
    GL11.glBlendFunc(1, 1);
    GL11.glDisable(2896);
    depthMask: {
      // With Config.controlFlag zero, an invisible creature's overlay leaves the depth buffer
      // unwritten, and a visible creature's overlay writes depth.
      if (creature.isInvisible()) {
        GL11.glDepthMask(false);
        if (Config.controlFlag == 0) {
          break depthMask;
        }
      }

      GL11.glDepthMask(true);
    }

    // The packed value splits into its low and high 16 bits: 61680 % 65536 = 61680 for block
    // light, and 61680 / 65536 = 0 for sky light.
    int brightness = 61680;
    int blockLight = brightness % 65536;
    int skyLight = brightness / 65536;
    BlendState.multiTexCoord2f(BlendState.texture1Unit, blockLight / 1.0F, skyLight / 1.0F);
    GL11.glEnable(2896);
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    renderManager.getModel().render(creature, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    // Restoring the creature's own lightmap keeps later drawing from inheriting the forced
    // brightness.
    brightness = creature.getBrightnessForRender(partialTicks);
    blockLight = brightness % 65536;
    skyLight = brightness / 65536;
    BlendState.multiTexCoord2f(BlendState.texture1Unit, blockLight / 1.0F, skyLight / 1.0F);
    GL11.glDisable(3042);
    GL11.glEnable(3008);
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public void drawQuad(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    // Any entity that is not a Creature fails this cast with a ClassCastException.
    renderLayer((Creature)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
  }

  private static final String texturePath;
  private static final NamespacedId overlayTexture;

  static {
    // texturePath is assigned first because the identifier is built from it.
    texturePath = decode("");
    overlayTexture = new NamespacedId(texturePath);
  }

  // XORs every character with a repeating five-value key
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    int index = 0;
    // an empty text has nothing to decode
    while (index < chars.length) {
      int key;
      switch (index % 5) {
        case 0:
          key = 100;
          break;
        case 1:
          key = 10;
          break;
        case 2:
          key = 118;
          break;
        case 3:
          key = 104;
          break;
        default:
          key = 6;
          break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    return new String(chars).intern();
  }
}
