// Stand-in for the sign-in library's profile lookup service: not the real library; see README.
// There is no remote service behind it: the repository the stand-in service creates reports
// every name to the callback as not found.
package com.mojang.authlib;

public interface GameProfileRepository {
    void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback);
}
