/*
 * Named thread whose run stops the integrated server through GameClient.
 */
package CysaRen;

public final class ShutdownThread extends Thread {
  public ShutdownThread(String name) {
    super(name);
  }

  @Override
  public void run() {
    GameClient.stopIntegratedServer();
  }
}
