package CysaRen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The background thread that writes queued chunk data: each registered writer is asked in turn to write its next
 * queued entry until it has none left.
 */
public class ChunkIOThread implements Runnable {
    public static final ChunkIOThread instance = new ChunkIOThread();
    private final List<Readiness> writers = Collections.synchronizedList(new ArrayList<Readiness>());
    private volatile long queued;
    private volatile long written;
    private volatile boolean waiting;

    private ChunkIOThread() {
        Thread thread = new Thread(this, "Chunk writer");
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        while (true) {
            this.writeQueued();
        }
    }

    private void writeQueued() {
        for (int i = 0; i < this.writers.size(); ++i) {
            Readiness writer = this.writers.get(i);
            if (!writer.isReady()) {
                this.writers.remove(i--);
                ++this.written;
            }
            try {
                Thread.sleep(this.waiting ? 0L : 10L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (this.writers.isEmpty()) {
            try {
                Thread.sleep(25L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues a writer; it stays queued until it reports nothing more to write.
     */
    public synchronized void register(Readiness writer) {
        if (!this.writers.contains(writer)) {
            ++this.queued;
            this.writers.add(writer);
        }
    }

    /**
     * Blocks until every queued writer has written all it had.
     */
    public void waitForFinish() throws InterruptedException {
        this.waiting = true;
        while (this.queued != this.written) {
            Thread.sleep(10L);
        }
        this.waiting = false;
    }
}
