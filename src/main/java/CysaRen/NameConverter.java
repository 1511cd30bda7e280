package CysaRen;

import com.mojang.authlib.GameProfile;

/** Turns an owner saved under a player's name (older worlds) into the id of that player's profile. */
final class NameConverter {
    private NameConverter() {
    }

    /** The profile id for the name as a string; the name itself when no server knows the profile. */
    static String convert(String name) {
        if (name.isEmpty()) {
            return name;
        }
        MinecraftServer server = MinecraftServer.getInstance();
        GameProfile profile = server == null ? null : server.getUserCache().getProfile(name);
        return profile != null && profile.getId() != null ? profile.getId().toString() : name;
    }
}
