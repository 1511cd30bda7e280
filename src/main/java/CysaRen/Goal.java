package CysaRen;

/**
 * A task a mob's {@link TaskScheduler} runs: it starts when it may, keeps going while it should, ticks
 * while running and stops. Goals whose flag bits overlap exclude each other. The files name each step in
 * several ways; every name falls through to the next, so a goal answers under whichever one it overrides.
 */
public abstract class Goal {
    private int flags;

    /** Whether the goal may start now. */
    public boolean shouldExecute() {
        return this.canUse();
    }

    public boolean canUse() {
        return this.canStart();
    }

    public boolean canStart() {
        return this.shouldStart();
    }

    public boolean shouldStart() {
        return this.shouldRun();
    }

    public boolean shouldRun() {
        return false;
    }

    /** Whether a running goal goes on; by default as long as it could start. */
    public boolean isReady() {
        return this.continueExecuting();
    }

    public boolean continueExecuting() {
        return this.shouldContinue();
    }

    public boolean shouldContinue() {
        return this.canContinue();
    }

    public boolean canContinue() {
        return this.canContinueToUse();
    }

    public boolean canContinueToUse() {
        return this.shouldContinueExecuting();
    }

    public boolean shouldContinueExecuting() {
        return this.shouldExecute();
    }

    /** Whether a goal of higher priority may stop this one. */
    public boolean isInterruptible() {
        return true;
    }

    public void start() {
        this.startExecuting();
    }

    public void startExecuting() {
    }

    public void stop() {
        this.resetTask();
    }

    public void resetTask() {
        this.reset();
    }

    public void reset() {
    }

    public void update() {
        this.updateTask();
    }

    public void updateTask() {
        this.tick();
    }

    public void tick() {
    }

    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setMutexBits(int flags) {
        this.flags = flags;
    }

    public void setControlFlags(int flags) {
        this.flags = flags;
    }

    public void setMutex(int flags) {
        this.flags = flags;
    }
}
