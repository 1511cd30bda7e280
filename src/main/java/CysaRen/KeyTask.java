/*
 * Callable that yields a key made of the stored AbstractAudioTask's name followed by a fixed
 * suffix rebuilt once in the static initializer.
 */
package CysaRen;

import java.util.concurrent.Callable;

class KeyTask implements Callable
{
    final AbstractAudioTask config;
    final HeadTextures session;

    private static final String suffix;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;

        // XOR-decodes the characters in place
        // an empty text has nothing to decode
        while (index < length) {
            int mask;
            // The masks cycle with period five over the index, so positions 0, 5 and 10 all use
            // 67.
            switch (index % 5) {
            case 0:
                mask = 67;
                break;
            case 1:
                mask = 6;
                break;
            case 2:
                mask = 49;
                break;
            case 3:
                mask = 49;
                break;
            default:
                mask = 106;
            }

            chars[index] = (char) (chars[index] ^ mask);
            ++index;
        }

        suffix = new String(chars).intern();
    }

	KeyTask(HeadTextures session, AbstractAudioTask config) {
	      super();
	      this.session = session;
	      this.config = config;
	   }

	   public String buildKey() {
	      // The name is fetched each time this is called rather than cached at construction.
	      return this.config.getName() + suffix;
	   }

	 @Override
	 public Object call() {
	      return this.buildKey();
	   }
}
