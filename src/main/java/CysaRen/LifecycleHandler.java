/*
 * Contract for a startable, stoppable handler bound to a LifecycleTarget.
 */
package CysaRen;

public interface LifecycleHandler {
   void setTarget(LifecycleTarget target);

   boolean isActive();

   void start();

   void stop();
}
