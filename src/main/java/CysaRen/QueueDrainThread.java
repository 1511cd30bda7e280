package CysaRen;

class QueueDrainThread extends Thread {
   final TaskProcessor client;

   QueueDrainThread(TaskProcessor client) {
      this.client = client;
   }

   @Override
   public void run() {
      int mode = TaskProcessor.drainMode;

      while(true) {
         try {
            while(true) {
               int remaining = this.client.queue.size();
               // in mode 0 the queue is checked for emptiness before the first task is taken
               boolean checkEmpty = mode == 0;

               while(true) {
                  if (checkEmpty) {
                     if (remaining == 0) {
                        this.client.setIdle(true);
                        sleep(1L);
                        break;
                     }

                     checkEmpty = false;
                     continue;
                  }

                  this.client.queue.get(remaining - 1).process();
                  --remaining;
                  checkEmpty = true;
               }
            }
         } catch (Throwable ignored) {
            // failures are ignored and draining starts over
         }
      }
   }
}
