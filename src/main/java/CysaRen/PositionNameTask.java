package CysaRen;

import java.util.concurrent.Callable;

class PositionNameTask implements Callable {
	
	final BlockPos pos;
	final TileEntityOwner owner;
	
	PositionNameTask(TileEntityOwner owner, BlockPos pos) {
		this.owner = owner;
		this.pos = pos;
	}
	
	public String describe() {
		return LocationFormatter.format(pos);
	}
	
	@Override
	public Object call() {
		return describe();
	}
	
}
