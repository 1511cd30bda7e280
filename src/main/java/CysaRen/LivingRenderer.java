package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Draws a living entity through its model: placed, turned to its body yaw, posed from its limb
 * swing and head angles, then the layers (held items, armour, overlays) on top.
 */
public abstract class LivingRenderer extends EntityRenderer {
   private static final Logger logger = LogManager.getLogger();
   protected SpawnConfig mainModel;
   protected List layerRenderers = Lists.newArrayList();

   public LivingRenderer(RenderManager renderManager, SpawnConfig model, float shadowSize) {
      super(renderManager);
      this.mainModel = model;
      this.shadowSize = shadowSize;
   }

   public boolean addLayer(QuadRenderer layer) {
      return this.layerRenderers.add(layer);
   }

   public boolean removeLayer(QuadRenderer layer) {
      return this.layerRenderers.remove(layer);
   }

   public SpawnConfig getModel() {
      return this.mainModel;
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.render((LivingEntity)entity, x, y, z, yaw, partialTicks);
   }

   public void render(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      GL11.glPushMatrix();
      GL11.glDisable(GL11.GL_CULL_FACE);
      this.mainModel.isRiding = entity.isRiding();
      this.mainModel.isChild = entity.isChild();

      try {
         float bodyYaw = this.interpolateRotation(entity.prevBodyYaw, entity.bodyYaw, partialTicks);
         float headYaw = this.interpolateRotation(entity.prevYawHead, entity.headYaw, partialTicks);
         float netHeadYaw = headYaw - bodyYaw;
         float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
         this.renderAt(entity, x, y, z);
         float age = this.getInterpolatedValue(entity, partialTicks);
         this.applyRotations(entity, age, bodyYaw, partialTicks);
         GL11.glEnable(GL12.GL_RESCALE_NORMAL);
         GL11.glScalef(-1.0F, -1.0F, 1.0F);
         this.preRender(entity, partialTicks);
         GL11.glTranslatef(0.0F, -1.51F, 0.0F);
         float limbSwingAmount = entity.prevLimbSwingAmount + (entity.limbSwingAmount - entity.prevLimbSwingAmount) * partialTicks;
         float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
         if(limbSwingAmount > 1.0F) {
            limbSwingAmount = 1.0F;
         }

         GL11.glEnable(GL11.GL_ALPHA_TEST);
         this.mainModel.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
         this.mainModel.setRotationAngles(limbSwing, limbSwingAmount, age, netHeadYaw, pitch, 0.0625F, entity);
         this.renderModel(entity, limbSwing, limbSwingAmount, age, netHeadYaw, pitch, 0.0625F);
         this.renderLayers(entity, limbSwing, limbSwingAmount, partialTicks, age, netHeadYaw, pitch, 0.0625F);
         GL11.glDisable(GL12.GL_RESCALE_NORMAL);
      } catch (Exception e) {
         logger.error("Drawing a living entity failed", e);
      }

      GL11.glEnable(GL11.GL_CULL_FACE);
      GL11.glPopMatrix();
      if(this.isRenderable(entity)) {
         this.renderLabel(entity, x, y, z, entity.getName(), 0.025F, entity.getDistanceSq(this.renderManager.viewEntity));
      }
   }

   /** The shortest turn from one angle to the other, taken the given part of the way. */
   protected float interpolateRotation(float from, float to, float partialTicks) {
      float delta = MathHelper.wrapDegrees(to - from);
      return from + partialTicks * delta;
   }

   protected void renderAt(LivingEntity entity, double x, double y, double z) {
      GL11.glTranslatef((float)x, (float)y, (float)z);
   }

   /** Time in ticks that drives idle animations. */
   protected float getInterpolatedValue(LivingEntity entity, float partialTicks) {
      return (float)entity.ticksExisted + partialTicks;
   }

   /** Turns the model to the body yaw, and tips a dying entity over. */
   protected void applyRotations(LivingEntity entity, float age, float bodyYaw, float partialTicks) {
      GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
      if(entity.deathTime > 0) {
         float fall = MathHelper.sqrt(((float)entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F);
         if(fall > 1.0F) {
            fall = 1.0F;
         }

         GL11.glRotatef(fall * this.computeFollowRange(entity), 0.0F, 0.0F, 1.0F);
      }
   }

   /** How far, in degrees, a dying entity tips over. */
   protected float computeFollowRange(LivingEntity entity) {
      return 90.0F;
   }

   /** Scales the model before it is drawn; the plain renderer keeps it as it is. */
   protected void preRender(LivingEntity entity, float partialTicks) {
   }

   /** Moves a held item to the hand; models that hold items differently override it. */
   public void translateModel() {
   }

   protected void renderModel(LivingEntity entity, float limbSwing, float limbSwingAmount, float age, float netHeadYaw, float pitch, float scale) {
      if(!entity.isInvisible() && this.bindEntityTexture(entity)) {
         this.mainModel.render(entity, limbSwing, limbSwingAmount, age, netHeadYaw, pitch, scale);
      }
   }

   protected void renderLayers(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float age, float netHeadYaw, float pitch, float scale) {
      for(Object layer : this.layerRenderers) {
         ((QuadRenderer)layer).drawQuad(entity, limbSwing, limbSwingAmount, partialTicks, age, netHeadYaw, pitch, scale);
      }
   }

   /** Whether the entity shows its name over its head. */
   protected boolean isRenderable(LivingEntity entity) {
      return !entity.getCustomName().isEmpty() && entity != this.renderManager.viewEntity && !entity.isInvisible();
   }

   protected void renderLabel(LivingEntity entity, double x, double y, double z, String name, float scale, double distanceSq) {
      this.renderLivingLabel(entity, name, x, y, z, 64);
   }
}
