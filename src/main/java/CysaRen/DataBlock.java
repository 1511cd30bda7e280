/*
 * Holds a byte array with an offset and length marking a slice of it.
 */
package CysaRen;

public class DataBlock {
	public byte bytes[];
	public int offset;
	public int length;
}
