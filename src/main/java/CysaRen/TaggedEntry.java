/*
 * Entry pairing an NBT compound, a name and a BehaviorController with an index kept by
 * SlotIndexHolder, which can be saved to and rebuilt from one outer compound. toTag writes the
 * tag, name and index under the same three keys the compound constructor reads, but the kind is
 * not written, so the caller passes it again when reloading. The private constructor, used by both
 * public ones, swaps a placeholder name for one looked up through VehicleKind.
 */
package CysaRen;

public class TaggedEntry
extends SlotIndexHolder {
    final NbtCompound tag;
    final String name;
    final BehaviorController kind;

    public TaggedEntry(BehaviorController kind, NbtCompound compound) {
        // Reads the inner compound, name and index from the keys toTag writes; the kind comes only
        // from the caller.
        this(kind, compound.getCompound(strings[1]), compound.getString(strings[0]), compound.getInt(strings[2]));
    }

    public TaggedEntry(BehaviorController kind, NbtCompound tag, String name) {
        // Entries built directly from a tag and name start at index 1.
        this(kind, tag, name, 1);
    }

    private TaggedEntry(BehaviorController kind, NbtCompound tag, String name, int index) {
        super(index);
        this.kind = kind;
        // Only a name equal to strings[4] is resolved: the int under strings[0] in the inner tag
        // selects a VehicleKind, and a null tag falls back to strings[3].
        if (name.equals(strings[4])) {
            name = tag != null ? VehicleKind.lookup(tag.getInt(strings[0])).getName() : strings[3];
            // With Config.DEBUG nonzero the looked-up name is discarded and strings[3] is used,
            // even when the tag is present.
            if (Config.DEBUG != 0) {
                name = strings[3];
            }
        }
        this.tag = tag;
        this.name = name;
    }

    public NbtCompound toTag() {
        NbtCompound compound = new NbtCompound();
        compound.put(strings[1], this.tag);
        // The resolved name is saved rather than the placeholder, so reloading repeats the
        // VehicleKind lookup only if the saved name equals strings[4].
        compound.put(strings[0], this.name);
        compound.put(strings[2], this.index);
        return compound;
    }

    private static final String[] strings;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] decoded = new String[5];
        int slot = 0;
        String encoded = "";
        int step = -1;
        // Five slots are filled in order 0 to 4: step starts at -1, the default branch moves to
        // slot 1, each later case advances slot and step by one, and step 3 ends the walk after
        // slot 4.
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            // The starting flag only decides whether the first pass decodes or checks the end, and
            // every character is still XORed exactly once before the text is interned into its
            // slot.
            boolean decodeNext = length == 1;
            while (true) {
                if (decodeNext) {
                    int key;
                    switch (index % 5) {
                        case 0: {
                            key = 127;
                            break;
                        }
                        case 1: {
                            key = 87;
                            break;
                        }
                        case 2: {
                            key = 89;
                            break;
                        }
                        case 3: {
                            key = 17;
                            break;
                        }
                        default: {
                            key = 26;
                            break;
                        }
                    }
                    chars[index] = (char)(chars[index] ^ key);
                    ++index;
                    decodeNext = false;
                    continue;
                }
                if (length <= index) {
                    decoded[slot] = new String(chars).intern();
                    switch (step) {
                        case 0: {
                            slot = 2;
                            encoded = "";
                            step = 1;
                            continue decode;
                        }
                        case 1: {
                            slot = 3;
                            encoded = "";
                            step = 2;
                            continue decode;
                        }
                        case 2: {
                            slot = 4;
                            encoded = "";
                            step = 3;
                            continue decode;
                        }
                        case 3: {
                            break decode;
                        }
                        default: {
                            slot = 1;
                            encoded = "";
                            step = 0;
                            continue decode;
                        }
                    }
                }
                decodeNext = true;
            }
        }
        strings = decoded;
    }
}
