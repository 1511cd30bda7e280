/*
 * A piece whose constructor passes its five arguments to BasePiece and then loads the single
 * static ComponentParams into worldInfo, so every instance is set up from the same shared
 * parameters object.
 */
package CysaRen;

public class ChestRoomPiece extends BasePiece
{
    /**
     * This must stay declared before sharedType, because static fields initialize in textual order
     * and sharedType reads keyHash.
     */
    private static final long keyHash = decode("", 29, 60, 56, 98, 15).hashCode();
    public static final ComponentParams sharedType = new ComponentParams(keyHash, DifficultyMode.DEFAULT, true, false, Category.EMPTY).enableBonusChest();

    public ChestRoomPiece(MinecraftServer jsonConfig, WorldSaveSource ref, DataRecord jsonElement, int fun, SectionProfiler loginPacket)
    {
        // Defer to parent constructor
        super(jsonConfig, ref, jsonElement, fun, loginPacket);

        // Register the shared component parameters
        this.worldInfo.loadFrom(sharedType);
    }

    // XOR-decodes an obfuscated string with a repeating key
    private static String decode(String encoded, int... key)
    {
        char[] chars = encoded.toCharArray();
        // The key index wraps with i % key.length, so with a five-value key the sixth character
        // (index 5) reuses key[0].
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ key[i % key.length]);
        return new String(chars).intern();
    }
}
