/*
 * Renders item frame entities: it moves to the centre of the block the frame hangs on, turns by
 * the frame's yaw, builds the frame from stone-block pieces and then draws the held item and a
 * name label. The back panel uses an icon loaded in onResourceReload, so that call must come
 * before any render. Maps are drawn flat through the map renderer. For player heads, an animated
 * icon task is set for the frame's facing. The Entity-typed overrides cast and forward to the
 * ItemFrameEntity versions.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class ItemBlockRenderer extends EntityRenderer {
   /**
    * Client instance captured once, when the renderer is built.
    */
   private final GameClient minecraft = GameClient.getInstance();
   private static final NamespacedId outlineTexture;
   /**
    * Null until onResourceReload runs; drawBox hands it to the block renderer as the back panel's
    * icon.
    */
   private ScreenMetrics texture;
   /**
    * Index 0 is looked up for the panel icon, index 1 becomes outlineTexture.
    */
   private static final String[] lookupStrings;

   public ItemBlockRenderer(RenderManager renderManager) {
      super(renderManager);
   }

   public void onResourceReload(Lookup lookup) {
      this.texture = lookup.load(lookupStrings[0]);
   }

   public void doRender(ItemFrameEntity frame, double x, double y, double z, float yaw, float partialTicks) {
      GL11.glPushMatrix();
      BlockPos pos = frame.getHangingPosition();
      // Offset from the frame's own position to its hanging block, added to the render offset; the
      // 0.5 translates then centre the block.
      double offsetX = (double)pos.getX() - frame.posX + x;
      double offsetY = (double)pos.getY() - frame.posY + y;
      double offsetZ = (double)pos.getZ() - frame.posZ + z;
      GL11.glTranslated(offsetX + 0.5D, offsetY + 0.5D, offsetZ + 0.5D);
      GL11.glRotatef(180.0F - frame.rotationYaw, 0.0F, 1.0F, 0.0F);
      GL11.glPushMatrix();
      // Map frames get a full-size panel (halfSize 0.5, depthScale 1.0); other frames get a
      // smaller one (0.375, 0.5).
      if (frame.getDisplayedItem() != null && frame.getDisplayedItem().getItem() == Items.MAP) {
         this.drawBox(0.0625F, 0.5F, 1.0F);
         if (Config.debugLevel != 0) {
            this.drawBox(0.0625F, 0.375F, 0.5F);
         }
      } else {
         this.drawBox(0.0625F, 0.375F, 0.5F);
      }

      GL11.glPopMatrix();
      // Moves 7/16 of a block forward before drawing the item.
      GL11.glTranslatef(0.0F, 0.0F, 0.4375F);
      this.renderItemStack(frame);
      GL11.glPopMatrix();
      // Label origin is pushed 0.3 along the facing and 0.25 down.
      this.renderLabel(frame, x + (double)((float)frame.getHorizontalFacing().getOffsetX() * 0.3F), y - 0.25D, z + (double)((float)frame.getHorizontalFacing().getOffsetZ() * 0.3F));
   }

   /**
    * Returns no texture; drawBox binds the block sheet itself.
    */
   protected NamespacedId getEntityTexture(ItemFrameEntity frame) {
      return null;
   }

   /**
    * Draws a back panel and then four border strips, all in block-local units of one block.
    * Example: halfSize 0.375 and thickness 0.0625 give a panel from 0.1875 to 0.8125 and borders
    * from 0.125 to 0.875.
    */
   private void drawBox(float thickness, float halfSize, float depthScale) {
      this.renderManager.textureManager.activate(HeadTextures.BLOCK_SHEET);
      BlockState block = Blocks.STONE;
      GL11.glPushMatrix();
      GL11.glPushMatrix();
      BlockRendererBase renderer = this.minecraft.getItemRenderer().getBlockRenderer(block, 0);
      // The panel is inset by 1/16 from the border on every side and is thickness × depthScale
      // deep, e.g. 0.03125 for non-map frames.
      renderer.setRenderBounds(0.0D, (double)(0.5F - halfSize + 0.0625F), (double)(0.5F - halfSize + 0.0625F), (double)(thickness * depthScale), (double)(0.5F + halfSize - 0.0625F), (double)(0.5F + halfSize - 0.0625F));
      renderer.setOverrideIcon(this.texture);
      renderer.renderBlockAsItem(block, 0, 1.0F);
      renderer.enable();
      renderer.disable();
      GL11.glPopMatrix();
      // The four strips use an icon taken from Blocks.STONE.withFacing instead of the panel icon.
      renderer.setOverrideIcon(Blocks.STONE.withFacing(Facing.NORTH, 2));
      GL11.glPushMatrix();
      // Bottom strip: 0.125 to 0.1875 in y for halfSize 0.375, reaching 1.0E-4 deeper than
      // thickness.
      renderer.setRenderBounds(0.0D, (double)(0.5F - halfSize), (double)(0.5F - halfSize), (double)(thickness + 1.0E-4F), (double)(thickness + 0.5F - halfSize), (double)(0.5F + halfSize));
      renderer.renderBlockAsItem(block, 0, 1.0F);
      GL11.glPopMatrix();
      GL11.glPushMatrix();
      // Top strip: 0.8125 to 0.875 in y for halfSize 0.375.
      renderer.setRenderBounds(0.0D, (double)(0.5F + halfSize - thickness), (double)(0.5F - halfSize), (double)(thickness + 1.0E-4F), (double)(0.5F + halfSize), (double)(0.5F + halfSize));
      renderer.renderBlockAsItem(block, 0, 1.0F);
      GL11.glPopMatrix();
      GL11.glPushMatrix();
      // Side strips span the full height and are exactly thickness deep; this one covers z from
      // 0.125 to 0.1875.
      renderer.setRenderBounds(0.0D, (double)(0.5F - halfSize), (double)(0.5F - halfSize), (double)thickness, (double)(0.5F + halfSize), (double)(thickness + 0.5F - halfSize));
      renderer.renderBlockAsItem(block, 0, 1.0F);
      GL11.glPopMatrix();
      GL11.glPushMatrix();
      renderer.setRenderBounds(0.0D, (double)(0.5F - halfSize), (double)(0.5F + halfSize - thickness), (double)thickness, (double)(0.5F + halfSize), (double)(0.5F + halfSize));
      renderer.renderBlockAsItem(block, 0, 1.0F);
      GL11.glPopMatrix();
      renderer.disable();
      renderer.enable();
      GL11.glPopMatrix();
   }

   private void renderItemStack(ItemFrameEntity frame) {
      ItemStack stack = frame.getDisplayedItem();
      if(stack != null) {
         // The stack is wrapped in a temporary item entity at the origin so the shared entity
         // renderer can draw it.
         ItemEntity itemEntity = new ItemEntity(frame.world, 0.0D, 0.0D, 0.0D, stack);
         ItemType item = itemEntity.getItemStack().getItem();
         itemEntity.pickupDelay = 1;
         itemEntity.bobOffset = 0.0F;
         GL11.glPushMatrix();
         // 2896 is GL_LIGHTING; it is turned back on before every pop below.
         GL11.glDisable(2896);
         int rotation = frame.getRotationIndex();
         if(item == Items.MAP) {
            // Maps turn in 90° steps: index 3 becomes 6, i.e. 270°, while other items turn 45° per
            // index (3 gives 135°).
            rotation %= 4;
            rotation *= 2;
         }

         GL11.glRotatef((float)rotation * 360.0F / 8.0F, 0.0F, 0.0F, 1.0F);
         if(item == Items.MAP) {
            this.renderManager.textureManager.activate(outlineTexture);
            Tessellator tessellator = Tessellator.instance;
            GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
            float scale = 0.0078125F;
            // A scale of 1/128 with the -64 shift centres a 128-unit map on the frame as one
            // block.
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(-64.0F, -64.0F, 0.0F);
            LevelInfo mapData = Items.MAP.getMapData(itemEntity.getItemStack(), frame.world);
            GL11.glTranslatef(0.0F, 0.0F, -1.0F);
            if(mapData != null) {
               this.minecraft.mapRenderer.setPressed(mapData, true);
            }

            // With debug level 0 a map stops here after restoring lighting and the matrix;
            // otherwise it also renders as an item entity.
            if(Config.debugLevel == 0) {
               GL11.glEnable(2896);
               GL11.glPopMatrix();
               return;
            }
         }

         if(item == Items.PLAYER_HEAD) {
            TicketManager textureManager = this.renderManager.textureManager;
            textureManager.bindTexture(HeadTextures.ITEM_SHEET);
            HeadTextures headTextures = (HeadTextures)textureManager.getTexture(HeadTextures.ITEM_SHEET);
            AbstractAudioTask task = headTextures.getTask(Items.PLAYER_HEAD.getIconFromDamage(itemEntity.getItemStack().getMetadata()).getLabel());
            if(task instanceof ItemFrameBlockEntity) {
               ItemFrameBlockEntity steerer = (ItemFrameBlockEntity)task;
               // The angle and velocity are zeroed for an update driven by the frame's position
               // and facing (180 + 90 per horizontal index, e.g. index 1 gives 270 before
               // wrapping), then restored.
               double savedAngle = steerer.currentAngle;
               double savedVelocity = steerer.angleVelocity;
               steerer.currentAngle = 0.0D;
               steerer.angleVelocity = 0.0D;
               steerer.updateRotation(frame.world, frame.posX, frame.posZ, MathHelper.wrapDegrees(180 + frame.getHorizontalFacing().getHorizontalIndex() * 90), false, true);
               steerer.currentAngle = savedAngle;
               steerer.angleVelocity = savedVelocity;
            }
         }

         // The flag is true only for the duration of this one render call.
         LivingEntityRenderer.disableEffects = true;
         RenderManager.entityRenderer.renderEntity(itemEntity, 0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
         LivingEntityRenderer.disableEffects = false;
         if(item == Items.PLAYER_HEAD) {
            HeadTextures headTextures = (HeadTextures)this.renderManager.textureManager.getTexture(HeadTextures.ITEM_SHEET);
            AbstractAudioTask task = headTextures.getTask(Items.PLAYER_HEAD.getIconFromDamage(itemEntity.getItemStack().getMetadata()).getLabel());
            // The task is advanced only when it has frames.
            if(task.getFrameCount() > 0) {
               task.update();
            }
         }

         GL11.glEnable(2896);
         GL11.glPopMatrix();
      }
   }

   protected void renderLabel(ItemFrameEntity frame, double x, double y, double z) {
      // A label appears only in game, for a held item with a custom name, and only for the frame
      // that is currently pointed at.
      if(GameClient.isInGame() && frame.getDisplayedItem() != null && frame.getDisplayedItem().hasDisplayName() && Angles.pointedEntity == frame) {
         float scale = 0.016666668F * 1.6F;
         double distanceSq = frame.getDistanceSq(this.renderManager.viewEntity);
         float maxDistance;
         // Range is compared squared: 32 gives 1024 while sneaking, 64 gives 4096 otherwise.
         if(frame.isSneaking()) {
            maxDistance = 32.0F;
         } else {
            maxDistance = 64.0F;
         }

         if(distanceSq < (double)(maxDistance * maxDistance)) {
            String name = frame.getDisplayedItem().getDisplayName();
            // Sneaking draws its own dimmed label; with debug level 0 it returns, otherwise it
            // also falls through to renderLivingLabel.
            if(frame.isSneaking()) {
               FontRenderer fontRenderer = this.getFontRenderer();
               GL11.glPushMatrix();
               GL11.glTranslatef((float)x + 0.0F, (float)y + frame.height + 0.5F, (float)z);
               GL11.glNormal3f(0.0F, 1.0F, 0.0F);
               GL11.glRotatef(-this.renderManager.viewYaw, 0.0F, 1.0F, 0.0F);
               GL11.glRotatef(this.renderManager.viewPitch, 1.0F, 0.0F, 0.0F);
               // Negative x and y scale flip the text so it reads the right way up facing the
               // viewer.
               GL11.glScalef(-scale, -scale, scale);
               GL11.glDisable(2896);
               GL11.glTranslatef(0.0F, 0.25F / scale, 0.0F);
               GL11.glDepthMask(false);
               GL11.glEnable(3042);
               // 3042 is GL_BLEND and 770/771 are source alpha and one minus source alpha, for the
               // translucent background.
               GL11.glBlendFunc(770, 771);
               Tessellator tessellator = Tessellator.instance;
               GL11.glDisable(3553);
               tessellator.beginQuads();
               // The background reaches one pixel past the text on each side: a 40-pixel name
               // gives x from -21 to 21, y from -1 to 8.
               int halfWidth = fontRenderer.getStringWidth(name) / 2;
               tessellator.setColorRgbaF(0.0F, 0.0F, 0.0F, 0.25F);
               tessellator.addVertex((double)(-halfWidth - 1), -1.0D, 0.0D);
               tessellator.addVertex((double)(-halfWidth - 1), 8.0D, 0.0D);
               tessellator.addVertex((double)(halfWidth + 1), 8.0D, 0.0D);
               tessellator.addVertex((double)(halfWidth + 1), -1.0D, 0.0D);
               tessellator.draw();
               GL11.glEnable(3553);
               GL11.glDepthMask(true);
               // 553648127 is 0x20FFFFFF, white with a low alpha.
               fontRenderer.drawString(name, -fontRenderer.getStringWidth(name) / 2, 0, 553648127);
               GL11.glEnable(2896);
               GL11.glDisable(3042);
               GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
               GL11.glPopMatrix();
               if(Config.debugLevel == 0) {
                  return;
               }
            }

            this.renderLivingLabel(frame, name, x, y, z, 64);
            return;
         }
      }

   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      // Any entity given here must be an ItemFrameEntity, or the cast throws ClassCastException.
      return this.getEntityTexture((ItemFrameEntity)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.doRender((ItemFrameEntity)entity, x, y, z, yaw, partialTicks);
   }

   static {
      String[] strings = new String[2];
      strings[0] = decode("");
      strings[1] = decode("");
      lookupStrings = strings;
      // Built from lookupStrings, so it must come after that array is filled.
      outlineTexture = new NamespacedId(lookupStrings[1]);
   }

   // XOR-decodes a string constant with a repeating five-value key
   private static String decode(String encoded) {
      // Each character is XORed with a key picked by its position mod 5, e.g. position 6 uses 117,
      // and the result is interned.
      char[] chars = encoded.toCharArray();
      int index = 0;
      // an empty text has nothing to decode
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 85;
            break;
         case 1:
            key = 117;
            break;
         case 2:
            key = 107;
            break;
         case 3:
            key = 83;
            break;
         default:
            key = 94;
            break;
         }
         chars[index] = (char)(chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }
}
