/*
 * Runs a join attempt through a LinkBuilder made from the current session's token and name,
 * retrying up to ten times, then sends the outcome to the UI. A successful join returns an
 * address, which is parsed and handed to a HostConnectTask on the shared thread pool. One version
 * error code opens a SessionScreen, and other errors show a message. Running out of attempts
 * returns to the callback screen. onTick flushes packets once another class sets the
 * package-visible connection field.
 */
package CysaRen;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RetryingLoginTask extends AbstractNetHandler {
   static final Logger LOGGER = LogManager.getLogger();
   NetworkConnection connection;
   private final ClientSession credentials;
   /**
    * This screen is restored when all attempts run out, and it is passed on to the SessionScreen
    * follow-up.
    */
   final GuiScreen callback;
   private static final String[] STRINGS;

   static {
      String[] strings = new String[4];
      strings[0] = decode("");
      strings[1] = decode("");
      strings[2] = decode("");
      strings[3] = decode("");
      STRINGS = strings;
   }

   // XORs each character with a repeating five-value key
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
            case 0:
               key = 76;
               break;
            case 1:
               key = 36;
               break;
            case 2:
               key = 98;
               break;
            case 3:
               key = 117;
               break;
            default:
               key = 119;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   public RetryingLoginTask(GuiScreen callback, ClientSession credentials) {
      this.callback = callback;
      this.credentials = credentials;
   }

   @Override
   public void run() {
      this.setTitle(I18n.translate(STRINGS[2]));
      SessionInfo session = this.getGame().getSession();
      LinkBuilder client = new LinkBuilder(session.getAccessToken(), session.getName(), STRINGS[0], GameClient.getInstance().getProxy());
      boolean joined = false;
      boolean failed = false;
      // Seconds to wait between attempts. It starts at 5, and a RetryableException replaces it
      // with the delay it carries; that value then also applies to later IOException retries.
      int retryDelay = 5;
      ClientSession response = null;
      boolean needsFollowUp = false;
      int attempt = 0;

      do {
         // Cancellation is checked before each attempt, and attempts 0 to 9 allow ten tries; with
         // only IOExceptions at the default delay that is about 50 seconds of waiting.
         if(attempt >= 10 || this.isCancelled()) {
            break;
         }

         try {
            response = client.join(this.credentials.id);
            joined = true;
         } catch (RetryableException e) {
            retryDelay = e.delaySeconds;
         } catch (VersionException e) {
            // Code 6002 skips the error display and leads to the SessionScreen after the loop when
            // Config.CONTROL_FLAG is zero; any other code ends the loop as a failure.
            if(e.lineNumber == 6002) {
               needsFollowUp = true;
               if(Config.CONTROL_FLAG == 0) {
                  break;
               }
            }
            failed = true;
            this.showError(e.toString());
            LOGGER.error(STRINGS[1], e);
            break;
         } catch (IOException e) {
            LOGGER.error(STRINGS[3], e);
         } catch (Exception e) {
            // Other exceptions mark the run as failed and show the message, but the loop still
            // waits and tries again.
            failed = true;
            LOGGER.error(STRINGS[1], e);
            this.showError(e.getLocalizedMessage());
         }

         if(joined) {
            break;
         }

         // This is reached only when there was no join; the attempt counter rises after the wait.
         this.sleepSeconds(retryDelay);
         ++attempt;
      } while(Config.CONTROL_FLAG == 0);

      if(needsFollowUp) {
         this.getGame().displayGuiScreen(new SessionScreen(this.callback, this.credentials));
         if(Config.CONTROL_FLAG == 0) {
            return;
         }
      }

      // A cancelled or failed run leaves the current screen in place, since a failure has already
      // shown its error.
      if(this.isCancelled() || failed) {
         return;
      }

      if(joined) {
         // The address string from the join response is split into host and port, and the
         // connection itself runs on the pool rather than on this task's thread.
         Coordinates address = Coordinates.parse(response.address);
         this.submitResult(address.getHost(), address.getPort());
         return;
      }

      // Reached only when the attempts ran out with no join, failure or cancellation.
      this.getGame().displayGuiScreen(this.callback);
   }

   private void sleepSeconds(int seconds) {
      // An interrupt ends the wait early and is only logged, so the retry loop goes on at once.
      try {
         Thread.sleep((long)(seconds * 1000));
      } catch (InterruptedException e) {
         LOGGER.warn(e.getLocalizedMessage());
      }

   }

   private void submitResult(String host, int port) {
      ThreadPoolHolder.threadPool.submit(new HostConnectTask(this, host, port));
   }

   @Override
   public void onTick() {
      try {
         // The field stays null until the connect step assigns it, so ticks before then do
         // nothing.
         if(this.connection != null) {
            this.connection.flushPackets();
            return;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

   }

}
