/*
 * Server-side listener that turns world events into tracker updates and player packets for the
 * host world, reaching players through the server's player list. Entity add and remove map to
 * entity tracking, block positions go to the block tracker, events with volume, pitch or status go
 * to players in the host's dimension, and several callbacks do nothing.
 */
package CysaRen;

import java.util.List;

public class WorldEffectsListener implements GuiGraphics {
    private MinecraftServer level;
    private BasePiece host;

    public WorldEffectsListener(MinecraftServer level2, BasePiece host) {
        this.level = level2;
        this.host = host;
    }

    @Override
    public void drawLabel(String category, double i, double j, double k, double motionX, double motionY, double motionZ) {

    }

    @Override
    public void drawEntity(Entity trackable) {
        host.getEntityTracker().track(trackable);
    }

    @Override
    public void drawEntityShadow(Entity trackable) {
        host.getEntityTracker().untrack(trackable);
    }

    @Override
    public void drawText(String category, double i, double j, double k, float volume, float pitch) {
        // The broadcast radius is 16 for a volume up to 1 and 16 times the volume above it, so a
        // volume of 2 reaches 32 blocks.
        level.getPlayerList().sendEffect(i, j, k, volume > 1.0F ? 16.0F * volume : 16.0D, host.dimensionId, new TileSnapshot(category, i, j, k, volume, pitch));
    }

    @Override
    public void drawPlayerText(Player player, String category, double i, double j, double k, float volume, float pitch) {
        // Uses the same radius rule as drawText but goes through sendToNearby with the given
        // player.
        level.getPlayerList().sendToNearby(player, i, j, k, volume > 1.0F ? 16.0F * volume : 16.0D, host.dimensionId, new TileSnapshot(category, i, j, k, volume, pitch));
    }

    @Override
    public void setViewport(int x1, int y1, int z1, int x2, int y2, int z2) {

    }

    @Override
    public void pushState(BlockPos pos) {
        // Only additions reach the block tracker; popState leaves it untouched.
        host.getBlockTracker().add(pos);
    }

    @Override
    public void popState(BlockPos pos) {

    }

    @Override
    public void drawTooltip(String name, BlockPos pos) {

    }

    @Override
    public void drawPlayerSlot(Player player, int type, BlockPos pos, int data) {

        // Uses a fixed 64-block radius around the position with the last flag false, while
        // drawSlot sends to every player with that flag true.
        level.getPlayerList().sendToNearby(player, pos.getX(), pos.getY(), pos.getZ(), 64.0D, host.dimensionId, new PlayerDataPacket(type, pos, data, false));
    }

    @Override
    public void drawSlot(int i, BlockPos pos, int data) {
        level.getPlayerList().sendPacket(new PlayerDataPacket(i, pos, data, true));
    }

    @Override
    public void drawOverlay(int entityId, BlockPos pos, int status) {
        for (NamedTarget serverplayer : (List<NamedTarget>) this.level.getPlayerList().players) {
            if (serverplayer != null && serverplayer.world == this.host) {
                // Skips the player whose entity id matches entityId; e.g. offsets of (20, 10, 20)
                // give 900, which is under 1024, so the packet is sent.
                if (serverplayer.getEntityId() != entityId) {
                    double d0 = (double) pos.getX() - serverplayer.posX;
                    double d1 = (double) pos.getY() - serverplayer.posY;
                    double d2 = (double) pos.getZ() - serverplayer.posZ;
                    // only within 32 blocks
                    if (d0 * d0 + d1 * d1 + d2 * d2 < 1024.0D) {
                        serverplayer.connection.sendPacket(new EntityStatusPacket(entityId, pos, status));
                    }
                }
            }
        }
    }

    @Override
    public void flush() {
    }
}
