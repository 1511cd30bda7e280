// Stand-in for the sign-in library's profile texture (skin/cape address): not the real library; see README.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /** The texture's hash is the last part of its address. */
    public String getHash() {
        return this.url.substring(this.url.lastIndexOf('/') + 1);
    }

    public enum Type {
        SKIN,
        CAPE
    }
}
