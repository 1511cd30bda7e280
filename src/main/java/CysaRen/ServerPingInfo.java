/*
 * Holds a server's maximum and online player counts, which are fixed at construction, along with
 * an optional player profile array that is set separately.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

public class ServerPingInfo {

    private final int maxPlayers;
    private final int onlinePlayers;
    /**
     * Stays null until setPlayers is called; the setter stores and the getter returns this same
     * array.
     */
    private GameProfile[] players;

    public ServerPingInfo(int maxPlayers, int onlinePlayers) {
        this.maxPlayers = maxPlayers;
        this.onlinePlayers = onlinePlayers;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public int getOnlinePlayers() {
        return onlinePlayers;
    }

    public GameProfile[] getPlayers() {
        return players;
    }

    public void setPlayers(GameProfile[] players) {
        this.players = players;
    }
}
