/*
 * Receives broadcast stat callbacks for a BroadcastController; statCallback's empty body ignores
 * each one.
 */
package CysaRen;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.StatType;

class StreamStatListener implements IStatCallbacks {
   final BroadcastController owner;

   StreamStatListener(BroadcastController owner) {
      this.owner = owner;
   }

   public void statCallback(StatType type, long value) {
   }
}
