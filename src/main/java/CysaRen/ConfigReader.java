package CysaRen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens the toolkit's resources: from the class path first, else from the file system.
 */
public class ConfigReader {

	public static InputStream openStream(String ref) {
		String path = ref.replace('\\', '/');
		InputStream in = ConfigReader.class.getClassLoader().getResourceAsStream(path);
		if (in != null) {
			return in;
		}
		try {
			return new FileInputStream(new File(ref));
		} catch (FileNotFoundException e) {
			throw new RuntimeException("Resource not found: " + ref, e);
		}
	}
}
