package CysaRen;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GoalSchedulerTest {
    static class Recorder extends Goal {
        final String name;
        final List<String> log;
        boolean wanted = true;

        Recorder(String name, int flags, List<String> log) {
            this.name = name;
            this.log = log;
            this.setMutexBits(flags);
        }

        @Override
        public boolean shouldExecute() {
            return this.wanted;
        }

        @Override
        public void startExecuting() {
            this.log.add("start " + this.name);
        }

        @Override
        public void resetTask() {
            this.log.add("stop " + this.name);
        }

        @Override
        public void updateTask() {
            this.log.add("tick " + this.name);
        }
    }

    @Test
    public void higherPriorityGoalExcludesOneSharingItsFlags() {
        List<String> log = new ArrayList<>();
        TaskScheduler scheduler = new TaskScheduler(new SectionProfiler());
        Recorder first = new Recorder("first", 1, log);
        Recorder second = new Recorder("second", 1, log);
        Recorder other = new Recorder("other", 2, log);
        scheduler.addTask(1, first);
        scheduler.addTask(2, second);
        scheduler.addTask(3, other);
        scheduler.tick();
        assertEquals("[start first, start other, tick first, tick other]", log.toString());
        log.clear();
        first.wanted = false;
        scheduler.tick();
        scheduler.tick();
        scheduler.tick();
        assertEquals(true, log.contains("stop first"));
        assertEquals(true, log.contains("start second"));
    }
}
