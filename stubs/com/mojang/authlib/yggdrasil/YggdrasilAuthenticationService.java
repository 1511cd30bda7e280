// Stand-in for the sign-in library's authentication service: not the real library; see README.
// Nothing here reaches a remote sign-in service. The session service it creates answers locally:
// a join recorded by joinServer in this process is what hasJoinedServer confirms, and profiles get
// no textures or extra properties. The profile repository reports every name as not found.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.ProfileLookupCallback;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YggdrasilAuthenticationService {
    /** Joins recorded in this process, by server id; shared by every session service. */
    private static final Map<String, GameProfile> JOINED = new ConcurrentHashMap<String, GameProfile>();

    private final Proxy proxy;
    private final String clientToken;

    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
        this.proxy = proxy;
        this.clientToken = clientToken;
    }

    public MinecraftSessionService createMinecraftSessionService() {
        return new LocalSessionService();
    }

    public GameProfileRepository createProfileRepository() {
        return new LocalProfileRepository();
    }

    private static class LocalSessionService implements MinecraftSessionService {
        @Override
        public void joinServer(GameProfile profile, String accessToken, String serverId) throws AuthenticationException {
            JOINED.put(serverId, profile);
        }

        @Override
        public GameProfile hasJoinedServer(GameProfile profile, String serverId) throws AuthenticationUnavailableException {
            GameProfile joined = JOINED.get(serverId);
            if (joined != null && joined.getName() != null && joined.getName().equals(profile.getName())) {
                return joined;
            }
            return null;
        }

        @Override
        public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure) {
            return new HashMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>();
        }

        @Override
        public GameProfile fillProfileProperties(GameProfile profile) {
            return profile;
        }
    }

    private static class LocalProfileRepository implements GameProfileRepository {
        @Override
        public void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback) {
            for (String name : names) {
                callback.onProfileLookupFailed(new GameProfile(null, name), new Exception("Profile not found: " + name));
            }
        }
    }
}
