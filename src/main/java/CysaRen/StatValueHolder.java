/*
 * Mutable pair of an int value and a JsonHolder target, exposed only through plain getters and
 * setters.
 */
package CysaRen;

public class StatValueHolder {
	private int value;
	private JsonHolder target;

	public int getValue() {
		return this.value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public JsonHolder getTarget() {
		return this.target;
	}

	public void setTarget(JsonHolder target) {
		this.target = target;
	}
}
