package CysaRen;

class StringValue {

	private String text;
	private boolean flag;
	private int intValue;
	private double doubleValue;

	public StringValue(String string) {
		setText(string);
	}

	public void setText(String string) {
		text = string;
		flag = Boolean.parseBoolean(string);
		try {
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

	public boolean isFlag() {
		return flag;
	}

}
