package CysaRen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Follows the conversion of an old world save: its steps become the server's stage, its progress goes
// to the log at most once a second.
public class WorldLoadListener implements ChatListener {
   private static final Logger LOGGER = LogManager.getLogger();
   private final MinecraftServer server;
   private long lastReport = System.currentTimeMillis();

   public WorldLoadListener(MinecraftServer server) {
      this.server = server;
   }

   @Override
   public void onMessage(String text) {
      this.server.setStage(text);
   }

   @Override
   public void onPrefix(String text) {
      this.server.setStage(text);
   }

   @Override
   public void onAppend(String text) {
      this.server.setStage(text);
   }

   @Override
   public void onSelect(int progress) {
      if (System.currentTimeMillis() - this.lastReport >= 1000L) {
         this.lastReport = System.currentTimeMillis();
         LOGGER.info("Converting the world: " + progress + "%");
      }
   }

   @Override
   public void onRefresh() {
      this.server.setStage(null);
   }
}
