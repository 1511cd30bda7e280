package CysaRen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaskSchedulerTest {

    static class Probe extends Goal {
        boolean wanted = true;
        int started;
        int stopped;
        int updates;

        Probe(int flags) {
            this.setFlags(flags);
        }

        @Override
        public boolean shouldRun() {
            return this.wanted;
        }

        @Override
        public void start() {
            this.started++;
        }

        @Override
        public void stop() {
            this.stopped++;
        }

        @Override
        public void update() {
            this.updates++;
        }
    }

    @Test
    public void aGoalStartsUnlessAnEarlierRunningGoalSharesItsFlags() {
        TaskScheduler scheduler = new TaskScheduler(new SectionProfiler());
        Probe first = new Probe(1);
        Probe blocked = new Probe(1);
        Probe other = new Probe(2);
        scheduler.addTask(1, first);
        scheduler.addTask(2, blocked);
        scheduler.addTask(3, other);
        scheduler.tick();
        assertEquals(1, first.started);
        assertEquals(0, blocked.started);
        assertEquals(1, other.started);
        assertEquals(1, first.updates);
    }

    @Test
    public void aRunningGoalThatNoLongerHoldsIsStoppedAndARemovedOneToo() {
        TaskScheduler scheduler = new TaskScheduler(new SectionProfiler());
        Probe first = new Probe(1);
        Probe second = new Probe(2);
        scheduler.addTask(1, first);
        scheduler.addTask(2, second);
        scheduler.tick();
        first.wanted = false;
        scheduler.tick();
        assertEquals(1, first.stopped);
        assertEquals(1, first.updates);
        assertEquals(2, second.updates);
        scheduler.removeTask(second);
        assertEquals(1, second.stopped);
        scheduler.tick();
        assertEquals(2, second.updates);
    }

    @Test
    public void aGoalKeptOutByAnEarlierOneStartsOnceThatOneStops() {
        TaskScheduler scheduler = new TaskScheduler(new SectionProfiler());
        Probe first = new Probe(1);
        Probe blocked = new Probe(1);
        scheduler.addTask(1, first);
        scheduler.addTask(2, blocked);
        scheduler.tick();
        first.wanted = false;
        for (int tick = 0; tick < 3; ++tick) {
            scheduler.tick();
        }
        assertEquals(1, first.stopped);
        assertEquals(1, blocked.started);
    }
}
