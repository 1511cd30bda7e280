// Stand-in for the sign-in library's profile lookup callback: not the real library; see README.
package com.mojang.authlib;

public interface ProfileLookupCallback {
    void onProfileLookupSucceeded(GameProfile profile);

    void onProfileLookupFailed(GameProfile profile, Exception exception);
}
