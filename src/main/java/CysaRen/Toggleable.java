/*
 * Adds an enabled check and a StringTag owner getter and setter to SlotContainer and ItemProvider.
 */
package CysaRen;

public abstract interface Toggleable extends SlotContainer, ItemProvider {
	public abstract boolean isEnabled2();

	public abstract void setOwner(StringTag owner);

	public abstract StringTag getOwner();
}
