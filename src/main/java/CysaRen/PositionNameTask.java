/*
 * Callable whose call returns CrashReportCategory's coordinate description of the stored block
 * position.
 */
package CysaRen;

import java.util.concurrent.Callable;

class PositionNameTask implements Callable {
	
	final BlockPos pos;
	final BlockEntity owner;
	
	PositionNameTask(BlockEntity owner, BlockPos pos) {
		this.owner = owner;
		this.pos = pos;
	}
	
	public String describe() {
		return CrashReportCategory.getCoordinateInfo(pos);
	}
	
	@Override
	public Object call() {
		return describe();
	}
	
}
