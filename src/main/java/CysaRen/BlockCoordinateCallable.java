package CysaRen;

import java.util.concurrent.Callable;

class BlockCoordinateCallable implements Callable {
    final BlockPos pos;
    final World world;

    BlockCoordinateCallable(World level, BlockPos pos) {
        world = level;
        this.pos = pos;
    }

    public String getCoordinateInfo() {
        return CrashReportCategory.getCoordinateInfo(pos);
    }

    @Override
    public Object call() {
        return this.getCoordinateInfo();
    }
}
