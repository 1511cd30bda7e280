package CysaRen;

/**
 * Holds a grid cell and a compound tag together in final fields.
 */
class ProfileTag {
	public final GridCell profile;
	public final NbtCompound tag;

	public ProfileTag(GridCell profile, NbtCompound tag) {
		this.profile = profile;
		this.tag = tag;
	}
}
