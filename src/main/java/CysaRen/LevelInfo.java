package CysaRen;

/**
 * The picture of one map, kept with the world's saved data under its name: its scale level and one colour byte per
 * pixel (a map colour id times four plus the shade of that colour).
 */
public class LevelInfo extends NamedToggle {
    /** Pixels along each side of a map (the frame renderer draws maps this many units wide). */
    public static final int SIZE = 128;
    public byte level;
    public byte[] colors = new byte[SIZE * SIZE];

    public LevelInfo(String name) {
        super(name);
    }

    @Override
    public void readFrom(NbtCompound tag) {
        this.level = tag.getByte("zoom");
        byte[] saved = tag.getByteArray("pixels");
        if (saved.length == this.colors.length) {
            this.colors = saved;
        }
    }

    @Override
    public void writeTo(NbtCompound tag) {
        tag.setByte("zoom", this.level);
        tag.setByteArray("pixels", this.colors);
    }
}
