/*
 * Draws dropped item entities in the world and item stacks in GUI slots, using fixed-function GL11
 * calls. doRender picks either a 3D block model or a flat sprite. For sprites it draws
 * renderThickIcon layers under fancy graphics and renderBillboard quads otherwise, with extra
 * jittered copies for larger stacks. In the GUI, renderGuiItemWithGlint raises zOffset, draws
 * through renderGuiItem, adds the scrolling enchantment overlay and lowers zOffset again;
 * renderStackOverlayText then adds the count label and durability bar. The static disableEffects
 * switch removes bobbing, extra copies and layers, and billboard camera-facing, while colorEnabled
 * decides whether item tint colours are applied.
 */
package CysaRen;

import client.BlendState;

import render.Tessellator;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LivingEntityRenderer extends EntityRenderer {
   /**
    * Glint texture used by both the world and the GUI enchantment passes; it is built from
    * strings[7] when the class loads.
    */
   private static final NamespacedId EFFECT_TEXTURE;
   private Random random = new Random();
   /**
    * When false, tint colours are not passed to glColor4f, and block renderers have useColor
    * switched off during GUI drawing.
    */
   public boolean colorEnabled = true;
   /**
    * Depth of GUI quads. renderGuiItemWithGlint raises it by 50 around each item, and drawSprite
    * and drawScrollingOverlay read it.
    */
   public float zOffset;
   /**
    * Static, so it affects every instance at once; checked by doRender, renderBillboard and
    * renderThickIcon.
    */
   public static boolean disableEffects;
   private static final String[] strings;

   static {
      String[] decoded = new String[8];
      decoded[0] = decode("");
      decoded[1] = decode("");
      decoded[2] = decode("");
      decoded[3] = decode("");
      decoded[4] = decode("");
      decoded[5] = decode("");
      decoded[6] = decode("");
      decoded[7] = decode("");
      strings = decoded;
      // Must follow the assignment of strings, because it reads strings[7].
      EFFECT_TEXTURE = new NamespacedId(strings[7]);
   }

   // Strings are stored scrambled; each char is xor-ed with a key picked by its position.
   private static String decode(String text) {
      char[] chars = text.toCharArray();
      for (int index = 0; index < chars.length; ++index) {
         int key;
         switch (index % 5) {
            case 0:
               key = 49;
               break;
            case 1:
               key = 17;
               break;
            case 2:
               key = 43;
               break;
            case 3:
               key = 56;
               break;
            default:
               key = 4;
               break;
         }
         chars[index] = (char) (chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   public LivingEntityRenderer(RenderManager renderManager) {
      super(renderManager);
      this.shadowSize = 0.15F;
      this.shadowOpacity = 0.75F;
   }

   /**
    * Draws one dropped item at the camera-relative position x, y, z. Returns before any GL call
    * when the stack has no item. The matrix pushed below is popped at the end, and blend is
    * disabled again only when the translucent branch enabled it.
    */
   public void doRender(ItemEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      int flag = Config.flag;
      ItemStack stack = entity.getItemStack();
      ItemType item = stack.getItem();

      try {
         if (item == null) {
            return;
         }
      } catch (ReportedException exception) {
         throw exception;
      }

      this.bindEntityTexture(entity);
      TextureUtil.saveTextureState(false, false, 1.0F);
      // A fixed seed makes every frame produce the same jitter offsets, so scattered copies hold
      // still instead of flickering.
      this.random.setSeed(187L);
      GL11.glPushMatrix();
      // Bob height runs from 0 to 0.2. The sine of (age + partial tick) / 10 repeats about every
      // 63 ticks, and bobOffset shifts the phase per entity.
      float bob = MathHelper.sin((entity.age + partialTicks) / 10.0F + entity.bobOffset) * 0.1F + 0.1F;
      // Rotation in degrees: 57.295776 converts radians to degrees, so the item turns one radian
      // every 20 ticks, about 2.86 degrees per tick.
      float spin = ((entity.age + partialTicks) / 20.0F + entity.bobOffset) * 57.295776F;
      int copies = 1;

      if (!disableEffects) {
         // Larger stacks are drawn as several scattered copies.
         countCheck: {
            // With Config.flag zero the first passing test wins: above 40 gives 5 copies, 21 to 40
            // gives 4, 6 to 20 gives 3, 2 to 5 gives 2, and a single item stays at 1. For example,
            // a count of 30 fails the first test and stops at 4.
            if (stack.count > 40) {
               copies = 5;
               if (flag == 0) {
                  break countCheck;
               }
            }

            if (stack.count > 20) {
               copies = 4;
               if (flag == 0) {
                  break countCheck;
               }
            }

            if (stack.count > 5) {
               copies = 3;
               if (flag == 0) {
                  break countCheck;
               }
            }

            if (stack.count > 1) {
               copies = 2;
            }
         }

         float lift = 0.125F;
         // Adds a fixed lift of 0.125 on top of the bob when moving to the entity position. With
         // effects off no translation happens here.
         GL11.glTranslatef((float) x, (float) y + bob + lift, (float) z);
      }

      // Rescaling normals keeps lighting correct after the glScalef calls below.
      GL11.glEnable(GL12.GL_RESCALE_NORMAL);
      BlockState block = BlockState.fromItem(item);
      boolean translucent = block.getRenderLayer() == CreatureType.TRANSLUCENT;

      // Translucent block layers need alpha testing above 0.1 plus standard alpha blending; the
      // matching disable is at the end of the method.
      if (translucent) {
         GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
         GL11.glEnable(GL11.GL_BLEND);
         BlendState.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
      }

      ItemRenderer renderer = GameClient.getInstance().getItemRenderer();

      render: {
         flat: {
            // The 3D path requires three things: hasTarget zero (the block sheet), an item that is
            // a NodeWrapper, and a block the item renderer can draw in 3D. Everything else falls
            // through to the flat sprite code after this block.
            if (stack.getItem().hasTarget() != 0 || !(item instanceof NodeWrapper) || !renderer.canRender3D(block, stack.getMetadata())) {
               break flat;
            }

            rotated: {
               // With effects off the block gets a fixed 90 degree turn instead of the time-based
               // spin.
               if (disableEffects) {
                  GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                  if (flag == 0) {
                     break rotated;
                  }
               }

               GL11.glRotatef(spin, 0.0F, 1.0F, 0.0F);
            }

            // Blocks are drawn at quarter size.
            float scale = 0.25F;
            GL11.glScalef(scale, scale, scale);

            for (int copy = 0; copy < copies; ++copy) {
               GL11.glPushMatrix();
               if (copy > 0) {
                  // Jitter is divided by the scale so it stays within ±0.2 world units: a random
                  // value in -1..1 times 0.2, divided by 0.25, gives ±0.8 in scaled space.
                  float offsetX = (this.random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale;
                  float offsetY = (this.random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale;
                  float offsetZ = (this.random.nextFloat() * 2.0F - 1.0F) * 0.2F / scale;
                  GL11.glTranslatef(offsetX, offsetY, offsetZ);
               }

               renderer.renderBlockAsItem(block, stack.getMetadata(), 1.0F);
               GL11.glPopMatrix();
               if (flag != 0) {
                  break;
               }
            }

            if (flag == 0) {
               break render;
            }
         }

         // Flat path. The spin applies only under fancy graphics and does not depend on
         // disableEffects.
         if (Angles.options.fancyGraphics) {
            GL11.glRotatef(spin, 0.0F, 1.0F, 0.0F);
         }

         GL11.glScalef(0.5F, 0.5F, 0.5F);
         // With effects off, renderBillboard uses no offset, so this shift centres its 0..1 quad
         // on the origin at half scale.
         if (disableEffects) {
            GL11.glTranslatef(-0.5F, -0.5F, 0.0F);
         }

         // When isFullCube is true a second pass (pass 1) is drawn with its own colour and icon;
         // otherwise only pass 0 is drawn.
         int passes = item.isFullCube() ? 1 : 0;

         for (int pass = 0; pass <= passes; ++pass) {
            // Reseeding per pass repeats the same jitter offsets, so the two passes of a
            // multi-pass item line up.
            this.random.setSeed(187L);
            float red = 1.0F;
            float green = 1.0F;
            float blue = 1.0F;
            if (this.colorEnabled) {
               int color = item.getColor(stack, pass);
               // Unpacks 0xRRGGBB into 0..1 floats. For example, 0xFF8000 gives red 1.0, green
               // about 0.502 and blue 0.
               red = (float) (color >> 16 & 255) / 255.0F;
               green = (float) (color >> 8 & 255) / 255.0F;
               blue = (float) (color & 255) / 255.0F;
            }

            ScreenMetrics icon = item.getBlockEntity(stack.getMetadata(), pass);
            // Items without an icon fall back to the sprite named strings[0] in the sheet chosen
            // by hasTarget.
            if (icon == null) {
               TicketManager textureManager = this.renderManager.textureManager;
               icon = ((HeadTextures) textureManager.getEntry(textureManager.findById(entity.getItemStack().getItem().hasTarget()))).getSprite(strings[0]);
            }

            drawn: {
               // Fancy graphics draw thick layered icons, whose count comes from the stack;
               // otherwise a billboard draws the copies count chosen above.
               if (Angles.options.fancyGraphics) {
                  this.renderThickIcon(icon, red, green, blue, entity);
                  if (flag == 0) {
                     break drawn;
                  }
               }

               this.renderBillboard(icon, red, green, blue, copies);
            }

            if (flag != 0) {
               break;
            }
         }
      }

      if (translucent) {
         GL11.glDisable(GL11.GL_BLEND);
      }

      GL11.glDisable(GL12.GL_RESCALE_NORMAL);
      GL11.glPopMatrix();
      // Rebinding and restoring the texture state pair with the save at the start of the method.
      this.bindEntityTexture(entity);
      TextureUtil.restoreTextureState();
   }

   protected NamespacedId getEntityTexture(ItemEntity entity) {
      // The texture follows the item's sheet id from hasTarget rather than anything on the entity
      // itself.
      return this.renderManager.textureManager.findById(entity.getItemStack().getItem().hasTarget());
   }

   /**
    * Draws copies of a tinted unit quad. Texture U runs from maxU at the quad's x 0 edge to minU
    * at its x 1 edge, and V runs from minV at the top to maxV at the bottom.
    */
   private void renderBillboard(ScreenMetrics icon, float red, float green, float blue, int copies) {
      int flag = Config.flag;
      Tessellator tessellator = Tessellator.instance;
      // With effects on, the quad spans x -0.5..0.5 and y -0.25..0.75 around its pivot. With
      // effects off the caller's translate does the centring instead.
      float offsetX = disableEffects ? 0.0F : 0.5F;
      float offsetY = disableEffects ? 0.0F : 0.25F;
      float minU = icon.getMinU();
      float maxU = icon.getMaxU();
      float minV = icon.getMinV();
      float maxV = icon.getMaxV();

      for (int copy = 0; copy < copies; ++copy) {
         GL11.glPushMatrix();
         if (copy > 0) {
            // Extra copies are shifted by up to ±0.3 on each axis, using the random that the
            // caller seeded.
            float shiftX = (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F;
            float shiftY = (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F;
            float shiftZ = (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F;
            GL11.glTranslatef(shiftX, shiftY, shiftZ);
         }

         if (!disableEffects) {
            // Undoing the view yaw and applying the view pitch turns the quad to face the camera.
            GL11.glRotatef(-this.renderManager.viewYaw, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(this.renderManager.viewPitch, 1.0F, 0.0F, 0.0F);
         }

         GL11.glColor4f(red, green, blue, 1.0F);
         tessellator.beginQuads();
         tessellator.setNormal(0.0F, 0.0F, -1.0F);
         tessellator.addTexVertex(0.0F - offsetX, 1.0F - offsetY, 0.0D, maxU, minV);
         tessellator.addTexVertex(1.0F - offsetX, 1.0F - offsetY, 0.0D, minU, minV);
         tessellator.addTexVertex(1.0F - offsetX, 0.0F - offsetY, 0.0D, minU, maxV);
         tessellator.addTexVertex(0.0F - offsetX, 0.0F - offsetY, 0.0D, maxU, maxV);
         tessellator.draw();
         GL11.glPopMatrix();
         if (flag != 0) {
            break;
         }
      }
   }

   /**
    * Draws the icon as stacked extruded layers. Each layer is 0.0625 thick with a 0.021875 gap,
    * and the block or item sheet is bound per layer. Enchanted stacks get two scrolling glint
    * passes on every layer.
    */
   private void renderThickIcon(ScreenMetrics icon, float red, float green, float blue, ItemEntity entity) {
      int flag = Config.flag;
      Tessellator tessellator = Tessellator.instance;
      float minU = icon.getMinU();
      float maxU = icon.getMaxU();
      float minV = icon.getMinV();
      float maxV = icon.getMaxV();
      float thickness = 0.0625F;
      float gap = 0.021875F;
      ItemStack stack = entity.getItemStack();
      GL11.glPushMatrix();
      int layers = 1;
      if (!disableEffects) {
         int count = stack.count;
         layerCheck: {
            // With Config.flag zero the first match wins: fewer than 2 items gives one layer,
            // fewer than 16 gives two, fewer than 32 gives three, and anything else gives four.
            // For example, 20 items give three layers.
            if (count < 2) {
               layers = 1;
               if (flag == 0) {
                  break layerCheck;
               }
            }

            if (count < 16) {
               layers = 2;
               if (flag == 0) {
                  break layerCheck;
               }
            }

            if (count < 32) {
               layers = 3;
               if (flag == 0) {
                  break layerCheck;
               }
            }

            layers = 4;
         }

         // Pulls the pile back along Z by half its depth so it is centred on the origin, and
         // shifts the sprite half left and a quarter down. One step is 0.084375, so four layers
         // move back 0.16875.
         GL11.glTranslatef(-0.5F, -0.25F, -((thickness + gap) * (float) layers / 2.0F));
      }

      for (int layer = 0; layer < layers; ++layer) {
         // Each layer advances one step before it is drawn, so the first layer sits one step in
         // front of the pulled-back origin.
         GL11.glTranslatef(0.0F, 0.0F, thickness + gap);
         bound: {
            // hasTarget zero selects the block sheet; any other value selects the item sheet.
            if (stack.getItem().hasTarget() == 0) {
               this.bindTexture(HeadTextures.BLOCK_SHEET);
               if (flag == 0) {
                  break bound;
               }
            }

            this.bindTexture(HeadTextures.ITEM_SHEET);
         }

         GL11.glColor4f(red, green, blue, 1.0F);
         // U is passed maxU before minU, which gives the same horizontal order as renderBillboard.
         QuadRenderer.renderThickQuad(tessellator, maxU, minV, minU, maxV, icon.getWidth(), icon.getHeight(), thickness);
         if (stack.isItemEnchanted()) {
            // The glint is drawn only where this layer already wrote depth (GL_EQUAL), unlit and
            // with colour-based additive blending. Afterwards depth LEQUAL, lighting on and blend
            // off are set back.
            GL11.glDepthFunc(GL11.GL_EQUAL);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
            this.renderManager.textureManager.activate(EFFECT_TEXTURE);
            float brightness = 0.76F;
            GL11.glColor4f(0.5F * brightness, 0.25F * brightness, 0.8F * brightness, 1.0F);
            // Scrolling runs on the texture matrix. Each glint pass is scaled to 1/8, shifted by a
            // time fraction and rotated. The two passes cycle every 3000 and 4873 units of
            // GameClient.getSystemTime, move in opposite directions, and are tilted -50 and 10
            // degrees. At time 1500 the first pass is shifted by 4.
            GL11.glMatrixMode(GL11.GL_TEXTURE);
            GL11.glPushMatrix();
            float scale = 0.125F;
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(GameClient.getSystemTime() % 3000L / 3000.0F * 8.0F, 0.0F, 0.0F);
            GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
            QuadRenderer.renderThickQuad(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, thickness);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(-(GameClient.getSystemTime() % 4873L / 4873.0F * 8.0F), 0.0F, 0.0F);
            GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
            QuadRenderer.renderThickQuad(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 255, 255, thickness);
            GL11.glPopMatrix();
            // Restores modelview, which the rest of the renderer expects as the current matrix
            // mode.
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDepthFunc(GL11.GL_LEQUAL);
         }

         if (flag != 0) {
            break;
         }
      }

      GL11.glPopMatrix();
   }

   /**
    * Draws one stack into a 16 by 16 slot at x, y. The first path draws an isometric 3D block when
    * hasTarget is zero and the block can render in 3D. The second draws two tinted sprite passes
    * when isFullCube is true. The third draws a single tinted sprite. Face culling (2884,
    * GL_CULL_FACE) is enabled at the end in all cases.
    */
   public void renderGuiItem(FontRenderer fontRenderer, TicketManager textureManager, ItemStack stack, int x, int y) {
      int flag = Config.flag;
      int metadata = stack.getMetadata();
      ScreenMetrics icon = stack.getItem().getIconFromDamage(metadata);
      ItemRenderer renderer = GameClient.getInstance().getItemRenderer();
      done: {
         notBlock: {
            if (stack.getItem().hasTarget() != 0 || !renderer.canRender3D(BlockState.fromItem(stack.getItem()), metadata)) {
               break notBlock;
            }

            textureManager.activate(HeadTextures.BLOCK_SHEET);
            BlockState block = BlockState.fromItem(stack.getItem());

            alphaSet: {
               // 3008 is GL_ALPHA_TEST and 3042 is GL_BLEND. Translucent blocks test alpha above
               // 0.1 and blend; other blocks test above 0.5 with blend off.
               GL11.glEnable(3008);
               if (block.getRenderLayer() == CreatureType.TRANSLUCENT) {
                  GL11.glAlphaFunc(516, 0.1F);
                  GL11.glEnable(3042);
                  BlendState.blendFuncSeparate(770, 771, 1, 0);
                  if (flag == 0) {
                     break alphaSet;
                  }
               }

               GL11.glAlphaFunc(516, 0.5F);
               GL11.glDisable(3042);
            }

            GL11.glPushMatrix();
            // Isometric placement: move to the slot at zOffset depth, scale to 10 pixels per block
            // unit, flip Z, then tilt 210 degrees about X and 45 about Y so the top and two sides
            // show.
            GL11.glTranslatef((float) (x - 2), (float) (y + 3), -3.0F + this.zOffset);
            GL11.glScalef(10.0F, 10.0F, 10.0F);
            GL11.glTranslatef(1.0F, 0.5F, 1.0F);
            GL11.glScalef(1.0F, 1.0F, -1.0F);
            GL11.glRotatef(210.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            int color = stack.getItem().getColor(stack, 0);
            float red = (float) (color >> 16 & 255) / 255.0F;
            float green = (float) (color >> 8 & 255) / 255.0F;
            float blue = (float) (color & 255) / 255.0F;

            if (this.colorEnabled) {
               GL11.glColor4f(red, green, blue, 1.0F);
            }

            GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            // Render type -1 draws nothing. A negative getRenderMetadata result falls back to the
            // stack metadata when picking the block renderer.
            if (block.getRenderType() != -1) {
               int renderMetadata = block.getRenderMetadata(metadata);
               BlockRendererBase blockRenderer = renderer.getBlockRenderer(block, renderMetadata >= 0 ? renderMetadata : metadata);
               // useColor follows colorEnabled only for this draw and is set back to true right
               // after.
               blockRenderer.useColor = this.colorEnabled;
               blockRenderer.renderBlockAsItem(block, metadata, 1.0F);
               blockRenderer.useColor = true;
            }

            // Opaque blocks ran with the 0.5 alpha threshold; it is lowered back to 0.1 here.
            if (block.getRenderLayer() != CreatureType.TRANSLUCENT) {
               GL11.glAlphaFunc(516, 0.1F);
            }

            GL11.glPopMatrix();
            if (flag == 0) {
               break done;
            }
         }

         singlePass: {
            if (!stack.getItem().isFullCube()) {
               break singlePass;
            }

            // 2896 is GL_LIGHTING and 3553 is GL_TEXTURE_2D. Untextured, with only alpha writable
            // and every blend factor zero, the quad below writes zero alpha over a 20 by 20 area
            // around the slot and leaves colour untouched.
            GL11.glDisable(2896);
            GL11.glEnable(3008);
            textureManager.activate(HeadTextures.ITEM_SHEET);
            GL11.glDisable(3008);
            GL11.glDisable(3553);
            GL11.glEnable(3042);
            BlendState.blendFuncSeparate(0, 0, 0, 0);
            GL11.glColorMask(false, false, false, true);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            Tessellator tessellator = Tessellator.instance;
            tessellator.beginQuads();
            tessellator.setColorInt(-1);
            tessellator.addVertex((double) (x - 2), (double) (y + 18), (double) this.zOffset);
            tessellator.addVertex((double) (x + 18), (double) (y + 18), (double) this.zOffset);
            tessellator.addVertex((double) (x + 18), (double) (y - 2), (double) this.zOffset);
            tessellator.addVertex((double) (x - 2), (double) (y - 2), (double) this.zOffset);
            tessellator.draw();
            GL11.glColorMask(true, true, true, true);
            GL11.glEnable(3553);
            GL11.glEnable(3008);
            // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA; standard alpha blending is
            // restored for the sprite passes.
            BlendState.blendFuncSeparate(770, 771, 1, 0);

            // Both passes draw at the same spot, each with its own icon from getBlockEntity and
            // its own tint.
            for (int pass = 0; pass <= 1; ++pass) {
               ScreenMetrics passIcon = stack.getItem().getBlockEntity(metadata, pass);
               int color = stack.getItem().getColor(stack, pass);
               float red = (float) (color >> 16 & 255) / 255.0F;
               float green = (float) (color >> 8 & 255) / 255.0F;
               float blue = (float) (color & 255) / 255.0F;

               if (this.colorEnabled) {
                  GL11.glColor4f(red, green, blue, 1.0F);
               }

               this.drawSprite(x, y, passIcon, 16, 16);
               if (flag != 0) {
                  break;
               }
            }

            GL11.glEnable(2896);
            if (flag == 0) {
               break done;
            }
         }

         // Single-sprite path: lighting off, alpha blending on, and the sheet chosen by hasTarget
         // bound. The strings[0] sprite is used when the item has no icon for this metadata.
         GL11.glDisable(2896);
         GL11.glEnable(3042);
         BlendState.blendFuncSeparate(770, 771, 1, 0);
         NamespacedId location = textureManager.findById(stack.getItem().hasTarget());
         textureManager.activate(location);
         if (icon == null) {
            icon = ((HeadTextures) textureManager.getEntry(location)).getSprite(strings[0]);
         }

         int color = stack.getItem().getColor(stack, 0);
         float red = (float) (color >> 16 & 255) / 255.0F;
         float green = (float) (color >> 8 & 255) / 255.0F;
         float blue = (float) (color & 255) / 255.0F;

         if (this.colorEnabled) {
            GL11.glColor4f(red, green, blue, 1.0F);
         }

         this.drawSprite(x, y, icon, 16, 16);
         GL11.glEnable(2896);
         GL11.glDisable(3042);
      }

      GL11.glEnable(2884);
   }

   /**
    * Null stacks draw nothing. Any throwable from renderGuiItem is wrapped in a CrashReport with
    * one category holding four details built from this renderer and the stack, and is then thrown
    * as ReportedException.
    */
   public void renderGuiItemWithGlint(FontRenderer fontRenderer, TicketManager textureManager, ItemStack stack, int x, int y) {
      try {
         if (stack == null) {
            return;
         }
      } catch (Throwable e) {
         throw e;
      }

      // Draws this item 50 higher in z than the current zOffset; the matching decrement is at the
      // end of the method.
      this.zOffset += 50.0F;

      try {
         this.renderGuiItem(fontRenderer, textureManager, stack, x, y);
      } catch (Throwable e) {
         CrashReport report = CrashReport.fromThrowable(e, strings[3]);
         CrashReportCategory category = report.makeCategory(strings[2]);
         category.addDetail(strings[5], new ValueStringifier(this, stack));
         category.addDetail(strings[1], new StateCallable(this, stack));
         category.addDetail(strings[6], new StringCallable(this, stack));
         category.addDetail(strings[4], new ResultTask(this, stack));
         throw new ReportedException(report);
      }

      try {
         if (stack.isItemEnchanted()) {
            // 514 is GL_EQUAL: the glint only touches pixels at the item's exact depth. Depth
            // writes are off so the depth buffer is left unchanged, and 515 (GL_LEQUAL) is
            // restored afterwards.
            GL11.glDepthFunc(514);
            GL11.glDisable(2896);
            GL11.glDepthMask(false);
            textureManager.activate(EFFECT_TEXTURE);
            GL11.glEnable(3008);
            GL11.glEnable(3042);
            GL11.glColor4f(0.5F, 0.25F, 0.8F, 1.0F);
            // The overlay covers 20 by 20 from x-2, y-2, the same area as the alpha-clearing quad
            // of the two-pass path.
            this.drawScrollingOverlay(x * 431278612 + y * 32178161, x - 2, y - 2, 20, 20);
            BlendState.blendFuncSeparate(770, 771, 1, 0);
            GL11.glDepthMask(true);
            GL11.glEnable(2896);
            GL11.glDepthFunc(515);
         }
      } catch (Throwable e) {
         throw e;
      }

      this.zOffset -= 50.0F;
   }

   /**
    * Draws two time-scrolled glint passes over a width by height rectangle at zOffset. Each pass
    * uses blend factors 772 (GL_DST_COLOR) and GL_ONE for colour.
    */
   private void drawScrollingOverlay(int seed, int x, int y, int width, int height) {
      int flag = Config.flag;

      for (int layer = 0; layer < 2; ++layer) {
         BlendState.blendFuncSeparate(772, 1, 0, 0);
         // 0.00390625 is 1/256, so an offsetU range of 0..256 spans one texture width. For
         // example, pass 0 at time 1500 gives offsetU 128, half a texture.
         float scaleU = 0.00390625F;
         float scaleV = 0.00390625F;
         float offsetU = GameClient.getSystemTime() % (3000 + layer * 1873) / (3000.0F + layer * 1873) * 256.0F;
         float offsetV = 0.0F;
         Tessellator tessellator = Tessellator.instance;
         // The slant shears the texture: the bottom vertices get an extra height times slant in U,
         // with 4 for pass 0 and -1 for pass 1, so the two streaks run at different angles. A
         // height of 20 adds 80 units, 0.3125 of the texture, on pass 0.
         float slant = 4.0F;
         if (layer == 1) {
            slant = -1.0F;
         }

         tessellator.beginQuads();
         tessellator.addTexVertex((double) (x + 0), (double) (y + height), (double) this.zOffset, (double) ((offsetU + (float) height * slant) * scaleU), (double) ((offsetV + (float) height) * scaleV));
         tessellator.addTexVertex((double) (x + width), (double) (y + height), (double) this.zOffset, (double) ((offsetU + (float) width + (float) height * slant) * scaleU), (double) ((offsetV + (float) height) * scaleV));
         tessellator.addTexVertex((double) (x + width), (double) (y + 0), (double) this.zOffset, (double) ((offsetU + (float) width) * scaleU), (double) ((offsetV + 0.0F) * scaleV));
         tessellator.addTexVertex((double) (x + 0), (double) (y + 0), (double) this.zOffset, (double) ((offsetU + 0.0F) * scaleU), (double) ((offsetV + 0.0F) * scaleV));
         tessellator.draw();
         if (flag != 0) {
            break;
         }
      }
   }

   public void renderStackOverlay(FontRenderer fontRenderer, TicketManager textureManager, ItemStack stack, int x, int y) {
      this.renderStackOverlayText(fontRenderer, textureManager, stack, x, y, null);
   }

   /**
    * Draws the count label, or the given text, right-aligned at the bottom of the slot, then a
    * durability bar for damaged stacks. A count of 1 with no text draws no label.
    */
   public void renderStackOverlayText(FontRenderer fontRenderer, TicketManager textureManager, ItemStack stack, int x, int y, String text) {
      try {
         if (stack == null) {
            return;
         }
      } catch (ReportedException exception) {
         throw exception;
      }

      if (stack.count > 1 || text != null) {
         String label = text == null ? String.valueOf(stack.count) : text;
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glDisable(GL11.GL_DEPTH_TEST);
         GL11.glDisable(GL11.GL_BLEND);
         // The label's right edge sits at x+17, so a label 12 pixels wide starts at x+5. 16777215
         // is white, 0xFFFFFF.
         fontRenderer.drawString(label, x + 19 - 2 - fontRenderer.getStringWidth(label), y + 6 + 3, 16777215);
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_DEPTH_TEST);
      }

      if (stack.isItemDamaged()) {
         // Bar length and green level fall with damage from 13 and 255. For example, display
         // damage 50 of max 100 gives width 7 (6.5 rounded up) and health 128 (127.5 rounded up).
         int barWidth = (int) Math.round(13.0D - (double) stack.getDisplayDamage() * 13.0D / (double) stack.getMaxDamage());
         int health = (int) Math.round(255.0D - (double) stack.getDisplayDamage() * 255.0D / (double) stack.getMaxDamage());
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glDisable(GL11.GL_DEPTH_TEST);
         GL11.glDisable(GL11.GL_TEXTURE_2D);
         GL11.glDisable(GL11.GL_ALPHA_TEST);
         GL11.glDisable(GL11.GL_BLEND);
         Tessellator tessellator = Tessellator.instance;
         // Subtraction binds tighter than shift, so red is 255-health and green is health: full
         // health is 0x00FF00. The backing colour is a quarter of that red plus a fixed green of
         // 16128 (0x3F00).
         int barColor = 255 - health << 16 | health << 8;
         int backColor = (255 - health) / 4 << 16 | 16128;
         // Three rectangles are drawn in order: a black 13 by 2 background, a 12 by 1 backing,
         // then the coloured bar barWidth pixels long.
         this.drawRect(tessellator, x + 2, y + 13, 13, 2, 0);
         this.drawRect(tessellator, x + 2, y + 13, 12, 1, backColor);
         this.drawRect(tessellator, x + 2, y + 13, barWidth, 1, barColor);
         GL11.glEnable(GL11.GL_BLEND);
         GL11.glEnable(GL11.GL_ALPHA_TEST);
         GL11.glEnable(GL11.GL_TEXTURE_2D);
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_DEPTH_TEST);
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }
   }

   private void drawRect(Tessellator tessellator, int x, int y, int width, int height, int color) {
      // Draws an untextured coloured quad at z 0, unlike drawSprite, which uses zOffset.
      tessellator.beginQuads();
      tessellator.setColorInt(color);
      tessellator.addVertex((double) (x + 0), (double) (y + 0), 0.0D);
      tessellator.addVertex((double) (x + 0), (double) (y + height), 0.0D);
      tessellator.addVertex((double) (x + width), (double) (y + height), 0.0D);
      tessellator.addVertex((double) (x + width), (double) (y + 0), 0.0D);
      tessellator.draw();
   }

   public void drawSprite(int x, int y, ScreenMetrics icon, int width, int height) {
      // Maps the icon's UV rectangle onto the quad, with V growing downward from minV at y to maxV
      // at y+height.
      Tessellator tessellator = Tessellator.instance;
      tessellator.beginQuads();
      tessellator.addTexVertex((double) (x + 0), (double) (y + height), (double) this.zOffset, (double) icon.getMinU(), (double) icon.getMaxV());
      tessellator.addTexVertex((double) (x + width), (double) (y + height), (double) this.zOffset, (double) icon.getMaxU(), (double) icon.getMaxV());
      tessellator.addTexVertex((double) (x + width), (double) (y + 0), (double) this.zOffset, (double) icon.getMaxU(), (double) icon.getMinV());
      tessellator.addTexVertex((double) (x + 0), (double) (y + 0), (double) this.zOffset, (double) icon.getMinU(), (double) icon.getMinV());
      tessellator.draw();
   }

   /**
    * Bridges the generic Entity override to the ItemEntity version; any other entity type fails
    * the cast with ClassCastException.
    */
   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getEntityTexture((ItemEntity) entity);
   }

   /**
    * Same bridge for drawing; only ItemEntity arguments pass the cast.
    */
   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.doRender((ItemEntity) entity, x, y, z, yaw, partialTicks);
   }
}
