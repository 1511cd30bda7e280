/*
 * A Callable that formats a ChunkDisplayList's posX, posY and posZ into summaryFormat. call only
 * delegates to summarize, so the summary can be built either directly or through an executor.
 */
package CysaRen;

import java.util.concurrent.Callable;

class SummaryTask implements Callable {

    final ChunkDisplayList stats;

    final LevelRenderer session;
    private static final String summaryFormat= "".intern();
    SummaryTask(LevelRenderer session, ChunkDisplayList stats) {
        this.session = session;
        this.stats = stats;
    }

    public String summarize() {
        return String.format(summaryFormat, stats.posX, stats.posY, stats.posZ);
    }

    @Override
    public Object call() {
        return summarize();
    }
}
