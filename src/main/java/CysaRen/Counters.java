package CysaRen;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Counters {
   static final AtomicInteger nextId = new AtomicInteger(0);
   static final Logger LOGGER = LogManager.getLogger();
   /** How many options panels were opened while the check flag was set. */
   static int count;
}
