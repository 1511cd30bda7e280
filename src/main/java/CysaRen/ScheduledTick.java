/*
 * Pairs a block position with a tick count; both fields stay mutable.
 */
package CysaRen;

class ScheduledTick {
    BlockPos pos;
    long tick;
    
    public ScheduledTick(BlockPos pos, long tick) {
        this.pos = pos;
        this.tick = tick;
    }
}
