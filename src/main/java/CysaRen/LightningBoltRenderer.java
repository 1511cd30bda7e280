/*
 * Draws a lightning bolt as stacks of translucent square tubes, with all shapes seeded from the
 * entity's randomSeed so every frame repeats the same bolt. renderBolt first builds eight
 * cumulative horizontal offsets for a trunk path. It then draws four layers of growing radius;
 * with debugMode at 0, each layer has a trunk of eight 16-unit segments and two three-segment
 * branches. doRender passes the generic entity call to renderBolt, and getEntityTexture forwards
 * to getBoltTexture, which returns null.
 */
package CysaRen;

import render.Tessellator;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class LightningBoltRenderer extends EntityRenderer
{
    public LightningBoltRenderer(final RenderManager renderManager) {
        super(renderManager);
    }
    
    public void renderBolt(final TimedSpawnEntity bolt, final double x, final double y, final double z, final float yaw, final float partialTicks) {boolean debug = Config.debugMode != 0;
        final Tessellator tessellator = Tessellator.instance;
        // The three capabilities switched here are set back in reverse at the end of the method.
        GL11.glDisable(3553);
        GL11.glDisable(2896);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 1);
        // offsetsX[i] holds the sum of the random steps taken above segment i: index 7 gets 0,
        // index 6 gets the first step, and so on. offsetX ends as the total of all eight steps.
        final double[] offsetsX = new double[8];
        final double[] offsetsZ = new double[8];
        double offsetX = 0.0;
        double offsetZ = 0.0;
        final Random random = new Random(bolt.randomSeed);
        for (int i = 7; i >= 0; --i) {
            offsetsX[i] = offsetX;
            offsetsZ[i] = offsetZ;
            offsetX += random.nextInt(11) - 5;
            offsetZ += random.nextInt(11) - 5;
            if (debug) {
                break;
            }
        }
        for (int j = 0; j < 4; ++j) {
            // A fresh generator with the same seed is made for each layer, so the trunk replays
            // the first loop's steps. Subtracting the total at the start makes the trunk end at
            // offset 0 at height y.
            final Random branchRandom = new Random(bolt.randomSeed);
            for (int k = 0; k < 3; ++k) {
                // Branches start at segment 6 (k = 1) and 5 (k = 2) and run three segments each,
                // to 4 and 3.
                int startSegment = 7;
                int endSegment = 0;
                if (k > 0) {
                    startSegment = 7 - k;
                }
                if (k > 0) {
                    endSegment = startSegment - 2;
                }
                // For a branch, this equals the trunk's top point at its first segment, so the
                // branch grows out of the trunk at height (start + 1) × 16.
                double currentX = offsetsX[startSegment] - offsetX;
                double currentZ = offsetsZ[startSegment] - offsetZ;
                for (int l = startSegment; l >= endSegment; --l) {
                    final double previousX = currentX;
                    final double previousZ = currentZ;
                    if (k == 0) {
                        currentX += branchRandom.nextInt(11) - 5;
                        currentZ += branchRandom.nextInt(11) - 5;
                        if (debug) {
                            currentX += branchRandom.nextInt(31) - 15;
                            currentZ += branchRandom.nextInt(31) - 15;
                        }
                    }
                    else {
                        currentX += branchRandom.nextInt(31) - 15;
                        currentZ += branchRandom.nextInt(31) - 15;
                    }
                    tessellator.begin(5);
                    final float brightness = 0.5f;
                    tessellator.setColorRgbaF(0.9f * brightness, 0.9f * brightness, 1.0f * brightness, 0.3f);
                    // Radius grows by 0.2 per layer (0.1, 0.3, 0.5, 0.7). On the trunk it widens
                    // upward; for layer 0 at l = 7 the top is 0.17 and the bottom 0.16.
                    double topRadius = 0.1 + j * 0.2;
                    if (k == 0) {
                        topRadius *= l * 0.1 + 1.0;
                    }
                    double bottomRadius = 0.1 + j * 0.2;
                    if (k == 0) {
                        bottomRadius *= (l - 1) * 0.1 + 1.0;
                    }
                    // Corners 0–3 walk the square centred on x + 0.5, z + 0.5, and corner 4
                    // returns to the start. Each corner adds a bottom and a top vertex, so the
                    // strip closes the tube's four sides.
                    for (int corner = 0; corner < 5; ++corner) {
                        double topX = x + 0.5 - topRadius;
                        double topZ = z + 0.5 - topRadius;
                        try {
                            if (corner == 1 || corner == 2) {
                                topX += topRadius * 2.0;
                            }
                        }
                        catch (FormattedArgumentException e) {
                            throw e;
                        }
                        try {
                            if (corner == 2 || corner == 3) {
                                topZ += topRadius * 2.0;
                            }
                        }
                        catch (FormattedArgumentException e) {
                            throw e;
                        }
                        double bottomX = x + 0.5 - bottomRadius;
                        double bottomZ = z + 0.5 - bottomRadius;
                        try {
                            if (corner == 1 || corner == 2) {
                                bottomX += bottomRadius * 2.0;
                            }
                        }
                        catch (FormattedArgumentException e) {
                            throw e;
                        }
                        try {
                            if (corner == 2 || corner == 3) {
                                bottomZ += bottomRadius * 2.0;
                            }
                        }
                        catch (FormattedArgumentException e) {
                            throw e;
                        }
                        // The bottom vertex uses this segment's offset and the top uses the
                        // previous one, so adjacent segments share their joint.
                        tessellator.addVertex(bottomX + currentX, y + l * 16, bottomZ + currentZ);
                        tessellator.addVertex(topX + previousX, y + (l + 1) * 16, topZ + previousZ);
                        if (debug) {
                            break;
                        }
                    }
                    tessellator.draw();
                    if (debug) {
                        break;
                    }
                }
                if (debug) {
                    break;
                }
            }
            if (debug) {
                break;
            }
        }
        GL11.glDisable(3042);
        GL11.glEnable(2896);
        GL11.glEnable(3553);
    }
    
    protected NamespacedId getBoltTexture(final TimedSpawnEntity bolt) {
        return null;
    }
    
    @Override
    protected NamespacedId getEntityTexture(final Entity entity) {
        return getBoltTexture((TimedSpawnEntity)entity);
    }
    
    @Override
    public void doRender(final Entity entity, final double x, final double y, final double z, final float yaw, final float partialTicks) {
        renderBolt((TimedSpawnEntity)entity, x, y, z, yaw, partialTicks);
    }
}
