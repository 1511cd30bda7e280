package CysaRen;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The start of the client: reads the launch arguments (--username, --session, --gameDir, --width, --height,
 * --fullscreen), creates the client and runs it from the title screen.
 */
public class App {
    public static void run(String[] argv) {
        Map<String, String> options = new HashMap<String, String>();
        for (int i = 0; i < argv.length; ++i) {
            if (argv[i].startsWith("--")) {
                String name = argv[i].substring(2);
                if (i + 1 < argv.length && !argv[i + 1].startsWith("--")) {
                    options.put(name, argv[++i]);
                } else {
                    options.put(name, "true");
                }
            }
        }
        String username = options.containsKey("username") ? options.get("username") : "Guest" + System.currentTimeMillis() % 10000L;
        String session = options.containsKey("session") ? options.get("session") : "-";
        File gameDir = new File(options.containsKey("gameDir") ? options.get("gameDir") : ".");
        int width = options.containsKey("width") ? Integer.parseInt(options.get("width")) : 960;
        int height = options.containsKey("height") ? Integer.parseInt(options.get("height")) : 540;
        boolean fullscreen = options.containsKey("fullscreen");
        Bootstrap2.init();
        new GameClient(username, session, gameDir, width, height, fullscreen).run(new TitleScreen());
    }
}
