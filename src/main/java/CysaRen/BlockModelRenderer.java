/*
 * Draws a block model at a position: the standard block pass runs first. Then four side faces are
 * pulled inward and a top face uses the dirt block's up icon, all tinted by the block's color
 * multiplier. When the tile entity at the position holds an item of NodeWrapper type, the matching
 * block is drawn again, raised by four sixteenths.
 */
package CysaRen;

import render.Tessellator;

public class BlockModelRenderer extends BlockRenderer {
	@Override
	public boolean renderBlock(BlockState target, BlockPos pos) {
    	// Bounds are refreshed from the world before being copied into the renderer, so the
    	// standard pass below uses this position's shape. Target must also be a RenderBuilder or
    	// the cast fails.
    	target.updateBounds(blockAccess, pos);
    	setBoundsFromState(target);
		return renderModel((RenderBuilder) target, pos);
	}
	
	private boolean renderModel(RenderBuilder builder, BlockPos pos) {
        renderStandardBlock(builder, pos);
        Tessellator tessellator = Tessellator.instance;
        tessellator.setTextureSlot(getPackedLight(pos));
        int color = builder.getColorMultiplier(blockAccess, pos);
        ScreenMetrics unit = getIcon(builder, Facing.DOWN);
        
        // Unpacks 0xRRGGBB into 0..1 channels; for 0xff8000, r = 1.0, g ≈ 0.502, b = 0.
        float r = ((color >> 16) & 0xff) / 255.0f;
        float g = ((color >> 8) & 0xff) / 255.0f;
        float b = (color & 0xff) / 255.0f;
        if (Config.grayscale) {
        	// Worked for r = 1, g ≈ 0.502, b = 0: mixedR ≈ 0.596, mixedG ≈ 0.651, mixedB = 0.30.
        	// The temporaries keep each sum from reading a channel that was already changed.
        	float mixedR = (r * 30.0F + g * 59.0F + b * 11.0F) / 100.0F;
            float mixedG = (r * 30.0F + g * 70.0F) / 100.0F;
            float mixedB = (r * 30.0F + b * 70.0F) / 100.0F;
            r = mixedR;
            g = mixedG;
            b = mixedB;
        }
        
        tessellator.setColor(r, g, b);
        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();

        // Each side face sits 0.5 − 0.1865 = 0.3135 from the centre coordinate, and the top face
        // lands at y − 0.126.
        float f = 0.1865f;
        renderFace(x - 0.5 + f, y, z, unit, Facing.EAST);
        renderFace(x + 0.5 - f, y, z, unit, Facing.WEST);
        renderFace(x, y, z - 0.5 + f, unit, Facing.SOUTH);
        renderFace(x, y, z + 0.5 - f, unit, Facing.NORTH);
        renderFace(x, y - 0.5 + f + 0.1875, z, getIcon(Blocks.DIRT, Facing.UP), Facing.UP);
        FlowerPotEntity tileEntity = (FlowerPotEntity) blockAccess.getTileEntity(pos);
        if (tileEntity != null) {
        	ItemType item = tileEntity.getItem();
            int meta = tileEntity.getMeta();
            if (item instanceof NodeWrapper) {
            	BlockState contained = Block.fromItem(item);
            	float tx = 0.0F;
            	float ty = 4.0F;
            	float tz = 0.0F;
            	
            	// The contained block is drawn shifted up by 4/16. The matching negative offset
            	// after it must stay paired, or later geometry inherits the shift.
            	tessellator.addOffset(tx / 16.0F, ty / 16.0F, tz / 16.0F);
            	int tint = contained.getColorMultiplier(blockAccess, pos);
        		// A white tint keeps the color already set on the tessellator.
        		if(tint != 0xffffff)
        			tessellator.setColor(((tint >> 16) & 0xff) / 255.0f, ((tint >> 8) & 0xff) / 255.0f, (tint & 0xff) / 255.0f);
            	// Three 0.25-tall boxes, each spanning 0.375 to 0.625 on x and z, are stacked from
            	// 0 to 0.75. Afterwards the flag and the full-cube bounds are restored for later
            	// blocks.
            	if (contained == Blocks.CACTUS) {
            		forceAllFaces = true;
            		float s2 = 0.125f;
            		setRenderBounds(0.5f-s2, 0.0, 0.5f-s2, 0.5f+s2, 0.25, 0.5f+s2);
            		renderStandardBlock(contained, pos);
            		setRenderBounds(0.5f-s2, 0.25, 0.5f-s2, 0.5f+s2, 0.5, 0.5f+s2);
            		renderStandardBlock(contained, pos);
            		setRenderBounds(0.5f-s2, 0.5, 0.5f-s2, 0.5f+s2, 0.75, 0.5f+s2);
            		renderStandardBlock(contained, pos);
            		forceAllFaces = false;
            		setRenderBounds(0, 0, 0, 1, 1, 1);
            	} else {
    		        drawFace(contained.getIcon(Facing.DOWN, meta), x, y, z, 0.75f);
            	}
    		    tessellator.addOffset(-tx / 16.0F, -ty / 16.0F, -tz / 16.0F);
            }
        }
        
        return true;
    }
}
