package app.bean;

import CysaRen.ConfigNode;
import CysaRen.ConfigReader;
import CysaRen.Logger2;
import CysaRen.TreeParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Instantiates beans from config trees using reflection + convention.
 * 
 * <p>Mapping rules:
 * <ul>
 *   <li>The node name is used to find the class (via registered names or
 *       the configured package prefix).</li>
 *   <li>Attributes are set as simple properties: a matching single-argument
 *       setter, or a primitive/String field with a matching name.</li>
 *   <li>Child nodes are loaded as child beans and added via the configured
 *       add method.</li>
 * </ul>
 */
public class BeanLoader {

	// String table, stored XOR-encoded
	private static final String[] STRINGS = {
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode(""), decode(""),
			decode(""), decode(""), decode(""), decode("")
	};

	private HashMap classRegistry;
	private String packagePrefix;
	private ArrayList skippedNames;
	private String addMethodName;

	public BeanLoader() {
		classRegistry = new HashMap();
		skippedNames = new ArrayList();
		addMethodName = STRINGS[15];
	}

	public BeanLoader(String packagePrefix) {
		this();
		this.packagePrefix = packagePrefix;
	}

	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 59;
				break;
			case 1:
				key = 34;
				break;
			case 2:
				key = 85;
				break;
			case 3:
				key = 94;
				break;
			default:
				key = 58;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Registers a class name to be used for identifying the bean.
	 */
	public void registerClass(String name, Class clazz) {
		classRegistry.put(name, clazz);
	}

	/**
	 * Skips a tag name from the config section.
	 */
	public void skipName(String name) {
		skippedNames.add(name);
	}

	/**
	 * Sets the method name used for adding child beans.
	 */
	public void setAddMethodName(String methodName) {
		this.addMethodName = methodName;
	}

	/**
	 * Sets the package prefix to use when resolving class names.
	 */
	public void setPackagePrefix(String prefix) {
		this.packagePrefix = prefix;
	}

	/**
	 * Loads a config file and creates a bean from it.
	 *
	 * @param filename the config file to load.
	 * @return the loaded object.
	 */
	public Object load(String filename) throws ConfigException {
		return loadFromStream(filename, ConfigReader.openStream(filename));
	}

	/**
	 * Loads config from a stream and creates a bean from it.
	 */
	public Object loadFromStream(String className, InputStream input) throws ConfigException {
		TreeParser builder = new TreeParser();
		ConfigNode rootNode = builder.parse(className, input);
		return build(rootNode);
	}

	/**
	 * Populates an existing bean from a config file.
	 */
	public Object populate(String filename, Object bean) throws ConfigException {
		return populateFromStream(filename, ConfigReader.openStream(filename), bean);
	}

	/**
	 * Populates an existing bean from a config stream.
	 */
	public Object populateFromStream(String className, InputStream input, Object bean) throws ConfigException {
		TreeParser builder = new TreeParser();
		ConfigNode rootNode = builder.parse(className, input);
		return buildInto(rootNode, bean);
	}

	/*-----------------------------------------------------------*/
	/* Internal mapping logic                                     */
	/*-----------------------------------------------------------*/

	private Object build(ConfigNode node) throws ConfigException {
		return buildInto(node, null);
	}

	private Object buildInto(ConfigNode node, Object existingBean) throws ConfigException {
		String tagName = node.getName();

		if (skippedNames.contains(tagName)) {
			return null;
		}

		Class clazz;
		if (existingBean != null) {
			clazz = existingBean.getClass();
		} else {
			clazz = findClass(tagName);
			if (clazz == null) {
				throw new ConfigException(STRINGS[3] + tagName + STRINGS[10]);
			}
		}

		try {
			Object bean = existingBean;

			if (existingBean == null) {
				bean = clazz.newInstance();

				// Pass the node name to an optional String setter
				Method nameSetter = getMethodOrNull(clazz, STRINGS[7], new Class[] { String.class });
				if (nameSetter != null) {
					invokeMethod(nameSetter, bean, new Object[] { tagName });
				}

				// Pass the node text to an optional String setter
				Method textSetter = getMethodOrNull(clazz, STRINGS[4], new Class[] { String.class });
				if (textSetter != null) {
					invokeMethod(textSetter, bean, new Object[] { node.getText() });
				}
			}

			// Process attributes (simple properties)
			String[] attrNames = node.getAttributeNames();
			for (int i = 0; i < attrNames.length; i++) {
				String propertyName = attrNames[i];

				// Try a single-argument setter
				Method setter = findSingleArgMethod(clazz, STRINGS[11] + propertyName);
				if (setter != null) {
					Object value = convertValue(node.getAttribute(propertyName), setter.getParameterTypes()[0]);
					invokeMethod(setter, bean, new Object[] { value });
				} else {
					// Try field
					Field field = findField(clazz, propertyName);
					if (field != null) {
						Object value = convertValue(node.getAttribute(propertyName), field.getType());
						setField(field, bean, value);
					} else {
						Logger2.warn(STRINGS[8] + clazz + STRINGS[1] + propertyName);
					}
				}
			}

			// Process child nodes (child beans)
			NodeList2 children = node.getChildren();
			for (int i = 0; i < children.size(); i++) {
				ConfigNode childNode = children.getNode(i);
				Object childBean = build(childNode);
				if (childBean != null) {
					Method addMethod = findMethodAccepting(clazz, addMethodName, childBean.getClass());
					if (addMethod != null) {
						invokeMethod(addMethod, bean, new Object[] { childBean });
					} else {
						Logger2.warn(STRINGS[5] + childBean + STRINGS[2] + clazz);
					}
				}
			}

			return bean;

		} catch (InstantiationException e) {
			throw new ConfigException(STRINGS[6] + clazz + STRINGS[12] + tagName + STRINGS[9], e);
		} catch (IllegalAccessException e) {
			throw new ConfigException(STRINGS[6] + clazz + STRINGS[12] + tagName + STRINGS[9], e);
		}
	}

	private Class findClass(String name) {
		Class clazz = (Class) classRegistry.get(name);
		if (clazz != null) return clazz;

		if (packagePrefix != null) {
			try {
				clazz = Class.forName(packagePrefix + "" + name);
				return clazz;
			} catch (ClassNotFoundException e) {
				// not found
			}
		}

		return null;
	}

	private Object convertValue(String value, Class targetType) throws ConfigException {
		try {
			if (targetType == String.class) return value;
			// Fails for any type that is not a supported primitive
			targetType = boxType(targetType);
			// Use constructor that takes String
			java.lang.reflect.Constructor constructor =
					targetType.getConstructor(new Class[] { String.class });
			return constructor.newInstance(new Object[] { value });
		} catch (Exception e) {
			throw new ConfigException(STRINGS[17] + value
					+ STRINGS[16] + targetType, e);
		}
	}

	private Class boxType(Class primitive) {
		if (primitive == int.class) return Integer.class;
		if (primitive == double.class) return Double.class;
		if (primitive == float.class) return Float.class;
		if (primitive == boolean.class) return Boolean.class;
		if (primitive == long.class) return Long.class;
		throw new RuntimeException(STRINGS[0] + primitive);
	}

	private Field findField(Class clazz, String fieldName) {
		Field[] fields = clazz.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getName().equalsIgnoreCase(fieldName)) {
				if (fields[i].getType().isPrimitive()
						|| fields[i].getType() == String.class) {
					return fields[i];
				}
			}
		}
		return null;
	}

	private Method findSingleArgMethod(Class clazz, String methodName) {
		Method[] methods = clazz.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equalsIgnoreCase(methodName)) {
				Class[] params = methods[i].getParameterTypes();
				if (params.length == 1) {
					return methods[i];
				}
			}
		}
		return null;
	}

	private Method findMethodAccepting(Class clazz, String methodName, Class paramType) {
		Method[] methods = clazz.getDeclaredMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equalsIgnoreCase(methodName)) {
				Class[] params = methods[i].getParameterTypes();
				if (params.length == 1 && methods[i].getParameterTypes()[0].isAssignableFrom(paramType)) {
					return methods[i];
				}
			}
		}
		return null;
	}

	private void setField(Field field, Object bean, Object value) throws ConfigException {
		try {
			field.setAccessible(true);
			field.set(bean, value);
		} catch (IllegalArgumentException e) {
			throw new ConfigException(STRINGS[13] + field
					+ STRINGS[14], e);
		} catch (IllegalAccessException e) {
			throw new ConfigException(STRINGS[13] + field
					+ STRINGS[14], e);
		} finally {
			field.setAccessible(false);
		}
	}

	private void invokeMethod(Method method, Object bean, Object[] args) throws ConfigException {
		try {
			method.setAccessible(true);
			method.invoke(bean, args);
		} catch (IllegalArgumentException e) {
			throw new ConfigException(STRINGS[18] + method
					+ STRINGS[14], e);
		} catch (IllegalAccessException e) {
			throw new ConfigException(STRINGS[18] + method
					+ STRINGS[14], e);
		} catch (InvocationTargetException e) {
			throw new ConfigException(STRINGS[18] + method
					+ STRINGS[14], e);
		} finally {
			method.setAccessible(false);
		}
	}

	private Method getMethodOrNull(Class clazz, String name, Class[] params) {
		try {
			return clazz.getMethod(name, params);
		} catch (SecurityException e) {
			return null;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}


}
