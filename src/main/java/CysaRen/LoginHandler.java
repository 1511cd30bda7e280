/*
 * Player list for a LAN-hosted game that treats the host specially. It sets the view distance to
 * 10 on creation and keeps a copy of the host player's NBT, taken when the host's data is read. It
 * refuses a login from a profile whose name matches the host while a player of that name is
 * already online. getServer and getServerPlayer both return the base class's server cast to
 * LanGameServer.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

public class LoginHandler extends PlayerList {
    private NbtCompound hostPlayerData;
    private static final String REJECTION_MESSAGE;

    public LoginHandler(LanGameServer server) {
        super(server);
        this.setViewDistance(10);
    }

    @Override
    protected void readPlayerData(NamedTarget player) {
        if (player.getName().equals(this.getServerPlayer().getServerOwner())) {
            // A fresh compound each time, so a later read replaces the earlier snapshot. It is
            // written before super.readPlayerData runs, so it holds the player's state from before
            // that call.
            this.hostPlayerData = new NbtCompound();
            player.writeToNBT(this.hostPlayerData);
        }

        super.readPlayerData(player);
    }

    @Override
    public String canLogin(SocketAddress address, GameProfile profile) {
        // The name match here ignores case. Both conditions must hold, so the host may still log
        // in when no player of that name is present.
        if (profile.getName().equalsIgnoreCase(this.getServerPlayer().getServerOwner()) && this.getPlayer(profile.getName()) != null) {
            return REJECTION_MESSAGE;
        } else {
            return super.canLogin(address, profile);
        }
    }

    public LanGameServer getServerPlayer() {
        return (LanGameServer)super.getServer();
    }

    @Override
    public NbtCompound getHostPlayerData() {
        // Null until readPlayerData has seen the host.
        return this.hostPlayerData;
    }

    @Override
    public MinecraftServer getServer() {
        return this.getServerPlayer();
    }

    // Decodes the XOR-obfuscated rejection message.
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] buffer = chars;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                char[] target = buffer;
                int position = index;
                while (true) {
                    char c = target[position];
                    int key;
                    // The key cycles through five values, chosen by index % 5.
                    switch (index % 5) {
                        case 0:
                            key = 21;
                            break;
                        case 1:
                            key = 99;
                            break;
                        case 2:
                            key = 80;
                            break;
                        case 3:
                            key = 91;
                            break;
                        default:
                            key = 11;
                            break;
                    }
                    target[position] = (char) (c ^ key);
                    index++;
                    if (end != 0) {
                        break;
                    }
                    target = buffer;
                    position = end;
                }
                state = 1;
                continue;
            }
            if (end <= index) {
                REJECTION_MESSAGE = new String(buffer).intern();
                break;
            }
            state = 0;
        }
    }
}
