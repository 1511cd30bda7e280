/*
 * Describes one vertex attribute: a data type code, an index, a component count and a size, plus a
 * byte offset assigned through setOffset. Type codes 0 to 6 map to GL data types in getGlType and
 * to per-component byte widths in getComponentBytes, which getByteLength multiplies by size. A
 * static initializer fills the 16-entry nameTable once at class load, and the constructor warning,
 * getTypeName, getUsageName and toString all read their text from it. hashCode packs the fields
 * into one int.
 */
package CysaRen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class VertexElement {
	private static final Logger LOGGER = LogManager.getLogger();
	private final int dataType;
	private final int componentCount;
	private int index;
	private int size;
	private int offset;
	/**
	 * Holds sixteen strings, filled by the static block below; every name lookup indexes a fixed
	 * slot.
	 */
	private static final String[] nameTable;

	// Builds the string table by XOR-decoding each entry in turn
	static {
		// The state machine below writes these sixteen slots strictly in order, 0 through 15.
		var obfStrings = new String[16];
		String[] obfTargetArray = obfStrings;
		int obfSlot = 0;
		var obfKeys = "";
		// obfDecodeState picks the next slot: starting at -1 falls to the default case, which
		// stores slot 0 and moves to state 0; each case k stores slot k+1, and case 14 stores slot
		// 15 and publishes the array.
		int obfDecodeState = -1;

		label65: while (true) {
			int obfState = obfDecodeState;
			char[] obfChars = obfKeys.toCharArray();
			int obfLen = obfChars.length;
			int obfByteIndex = 0;
			boolean obfLoopDone = false;
			if (obfLen != 1) {
				obfLoopDone = true;
			}

			while (true) {
				if (!obfLoopDone) {
					char[] obfChars1 = obfChars;
					int obfI = obfByteIndex;

					while (true) {
						char current = obfChars1[obfI];

						byte key;
						label52: {
							// The XOR key repeats every five characters, chosen by obfByteIndex
							// modulo 5.
							switch (obfByteIndex % 5) {
							case 0:
								key = 36;
								break label52;
							case 1:
								key = 110;
								break label52;
							case 2:
								key = 81;
								break label52;
							case 3:
								key = 111;
								break;
							default:
								key = 101;
							}
						}

						obfChars1[obfI] = (char) (current ^ key);
						++obfByteIndex;
						if ((obfLen = obfLen) != 0) {
							break;
						}

						obfChars1 = obfChars;
						obfI = obfLen;
					}

					obfLoopDone = true;
				} else {
					obfLen = obfLen;
					if (obfLen <= obfByteIndex) {
						// Once every character has been processed, the result is interned and
						// stored in the current slot.
						String obfResult = (new String(obfChars)).intern();
						switch (obfState) {
						case 0:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 2;
							obfKeys = "";
							obfDecodeState = 1;
							continue label65;
						case 1:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 3;
							obfKeys = "";
							obfDecodeState = 2;
							continue label65;
						case 2:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 4;
							obfKeys = "";
							obfDecodeState = 3;
							continue label65;
						case 3:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 5;
							obfKeys = "";
							obfDecodeState = 4;
							continue label65;
						case 4:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 6;
							obfKeys = "";
							obfDecodeState = 5;
							continue label65;
						case 5:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 7;
							obfKeys = "";
							obfDecodeState = 6;
							continue label65;
						case 6:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 8;
							obfKeys = "";
							obfDecodeState = 7;
							continue label65;
						case 7:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 9;
							obfKeys = "";
							obfDecodeState = 8;
							continue label65;
						case 8:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 10;
							obfKeys = "";
							obfDecodeState = 9;
							continue label65;
						case 9:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 11;
							obfKeys = "";
							obfDecodeState = 10;
							continue label65;
						case 10:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 12;
							obfKeys = "";
							obfDecodeState = 11;
							continue label65;
						case 11:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 13;
							obfKeys = "";
							obfDecodeState = 12;
							continue label65;
						case 12:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 14;
							obfKeys = "";
							obfDecodeState = 13;
							continue label65;
						case 13:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 15;
							obfKeys = "";
							obfDecodeState = 14;
							continue label65;
						case 14:
							obfTargetArray[obfSlot] = obfResult;
							// nameTable is assigned only here, after all sixteen slots are
							// written.
							nameTable = obfStrings;
							break label65;
						default:
							obfTargetArray[obfSlot] = obfResult;
							obfTargetArray = obfStrings;
							obfSlot = 1;
							obfKeys = "";
							obfDecodeState = 0;
							continue label65;
						}
					}

					obfLoopDone = false;
				}
			}
		}
	}

	@Override
	public int hashCode() {
		// Packs componentCount into bits 0–3, dataType into bits 4–6 for codes 0–6, size minus one
		// into bits 7–8 for sizes 1 to 4, and index from bit 9; for example componentCount 3,
		// dataType 0, size 3, index 0 gives 3 | (2 << 7) = 259.
		return this.componentCount & 15 | this.dataType << 4 | this.size - 1 << 7 | this.index << 9;
	}

	public static int getComponentBytes(int type) {
		// Widths match getGlType's mapping: codes 0, 5 and 6 (float, unsigned int, int) take 4
		// bytes, 1 and 2 (bytes) take 1, and 3 and 4 (shorts) take 2; unknown codes give -1,
		// whereas getGlType falls back to GL_FLOAT.
		switch (type) {
		case 0:
		case 5:
		case 6:
			return 4;
		case 1:
		case 2:
			return 1;
		case 3:
		case 4:
			return 2;
		default:
			return -1;
		}
	}

	public VertexElement(int index, int dataType, int componentCount, int size) {
		// The first argument passed is the index: index 0 accepts any count, while any other index
		// needs a low-16-bit count of 3, else nameTable[0] is logged as a warning and the count is
		// forced to 3; for example index 2 with count 4 is stored as 3.
		if (!this.isValidLayout(index, componentCount)) {
			LOGGER.warn(nameTable[0]);
			this.componentCount = 3;
		} else {
			// Keeps only the low 16 bits, so a count of 65539 is stored as 3.
			this.componentCount = componentCount & '\uffff';
		}

		this.dataType = dataType;
		this.index = index;
		this.size = size;
		this.offset = 0;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getOffset() {
		return this.offset;
	}

	private final boolean isValidLayout(int type, int componentCount) {
		return type == 0 ? true : (componentCount & '\uffff') == 3;
	}

	public final int getComponentCount() {
		return this.componentCount;
	}

	public final int getSize() {
		return this.size;
	}

	public final int getIndex() {
		return this.index;
	}

	public final int getGlType() {
		switch (this.dataType) {
		case 0:
			return GL11.GL_FLOAT;
		case 1:
			return GL11.GL_UNSIGNED_BYTE;
		case 2:
			return GL11.GL_BYTE;
		case 3:
			return GL11.GL_UNSIGNED_SHORT;
		case 4:
			return GL11.GL_SHORT;
		case 5:
			return GL11.GL_UNSIGNED_INT;
		case 6:
			return GL11.GL_INT;
		default:
			return GL11.GL_FLOAT;
		}
	}

	public static String getTypeName(int type) {
		// Shares nameTable[4] as the fallback name with getUsageName.
		switch (type) {
		case 0:
			return nameTable[9];
		case 1:
			return nameTable[11];
		case 2:
			return nameTable[15];
		case 3:
			return nameTable[10];
		case 4:
			return nameTable[14];
		case 5:
			return nameTable[12];
		case 6:
			return nameTable[13];
		default:
			return nameTable[4];
		}
	}

	public static String getUsageName(int usage) {
		// The mask keeps the sign bit plus the low 16 bits, so bits 16–30 do not affect which case
		// is chosen; only the case with the sign bit set and low bits 3 uses them, appending
		// (usage & 2147418112) >> 16, so usage -2147352573 gives nameTable[2] + 2.
		int masked = usage & -2147418113;
		switch (masked) {
		case -2147483645:
			return nameTable[2] + ((usage & 2147418112) >> 16);
		case 0:
			return nameTable[5];
		case 1:
			return nameTable[8];
		case 2:
			return nameTable[3];
		case 3:
			return nameTable[7];
		case 4:
			return nameTable[1];
		case 5:
			return nameTable[6];
		default:
			return nameTable[4];
		}
	}

	@Override
	public String toString() {
		// Concatenates size, the name for componentCount read as a usage code, and the name for
		// dataType, with no separator.
		return this.size + "" + getUsageName(this.componentCount) + "" + getTypeName(this.dataType);
	}

	public final int getByteLength() {
		// For example dataType 0 with size 3 gives 4 * 3 = 12 bytes; an unknown dataType gives
		// -size.
		return getComponentBytes(this.dataType) * this.size;
	}

	public final boolean isEmpty() {
		// True only when the stored componentCount is 0, which the constructor allows only for
		// index 0.
		return this.componentCount == 0;
	}
}
