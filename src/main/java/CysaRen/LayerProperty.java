package CysaRen;

/**
 * One setting of an effect: shown and changed in a dialog, kept as text.
 */
public interface LayerProperty {
	String getName();

	/** The setting as text, as it is saved. */
	String getString();

	void setValue(String value);

	/** The setting as the effect uses it (a Color, Float, Integer, Boolean or String). */
	Object getValue();

	/** Lets the user change the setting in a dialog. */
	void applyValue();
}
