package CysaRen;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ChunkIOThreadTest {

    @Test
    public void waitForFinishReturnsOnceEveryQueuedEntryIsWritten() throws InterruptedException {
        final AtomicInteger pending = new AtomicInteger(3);
        ChunkIOThread.instance.register(new Readiness() {
            @Override
            public boolean isReady() {
                return pending.getAndDecrement() > 0;
            }
        });
        ChunkIOThread.instance.waitForFinish();
        assertEquals(-1, pending.get());
    }
}
