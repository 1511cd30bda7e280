/*
 * Loads one matching XML element into a render command: load combines the caller's transform with
 * the element's own transform, reads four float attributes and builds a transformed Rectangle2
 * from them. It then queues that shape together with the element's attributes. canLoad decides
 * which elements reach load. Both methods look up their names in the static string table, which is
 * filled once when the class initializes, before either method can run.
 */
package CysaRen;

import app.config.RenderEntry;

import org.w3c.dom.Element;

public class BoxNodeParser implements ElementLoader {
	@Override
	public void load(DocumentParser parser, Element element, CommandQueue commands, Matrix transform) throws ParseException2 {
		
		Matrix coordSys = ElementUtils.parseTransform(element); 
		// The parent transform is passed first, and the combined matrix serves twice: once to
		// place the shape and once more inside the queued entry.
		Matrix objectToWorld = new Matrix(transform, coordSys); 

		float minX = ElementUtils.readFloat(element, stringTable[3]); 
		float minY = ElementUtils.readFloat(element, stringTable[0]);
		float minZ = ElementUtils.readFloat(element, stringTable[1]);
		float maxZ = ElementUtils.readFloat(element, stringTable[2]);
		ElementProcessorResult shape = new Rectangle2(minX, minY, minZ, maxZ).transform(objectToWorld);

		AttributeSet attrib = ElementUtils.getAttributes(element);
		// The parsed numbers are written back as Float.toString text (minX + ""), so the attribute
		// set holds the values as read; for example, an input of "2" is stored as "2.0".
		attrib.setAttribute(stringTable[3], minX + "");
		attrib.setAttribute(stringTable[0], minY + "");
		attrib.setAttribute(stringTable[1], minZ + "");
		attrib.setAttribute(stringTable[2], maxZ + "");
		
		commands.add(new RenderEntry(1, 
				shape, attrib, objectToWorld));
	}

	
	@Override
	public boolean canLoad(Element element) {
		// Accepts either a node named by entry 8, or a node named by entry 4 whose namespaced
		// attribute equals entry 7. The constant is the receiver of equals, so the attribute
		// lookup result is never dereferenced.
		if (element.getNodeName().equals(stringTable[8]))
			return true;
		else if (element.getNodeName().equals(stringTable[4]) && stringTable[7].equals(element.getAttributeNS(stringTable[6], stringTable[5])))
			return true;
		else
			return false;
	}


	private static final String[] stringTable;

	// Odszyfrowuje tablicę napisów (XOR z cyklicznym kluczem 5-elementowym)
	static
	{
		String[] sTable = new String[9];
		String[] currentArray = sTable;
		int index = 0;
		String string = "";
		// c picks the slot for the next result: its start value of -1 hits default and fills slot
		// 0, cases 0 to 6 fill slots 1 to 7, and case 7 fills slot 8 and leaves the loop, so each
		// of the nine slots is written exactly once.
		int c = -1;
		int d;
		while (true)
		{
			char[] charTable = string.toCharArray();
			int decryptKey = charTable.length;
			int encryptKey = 0;
			int d_ = decryptKey;
			for (int i = 0; i < charTable.length || d_ > encryptKey; i++)
			{
				switch (encryptKey % 5)
				{
					case 0: d = 0x31; break;
					case 1: d = 0x7A; break;
					case 2: d = 0x09; break;
					case 3: d = 0x04; break;
					default: d = 0x0d; break;
				}
				charTable[encryptKey] = (char)(charTable[encryptKey] ^ d);
				encryptKey++;
				d_ = decryptKey;
			}
			String decrypted = (new String(charTable)).intern();
			switch (c)
			{
				case 0: currentArray[index] = decrypted; currentArray = sTable; index = 2; string = ""; c = 1; continue;
				case 1: currentArray[index] = decrypted; currentArray = sTable; index = 3; string = ""; c = 2; continue;
				case 2: currentArray[index] = decrypted; currentArray = sTable; index = 4; string = ""; c = 3; continue;
				case 3: currentArray[index] = decrypted; currentArray = sTable; index = 5; string = ""; c = 4; continue;
				case 4: currentArray[index] = decrypted; currentArray = sTable; index = 6; string = ""; c = 5; continue;
				case 5: currentArray[index] = decrypted; currentArray = sTable; index = 7; string = ""; c = 6; continue;
				case 6: currentArray[index] = decrypted; currentArray = sTable; index = 8; string = ""; c = 7; continue;
				case 7: currentArray[index] = decrypted; break;
				default: currentArray[index] = decrypted; currentArray = sTable; index = 1; string = ""; c = 0; continue;
			}
			break;
		}
		stringTable = sTable;
	}	
}
