// Stand-in for the streaming SDK's connection states: not the real library; see README.
package tv.twitch.broadcast;

public enum RTMPState {
    Invalid,
    Idle,
    Connecting,
    Connected,
    Error;

    /** The state with the given number, or Invalid for a number no state has. */
    public static RTMPState lookupValue(int value) {
        RTMPState[] states = values();
        return value >= 0 && value < states.length ? states[value] : Invalid;
    }
}
