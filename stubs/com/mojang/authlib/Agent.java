// Stand-in for the sign-in library's agent (which client a lookup is for): not the real library; see README.
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent("game", 1);

    private final String name;
    private final int version;

    public Agent(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Agent[" + this.name + ":" + this.version + "]";
    }
}
