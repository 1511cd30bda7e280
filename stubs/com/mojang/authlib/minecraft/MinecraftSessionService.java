// Stand-in for the sign-in library's session service: not the real library; see README.
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.exceptions.AuthenticationUnavailableException;

import java.util.Map;

public interface MinecraftSessionService {
    void joinServer(GameProfile profile, String accessToken, String serverId) throws AuthenticationException;

    GameProfile hasJoinedServer(GameProfile profile, String serverId) throws AuthenticationUnavailableException;

    Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile, boolean requireSecure);

    GameProfile fillProfileProperties(GameProfile profile);
}
