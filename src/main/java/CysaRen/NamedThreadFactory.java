/*
 * Makes threads that all join one NamedThreadGroup and all share the same name, the prefix given
 * at construction. The group is named with that prefix plus a suffix built once in the static
 * initializer.
 */
package CysaRen;

import java.util.concurrent.ThreadFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class NamedThreadFactory implements ThreadFactory {
	static final Logger LOGGER;

	final private ThreadGroup group;
	private final String namePrefix;
	private static final String suffix;

	static {
		// decodes the group name suffix
		char[] chars = "".toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			// The XOR key cycles through five values chosen by position mod 5.
			switch (i % 5) {
			case 0:
				key = 14;
				break;
			case 1:
				key = 82;
				break;
			case 2:
				key = 100;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 108;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		suffix = new String(chars).intern();
		LOGGER = LogManager.getLogger();
	}

	NamedThreadFactory(String prefix) {
		namePrefix = prefix;
		group = new NamedThreadGroup(this, prefix + suffix);
	}

	@Override
	public Thread newThread(Runnable runnable) {
		// No counter is appended, so every thread from this factory has an identical name.
		return new Thread(group, runnable, namePrefix);
	}
}
