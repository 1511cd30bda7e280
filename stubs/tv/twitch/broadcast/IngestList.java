// Stand-in for the streaming SDK's list of ingest servers: not the real library; see README.
package tv.twitch.broadcast;

public class IngestList {
}
