/*
 * Picks which registered goals run and drives them once per tick, timing each phase in a
 * SectionProfiler. tasks holds every registered entry in insertion order, and activeTasks holds
 * the running subset. Every period ticks, tick rescans all entries: it stops running entries that
 * lose priority or are no longer ready, and it selects idle entries that have priority and whose
 * shouldExecute passes. On the other ticks it only stops active entries that are no longer ready.
 * It then starts the newly selected entries and updates every active one.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskScheduler {

    private static final Logger LOG = LogManager.getLogger();
    private List tasks = Lists.newArrayList();
    private List activeTasks = Lists.newArrayList();
    private final SectionProfiler output;
    private int tickCount;
    /**
     * The number of ticks between full rescans. With 3, ticks 0, 3, 6 and so on rescan.
     */
    private int period = 3;
    /**
     * Profiler section names used by tick: index 0 for the selection phase, 2 for starting and 1
     * for updating.
     */
    private static final String[] labels;

    public TaskScheduler(SectionProfiler parSectionProfiler) {
        this.output = parSectionProfiler;
    }

    /**
     * The priority becomes the entry's index, and hasPriority lets lower values win against higher
     * ones.
     */
    public void addTask(int priority, Goal task) {
        this.tasks.add(new PieceEntry(this, priority, task));
    }

    /**
     * Goals are matched by identity. An active match is stopped before it leaves both lists, so
     * stop always pairs with an earlier start.
     */
    public void removeTask(Goal task) {
        final int debug = Config.DEBUG_MODE;
        Iterator iterator = this.tasks.iterator();
        while (iterator.hasNext()) {
            PieceEntry taskentry = (PieceEntry) iterator.next();
            Goal task1 = taskentry.target;

            if (task1 == task) {
                if (this.activeTasks.contains(taskentry)) {
                    task1.stop();
                    this.activeTasks.remove(taskentry);
                }
                iterator.remove();
            }

            if (debug != 0) {
                return;
            }
        }
    }

    public void tick() {
        final int debug = Config.DEBUG_MODE;
        this.output.startSection(TaskScheduler.labels[0]);
        List arraylist = Lists.newArrayList();

        scan:
        {
            // The post-increment tests the old count, so the first call (count 0) always rescans.
            if (this.tickCount++ % this.period == 0) {
                for (PieceEntry taskentry : (List<PieceEntry>) this.tasks) {
                    this.output.startSection(taskentry.target.getClass().getSimpleName());
                    boolean flag = this.activeTasks.contains(taskentry);

                    if (flag) {
                        // A running entry is kept only while it still has priority and isReady
                        // holds.
                        if (!this.hasPriority(taskentry) || !this.canRun(taskentry)) {
                            taskentry.target.stop();
                            this.activeTasks.remove(taskentry);
                            if (debug != 0) {
                                this.output.endSection();
                            }
                        } else {
                            this.output.endSection();
                            if (debug == 0) {
                                continue;
                            }
                        }
                    }

                    // An idle entry is selected only if it has priority and shouldExecute passes.
                    // Adding it to arraylist defers start() until after the scan.
                    if (!this.hasPriority(taskentry) || !taskentry.target.shouldExecute()) {
                        this.output.endSection();
                        if (debug == 0) {
                            continue;
                        }
                    }

                    arraylist.add(taskentry);
                    this.activeTasks.add(taskentry);
                    this.output.endSection();
                    if (debug != 0) {
                        break;
                    }
                }

                if (debug == 0) {
                    // On rescan ticks, leaving the block skips the readiness-only pass below,
                    // because the rescan already checked readiness.
                    break scan;
                }
            }

            // Between rescans only readiness is rechecked, and priority is not re-evaluated until
            // the next rescan tick.
            Iterator iterator = this.activeTasks.iterator();

            PieceEntry taskentry1;

            while (iterator.hasNext()) {
                taskentry1 = (PieceEntry) iterator.next();
                this.output.startSection(taskentry1.target.getClass().getSimpleName());

                if (!this.canRun(taskentry1)) {
                    taskentry1.target.stop();
                    iterator.remove();
                }

                this.output.endSection();
                if (debug != 0) {
                    break;
                }
            }
        }

        this.output.endSection();
        this.output.startSection(TaskScheduler.labels[2]);
        Iterator iterator1 = arraylist.iterator();

        PieceEntry taskentry2;

        while (iterator1.hasNext()) {
            taskentry2 = (PieceEntry) iterator1.next();
            this.output.startSection(taskentry2.target.getClass().getSimpleName());
            taskentry2.target.start();
            this.output.endSection();
            if (debug != 0) {
                break;
            }
        }

        this.output.endSection();
        this.output.startSection(TaskScheduler.labels[1]);
        // Update runs over all active entries, including any started just above in the same tick.
        iterator1 = this.activeTasks.iterator();

        while (iterator1.hasNext()) {
            taskentry2 = (PieceEntry) iterator1.next();
            this.output.startSection(taskentry2.target.getClass().getSimpleName());
            taskentry2.target.update();
            this.output.endSection();
            if (debug != 0) {
                break;
            }
        }

        this.output.endSection();
    }

    private boolean canRun(PieceEntry entry) {
        return entry.target.isReady();
    }

    /**
     * Blocks the entry if any other active entry with an equal or lower index shares a flag bit
     * with it, or if any active entry with a higher index is not interruptible. For example, a
     * candidate with index 2 and flags 1 against an active entry with index 1 and flags 3 shares
     * bit 1, so conflicts is false and this returns false.
     */
    private boolean hasPriority(PieceEntry entryToCheck) {
        final int debug = Config.DEBUG_MODE;
        Iterator iterator = this.tasks.iterator();

        PieceEntry taskentry1;

        do {
            if (!iterator.hasNext()) {
                return true;
            }

            taskentry1 = (PieceEntry) iterator.next();
            if (taskentry1 != entryToCheck) {
                if (entryToCheck.index >= taskentry1.index) {
                    if (this.activeTasks.contains(taskentry1) && !this.conflicts(entryToCheck, taskentry1)) {
                        return false;
                    }
                } else if (this.activeTasks.contains(taskentry1) && !taskentry1.target.isInterruptible()) {
                    return false;
                }

                if (debug != 0) {
                    return true;
                }
            }
        } while (true);
    }

    // true when the two tasks share no flag bits
    private boolean conflicts(PieceEntry task1, PieceEntry task2) {
        return (task1.target.getFlags() & task2.target.getFlags()) == 0;
    }

    static {
        // labels are stored XOR-encoded and decoded once here
        String[] strings = new String[] {"", "", ""};
        // Each character is XORed with a key picked by its position modulo 5, and each result is
        // interned.
        for (int n = 0; n < strings.length; n++) {
            char[] chars = strings[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 18;
                        break;
                    case 1:
                        key = 40;
                        break;
                    case 2:
                        key = 92;
                        break;
                    case 3:
                        key = 107;
                        break;
                    default:
                        key = 72;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            strings[n] = new String(chars).intern();
        }
        labels = strings;
    }
}
