/*
 * Draws an entity as a thin flat panel built from 16-by-16-pixel cells, each cell drawn as a
 * six-faced box. The entity's variant gives the panel's width, height and atlas position. doRender
 * casts the entity and forwards to renderTileEntity, which positions, rotates and scales the
 * matrix before renderBox tiles the cells. Before each cell is drawn, applyLighting samples world
 * light at the block under that cell's centre. Every instance shares the same static texture id,
 * which getEntityTexture returns through getTexture.
 */
package CysaRen;

import client.BlendState;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

public class ChestTileRenderer extends EntityRenderer
{
    private static final NamespacedId model;
    private static final String texturePath;

    public ChestTileRenderer(RenderManager renderManager)
    {
        super(renderManager);
    }

    static
    {
        // XOR-decode the stored path with a repeating five-value key
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // an empty text has nothing to decode
        while (index < length)
        {
            int key;
            switch (index % 5)
            {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 68;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }

        texturePath = new String(chars).intern();

        // The id is built once here from the decoded path and is what getTexture returns for every
        // entity.
        model = new NamespacedId(texturePath);
    }

    public void renderTileEntity(TypedEntity tile, double x, double y, double z, float yaw, float partialTicks)
    {
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        // Turns the panel about the vertical axis by 180 degrees minus the yaw.
        GL11.glRotatef(180F - yaw, 0.0F, 1.0F, 0.0F);
        GL11.glEnable('耺');
        bindEntityTexture(tile);
        ArtType variant = tile.variant;
        float size = 0.0625F;
        // After this scale one model unit is one pixel, so a 32-pixel-wide variant spans two world
        // units.
        GL11.glScalef(size, size, size);
        renderBox(tile, variant.width, variant.height, variant.u, variant.v);
        // Turns off the capability enabled above before the matrix is popped, so later drawing
        // does not keep it.
        GL11.glDisable('耺');
        GL11.glPopMatrix();
    }

    protected NamespacedId getTexture(TypedEntity entity)
    {
        return model;
    }

    private void renderBox(TypedEntity tile, int width, int height, int u, int v)
    {
        int flag = Config.BREAK_FLAG;
        // Centring: with width 32, x1 is -16, so column 0 covers -16..0 and column 1 covers 0..16.
        float x1 = -width / 2.0F;
        float y1 = -height / 2.0F;
        // Half a pixel each side gives the panel a depth of one pixel.
        float z1 = 0.5F;
        float u1 = 0.75F;
        float u2 = 0.8125F;
        float v1 = 0.0F;
        float v2 = 0.0625F;
        float u3 = 0.75F;
        float u4 = 0.8125F;
        // Equal v values of 0.5/256 sample a single texel row, so the top and bottom faces take
        // one flat colour.
        float v3 = 0.001953125F;
        float v4 = 0.001953125F;
        // Equal u values sample a single texel column for the side faces, in the same way.
        float u5 = 0.7519531F;
        float u6 = 0.7519531F;
        float v5 = 0.0F;
        float v6 = 0.0625F;

        int column = 0;
        // Integer division drops any remainder: a width of 24 gives one column, and the last 8
        // pixels are not drawn.
        while (column < width / 16)
        {
            int row = 0;
            while (row < height / 16)
            {
                float x2 = x1 + (column + 1) * 16;
                float x3 = x1 + column * 16;
                float y2 = y1 + (row + 1) * 16;
                float y3 = y1 + row * 16;
                applyLighting(tile, (x2 + x3) / 2.0F, (y2 + y3) / 2.0F);
                // The front face reads the variant region from its far end. With u 0 and width 32,
                // column 0 uses u from 32/256 down to 16/256.
                float frontU1 = (u + width - column * 16) / 256F;
                float frontU2 = (u + width - (column + 1) * 16) / 256F;
                float frontV1 = (v + height - row * 16) / 256F;
                float frontV2 = (v + height - (row + 1) * 16) / 256F;
                Tessellator tessellator = Tessellator.instance;
                // Each cell is its own begin/draw batch because applyLighting must set the
                // lightmap coordinate before that cell's vertices are sent.
                tessellator.beginQuads();
                tessellator.setNormal(0.0F, 0.0F, -1.0F);
                tessellator.addTexVertex(x2, y3, -z1, frontU2, frontV1);
                tessellator.addTexVertex(x3, y3, -z1, frontU1, frontV1);
                tessellator.addTexVertex(x3, y2, -z1, frontU1, frontV2);
                tessellator.addTexVertex(x2, y2, -z1, frontU2, frontV2);
                tessellator.setNormal(0.0F, 0.0F, 1.0F);
                tessellator.addTexVertex(x2, y2, z1, u1, v1);
                tessellator.addTexVertex(x3, y2, z1, u2, v1);
                tessellator.addTexVertex(x3, y3, z1, u2, v2);
                tessellator.addTexVertex(x2, y3, z1, u1, v2);
                tessellator.setNormal(0.0F, 1.0F, 0.0F);
                tessellator.addTexVertex(x2, y2, -z1, u3, v3);
                tessellator.addTexVertex(x3, y2, -z1, u4, v3);
                tessellator.addTexVertex(x3, y2, z1, u4, v4);
                tessellator.addTexVertex(x2, y2, z1, u3, v4);
                tessellator.setNormal(0.0F, -1.0F, 0.0F);
                tessellator.addTexVertex(x2, y3, z1, u3, v3);
                tessellator.addTexVertex(x3, y3, z1, u4, v3);
                tessellator.addTexVertex(x3, y3, -z1, u4, v4);
                tessellator.addTexVertex(x2, y3, -z1, u3, v4);
                tessellator.setNormal(-1.0F, 0.0F, 0.0F);
                tessellator.addTexVertex(x2, y2, z1, u6, v5);
                tessellator.addTexVertex(x2, y3, z1, u6, v6);
                tessellator.addTexVertex(x2, y3, -z1, u5, v6);
                tessellator.addTexVertex(x2, y2, -z1, u5, v5);
                tessellator.setNormal(1.0F, 0.0F, 0.0F);
                tessellator.addTexVertex(x3, y2, -z1, u6, v5);
                tessellator.addTexVertex(x3, y3, -z1, u6, v6);
                tessellator.addTexVertex(x3, y3, z1, u5, v6);
                tessellator.addTexVertex(x3, y2, z1, u5, v5);
                tessellator.draw();
                row++;
                if (flag != 0)
                {
                    break;
                }
            }
            column++;
            if (flag != 0)
            {
                return;
            }
        }
    }

    /**
     * Offsets are in pixels, so dividing by 16 converts them to blocks. The horizontal offset
     * moves along the axis the panel lies on, with a sign that depends on its facing.
     */
    private void applyLighting(TypedEntity tile, float offsetX, float offsetY)
    {
        int ix = MathHelper.floor(tile.posX);
        int iy = MathHelper.floor(tile.posY + offsetY / 16.0F);
        int iz = MathHelper.floor(tile.posZ);
        Facing face = tile.facing;

        // Example: posX 10.5, facing EAST, offsetX -8 (centre of column 0 when width is 32) gives
        // floor(10.5 - 0.5) = 10. Any facing not listed keeps the floored entity position.
        if (face == Facing.EAST)
        {
            ix = MathHelper.floor(tile.posX + offsetX / 16.0F);
        }

        if (face == Facing.NORTH)
        {
            iz = MathHelper.floor(tile.posZ - offsetX / 16.0F);
        }

        if (face == Facing.WEST)
        {
            ix = MathHelper.floor(tile.posX - offsetX / 16.0F);
        }

        if (face == Facing.SOUTH)
        {
            iz = MathHelper.floor(tile.posZ + offsetX / 16.0F);
        }

        // packed as the block renderers pack light for the tessellator
        int level = Angles.LIGHT_MAP.getLightLevel(new BlockPos(ix, iy, iz));
        int light = level << 16 | level;
        // For a level from 0 to 65535, both halves come back equal to level and become the two
        // lightmap coordinates.
        int x = light % 65536;
        int y = light / 65536;
        BlendState.multiTexCoord2f(BlendState.texture1Unit, x, y);
        // White vertex colour leaves shading to the lightmap alone.
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity)
    {
        return getTexture((TypedEntity)entity);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        renderTileEntity((TypedEntity)entity, x, y, z, yaw, partialTicks);
    }
}
