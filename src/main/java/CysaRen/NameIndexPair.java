package CysaRen;

/**
 * Holds a label and a count value
 */
public class NameIndexPair {
	/**
	 * The label text
	 */
	private final String label;
	/**
	 * The count of a given label
	 */
	private final int count;

	/**
	 * Constructor
	 * 
	 * @param label
	 *            the text of this pair
	 * @param num
	 *            the count of said label
	 */
	public NameIndexPair(String label, int num) {
		this.label = label;
		this.count = num;
	}

	/**
	 * @return the label text
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * @return the count of the label
	 */
	public int getCount() {
		return this.count;
	}
}
