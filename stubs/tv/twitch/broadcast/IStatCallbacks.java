// Stand-in for the streaming SDK's statistics listener: not the real library; see README.
package tv.twitch.broadcast;

public interface IStatCallbacks {
    void statCallback(StatType type, long value);
}
