package CysaRen;

import com.google.common.collect.Maps;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Gathers usage figures from its listener and sends them every 10 minutes to the address of the
// "metrics.address" setting (localhost unless set).
public class MetricsReporter {
   private static final Logger LOGGER = LogManager.getLogger();
   private final Map pendingStats = Maps.newHashMap();
   private final Map stats = Maps.newHashMap();
   private final String address;
   private final ChangeListener listener;
   private final Timer timer = new Timer(true);
   private final long interval;
   private boolean started;

   public MetricsReporter(String side, ChangeListener listener, long startTime) {
      this.address = System.getProperty("metrics.address", "http://localhost/") + side;
      this.listener = listener;
      this.interval = startTime;
   }

   public void start() {
      if (!this.started) {
         this.started = true;
         this.listener.onRemoved(this);
         this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
               MetricsReporter.this.report();
            }
         }, 0L, 600000L);
      }
   }

   private void report() {
      if (!this.listener.isActive()) {
         return;
      }
      StringBuilder body = new StringBuilder();
      synchronized (this) {
         this.listener.onAdded(this);
         Map all = Maps.newHashMap(this.pendingStats);
         all.putAll(this.stats);
         Iterator iterator = all.entrySet().iterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (body.length() > 0) {
               body.append('&');
            }
            try {
               body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
               throw new IllegalStateException(e);
            }
         }
      }
      try {
         HttpRequest.createPost(this.address, body.toString()).getResponseCode();
      } catch (WrappedRuntimeException e) {
         LOGGER.debug(this.address, e);
      }
   }

   public void stop() {
      this.timer.cancel();
      this.started = false;
   }

   public boolean isStarted() {
      return this.started;
   }

   public long getInterval() {
      return this.interval;
   }

   public synchronized void setStat(String key, Object value) {
      this.stats.put(key, value);
   }

   public synchronized void setPendingStat(String key, Object value) {
      this.pendingStats.put(key, value);
   }

   /** Every stat gathered so far, by name, its value as text. */
   public synchronized Map<String, String> getEntries() {
      Map<String, String> entries = Maps.newLinkedHashMap();
      Iterator iterator = this.pendingStats.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         entries.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
      }
      iterator = this.stats.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         entries.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
      }
      return entries;
   }

   public void addMemoryStats() {
      this.setStat("total_memory", Runtime.getRuntime().totalMemory());
      this.setStat("most_memory", Runtime.getRuntime().maxMemory());
      this.setStat("free_memory", Runtime.getRuntime().freeMemory());
   }
}
