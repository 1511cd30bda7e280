/*
 * A scrolling list of the broadcaster's ingest servers that shows each server's name, address,
 * bitrate and status, and lets a click choose the preferred server. The list does not store the
 * selected row itself: setSelected writes the clicked server's URL into settings and saves them,
 * and isSelected compares each row's URL with that setting. Rows read the server array afresh on
 * every call. While a chat channel test is present, the bitrate column can show test progress or
 * pending text instead.
 */
package CysaRen;

import render.Tessellator;

import tv.twitch.broadcast.IngestServer;

class ServerListWidget extends SlotList {
    final PauseMenuScreen screen;
    private static final String[] strings;

    static {
        String[] encoded = {"", "", "", "", "", ""};
        String[] strings1 = new String[encoded.length];
        for (int j = 0; j < encoded.length; j++) {
            char[] cs = encoded[j].toCharArray();
            int i = 0;
            // Each character is XOR-ed with a repeating five-value key.
            while (i < cs.length) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 17;
                        break;
                    case 1:
                        key = 16;
                        break;
                    case 2:
                        key = 123;
                        break;
                    case 3:
                        key = 86;
                        break;
                    default:
                        key = 123;
                        break;
                }
                cs[i] = (char) (cs[i] ^ key);
                i++;
            }
            // Decoded entries are interned and kept in index order, and drawSlot picks them by
            // position.
            strings1[j] = new String(cs).intern();
        }
        strings = strings1;
    }

    public ServerListWidget(PauseMenuScreen screen) {
        // Row height is 3.5 font heights cast down to an int; a font height of 9 gives 31.
        super(screen.game, screen.width, screen.height, 32, screen.height - 35, (int)(screen.game.fontRenderer.fontHeight * 3.5));
        this.screen = screen;
        this.selectable = false;
    }

    @Override
    protected int getItemCount() {
        return this.screen.game.getBroadcaster().getIngestServers().length;
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {
        this.screen.game.settings.preferredServer = this.screen.game.getBroadcaster().getIngestServers()[index].serverUrl;
        // Options are saved straight away on each click.
        this.screen.game.settings.saveOptions();
    }

    @Override
    protected boolean isSelected(int index) {
        return this.screen.game.getBroadcaster().getIngestServers()[index].serverUrl.equals(this.screen.game.settings.preferredServer);
    }

    @Override
    protected void reloadSlots() {
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        IngestServer server = this.screen.game.getBroadcaster().getIngestServers()[index];
        // replaceAll treats strings[3] as a regular expression, and every match is removed from
        // the shown address.
        String address = server.serverUrl.replaceAll(strings[3], "");
        String bitrate = (int)server.bitrateKbps + strings[5];
        String status = null;
        ChatChannel tester = this.screen.game.getBroadcaster().getChatChannel();
        if(tester != null) {
            // The checks run in order. The server under test shows its progress as a whole
            // percentage (0.42 gives 42). Servers at or past the tested count show the pending
            // text. Tested servers with a zero bitrate show the error text.
            if(server == tester.getCurrentServer()) {
                address = ChatFormatting.ACTIVE + address;
                bitrate = (int)(tester.getProgress() * 100.0F) + "";
            } else if(index >= tester.getTestedCount()) {
                bitrate = ChatFormatting.PENDING + strings[0] + ChatFormatting.RESET + strings[5];
            } else if(server.bitrateKbps == 0.0F) {
                bitrate = ChatFormatting.ERROR + strings[4];
            }
        } else if(server.bitrateKbps == 0.0F) {
            bitrate = ChatFormatting.ERROR + strings[4];
        }

        // The shift of 15 to the left pairs with the 15 added in getListWidth.
        x -= 15;
        // Selection wins over the default mark, so a selected default server shows only the
        // selected status.
        if(this.isSelected(index)) {
            status = ChatFormatting.SELECTED + strings[2];
        } else if(server.defaultServer) {
            status = ChatFormatting.ACTIVE + strings[1];
        }

        this.screen.drawString(this.screen.fontRenderer, server.serverName, x + 2, y + 5, 16777215);
        this.screen.drawString(this.screen.fontRenderer, address, x + 2, y + this.screen.fontRenderer.fontHeight + 5 + 3, 3158064);
        // Bitrate is right-aligned 5 pixels inside the list width on the first line; the status
        // below sits right-aligned on the address line.
        this.screen.drawString(this.screen.fontRenderer, bitrate, this.getListWidth() - 5 - this.screen.fontRenderer.getStringWidth(bitrate), y + 5, 8421504);
        if(status != null) {
            this.screen.drawString(this.screen.fontRenderer, status, this.getListWidth() - 5 - this.screen.fontRenderer.getStringWidth(status), y + 5 + 3 + this.screen.fontRenderer.fontHeight, 8421504);
        }

    }

    @Override
    public int getListWidth() {
        return super.getListWidth() + 15;
    }
}
