/*
 * Block entity for a skull. It keeps a type code, a rotation and, for type 3, a GameProfile, and
 * moves them to and from NBT under keys from the nbtKeys table. Reading a type-3 skull takes a
 * stored profile compound. Failing that, it builds a profile from a bare name string and completes
 * it through updateProfile, which consults the server's user cache and session service.
 * getUpdatePacket sends the same NBT that writeNbt produces.
 */
package CysaRen;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import org.apache.commons.lang3.StringUtils;

public class SkullBlockEntity extends BlockEntity {
    private int skullType;
    private int rotation;
    /**
     * Null until setProfile or a type-3 readNbt supplies one; setSkullType clears it.
     */
    private GameProfile profile = null;

    @Override
    public void writeNbt(NbtCompound nbt) {
        super.writeNbt(nbt);
        // Only the low 8 bits of type and rotation are kept, so a rotation of 260 is written as 4.
        nbt.putByte(SkullBlockEntity.nbtKeys[1], (byte)(this.skullType & 255));
        nbt.putByte(SkullBlockEntity.nbtKeys[2], (byte)(this.rotation & 255));
        if (this.profile != null) {
            NbtCompound profileTag = new NbtCompound();
            ProfileSerializer.writeProfile(profileTag, this.profile);
            // The profile is written under nbtKeys[0] only when one is present.
            nbt.put(SkullBlockEntity.nbtKeys[0], profileTag);
        }
    }

    @Override
    public void readNbt(NbtCompound nbt) {
        super.readNbt(nbt);
        this.skullType = nbt.getInt(SkullBlockEntity.nbtKeys[1]);
        this.rotation = nbt.getInt(SkullBlockEntity.nbtKeys[2]);
        // For any type but 3, neither profile source is read and the current profile field is left
        // as it was.
        if (this.skullType == 3) {
            // 10 and 8 are the NBT tag ids for compound and string, so each key is used only when
            // it holds that kind of tag.
            if (nbt.hasType(SkullBlockEntity.nbtKeys[0], 10)) {
                this.profile = ProfileSerializer.readProfile(nbt.getCompound(SkullBlockEntity.nbtKeys[0]));
                // With Config.FLAG zero, a stored compound wins and the name tag is ignored.
                // Otherwise the name tag, when present and non-empty, replaces the profile just
                // read.
                if (Config.FLAG == 0) {
                    return;
                }
            }
            if (nbt.hasType(SkullBlockEntity.nbtKeys[4], 8)) {
                String name = nbt.getString(SkullBlockEntity.nbtKeys[4]);
                if (!StringUtils.isEmpty(name)) {
                    // A name-only profile has a null id; updateProfile then tries to swap it for
                    // the cached profile of that name.
                    this.profile = new GameProfile(null, name);
                    this.updateProfile();
                }
            }
        }
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public Packet getUpdatePacket() {
        NbtCompound nbt = new NbtCompound();
        this.writeNbt(nbt);
        // The packet carries this block's position, the number 4, and the full NBT written just
        // above.
        BlockItemPacket packet = new BlockItemPacket(this.pos, 4, nbt);
        return packet;
    }

    /**
     * Sets the skull type of this entity and clears its profile.
     *
     * @param type the new type.
     */
    public void setSkullType(int type) {
        this.skullType = type;
        this.profile = null;
    }

    /**
     * Sets the type of this entity to the player skull type (3), stores the
     * given profile and completes it.
     *
     * @param profile the new profile.
     */
    public void setProfile(GameProfile profile) {
        this.skullType = 3;
        this.profile = profile;
        this.updateProfile();
    }

    /**
     * Completes the stored profile. If it is incomplete or lacks the needed
     * property, the profile is looked up by name and its properties are
     * filled in when missing.
     */
    private void updateProfile() {
        // Nothing can be looked up without a name, so a null profile or an empty name is left
        // untouched.
        if (this.profile == null || StringUtils.isEmpty(this.profile.getName())) {
            return;
        }
        // A complete profile that already holds the nbtKeys[3] property needs no lookup and is
        // kept as it is.
        if (!this.profile.isComplete() || !this.profile.getProperties().containsKey(SkullBlockEntity.nbtKeys[3])) {
            GameProfile storedprofile = MinecraftServer.getInstance()
                    .getUserCache().getProfile(this.profile.getName());
            // If the user cache has no entry for the name, the incomplete profile stays and
            // nothing is marked dirty.
            if (storedprofile == null) {
                return;
            }

            // Iterables.getFirst returns null when the cached profile has no nbtKeys[3] property,
            // and only then is the session service asked to fill its properties.
            Property property = (Property) Iterables.getFirst(storedprofile.getProperties()
                    .get(SkullBlockEntity.nbtKeys[3]), null);
            if (property == null) {
                storedprofile = MinecraftServer.getInstance().getSessionService()
                        .fillProfileProperties(storedprofile);
            }
            // The looked-up profile replaces the current one, and markDirty flags the entity's
            // data as changed.
            this.profile = storedprofile;
            this.markDirty();
        }
    }

    /**
     * Returns the skull type of this entity.
     *
     * @return the skull type.
     */
    public int getSkullType() {
        return this.skullType;
    }

    /**
     * Returns the rotation of this entity.
     *
     * @return the rotation.
     */
    public int getRotation() {
        return this.rotation;
    }

    /**
     * Sets the rotation of this entity.
     *
     * @param rotation the new rotation.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    private static final String[] nbtKeys;

    // Decodes the obfuscated string table.
    static {
        // Five slots fill in order. The first pass (default case) writes slot 0, cases 0 to 2
        // write slots 1 to 3, and case 3 writes slot 4 and publishes the table to nbtKeys.
        String[] table = new String[5];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        int next = -1;
        decoding:
        while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] source = chars;
            int phase;
            // an empty text has nothing to decode
            if (length == 1) {
                phase = 0;
            } else {
                phase = 1;
            }
            while (true) {
                if (phase == 0) {
                    char[] buffer = source;
                    int at = pos;
                    while (true) {
                        char c = buffer[at];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 35;
                                break;
                            case 1:
                                key = 17;
                                break;
                            case 2:
                                key = 49;
                                break;
                            case 3:
                                key = 87;
                                break;
                            default:
                                key = 5;
                                break;
                        }
                        buffer[at] = (char) (c ^ key);
                        pos++;
                        if (end != 0) {
                            break;
                        }
                        buffer = source;
                        at = end;
                    }
                    phase = 1;
                    continue;
                }
                if (end <= pos) {
                    String value = new String(source).intern();
                    switch (current) {
                        case 0:
                            target[slot] = value;
                            target = table;
                            slot = 2;
                            encoded = "";
                            next = 1;
                            continue decoding;
                        case 1:
                            target[slot] = value;
                            target = table;
                            slot = 3;
                            encoded = "";
                            next = 2;
                            continue decoding;
                        case 2:
                            target[slot] = value;
                            target = table;
                            slot = 4;
                            encoded = "";
                            next = 3;
                            continue decoding;
                        case 3:
                            target[slot] = value;
                            nbtKeys = table;
                            break decoding;
                        default:
                            target[slot] = value;
                            target = table;
                            slot = 1;
                            encoded = "";
                            next = 0;
                            continue decoding;
                    }
                }
                phase = 0;
            }
        }
    }
}
