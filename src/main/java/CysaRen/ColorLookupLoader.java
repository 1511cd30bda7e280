package CysaRen;

import java.io.IOException;

public class ColorLookupLoader implements Listener {
    private static final NamespacedId encoder;
    private static final String encoderPath;

    static {
        // XOR-decodes the resource path
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int end = length;
        char[] buffer = chars;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                char[] work = buffer;
                int at = pos;
                while (true) {
                    char c = work[at];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 63;
                            break;
                        case 1:
                            key = 110;
                            break;
                        case 2:
                            key = 41;
                            break;
                        case 3:
                            key = 41;
                            break;
                        default:
                            key = 3;
                            break;
                    }
                    work[at] = (char) (c ^ key);
                    pos++;
                    if (end != 0) {
                        break;
                    }
                    work = buffer;
                    at = end;
                }
                state = 1;
                continue;
            }
            if (end <= pos) {
                encoderPath = new String(buffer).intern();
                encoder = new NamespacedId(ColorLookupLoader.encoderPath);
                break;
            }
            state = 0;
        }
    }

    @Override
    public void onChanged(ResourceLookup resources) {
        try {
            ColorLookup.setColorTable(TextureUtil.readImagePixels(resources, encoder));
        } catch (IOException e) {
            // an unreadable image is ignored
        }

    }

}
