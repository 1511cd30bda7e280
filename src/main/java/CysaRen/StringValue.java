/*
 * Wraps a string with its boolean, int and double parses, all recomputed on every setText call.
 */
package CysaRen;

class StringValue {

	private String text;
	private boolean booleanValue;
	private int intValue;
	private double doubleValue;

	public StringValue(String string) {
		setText(string);
	}

	public void setText(String string) {
		text = string;
		booleanValue = Boolean.parseBoolean(string);
		try {
			// When a parse fails, the old int or double stays, so after "5" then "abc" the int is
			// still 5.
			intValue = Integer.parseInt(string);
		} catch (NumberFormatException e) {
			// keeps the previous value
		}
		try {
			doubleValue = Double.parseDouble(string);
		} catch (NumberFormatException e) {
			// keeps the previous value
		}
	}

	public String getText() {
		return text;
	}

	public boolean isTrue() {
		return booleanValue;
	}

}
