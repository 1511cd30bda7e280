package CysaRen;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public abstract class AbstractClientPlayer extends Player implements TextureListener {
    public static final NamespacedId DEFAULT_SKIN;
    private NamespacedId skinLocation;
    private NamespacedId capeLocation;
    private static final String[] STRINGS;

    public AbstractClientPlayer(World world, GameProfile profile) {
        super(world, profile);
        if(!this.getName().isEmpty()) {
            GameClient.getInstance().getSkinManager().fetchProfileTextures(profile, this, true);
        }

    }

    public boolean hasCape() {
        return this.capeLocation != null;
    }

    public boolean hasSkin() {
        return this.skinLocation != null;
    }

    public NamespacedId getSkinLocation() {
        return this.skinLocation == null?DEFAULT_SKIN:this.skinLocation;
    }

    public NamespacedId getCapeLocation() {
        return this.capeLocation;
    }

    public static TextureDownloadJob getOrCreateTexture(NamespacedId location, String name) {
        TicketManager renderer = GameClient.getInstance().getTextureManager();
        StructureSink texture = renderer.getEntry(location);
        if(texture == null) {
            texture = new TextureDownloadJob(null, String.format(STRINGS[1], new Object[]{StringUtil.stripColors(name)}), DEFAULT_SKIN, new SkinTextureState());
            renderer.attach(location, texture);
        }

        return (TextureDownloadJob)texture;
    }

    public static NamespacedId skinLocationFor(String name) {
        return new NamespacedId(STRINGS[0] + StringUtil.stripColors(name));
    }

    public float getFovMultiplier() {
        int flag = Config.configFlag;
        float multiplier = 1.0F;
        if(Config.dynamicFovOption.getState() && Config.dynamicFovOption.getBoolean(0)) {
            multiplier *= Config.dynamicFovOption.getInt(0) == 1?1.2F:1.1F;
        }

        if(this.isSprinting()) {
            multiplier *= 1.1F;
        }

        multiplier = (float)((double)multiplier * ((this.getAttribute(Attributes.movementSpeed).getValue() / this.getAttribute(Attributes.movementSpeed).getSpeed() + 1.0D) / 2.0D));
        if(this.getAttribute(Attributes.movementSpeed).getSpeed() == 0.0D || Float.isNaN(multiplier) || Float.isInfinite(multiplier)) {
            multiplier = 1.0F;
        }

        if(!this.isInWater() || this.inventory.getCurrentItem().getItem() != Items.zoomItem) {
            return multiplier;
        }

        if(Config.zoomOption.getState()) {
            float progress = this.getItemInUseDuration();
            if(progress > 1.0F) {
                progress = 2.0F;
                if(flag != 0) {
                    progress *= progress;
                }
            } else {
                progress *= progress;
            }
            multiplier *= 0.5F - progress * 0.05F;
            if(flag == 0) {
                return multiplier;
            }
        }

        float progress = this.getItemInUseDuration() / 20.0F;
        if(progress > 1.0F) {
            progress = 1.0F;
            if(flag != 0) {
                progress *= progress;
            }
        } else {
            progress *= progress;
        }
        multiplier *= 1.0F - progress * 0.15F;

        return multiplier;
    }

    @Override
    public void onTextureLoaded(MinecraftProfileTexture.Type type, NamespacedId location) {
        switch(SkinTypeMap.skinTypeOrdinals[type.ordinal()]) {
            case 1:
                this.skinLocation = location;
                if(Config.configFlag == 0) {
                    return;
                }
                // falls through
            case 2:
                this.capeLocation = location;
        }

    }

    public void onRemoved() {
    }

    static {
        // Decodes the XOR-obfuscated string table
        String[] table = new String[3];
        int index = 0;
        String encoded = "";
        int state = -1;

        outer:
        while(true) {
            int currentState = state;
            char[] chars = encoded.toCharArray();
            int pos = 0;
            int end = chars.length;
            int phase;
            if(chars.length == 1) {
                phase = 0;
            } else {
                phase = 1;
            }

            while(true) {
                if(phase == 0) {
                    int slot = pos;

                    while(true) {
                        char c = chars[slot];
                        int key;
                        switch(pos % 5) {
                            case 0:
                                key = 16;
                                break;
                            case 1:
                                key = 122;
                                break;
                            case 2:
                                key = 73;
                                break;
                            case 3:
                                key = 12;
                                break;
                            default:
                                key = 40;
                        }

                        chars[slot] = (char)(c ^ key);
                        ++pos;
                        if(end != 0) {
                            break;
                        }

                        slot = end;
                    }

                    phase = 1;
                    continue;
                }

                if(end <= pos) {
                    String decoded = (new String(chars)).intern();
                    switch(currentState) {
                        case 0:
                            table[index] = decoded;
                            index = 2;
                            encoded = "";
                            state = 1;
                            continue outer;
                        case 1:
                            table[index] = decoded;
                            break outer;
                        default:
                            table[index] = decoded;
                            index = 1;
                            encoded = "";
                            state = 0;
                            continue outer;
                    }
                }

                phase = 0;
            }
        }

        STRINGS = table;
        DEFAULT_SKIN = new NamespacedId(STRINGS[2]);
    }
}
