package CysaRen;

/** The launcher entry: starts the same client with the arguments it is given. */
public class JarLauncherFrame {
    public static void main(String[] args) {
        App.run(args);
    }
}
