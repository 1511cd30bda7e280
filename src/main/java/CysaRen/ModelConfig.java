/*
 * Holds a model's settings (a version, mirror and flip flags, texture origin, offsets, sizes and
 * texture dimensions) plus an ordered list of part objects. The stream constructor reads key-value
 * lines and sets the matching field for each one. A part line creates a part by reflection from a
 * class name, and each property line sets an item on the part created most recently. save writes
 * the same data back as lines, grouped and separated by blank lines. The key strings come from a
 * masked table that the static block unmasks when the class loads, so they are ready before any
 * constructor runs.
 */
package CysaRen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModelConfig
{
	private int version;
	private boolean mirrored, flipped;
	private int textureU, offsetX, offsetY, offsetZ, sizeX, sizeY, textureWidth, textureHeight;
	/**
	 * Parts are kept in load order, and property lines always target the last entry, so the order
	 * of lines in the input matters.
	 */
	private final List parts;
	
	/**
	 * Defaults are version 12, neither mirrored nor flipped, and a 512 by 512 texture; the
	 * remaining ints stay 0.
	 */
	public ModelConfig()
	{
		this.version = 12;
		this.mirrored = false;
		this.flipped = false;
		this.textureWidth = 512;
		this.textureHeight = 512;
		this.parts = new ArrayList();
	}
	
	/**
	 * Opens the named source through ConfigReader and hands the stream to the parsing constructor.
	 */
	public ModelConfig(String string) throws CommandException
	{
		this(ConfigReader.openStream(string));
	}
	
	public ModelConfig(InputStream inputStream) throws CommandException
	{
		// These are the same defaults as the no-argument constructor, so any key missing from the
		// input keeps its default.
		this.version = 12;
		this.mirrored = false;
		this.flipped = false;
		this.textureWidth = 512;
		this.textureHeight = 512;
		this.parts = new ArrayList();
		
		try
		{
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			
			String string;
			while ((string = bufferedReader.readLine()) != null)
			{
				// Lines are trimmed and blank ones are skipped, which also skips the blank
				// separator lines that save writes.
				string = string.trim();
				if (string.length() > 0)
				{
					String[] strings = string.split("", 2);
					
					// Only the key is trimmed; the value is used exactly as split returns it.
					String key = strings[0].trim();
					String value = strings[1];
					
					// Keys are tested in this order and the first match wins. An unknown key is
					// ignored, and a repeated key overwrites the earlier value.
					if (key.equals(keys[9]))
					{
						this.version = Integer.parseInt(value);
					}
					else if (key.equals(keys[0]))
					{
						this.mirrored = Boolean.valueOf(value).booleanValue();
					}
					else if (key.equals(keys[6]))
					{
						this.flipped = Boolean.valueOf(value).booleanValue();
					}
					else if (key.equals(keys[5]))
					{
						this.textureU = Integer.parseInt(value);
					}
					else if (key.equals(keys[12]))
					{
						this.offsetZ = Integer.parseInt(value);
					}
					else if (key.equals(keys[8]))
					{
						this.offsetY = Integer.parseInt(value);
					}
					else if (key.equals(keys[14]))
					{
						this.offsetX = Integer.parseInt(value);
					}
					else if (key.equals(keys[11]))
					{
						this.sizeX = Integer.parseInt(value);
					}
					else if (key.equals(keys[1]))
					{
						this.sizeY = Integer.parseInt(value);
					}
					else if (key.equals(keys[10]))
					{
						this.textureWidth = Integer.parseInt(value);
					}
					else if (key.equals(keys[7]))
					{
						this.textureHeight = Integer.parseInt(value);
					}
					else if (key.equals(keys[3]))
					{
						try
						{
							// The value must name a class that can be loaded and has an accessible
							// no-argument constructor; on any failure the value is appended to the
							// error message.
							Class partClass = Class.forName(value);
							Object part = partClass.newInstance();
							this.parts.add(part);
						}
						catch (Exception e)
						{
							throw new CommandException(keys[2] + value, e);
						}
					}
					else if (key.startsWith(keys[4]))
					{
						// Drops the first seven characters of the key to get the property name to
						// look up.
						String propKey = key.substring(7);
						
						// Properties always go to the newest part, which must be a ListHolder. A
						// property line that comes before any part line makes get(-1) throw, which
						// ends the parse.
						ListHolder part = (ListHolder)this.parts.get(this.parts.size() - 1);
						List itemList = part.getItems();
						
						for (Iterator iterator = itemList.iterator(); iterator.hasNext();)
						{
							LayerProperty property = (LayerProperty)iterator.next();
							// Only the first item with a matching name is set; a name that matches
							// no item is ignored.
							if (property.getName().equals(propKey))
							{
								property.setValue(value);
								break;
							}
						}
						
						// The edited list is handed back to the part after the loop.
						part.setItems(itemList);
					}
				}
			}
			
			bufferedReader.close();
		}
		catch (Exception e)
		{
			// Any failure while reading or parsing, including a number that will not parse,
			// surfaces as a CommandException that carries the cause.
			throw new CommandException(keys[13], e);
		}
	}
	
	public int getTextureU()
	{
		return this.textureU;
	}
	
	public void setTextureU(int textureU)
	{
		this.textureU = textureU;
	}
	
	public int getOffsetX()
	{
		return this.offsetX;
	}
	
	public void setOffsetX(int offsetX)
	{
		this.offsetX = offsetX;
	}
	
	public int getOffsetY()
	{
		return this.offsetY;
	}
	
	public void setOffsetY(int offsetY)
	{
		this.offsetY = offsetY;
	}
	
	public int getOffsetZ()
	{
		return this.offsetZ;
	}
	
	public void setOffsetZ(int offsetZ)
	{
		this.offsetZ = offsetZ;
	}
	
	public int getSizeX()
	{
		return this.sizeX;
	}
	
	public void setSizeX(int sizeX)
	{
		this.sizeX = sizeX;
	}
	
	public int getSizeY()
	{
		return this.sizeY;
	}
	
	public void setSizeY(int sizeY)
	{
		this.sizeY = sizeY;
	}
	
	public int getTextureWidth()
	{
		return this.textureWidth;
	}
	
	public void setTextureWidth(int textureWidth)
	{
		this.textureWidth = textureWidth;
	}
	
	public int getTextureHeight()
	{
		return this.textureHeight;
	}
	
	public void setTextureHeight(int textureHeight)
	{
		this.textureHeight = textureHeight;
	}
	
	public int getVersion()
	{
		return this.version;
	}
	
	public void setVersion(int version)
	{
		this.version = version;
	}
	
	public boolean isMirrored()
	{
		return this.mirrored;
	}
	
	public void setMirrored(boolean mirrored)
	{
		this.mirrored = mirrored;
	}
	
	public boolean isFlipped()
	{
		return this.flipped;
	}
	
	public void setFlipped(boolean flipped)
	{
		this.flipped = flipped;
	}
	
	/**
	 * Returns the live list, so changes made by a caller affect this config and what save writes.
	 */
	public List getParts()
	{
		return this.parts;
	}
	
	/**
	 * Writes one key-value line per field in three groups, each followed by a blank line. Then it
	 * writes a block for each part: a line with the part's class name, then one line per item.
	 * Each item line is built from the same prefix entry that the loader matches for property
	 * lines.
	 */
	public void save(File file) throws IOException
	{
		PrintStream printStream = new PrintStream(new FileOutputStream(file));
		
		printStream.println(keys[22] + this.version);
		printStream.println(keys[25] + this.mirrored);
		printStream.println(keys[16] + this.flipped);
		printStream.println();
		
		printStream.println(keys[21] + this.textureU);
		printStream.println(keys[17] + this.offsetZ);
		printStream.println(keys[18] + this.offsetY);
		printStream.println(keys[23] + this.offsetX);
		printStream.println(keys[15] + this.sizeX);
		printStream.println(keys[26] + this.sizeY);
		printStream.println();
		
		printStream.println(keys[20] + this.textureWidth);
		printStream.println(keys[24] + this.textureHeight);
		printStream.println();
		
		for (Iterator iterator = this.parts.iterator(); iterator.hasNext();)
		{
			// Every part must be a ListHolder at this point, or the cast throws.
			ListHolder part = (ListHolder)iterator.next();
			
			printStream.println(keys[19] + part.getClass().getName());
			
			for (Iterator i = part.getItems().iterator(); i.hasNext();)
			{
				LayerProperty property = (LayerProperty)i.next();
				
				printStream.println(keys[4] + property.getName() + "" + property.getString());
			}
			
			printStream.println();
		}
		
		printStream.close();
	}

	private static final String[] keys;
	
	// the string table is stored masked and unmasked once when the class loads
	static
	{
		String[] encoded = new String[] {"[desR)3Dj", "K+RUvqUt", "$R`Rj^$Vkn", "*q<FlsH@k*", "wwO[V&Bh7", ";P+!#Sh4", "/9v[>s#4", "p@[2G&ru[", "VIdkkAS{4", "=#_zC]oq", "6!\\yLS4^G1[+", "Z>Ed0}k=", "L=Js>G q*b", "@4D7<hpYX", "W%>K #lS", "N/=-mo\"", "V}l1,P0D1", "x?C(dt&y", "wc/)WX1y", ".#AhID@p3u", "'DaiLpB(", "_q8u/O|B`|", "6SjLHU%t", "l$PM#Uz9E", ".mi[$;D.", " 2s$^<*YP", "!Ua۷ケ梩ˀՏ^Ɔ"};
		keys = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++)
		{
			keys[index] = unmask(encoded[index]);
		}
	}
	
	/**
	 * XORs each char with one of five constants chosen by its index mod 5. For example, index 7
	 * gives 7 % 5 = 2 and uses 14. XOR undoes itself, so applying this routine twice returns the
	 * input.
	 */
	private static String unmask(String string)
	{
		char[] chars = string.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			switch (i % 5)
			{
				case 0:
					chars[i] ^= 29;
					break;
				case 1:
					chars[i] ^= 32;
					break;
				case 2:
					chars[i] ^= 14;
					break;
				case 3:
					chars[i] ^= 30;
					break;
				default:
					chars[i] ^= 51;
					break;
			}
		}
		// Interning makes equal keys share one instance.
		return new String(chars).intern();
	}
}
