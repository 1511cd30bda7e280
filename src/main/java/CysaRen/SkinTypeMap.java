package CysaRen;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

class SkinTypeMap {
    static final int[] skinTypeOrdinals = new int[MinecraftProfileTexture.Type.values().length];

    static {
        try {
            skinTypeOrdinals[MinecraftProfileTexture.Type.SKIN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            skinTypeOrdinals[MinecraftProfileTexture.Type.CAPE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }
    }
}
