/*
 * Background thread, started by its own constructor, that reads lines from a BufferedReader and
 * passes each to the SocketWorker's parseHeader. It pauses 1 ms between lines.
 */
package CysaRen;

import java.io.BufferedReader;

public final class StreamPumpThread extends Thread
{
    public BufferedReader reader;
    public SocketWorker listener;
    final GameClient owner;

    public StreamPumpThread(final GameClient context, final BufferedReader buffer, final SocketWorker worker) {
        super();
        this.owner = context;
        this.reader = buffer;
        this.listener = worker;
        this.start();
    }

    @Override
    public void run() {
        try {
            while (true) {
                // The loop only ends through a Throwable, which goes to onError before the thread
                // exits.
                this.listener.parseHeader(this.reader.readLine());
                sleep(1L);
            }
        }
        catch (Throwable throwable) {
            this.listener.onError(throwable);
            return;
        }
    }
}
