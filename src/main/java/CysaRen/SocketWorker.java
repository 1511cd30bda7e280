package CysaRen;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

public final class SocketWorker extends Thread {

   public Socket socket;
   public StreamPumpThread readerThread = null;
   final GameClient owner;
   public boolean failed = false;

   public SocketWorker(GameClient owner) {
      super();
      this.owner = owner;
      this.start();
   }

   public void onError(Throwable error) {
      try {
         this.owner.reportError(new ModelException(error));
         if (this.readerThread != null) {
            this.readerThread.interrupt();
         }
      } catch (ModelException e) {
         throw e;
      }

      try {
         if (this.socket != null) {
            this.socket.close();
         }
      } catch (IOException e) {
         // the connection is dropped anyway
      }

      this.owner.outgoing.clear();
      this.failed = true;
   }

   public void parseHeader(String header) {
      header.substring(0, 2);
      header.substring(0, 3);
   }

   @Override
   public void run() {
      int flag = GameClient.flag;

      while(true) {
         try {
            this.failed = false;
            this.socket = new Socket(this.owner.host, this.owner.port);
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.socket.getInputStream()));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(this.socket.getOutputStream()));
            this.readerThread = new StreamPumpThread(this.owner, reader, this);

            // polls the outgoing queue and sends every queued line
            while(true) {
               if (!this.owner.outgoing.isEmpty()) {
                  int index = 0;
                  boolean checkSize = flag == 0;

                  while(true) {
                     if (checkSize && index == this.owner.outgoing.size()) {
                        writer.flush();
                        this.owner.outgoing.clear();
                        break;
                     }

                     writer.write(this.owner.outgoing.get(index));
                     writer.newLine();
                     ++index;
                     checkSize = true;
                  }
               }
            }
         } catch (Throwable e) {
            this.onError(e);

            try {
               sleep(15000L);
            } catch (InterruptedException interrupted) {
               if (flag == 0) {
                  return;
               }
            }

            try {
               sleep(5000L);
            } catch (InterruptedException interrupted) {
               return;
            }
         }
      }
   }
}
