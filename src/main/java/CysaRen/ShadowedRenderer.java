/*
 * Renders a living entity with its own pose and effects: a body tilt taken from part angles, a
 * roll while dying, an alpha-tested pass while hurtResistantTime runs, a red overlay while
 * hurtTime runs, and a textured beam to a hooked entity. doRender updates ProgressStats, hands off
 * to the base renderer, and draws the beam only when hookedEntity is set. The overloads taking
 * Entity or LivingBase cast to LivingEntity and forward. The three texture ids are built once in
 * the static block from unmasked paths.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class ShadowedRenderer
extends LineRenderer {

    /**
     * Texture for the beam drawn by renderShadow.
     */
    private static final NamespacedId glowTexture;

    /**
     * Texture for the alpha-tested pass drawn while hurtResistantTime is positive.
     */
    private static final NamespacedId hurtTexture;

    /**
     * Texture that getEntityTexture returns for every entity.
     */
    private static final NamespacedId defaultTexture;
    /**
     * Field initialisers run after the superclass constructor, so this takes whatever mainModel
     * holds at that point, cast to SpawnConfig.
     */
    protected SpawnConfig modelRef = (SpawnConfig)mainModel;

    /**
     * Unmasked paths in stored order, used to build the three ids.
     */
    private static final String[] TEXTURE_PATHS;

    public ShadowedRenderer(RenderManager par1) {
        super(par1, new SpawnConfig(0.0f), 0.5f);
        // Layers are added in this order: the glow layer bound to this renderer, then the outline
        // layer.
        addLayer(new ShadowedGlowLayer(this));
        addLayer(new OutlineLayer());
    }

    protected void applyRotations(LivingEntity par1EntityLivingBase, float par2, float par3, float par4) {
        // Yaw is the negated first value of part 7's angles; pitch is 10 times the difference of
        // the second values of parts 5 and 10, all at partial tick par4.
        float f3 = (float)par1EntityLivingBase.getPartAngles(7, par4)[0];
        float f4 = (float)(par1EntityLivingBase.getPartAngles(5, par4)[1] - par1EntityLivingBase.getPartAngles(10, par4)[1]);
        GL11.glRotatef(-f3, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(f4 * 10.0f, 1.0f, 0.0f, 0.0f);
        // Coming after the rotations, this moves one unit along the rotated z axis.
        GL11.glTranslatef(0.0f, 0.0f, 1.0f);
        if (par1EntityLivingBase.deathTime > 0) {
            // The death roll grows as a square root of elapsed time: at deathTime 10 and partial
            // 0, (10-1)/20*1.6 = 0.72 and the root is about 0.85; once deathTime plus partial
            // reaches 13.5 it is clamped to 1, the full getDeathMaxRotation.
            float f5 = ((float)par1EntityLivingBase.deathTime + par4 - 1.0f) / 20.0f * 1.6f;
            if ((f5 = MathHelper.sqrt(f5)) > 1.0f) {
                f5 = 1.0f;
            }
            GL11.glRotatef(f5 * this.getDeathMaxRotation((LivingEntity)par1EntityLivingBase), 0.0f, 0.0f, 1.0f);
        }
    }

    protected void renderModel(LivingEntity par1EntityLivingBase, float par2, float par3, float par4, float par5, float par6, float par7) {
        if (par1EntityLivingBase.hurtResistantTime > 0) {
            // Alpha threshold grows with the remaining time: 100 gives 0.5, and at 200 or more no
            // texel can pass because alpha never exceeds 1.
            float PREAMBLE_TICKS = (float)par1EntityLivingBase.hurtResistantTime / 200.0f;
            // GL_LEQUAL depth test and GL_ALPHA_TEST on, then GL_GREATER against the threshold, so
            // only hurtTexture texels above it are drawn.
            GL11.glDepthFunc(515);
            GL11.glEnable(3008);
            GL11.glAlphaFunc(516, PREAMBLE_TICKS);
            this.bindTexture(hurtTexture);
            this.mainModel.render(par1EntityLivingBase, par2, par3, par4, par5, par6, par7);
            GL11.glAlphaFunc(516, 0.1f);
            // With the depth test at GL_EQUAL, the normal pass that follows only lands where its
            // depth matches what is already stored, such as the fragments the first pass wrote.
            GL11.glDepthFunc(514);
        }
        this.prepareRender(par1EntityLivingBase);
        this.mainModel.render(par1EntityLivingBase, par2, par3, par4, par5, par6, par7);
        if (par1EntityLivingBase.hurtTime > 0) {
            // Red overlay: textures off, blending on with source-alpha factors, colour red at half
            // alpha, and GL_EQUAL so only the model's own visible surface is tinted.
            GL11.glDepthFunc(514);
            GL11.glDisable(3553);
            GL11.glEnable(3042);
            GL11.glBlendFunc(770, 771);
            GL11.glColor4f(1.0f, 0.0f, 0.0f, 0.5f);
            this.mainModel.render(par1EntityLivingBase, par2, par3, par4, par5, par6, par7);
            // Turns 2D texturing back on, disables blending and returns the depth test to
            // GL_LEQUAL.
            GL11.glEnable(3553);
            GL11.glDisable(3042);
            GL11.glDepthFunc(515);
        }
    }

    public void doRender(LivingEntity par1EntityLiving, double par2, double par4, double par6, float par8, float par9) {
        // ProgressStats is updated before the base render on each call.
        ProgressStats.updateStats(par1EntityLiving, false);
        super.doRender(par1EntityLiving, par2, par4, par6, par8, par9);
        if (par1EntityLiving.hookedEntity != null) {
            this.renderShadow(par1EntityLiving, par2, par4, par6, par9);
        }
    }

    protected void renderShadow(LivingEntity par1EntityLiving, double par2, double par4, double par6, float par8) {
        int n;
        int curslot;
        float entityX;
        float EnderDragonTessellator;
        curslot = Config.CONFIG_FLAG;
        // Bob offset: the sine term lies in 0 to 1, then (f3*f3 + f3)*0.2 maps it to 0 to 0.4; a
        // value of 0.5 gives 0.15.
        float f3 = MathHelper.sin(((float)par1EntityLiving.hookedEntity.ticksExisted + par8) * 0.2f) / 2.0f + 0.5f;
        f3 = (f3 * f3 + f3) * 0.2f;
        // Offset from this entity to the hooked entity; only this entity's position is
        // interpolated by par8, and y adds the bob and drops by 1.
        entityX = (float)(par1EntityLiving.hookedEntity.posX - par1EntityLiving.posX - (par1EntityLiving.prevPosX - par1EntityLiving.posX) * (double)(1.0f - par8));
        EnderDragonTessellator = (float)((double)f3 + par1EntityLiving.hookedEntity.posY - 1.0 - par1EntityLiving.posY - (par1EntityLiving.prevPosY - par1EntityLiving.posY) * (double)(1.0f - par8));
        float f = (float)(par1EntityLiving.hookedEntity.posZ - par1EntityLiving.posZ - (par1EntityLiving.prevPosZ - par1EntityLiving.posZ) * (double)(1.0f - par8));
        // f1 is the horizontal length and f2 the full beam length.
        float f1 = MathHelper.sqrt(entityX * entityX + f * f);
        float f2 = MathHelper.sqrt(entityX * entityX + EnderDragonTessellator * EnderDragonTessellator + f * f);
        GL11.glPushMatrix();
        // Starts 2 units above the render position; the two rotations, atan2 results turned into
        // degrees, then point the local z axis at the hooked entity.
        GL11.glTranslatef((float)par2, (float)par4 + 2.0f, (float)par6);
        GL11.glRotatef((float)(-Math.atan2(f, entityX)) * 180.0f / 3.1415927f - 90.0f, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef((float)(-Math.atan2(f1, EnderDragonTessellator)) * 180.0f / 3.1415927f - 90.0f, 1.0f, 0.0f, 0.0f);
        Tessellator tessellator = Tessellator.instance;
        // Lighting off, GL_CULL_FACE off so both sides of the beam show, and GL_SMOOTH so vertex
        // colours blend along it.
        LightingHelper.disableLighting();
        GL11.glDisable(2884);
        this.bindTexture(glowTexture);
        GL11.glShadeModel(7425);
        // V coordinates scroll by 0.01 per tick of age; f5 - f4 equals f2/32, so the texture
        // repeats once per 32 units of beam length.
        float f4 = 0.0f - (float)(par1EntityLiving.age + par8) * 0.01f;
        float f5 = f2 / 32.0f - (float)(par1EntityLiving.age + par8) * 0.01f;
        int i = 8;
        tessellator.begin(5);
        n = 0;
        // n runs 0 to 8 inclusive, giving 9 vertex pairs; n % i makes the last pair reuse angle 0,
        // closing the ring of 8 sides.
        while (n <= i) {
            float f6 = MathHelper.sin((float)(n % i) * 3.1415927f * 2.0f / (float)i) * 0.75f;
            float f7 = MathHelper.cos((float)(n % i) * 3.1415927f * 2.0f / (float)i) * 0.75f;
            float f8 = (float)(n % i) * 1.0f / (float)i;
            tessellator.setColorInt(0);
            // Near end at z 0: radius 0.75*0.2 = 0.15, coloured black.
            tessellator.addTexVertex(f6 * 0.2f, f7 * 0.2f, 0.0, f8, f5);
            tessellator.setColorInt(0xFFFFFF);
            // Far end at z f2: radius 0.75, coloured white.
            tessellator.addTexVertex(f6, f7, f2, f8, f4);
            ++n;
            if (curslot != 0) break;
        }
        tessellator.draw();
        // Restores culling, GL_FLAT shading, lighting and the matrix, undoing the setup.
        GL11.glEnable(2884);
        GL11.glShadeModel(7424);
        LightingHelper.enableLighting();
        GL11.glPopMatrix();
    }

    protected NamespacedId getEntityTexture(LivingEntity par1LivingEntity) {
        // Same texture for every entity; the argument is not read.
        return defaultTexture;
    }

    @Override
    public void doRender(Entity entity, double par2, double par4, double par6, float par8, float par9) {
        // The cast throws ClassCastException for an entity that is not a LivingEntity.
        this.doRender((LivingEntity)entity, par2, par4, par6, par8, par9);
    }

    @Override
    protected NamespacedId getEntityTexture(LivingBase entity) {
        // Same cast as the Entity overload; a LivingBase that is not a LivingEntity throws.
        return this.getEntityTexture((LivingEntity)entity);
    }

    @Override
    public void doRender(LivingBase entity, double par2, double par4, double par6, float par8, float par9) {
        this.doRender((LivingEntity)entity, par2, par4, par6, par8, par9);
    }

    static {
        String[] encoded = new String[] {"", "", ""};
        String[] paths = new String[3];
        for (int n = 0; n < 3; ++n) {
            // each stored path is masked with a repeating five-value XOR
            char[] buf = encoded[n].toCharArray();
            int dataLen = buf.length;
            int j = 0;
            // an empty text has nothing to decode
            while (j < dataLen) {
                int key;
                switch (j % 5) {
                    case 0: {
                        key = 75;
                        break;
                    }
                    case 1: {
                        key = 46;
                        break;
                    }
                    case 2: {
                        key = 9;
                        break;
                    }
                    case 3: {
                        key = 106;
                        break;
                    }
                    default: {
                        key = 116;
                        break;
                    }
                }
                buf[j] = (char)(buf[j] ^ key);
                ++j;
            }
            // intern returns the shared pooled instance of each path.
            paths[n] = new String(buf).intern();
        }
        TEXTURE_PATHS = paths;
        // Path order is not field order: index 0 feeds glowTexture, index 2 hurtTexture and index
        // 1 defaultTexture.
        glowTexture = new NamespacedId(ShadowedRenderer.TEXTURE_PATHS[0]);
        hurtTexture = new NamespacedId(ShadowedRenderer.TEXTURE_PATHS[2]);
        defaultTexture = new NamespacedId(ShadowedRenderer.TEXTURE_PATHS[1]);
    }
}
