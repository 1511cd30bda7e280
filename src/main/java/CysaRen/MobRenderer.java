/*
 * Draws player-like living entities with a PlayerArmorModel and a fixed stack of layers. doRender
 * and render route each frame through setupModelState, which rewrites the shared model's
 * visibility and arm-pose fields from the entity before the base renderer draws, so no flag
 * carries over from the previous entity. Sleeping players get their own translation in renderAt
 * and rotation in applyRotations, and renderLabel stacks a scoreboard line below the name tag.
 * render, renderModel and the texture lookup cast to AbstractClientPlayer, so callers should pass
 * only player entities.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class MobRenderer extends LivingRenderer {
	public MobRenderer(RenderManager renderManager) {
		super(renderManager, new PlayerArmorModel(0.0F), 0.5F);
		this.addLayer(new PressSequenceHandler(this));
		this.addLayer(new ArmorLayer(this));
		this.addLayer(new StuckArrowLayer(this));
		this.addLayer(new PairRenderer(this));
		this.addLayer(new EntityModelRenderer(this));
		// EyesLayer is handed this model's head part, which exists only once super has installed
		// the model, so this layer has to be added after the constructor call.
		this.addLayer(new EyesLayer(renderManager, this.getModel().head));
	}

	@Override
	public PlayerArmorModel getModel() {
		return (PlayerArmorModel) super.getModel();
	}

	public void render(LivingEntity entity, double x, double y, double z,
			float entityYaw, float partialTicks) {
		// Skips the local client player unless it is currently the render manager's view entity.
		if (entity == GameClient.getInstance().player && this.getRenderManager().viewEntity != entity) {
			return;
		}

		double renderY = y;

		// Sneaking lowers the model slightly
		if (entity.isSneaking() && !(entity instanceof FlyingEntity)) {
			// The 0.125 drop applies to any sneaking entity except a FlyingEntity; for example y
			// 64.0 becomes 63.875.
			renderY = y - 0.125D;
		}

		// Model flags must be set before super.render draws; the cast throws ClassCastException
		// for anything that is not an AbstractClientPlayer.
		this.setupModelState((AbstractClientPlayer) entity);
		super.render(entity, x, renderY, z, entityYaw, partialTicks);
	}

	private void setupModelState(AbstractClientPlayer entity) {
		PlayerArmorModel modelplayer = this.getModel();

		// Spectators show only head and headwear: setVisible(false) hides every part, then these
		// two are switched back on.
		if (entity.isSpectator()) {
			modelplayer.setVisible(false);
			modelplayer.head.showModel = true;
			modelplayer.headwear.showModel = true;
		} else {
			ItemStack itemstack = entity.inventory.getCurrentItem();
			modelplayer.setVisible(true);
			modelplayer.headwear.showModel = entity.isWearing(EntityFlag.HAT);
			modelplayer.jacket.showModel = entity.isWearing(EntityFlag.JACKET);
			modelplayer.rightPants.showModel = entity.isWearing(EntityFlag.RIGHT_PANTS);
			modelplayer.leftPants.showModel = entity.isWearing(EntityFlag.LEFT_PANTS);
			modelplayer.rightSleeve.showModel = entity.isWearing(EntityFlag.RIGHT_SLEEVE);
			modelplayer.leftSleeve.showModel = entity.isWearing(EntityFlag.LEFT_SLEEVE);
			// Each of these fields is reassigned on every call because one model instance is
			// shared by all entities this renderer draws.
			modelplayer.leftArmPose = 0;
			modelplayer.isRiding = false;
			modelplayer.isSneak = entity.isSneaking();

			// rightArmPose ends as 0 with an empty hand, 1 when holding an item, 3 while using an
			// item whose use action is BLOCK; a BOW use action sets isRiding instead and keeps
			// pose 1.
			if (itemstack == null) {
				modelplayer.rightArmPose = 0;
			} else {
				modelplayer.rightArmPose = 1;

				if (entity.getUseCount() > 0) {
					HumanoidPose enumaction = itemstack.getItem().getItemUseAction(itemstack);

					if (enumaction == HumanoidPose.BLOCK) {
						modelplayer.rightArmPose = 3;
					} else if (enumaction == HumanoidPose.BOW) {
						modelplayer.isRiding = true;
					}
				}
			}
		}
	}

	protected NamespacedId getEntityTexture(AbstractClientPlayer entity) {
		return entity.getSkinLocation();
	}

	@Override
	public void translateModel() {
		GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
	}

	protected void preRender(LivingEntity entity, float partialTicks) {
		// 0.9375 is 15/16, so the model is drawn slightly smaller on every axis.
		float scale = 0.9375F;
		GL11.glScalef(scale, scale, scale);
	}

	protected void renderLabel(LivingEntity entity, double x, double y, double z,
			String name, float scale, double distanceSq) {
		// The score line only appears within squared distance 100, that is closer than 10 units.
		if (distanceSq < 100.0D) {
			ScoreAggregate scoreboard = entity.world.getScoreboard();
			AltEntry scoreobjective = scoreboard.getObjectiveInSlot(2);

			if (scoreobjective != null) {
				Score score = scoreboard.getScore(entity.getName(), scoreobjective);
				this.renderLivingLabel(entity, score.getCount() + " " + scoreobjective.getUsername(), x,
						y, z, 64);
				// Raising y by 1.15 font lines puts the name above the score line; with fontHeight
				// 9 and scale 0.025 that is 0.25875 units.
				y += this.getRenderManager().fontRenderer.fontHeight * 1.15F * scale;
			}
		}

		super.renderLabel(entity, x, y, z, name, scale, distanceSq);
	}

	public void renderModel(LivingEntity entity) {
		GL11.glColor3f(1.0F, 1.0F, 1.0F);
		PlayerArmorModel modelplayer = this.getModel();
		// setupModelState copies isSneak from the entity, so it is cleared afterwards along with
		// swingProgress to draw the arms in a neutral pose.
		this.setupModelState((AbstractClientPlayer) entity);
		modelplayer.swingProgress = 0.0F;
		modelplayer.isSneak = false;
		modelplayer.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, entity);
		modelplayer.renderArms();
	}

	protected void renderAt(LivingEntity entity, double x, double y, double z) {
		// Only alive sleeping players get the offset; the cast to Player runs only after isAlive
		// passes.
		if (entity.isAlive() && ((Player) entity).isPlayerSleeping()) {
			Player player = (Player) entity;
			super.renderAt(entity, x + player.offsetX, y + player.offsetY,
					z + player.offsetZ);
		} else {
			super.renderAt(entity, x, y, z);
		}
	}

	protected void applyRotations(LivingEntity entity, float ageInTicks, float rotationYaw, float partialTicks) {
		// GL applies these rotations to vertices in reverse order: the 270 degree turn about Y
		// first, then the computeFollowRange tilt about Z, then the player's yaw.
		if (entity.isAlive() && ((Player) entity).isPlayerSleeping()) {
			GL11.glRotatef(((Player) entity).getYaw(), 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(this.computeFollowRange(entity), 0.0F, 0.0F, 1.0F);
			GL11.glRotatef(270.0F, 0.0F, 1.0F, 0.0F);
		} else {
			super.applyRotations(entity, ageInTicks, rotationYaw, partialTicks);
		}
	}

	@Override
	protected NamespacedId getEntityTexture(Entity entity) {
		// Bridges the base class's Entity overload to the AbstractClientPlayer one.
		return this.getEntityTexture((AbstractClientPlayer) entity);
	}

	@Override
	public void doRender(Entity entity, double x, double y, double z, float entityYaw,
			float partialTicks) {
		// Forwards every draw to render after casting to LivingEntity.
		this.render((LivingEntity) entity, x, y, z, entityYaw, partialTicks);
	}
}
