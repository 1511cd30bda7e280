/*
 * Abstract base that carries a key and makes subclasses supply their settings as a Tag.
 */
package CysaRen;

abstract class ResourceBase {
	protected String key;
	public abstract Tag getSettings();
}
