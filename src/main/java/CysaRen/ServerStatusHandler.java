/*
 * Runs a status query for one saved server entry. visitJsonState copies the reply's text, version,
 * player counts, player sample and favicon into serverInfo, marks the query finished, then sends
 * the current time; visitClientPayload turns the returned value into a ping and disconnects. If
 * onChatComponent arrives before finished is set, the entry is marked as failed and handed to
 * listener.bootstrapConnect. onEventPair throws on any state change whose target is not STATUS.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.ArrayUtils;

class ServerStatusHandler implements StateVisitor
{
    /**
     * Set only at the end of visitJsonState; after that, onChatComponent leaves the entry
     * untouched.
     */
    private boolean finished;
    final SaveEntry serverInfo;
    final NetworkConnection connection;
    final NetworkServer listener;
    private static final String[] messages;

    ServerStatusHandler(final NetworkServer listener, final SaveEntry serverInfo, final NetworkConnection connection) {
        this.listener = listener;
        this.serverInfo = serverInfo;
        this.connection = connection;
        this.finished = false;
    }
    
    @Override
    public void onTick() {
    }
    
    @Override
    public void visitJsonState(final JsonStateTag tag) {
        // when the mode flag is set, the fallback values are applied as well
    	int bc = ControlFlags.branchFlag;
        ItemSlotHolder status = tag.getState();
        // Each field has its own fallback when its part of the reply is null: an empty motd,
        // messages[9] as the version label, and protocol 0.
        this.serverInfo.motd = ((status.getDescription() != null && bc == 0) ? status.getDescription().getFormattedText() : "");
        this.serverInfo.versionName = ((status.getVersion() != null && bc == 0) ? status.getVersion().getLabel() : ServerStatusHandler.messages[9]);
        this.serverInfo.protocolVersion = ((status.getVersion() != null && bc == 0) ? status.getVersion().getCount() : 0);
        if (status.getPlayerInfo() != null) {
            // For 3 online of 20 this yields PRIMARY, "3", SECONDARY, PRIMARY, "20", with no other
            // text between the parts.
            this.serverInfo.playerCount = ChatFormatting.PRIMARY + "" + status.getPlayerInfo().getOnlinePlayers() + "" + ChatFormatting.SECONDARY + "" + ChatFormatting.PRIMARY + status.getPlayerInfo().getMaxPlayers();
            if (ArrayUtils.isNotEmpty(status.getPlayerInfo().getPlayers())) {
                final StringBuilder builder = new StringBuilder();
                for (final GameProfile profile : status.getPlayerInfo().getPlayers()) {
                    // A newline goes only between names, so the list has no leading or trailing
                    // newline.
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append(profile.getName());
                    if (bc!=0)
                    	break;
                }
                // If the sample lists fewer names than are online, the shortfall is added between
                // messages[8] and messages[7]; e.g. 2 names with 10 online appends 8.
                if (status.getPlayerInfo().getPlayers().length < status.getPlayerInfo().getOnlinePlayers()) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append(ServerStatusHandler.messages[8]).append(status.getPlayerInfo().getOnlinePlayers() - status.getPlayerInfo().getPlayers().length).append(ServerStatusHandler.messages[7]);
                }
                this.serverInfo.playerList = builder.toString();
                if (bc != 0) {
                    this.serverInfo.playerCount = ChatFormatting.SECONDARY + ServerStatusHandler.messages[6];
                }
            }
        }
        else {
            this.serverInfo.playerCount = ChatFormatting.SECONDARY + ServerStatusHandler.messages[6];
        }
        if (status.getFavicon() != null) {
            final String favicon = status.getFavicon();
            // The prefix is removed before storing, so setFavicon receives only the text after
            // messages[5].
            if (favicon.startsWith(ServerStatusHandler.messages[5])) {
                this.serverInfo.setFavicon(favicon.substring(ServerStatusHandler.messages[5].length()));
            }
            if (!favicon.startsWith(ServerStatusHandler.messages[5]) || bc != 0) {
                NetworkServer.logger.error(ServerStatusHandler.messages[4]);
            }
        }
        // A reply without a favicon clears any favicon already stored on the entry.
        if (status.getFavicon() == null || bc != 0) {
            this.serverInfo.setFavicon(null);
        }
        // visitClientPayload treats the value carried back as this send time.
        this.connection.sendPacket(new LongDataPacket(GameClient.getSystemTime()));
        this.finished = true;
    }
    
    @Override
    public void onEventPair(final ConnectionInfo previous, final ConnectionInfo next) {
        if (next != ConnectionInfo.STATUS) {
            throw new UnsupportedOperationException(ServerStatusHandler.messages[10] + next);
        }
    }
    
    @Override
    public void visitClientPayload(final LongPacket packet) {
        final long sent = packet.getValue();
        final long now = GameClient.getSystemTime();
        // For example, sent 1000 and now 1042 give a ping of 42, in the units of
        // GameClient.getSystemTime.
        this.serverInfo.ping = now - sent;
        // finished is already true at this point, so a later onChatComponent call does not
        // overwrite the filled-in entry.
        this.connection.disconnect(new ChatComponentText(ServerStatusHandler.messages[0]));
    }
    
    @Override
    public void onChatComponent(final ChatComponent reason) {
        // Logs the address and plain-text reason, replaces the motd with error text, clears
        // playerCount and passes the entry to listener.bootstrapConnect.
        if (!this.finished) {
            NetworkServer.logger.error(ServerStatusHandler.messages[1] + this.serverInfo.address + ServerStatusHandler.messages[3] + reason.getPlainText());
            this.serverInfo.motd = ChatFormatting.ERROR + ServerStatusHandler.messages[2];
            this.serverInfo.playerCount = "";
            this.listener.bootstrapConnect(this.serverInfo);
        }
    }
    
    static {
        // decodes the message strings
        final String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
        final String[] decoded = new String[encoded.length];
        for (int entry = 0; entry < encoded.length; entry++) {
            final char[] chars = encoded[entry].toCharArray();
            // The key position restarts at 0 for each string, and each result keeps its array
            // position, which is the index the handler uses into messages.
            for (int index = 0; index < chars.length; index++) {
                final int key;
                switch (index % 5) {
                    case 0:
                        key = 89;
                        break;
                    case 1:
                        key = 44;
                        break;
                    case 2:
                        key = 84;
                        break;
                    case 3:
                        key = 12;
                        break;
                    default:
                        key = 14;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[entry] = new String(chars).intern();
        }
        messages = decoded;
    }
}
