package CysaRen;

import io.netty.buffer.ByteBuf;

/**
 * What a command block holds, wherever it stands (a block entity, or riding on an entity): its command and the
 * text its last run gave back. Kept in the holder's save data and sent to a player who edits it.
 */
public abstract class NameSource {
    /** The command. */
    private String data = "";
    /** What the last run of the command gave back; null before it first runs. */
    private ChatComponent state;

    public String getData() {
        return this.data;
    }

    public ChatComponent getState() {
        return this.state;
    }

    /** Saves the command and the last output under the holder's tag. */
    public void write(NbtCompound tag) {
        tag.setString("command", this.data);
        if (this.state != null) {
            tag.setString("output", NodeTypeAdapter.toJson(this.state));
        }
    }

    public void read(NbtCompound tag) {
        this.data = tag.getString("command");
        if (tag.hasKey("output", 8)) {
            this.state = NodeTypeAdapter.fromJson(tag.getString("output"));
        }
    }

    /** Tells the ones who see the holder that what it holds changed. */
    public abstract void updateCommand();

    /** Which kind of holder it is, as the edit packet names it: 0 a block, 1 an entity. */
    public abstract int getType();

    /** Writes where the holder is, after its kind, for the edit packet. */
    public abstract void writeTo(ByteBuf buffer);

    public abstract BlockPos getBlockPos();

    public abstract World getWorld();

    /** The entity the command block rides on; null for one that is a block. */
    public abstract Entity getEntity();
}
