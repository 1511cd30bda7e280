/*
 * Runs the given server's run method on a thread carrying the supplied name.
 */
package CysaRen;

public class NamedThread extends Thread {
   final MinecraftServer target;


   public NamedThread(MinecraftServer server, String name) {
      super(name);
      this.target = server;
   }

   @Override
   public void run() {
      this.target.run();
   }
}
