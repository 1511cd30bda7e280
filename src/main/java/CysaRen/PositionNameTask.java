package CysaRen;

import java.util.concurrent.Callable;

class PositionNameTask implements Callable {
	
	final BlockVector pos;
	final TileEntityOwner owner;
	
	PositionNameTask(TileEntityOwner owner, BlockVector pos) {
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
