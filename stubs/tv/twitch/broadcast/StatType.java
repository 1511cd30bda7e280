// Stand-in for the streaming SDK's statistic kinds (connection state, data sent): not the real library; see README.
package tv.twitch.broadcast;

public enum StatType {
    TTV_ST_RTMPSTATE,
    TTV_ST_RTMPDATASENT
}
