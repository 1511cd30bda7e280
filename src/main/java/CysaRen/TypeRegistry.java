/*
 * Keeps two-way maps between registered names and classes, one pair for model groups and one for
 * structure pieces. It rebuilds objects from NBT compounds by reading a name, creating the
 * matching class through its no-argument constructor and letting the object load its own data. All
 * registration happens once, in the static initializer, which also runs the other registries'
 * setup methods.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TypeRegistry {

	private static final Logger log = LogManager.getLogger();
	private static Map nameToClass;
	private static Map classToName;
	private static Map componentNameToClass;
	private static Map componentClassToName;

	/**
	 * Static fields initialize in textual order, so this array is filled before the static block
	 * runs; index 1 is the compound key that holds the type name.
	 */
	private static final String[] messages = { decode(""), decode(""), decode(""), decode(""), decode("") };

	// Reverses the XOR applied to the embedded strings
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		// Each character is XORed with a key that cycles every five positions, so applying the
		// same pass twice gives back the input.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 19;
					break;
				case 1:
					key = 6;
					break;
				case 2:
					key = 34;
					break;
				case 3:
					key = 55;
					break;
				default:
					key = 53;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	private static void register(Class type, String name) {
		nameToClass.put(name, type);
		classToName.put(type, name);
	}

	static void registerComponent(Class type, String name) {
		componentNameToClass.put(name, type);
		componentClassToName.put(type, name);
	}

	public static String getTypeName(ModelGroup group) {
		return (String) classToName.get(group.getClass());
	}

	public static String getComponentName(StructurePiece piece) {
		return (String) componentClassToName.get(piece.getClass());
	}

	public static ModelGroup readEntry(NbtCompound entry, World world) {
		ModelGroup result = null;
		try {
			// A missing or unknown name yields null here, and no instance is made.
			Class type = (Class) nameToClass.get(entry.getString(messages[1]));
			if (type != null) {
				result = (ModelGroup) type.newInstance();
			}
		} catch (Exception ex) {
			log.warn(messages[2] + entry.getString(messages[1]));
			ex.printStackTrace();
		}
		try {
			if (result != null) {
				result.load(world, entry);
				// With debugFlag nonzero, a loaded group falls through to the warning and is then
				// returned at the end.
				if (Config.debugFlag == 0) {
					return result;
				}
			}
			// Reached with a null result when no instance was made, which is then returned, or
			// after a load when debugFlag is nonzero.
			log.warn(messages[0] + entry.getString(messages[1]));
		} catch (Exception ex) {
			throw ex;
		}
		return result;
	}

	/**
	 * Same flow as readEntry, but uses the component maps and structure pieces.
	 */
	public static StructurePiece readComponent(NbtCompound entry, World world) {
		StructurePiece result = null;
		try {
			Class type = (Class) componentNameToClass.get(entry.getString(messages[1]));
			if (type != null) {
				result = (StructurePiece) type.newInstance();
			}
		} catch (Exception ex) {
			log.warn(messages[3] + entry.getString(messages[1]));
			ex.printStackTrace();
		}
		try {
			if (result != null) {
				result.readFromNbt(world, entry);
				if (Config.debugFlag == 0) {
					return result;
				}
			}
			log.warn(messages[4] + entry.getString(messages[1]));
		} catch (Exception ex) {
			throw ex;
		}
		return result;
	}

	static {
		// The maps must exist before the register calls below use them.
		nameToClass = Maps.newHashMap();
		classToName = Maps.newHashMap();
		componentNameToClass = Maps.newHashMap();
		componentClassToName = Maps.newHashMap();
		register(StructureStart.class, decode(""));
		register(DungeonLevel.class, decode(""));
		register(MapRegionStart.class, decode(""));
		register(MazeLevel.class, decode(""));
		register(TempleStart.class, decode(""));
		StructureRegistry.register();
		PieceRegistry.registerAll();
		ItemRegistry.register();
		BlockSet.register();
		MobRegistrations.register();
	}

}
