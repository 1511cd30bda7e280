/*
 * Runs the owning login thread's task on a separate named thread.
 */
package CysaRen;

class WorkerThread extends Thread {
   final ProfileLoginThread owner;

   WorkerThread(ProfileLoginThread plt, String name) {
      super(name);
      owner = plt;
   }

   @Override
   public void run() {
      owner.task.execute();
   }
}
