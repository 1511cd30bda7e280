/*
 * Attributes object that, on register, runs the base registration first and then passes itself to
 * the queue's onFinished.
 */
package CysaRen;

class ListenerTask extends AbstractAttributes {
   final TaskQueue queue;

   ListenerTask(TaskQueue queue, String name, boolean flag, int value) {
      super(name, flag, value);
      this.queue = queue;
   }

   @Override
   public void register() {
      super.register();
      this.queue.onFinished(this);
   }
}
