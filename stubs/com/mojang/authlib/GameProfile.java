// Stand-in for the sign-in library's profile type: not the real library; see README.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public PropertyMap getProperties() {
        return this.properties;
    }

    /** A profile is complete once it has both an id and a non-blank name. */
    public boolean isComplete() {
        return this.id != null && this.name != null && !this.name.trim().isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameProfile)) {
            return false;
        }
        GameProfile other = (GameProfile) o;
        return (this.id == null ? other.id == null : this.id.equals(other.id))
                && (this.name == null ? other.name == null : this.name.equals(other.name));
    }

    @Override
    public int hashCode() {
        int result = this.id == null ? 0 : this.id.hashCode();
        return 31 * result + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public String toString() {
        return "GameProfile[id=" + this.id + ", name=" + this.name + ", properties=" + this.properties + "]";
    }
}
