/*
 * Ties a GameProfile to a Date for a UserCache, read back through two getters.
 */
package CysaRen;

import com.mojang.authlib.GameProfile;

import java.util.Date;

class ProfileEntry {
	private final GameProfile profile;
	final Date date;
	final UserCache owner;

	ProfileEntry(UserCache owner, GameProfile profile, Date date) {
		this.owner = owner;
		this.profile = profile;
		this.date = date;
	}

	public GameProfile getProfile() {
		return this.profile;
	}

	public Date getDate() {
		return this.date;
	}
}
