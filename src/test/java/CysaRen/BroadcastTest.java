package CysaRen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

public class BroadcastTest {
   @Test
   public void statisticsCallbackUpdatesTheConnectionStateAndDataCountSeparately() {
      ChatChannel channel = new ChatChannel();
      StatCallbackAdapter callbacks = new StatCallbackAdapter(channel);
      callbacks.statCallback(StatType.TTV_ST_RTMPSTATE, RTMPState.Connected.ordinal());
      assertEquals(RTMPState.Connected, channel.state);
      assertEquals(0L, channel.timestamp);

      callbacks.statCallback(StatType.TTV_ST_RTMPDATASENT, 4096L);
      assertEquals(4096L, channel.timestamp);
      assertEquals(RTMPState.Connected, channel.state);
   }
}
