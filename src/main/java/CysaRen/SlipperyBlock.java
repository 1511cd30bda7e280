/*
 * A block in the BLOCKS category with slipperiness 0.98; its dropped quantity is always zero and
 * its block type is 43.
 */
package CysaRen;

import java.util.Random;

public class SlipperyBlock extends BlockState {
	public SlipperyBlock() {
		super(RenderStateBuilder.deferredOnlyState);
		slipperiness=0.98F;
		setCategory(Category.BLOCKS);
	}
	
	@Override
	public int getQuantityDropped(Random r) {
		return 0;
	}
	
	@Override
	public int getBlockType() {
		return 43;
	}
}
