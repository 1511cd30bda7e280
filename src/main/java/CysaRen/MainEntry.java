/*
 * Program entry point that passes the command-line arguments unchanged to App.run.
 */
package CysaRen;

public class MainEntry {
    public static void main(String[] argv) {
        App.run(argv);
    }
}
