package CysaRen;

import org.apache.commons.lang3.Validate;

/**
 * Сообщение с именем, координатами и двумя числовыми параметрами блока.
 */
public class TileSnapshot extends Packet {

    private static final String NAME_CHECK_MESSAGE = unmask("");

    private String name;
    private int x;
    private int y = Integer.MAX_VALUE;
    private int z;

    private float weight;
    private int level;

    public TileSnapshot() {}

    /**
     * Создает сообщение с заданными атрибутами блока.
     *
     * @param name имя блока
     * @param x координата X блока
     * @param y координата Y блока
     * @param z координата Z блока
     * @param weight вес
     * @param level уровень
     */
    public TileSnapshot(String name, double x, double y, double z, float weight, float level) {
        Validate.notNull(name, NAME_CHECK_MESSAGE);

        // координаты передаются с шагом 1/8, уровень - в единицах 1/63
        this.name = name;
        this.x = (int) (x * 8);
        this.y = (int) (y * 8);
        this.z = (int) (z * 8);
        this.weight = weight;
        this.level = (int) (level * 63);
        MathHelper.clamp(level, 0.0F, 255.0F);
    }

    /**
     * Считывание пакета из буфера.
     */
    @Override
    public void readData(PacketBuffer buffer) {
        this.name = buffer.readString(256);
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
        this.weight = buffer.readFloat();
        this.level = buffer.readUnsignedByte();
    }

    /**
     * Запись пакета в буфер.
     */
    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeString(this.name);
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
        buffer.writeFloat(this.weight);
        buffer.writeByte(this.level);
    }

    public String getName() { return this.name; }

    /**
     * Возвращает координату X блока.
     *
     * @return координата X блока
     */
    public double getX() { return this.x / 8.0F; }

    /**
     * Возвращает координату Y блока.
     *
     * @return координата Y блока
     */
    public double getY() { return this.y / 8.0F; }

    /**
     * Возвращает координату Z блока.
     *
     * @return координата Z блока
     */
    public double getZ() { return this.z / 8.0F; }

    /**
     * Возвращает вес.
     *
     * @return вес
     */
    public float getWeight() { return this.weight; }

    /**
     * Возвращает уровень.
     *
     * @return уровень
     */
    public float getLevel() { return this.level / 63F; }

    public void accept(PacketVisitor visitor) { visitor.visit(this); }

    /**
     * Обрабатывает пакет переданным обработчиком.
     *
     * @param handler обработчик пакетов
     */
    @Override
    public void handle(WorldEventListener handler) { this.accept((PacketVisitor) handler); }

    // строки хранятся в закодированном виде (XOR с циклическим ключом)
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 81; break;
                case 1: key = 104; break;
                case 2: key = 112; break;
                case 3: key = 94; break;
                default: key = 88; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
