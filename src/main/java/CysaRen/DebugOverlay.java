/*
 * Draws two columns of debug text over the game view and wraps the drawing in a profiler section
 * and a GL matrix push and pop. The left column describes the camera entity's position, facing,
 * chunk, light, biome and the block under the cursor. The right column shows JVM memory use and
 * the properties of the targeted block. Both columns share one drawing scheme: each line's list
 * index sets its row, and each non-empty line gets a translucent background box.
 */
package CysaRen;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.opengl.GL11;

public class DebugOverlay extends DrawHelper
{
    private final GameClient host;
    private final FontRenderer fontRenderer;
    /**
     * Holds 22 label and format strings, filled once in the static block and read by fixed index
     * in the render and line-building methods.
     */
    private static final String[] labels;

    /**
     * This runs at class load, so the labels are ready before any constructor or render call uses
     * them.
     */
    static
    {
        String[] decoded = new String[22];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        decoded[7] = decode("");
        decoded[8] = decode("");
        decoded[9] = decode("");
        decoded[10] = decode("");
        decoded[11] = decode("");
        decoded[12] = decode("");
        decoded[13] = decode("");
        decoded[14] = decode("");
        decoded[15] = decode("");
        decoded[16] = decode("");
        decoded[17] = decode("");
        decoded[18] = decode("");
        decoded[19] = decode("");
        decoded[20] = decode("");
        decoded[21] = decode("");
        labels = decoded;
    }

    // Labels are stored XOR-masked with a repeating five-value key.
    private static String decode(String encoded)
    {
        // Each character is XORed in place. XOR is its own inverse, so the same routine both masks
        // and unmasks.
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; ++index)
        {
            int key;

            switch (index % 5)
            {
                case 0:
                    key = 32;
                    break;

                case 1:
                    key = 33;
                    break;

                case 2:
                    key = 99;
                    break;

                case 3:
                    key = 35;
                    break;

                default:
                    key = 106;
                    break;
            }

            chars[index] = (char)(chars[index] ^ key);
        }

        // Interning returns the canonical instance, so equal labels share one String object.
        return new String(chars).intern();
    }

    public DebugOverlay(GameClient client)
    {
        this.host = client;
        this.fontRenderer = client.fontRenderer;
    }

    public void render(ScaledResolution resolution)
    {
        // The profiler section opened here is closed only after both columns are drawn. The matrix
        // push and pop keep any GL transform changes made while drawing from reaching later
        // rendering.
        this.host.profiler.startSection(DebugOverlay.labels[0]);
        GL11.glPushMatrix();
        this.drawLeftText();
        this.drawRightText(resolution);
        GL11.glPopMatrix();
        this.host.profiler.endSection();
    }

    protected void drawLeftText()
    {
        int flag = Config.flag;
        List lines = this.getLeftLines();

        for (int index = 0; index < lines.size(); ++index)
        {
            String line = (String)lines.get(index);

            // A null or empty entry draws nothing, but the index still advances, so the entry
            // leaves a blank row. The lists use "" to make such gaps.
            if (!Strings.isNullOrEmpty(line))
            {
                int lineHeight = this.fontRenderer.fontHeight;
                int width = this.fontRenderer.getStringWidth(line);
                int left = 2;
                // Rows are spaced by font height. With a height of 9, rows start at 2, 11 and 20.
                int top = 2 + lineHeight * index;
                // The box reaches one pixel past the text on the left and right. It runs from one
                // pixel above the top to top plus lineHeight minus one.
                this.drawRect(1, top - 1, 2 + width + 1, top + lineHeight - 1, -1873784752);
                this.fontRenderer.drawString(line, 2, top, 14737632);
            }

            if (flag != 0)
            {
                break;
            }
        }
    }

    protected void drawRightText(ScaledResolution resolution)
    {
        int flag = Config.flag;
        List lines = this.getRightLines();

        for (int index = 0; index < lines.size(); ++index)
        {
            String line = (String)lines.get(index);

            if (!Strings.isNullOrEmpty(line))
            {
                int lineHeight = this.fontRenderer.fontHeight;
                int width = this.fontRenderer.getStringWidth(line);
                // Right-aligns the text with a 2-pixel margin. With a scaled width of 320 and text
                // 100 pixels wide, left is 218 and the text ends at 318.
                int left = resolution.getScaledWidth() - 2 - width;
                int top = 2 + lineHeight * index;
                this.drawRect(left - 1, top - 1, left + width + 1, top + lineHeight - 1, -1873784752);
                this.fontRenderer.drawString(line, left, top, 14737632);
            }

            if (flag != 0)
            {
                break;
            }
        }
    }

    protected List getLeftLines()
    {
        // Uses the bottom of the bounding box rather than posY, so pos is the block at the
        // entity's feet.
        BlockPos pos = new BlockPos(this.host.getCameraEntity().posX, this.host.getCameraEntity().getBoundingBox().minY, this.host.getCameraEntity().posZ);
        Entity entity = this.host.getCameraEntity();
        Facing facing = entity.getHorizontalFacing();
        // The & 15 gives the position inside a 16-block chunk, and >> 4 gives the chunk index.
        // Both round toward negative infinity: x = -17 gives 15 and -2.
        ArrayList lines = Lists.newArrayList(new String[] {DebugOverlay.labels[3] + this.host.debugText + "", this.host.worldRenderer.getRenderInfo(), this.host.worldRenderer.getEntityInfo(), DebugOverlay.labels[8] + this.host.particleManager.countParticles() + DebugOverlay.labels[5] + this.host.world.worldAccess.getName(), this.host.world.getLoadedEntityInfo(), "", String.format(DebugOverlay.labels[14], new Object[] {Double.valueOf(this.host.getCameraEntity().posX), Double.valueOf(this.host.getCameraEntity().getBoundingBox().minY), Double.valueOf(this.host.getCameraEntity().posZ)}), String.format(DebugOverlay.labels[7], new Object[] {Integer.valueOf(pos.getX()), Integer.valueOf(pos.getY()), Integer.valueOf(pos.getZ())}), String.format(DebugOverlay.labels[10], new Object[] {Integer.valueOf(pos.getX() & 15), Integer.valueOf(pos.getY() & 15), Integer.valueOf(pos.getZ() & 15), Integer.valueOf(pos.getX() >> 4), Integer.valueOf(pos.getY() >> 4), Integer.valueOf(pos.getZ() >> 4)}), String.format(DebugOverlay.labels[1], new Object[] {facing, Float.valueOf(MathHelper.wrapDegrees(entity.rotationYaw)), Float.valueOf(MathHelper.wrapDegrees(entity.rotationPitch))})});

        try
        {
            // getChunk and the light and biome lookups run only for a loaded block, so these lines
            // are absent when the position is unloaded.
            if (this.host.world != null && this.host.world.isBlockLoaded(pos))
            {
                Chunk chunk = this.host.world.getChunk(pos);
                lines.add(DebugOverlay.labels[13] + chunk.getBiome(pos, this.host.world.getBiomeSource()).biomeName);
                lines.add(DebugOverlay.labels[6] + chunk.getLightSubtracted(pos, 0) + DebugOverlay.labels[4] + chunk.getLightFor(LightType.SKY, pos) + DebugOverlay.labels[9] + chunk.getLightFor(LightType.BLOCK, pos) + DebugOverlay.labels[11]);
                // Integer division drops the remainder: a total time of 50000 gives 2.
                lines.add(String.format(DebugOverlay.labels[12], new Object[] {Float.valueOf(this.host.world.getRegionInfo(pos).getValue()), Long.valueOf(this.host.world.getTotalTime() / 24000L)}));
            }

            if (this.host.entityRenderer != null && this.host.entityRenderer.isShaderActive())
            {
                lines.add(DebugOverlay.labels[2] + this.host.entityRenderer.getShaderGroup().getShaderName());
            }

            // The targeted-block coordinates are added only when the cursor hit a block that has a
            // position.
            if (this.host.mouseOver != null && this.host.mouseOver.hitType == HitType.BLOCK && this.host.mouseOver.getBlockPos() != null)
            {
                BlockPos hitPos = this.host.mouseOver.getBlockPos();
                lines.add(String.format(DebugOverlay.labels[15], new Object[] {Integer.valueOf(hitPos.getX()), Integer.valueOf(hitPos.getY()), Integer.valueOf(hitPos.getZ())}));
            }

            return lines;
        }
        catch (GameException e)
        {
            throw e;
        }
    }

    protected List getRightLines()
    {
        int flag = Config.flag;
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        // Used memory is the allocated heap minus its free part. The percentages use integer math,
        // so 512 MB used of 2048 MB max gives 25.
        long usedMemory = totalMemory - Runtime.getRuntime().freeMemory();
        ArrayList lines = Lists.newArrayList(new String[] {String.format(DebugOverlay.labels[16], new Object[] {Long.valueOf(usedMemory * 100L / maxMemory), Long.valueOf(toMegabytes(usedMemory)), Long.valueOf(toMegabytes(maxMemory))}), String.format(DebugOverlay.labels[18], new Object[] {Long.valueOf(totalMemory * 100L / maxMemory), Long.valueOf(toMegabytes(totalMemory))})});

        try
        {
            // When no block is targeted, only the two memory lines are shown.
            if (this.host.mouseOver == null || this.host.mouseOver.hitType != HitType.BLOCK || this.host.mouseOver.getBlockPos() == null)
            {
                return lines;
            }

            BlockPos pos = this.host.mouseOver.getBlockPos();
            BlockState block = this.host.world.getBlock(pos);
            // The property map can be null. In that case a red notice line is added and the method
            // returns without listing properties.
            DataProvider properties = block.getStateMap((DataAccessor)this.host.world, pos);
            lines.add("");
            lines.add(DebugOverlay.labels[20] + BlockState.REGISTRY.getName(block) + "" + this.host.world.getBlockMetadata(pos));

            String value;

            if (properties == null)
            {
                lines.add(DebugOverlay.labels[21] + ChatFormatting.RED + DebugOverlay.labels[17]);

                if (flag == 0)
                {
                    return lines;
                }
            }

            for (Map.Entry entry : (Set<Map.Entry>)properties.getMappings().entrySet())
            {
                value = entry.getValue().toString();

                // These are identity comparisons, so only the shared Boolean.TRUE and
                // Boolean.FALSE instances get green or red. Any other value keeps its plain
                // string.
                if (entry.getValue() == Boolean.TRUE)
                {
                    value = ChatFormatting.GREEN + value;
                }
                else if (entry.getValue() == Boolean.FALSE)
                {
                    value = ChatFormatting.RED + value;
                }

                lines.add(((ClassInfo)entry.getKey()).getName() + DebugOverlay.labels[19] + value);

                if (flag != 0)
                {
                    break;
                }
            }

            return lines;
        }
        catch (GameException e)
        {
            throw e;
        }
    }

    private static long toMegabytes(long bytes)
    {
        // Both divisions truncate, so 1572864 bytes (1.5 MiB) yields 1.
        return bytes / 1024L / 1024L;
    }
}
