package CysaRen;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * One named rectangle of an atlas index file: its name, then x, y, width and height in the atlas image, then the
 * width and height of the picture it was packed from, one value a line.
 */
class AtlasEntry {
	final AtlasIndex index;
	public String name;
	public int x;
	public int y;
	public int width;
	public int height;
	public float sourceWidth;
	public float sourceHeight;

	AtlasEntry(AtlasIndex index, BufferedReader reader) throws IOException {
		this.index = index;
		name = reader.readLine().trim();
		x = Integer.parseInt(reader.readLine().trim());
		y = Integer.parseInt(reader.readLine().trim());
		width = Integer.parseInt(reader.readLine().trim());
		height = Integer.parseInt(reader.readLine().trim());
		sourceWidth = Float.parseFloat(reader.readLine().trim());
		sourceHeight = Float.parseFloat(reader.readLine().trim());
	}
}
