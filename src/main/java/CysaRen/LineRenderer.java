/*
 * Draws a living entity through the parent renderer and then, when getLeashHolder returns an
 * entity, a sagging line from a point near that holder's eyes to a point at the mob's side. The
 * LivingEntity and Entity overloads cast to Attachable and all end in render(Attachable,...),
 * which draws the body before calling renderCurve. Visibility goes through isRenderable, which
 * defers to canRenderLine. A non-zero Config.FLOW_FLAG shortens each of the two strips to a single
 * vertex pair and forces the darker colour.
 */
package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public abstract class LineRenderer extends LivingRenderer
{
    public LineRenderer(RenderManager renderManager, SpawnConfig spawnConfig, float size)
    {
        super(renderManager, spawnConfig, size);
    }

    /**
     * Returns true if the mob passed parameter is rendered
     */
    protected boolean canRenderLine(Attachable mob)
    {
        // This calls super.isRenderable rather than this.isRenderable, because the override below
        // routes back here and would recurse; an always-rendered mob passes, otherwise it must be
        // highlighted and be the same object as Angles.pointedEntity.
        return !super.isRenderable(mob) ? false : (!mob.isAlwaysRendered() ? mob.isHighlighted() && mob == Angles.pointedEntity : true);
    }

    public void render(Attachable entityLiving, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // The body is drawn first, and the line is layered on top of it.
        super.render(entityLiving, x, y, z, entityYaw, partialTicks);
        this.renderCurve(entityLiving, x, y, z, entityYaw, partialTicks);
    }

    private double lerp(double start, double end, double delta)
    {
        // A delta of 0 yields start and 1 yields end, for example lerp(10, 20, 0.25) is 12.5.
        return start + (end - start) * delta;
    }

    protected void renderCurve(Attachable entityLiving, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // When this is non-zero, both loops below break after their first iteration.
        int i = Config.FLOW_FLAG;
        Entity entity = entityLiving.getLeashHolder();

        if (entity != null)
        {
            // Lowers the base by half of (1.6 minus height), for example a height of 0.9 gives y
            // minus 0.35.
            double d0 = y - (1.6D - (double)entityLiving.height) * 0.5D;
            Tessellator tessellator = Tessellator.instance;
            // Holder yaw and pitch use half of partialTicks, so they move at most halfway from the
            // previous value, and the constant converts degrees to radians.
            double d1 = this.lerp((double)entity.prevRotationYaw, (double)entity.rotationYaw, (double)(partialTicks * 0.5F)) * 0.01745329238474369D;
            double d2 = this.lerp((double)entity.prevRotationPitch, (double)entity.rotationPitch, (double)(partialTicks * 0.5F)) * 0.01745329238474369D;
            double d3 = Math.cos(d1);
            double d4 = Math.sin(d1);
            double d5 = Math.sin(d2);

            // For a GridEntity the line hangs straight: the horizontal offsets vanish and d8 ends
            // 0.25 above the eye point, since subtracting -1 times 0.5 adds 0.5.
            if (entity instanceof GridEntity)
            {
                d3 = 0.0D;
                d4 = 0.0D;
                d5 = -1.0D;
            }

            double d6 = Math.cos(d2);
            // The holder end sits at 0.7 of eye height, pushed 0.7 along the yaw direction and 0.5
            // sideways, with the sideways part scaled by the cosine of pitch.
            double d7 = this.lerp(entity.prevPosX, entity.posX, (double)partialTicks) - d3 * 0.7D - d4 * 0.5D * d6;
            double d8 = this.lerp(entity.prevPosY + (double)entity.getEyeHeight() * 0.7D, entity.posY + (double)entity.getEyeHeight() * 0.7D, (double)partialTicks) - d5 * 0.5D - 0.25D;
            double d9 = this.lerp(entity.prevPosZ, entity.posZ, (double)partialTicks) - d4 * 0.7D + d3 * 0.5D * d6;
            // Body yaw plus 90 degrees gives a sideways offset of 0.4 times the width, for example
            // yaw 0 and width 1 give d11 of about 0 and d12 of 0.4.
            double d10 = this.lerp((double)entityLiving.prevBodyYaw, (double)entityLiving.bodyYaw, (double)partialTicks) * 0.01745329238474369D + (Math.PI / 2D);
            double d11 = Math.cos(d10) * (double)entityLiving.width * 0.4D;
            double d12 = Math.sin(d10) * (double)entityLiving.width * 0.4D;
            double d13 = this.lerp(entityLiving.prevPosX, entityLiving.posX, (double)partialTicks) + d11;
            double d14 = this.lerp(entityLiving.prevPosY, entityLiving.posY, (double)partialTicks);
            double d15 = this.lerp(entityLiving.prevPosZ, entityLiving.posZ, (double)partialTicks) + d12;
            // Shifting the render origin by the same offset keeps it aligned with the world anchor
            // d13 and d15.
            x += d11;
            z += d12;
            // These are the deltas from the mob anchor to the holder point, rounded through float.
            double d16 = (double)((float)(d7 - d13));
            double d17 = (double)((float)(d8 - d14));
            double d18 = (double)((float)(d9 - d15));
            // Texturing, lighting and face culling are turned off so the flat-coloured strip shows
            // from both sides, and they are restored after the second draw.
            GL11.glDisable(3553);
            GL11.glDisable(2896);
            GL11.glDisable(2884);
            int j = 24;
            double d19 = 0.025D;
            tessellator.begin(5);

            // There are 25 steps with f running from 0 to 1, and the height term d17*(f*f+f)/2
            // rises from 0 to d17. A droop of (24-k)/18+0.125 is added, about 1.458 at k=0 and
            // 0.125 at the end. At k=12 the strip sits 0.375 of the way up d17, plus about 0.792.
            for (int k = 0; k <= 24; ++k)
            {
                if (k % 2 == 0)
                {
                    tessellator.setColorRgbaF(0.5F, 0.4F, 0.3F, 1.0F);
                }

                // Even steps get the light colour and odd steps the dark one, and a non-zero flag
                // overrides the colour with dark on every step.
                if (k % 2 != 0 || i != 0)
                {
                    tessellator.setColorRgbaF(0.35F, 0.28F, 0.21000001F, 1.0F);
                }

                float f = (float)k / 24.0F;
                tessellator.addVertex(x + d16 * (double)f + 0.0D, d0 + d17 * (double)(f * f + f) * 0.5D + (double)((24.0F - (float)k) / 18.0F + 0.125F), z + d18 * (double)f);
                // The second vertex is offset by 0.025 in x and y, which gives the strip its
                // width.
                tessellator.addVertex(x + d16 * (double)f + 0.025D, d0 + d17 * (double)(f * f + f) * 0.5D + (double)((24.0F - (float)k) / 18.0F + 0.125F) + 0.025D, z + d18 * (double)f);

                if (i != 0)
                {
                    break;
                }
            }

            tessellator.draw();
            // The second strip places its 0.025 offsets on y for the first vertex and on x and z
            // for the second, so its width faces another way.
            tessellator.begin(5);

            for (int l = 0; l <= 24; ++l)
            {
                if (l % 2 == 0)
                {
                    tessellator.setColorRgbaF(0.5F, 0.4F, 0.3F, 1.0F);
                }

                if (l % 2 != 0 || i != 0)
                {
                    tessellator.setColorRgbaF(0.35F, 0.28F, 0.21000001F, 1.0F);
                }

                float f1 = (float)l / 24.0F;
                tessellator.addVertex(x + d16 * (double)f1 + 0.0D, d0 + d17 * (double)(f1 * f1 + f1) * 0.5D + (double)((24.0F - (float)l) / 18.0F + 0.125F) + 0.025D, z + d18 * (double)f1);
                tessellator.addVertex(x + d16 * (double)f1 + 0.025D, d0 + d17 * (double)(f1 * f1 + f1) * 0.5D + (double)((24.0F - (float)l) / 18.0F + 0.125F), z + d18 * (double)f1 + 0.025D);

                if (i != 0)
                {
                    break;
                }
            }

            tessellator.draw();
            GL11.glEnable(2896);
            GL11.glEnable(3553);
            GL11.glEnable(2884);
        }
    }

    /**
     * Returns true if the mob passed parameter is rendered
     */
    @Override
    protected boolean isRenderable(LivingEntity config)
    {
        // The argument must be an Attachable, otherwise the cast throws ClassCastException.
        return this.canRenderLine((Attachable)config);
    }

    @Override
    public void render(LivingEntity config, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.render((Attachable)config, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // Generic entity dispatch also requires an Attachable.
        this.render((Attachable)entity, x, y, z, entityYaw, partialTicks);
    }
}
