/*
 * Extends Scoreboard so that each change also goes out as packets to the players in the server's
 * player list, and then notifies an optional InventorySerializer callback. Objectives shown in a
 * display slot are tracked in the watched set. watch sends every player a mode 0 HandshakePacket,
 * the objective's slot records and its items, while unwatch sends a mode 1 HandshakePacket plus
 * slot records and removes it from the set. setDisplaySlot drives these transitions by counting
 * how many of the 19 slots still show an objective.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WatchingContainerListener extends Scoreboard {

   private final MinecraftServer game;
   /**
    * Objectives currently sent to clients; item additions and entry changes are broadcast only for
    * objectives in this set.
    */
   private final Set watched = Sets.newHashSet();
   private InventorySerializer callback;

   public WatchingContainerListener(MinecraftServer game) {
      this.game = game;
   }

   @Override
   public void onItemAdded(Item item) {
      super.onItemAdded(item);
      // An item is broadcast only when its owner objective is watched, but the callback fires
      // either way.
      if (this.watched.contains(item.getOwner())) {
         this.game.getPlayerList().sendPacket(new NameEntry(item, 0));
      }

      this.notifyChanged();
   }

   @Override
   public void removeObjective(String name) {
      super.removeObjective(name);
      this.game.getPlayerList().sendPacket(new NameEntry(name));
      this.notifyChanged();
   }

   @Override
   public void updateScore(String name, Definition objective) {
      super.updateScore(name, objective);
      this.game.getPlayerList().sendPacket(new NameEntry(name, objective));
      this.notifyChanged();
   }

   @Override
   public void setDisplaySlot(int slot, Definition objective) {
      // The old occupant is read before super replaces it.
      Definition previous = this.getSlot(slot);
      super.setDisplaySlot(slot, objective);
      if(previous != objective && previous != null) {
         // This count runs after the slot has been reassigned, so it counts only other slots still
         // showing previous; zero means no slot shows it and it is unwatched.
         if(this.countMatching(previous) > 0) {
            this.game.getPlayerList().sendPacket(new PlayerRecord(slot, objective));
         } else {
            this.unwatch(previous);
         }
      }

      if(objective != null) {
         // A watched objective needs only the slot packet; an unwatched one gets its full state
         // from watch, which already includes this slot because super has set it.
         if(this.watched.contains(objective)) {
            this.game.getPlayerList().sendPacket(new PlayerRecord(slot, objective));
         } else {
            this.watch(objective);
         }
      }

      this.notifyChanged();
   }

   @Override
   public boolean addPlayerToTeam(String player, String teamName) {
      // Packets and the callback follow only when super reports success; otherwise false is passed
      // back unchanged.
      if(super.addPlayerToTeam(player, teamName)) {
         MenuItem team = this.getTeam(teamName);
         // Mode 3 is sent for addPlayerToTeam and mode 4 for addTeamMember, with a one-name list.
         this.game.getPlayerList().sendPacket(new TeamPacket(team, Arrays.asList(new String[]{player}), 3));
         this.notifyChanged();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void addTeamMember(String player, MenuItem team) {
      super.addTeamMember(player, team);
      this.game.getPlayerList().sendPacket(new TeamPacket(team, Arrays.asList(new String[]{player}), 4));
      this.notifyChanged();
   }

   @Override
   public void removeEntry(Definition objective) {
      super.removeEntry(objective);
      this.notifyChanged();
   }

   @Override
   public void onEntryChanged(Definition objective) {
      super.onEntryChanged(objective);
      if(this.watched.contains(objective)) {
         this.game.getPlayerList().sendPacket(new HandshakePacket(objective, 2));
      }

      this.notifyChanged();
   }

   @Override
   public void onEntryDeleted(Definition objective) {
      super.onEntryDeleted(objective);
      // Deleting a watched objective also sends its slot removal packets and drops it from the
      // set.
      if(this.watched.contains(objective)) {
         this.unwatch(objective);
      }

      this.notifyChanged();
   }

   @Override
   public void onTeamAdded(MenuItem team) {
      super.onTeamAdded(team);
      // Team lifecycle packets use mode 0 on add, 2 on removal and 1 on change.
      this.game.getPlayerList().sendPacket(new TeamPacket(team, 0));
      this.notifyChanged();
   }

   @Override
   public void onTeamRemoved(MenuItem team) {
      super.onTeamRemoved(team);
      this.game.getPlayerList().sendPacket(new TeamPacket(team, 2));
      this.notifyChanged();
   }

   @Override
   public void onTeamChanged(MenuItem team) {
      super.onTeamChanged(team);
      this.game.getPlayerList().sendPacket(new TeamPacket(team, 1));
      this.notifyChanged();
   }

   public void setCallback(InventorySerializer callback) {
      this.callback = callback;
   }

   /**
    * Each override calls this last, so the callback runs after both the superclass state and the
    * outgoing packets are updated.
    */
   protected void notifyChanged() {
      if(this.callback != null) {
         this.callback.onChanged();
      }

   }

   /**
    * Builds the packets in order: a mode 0 HandshakePacket, one PlayerRecord per slot showing the
    * objective, then one NameEntry per item; an objective in slots 1 and 3 with two items yields
    * five packets.
    */
   public List collectEntries(Definition objective) {
      ArrayList entries = Lists.newArrayList();
      entries.add(new HandshakePacket(objective, 0));

      // check all 19 display slots
      for(int slot = 0; slot < 19; ++slot) {
         // Slots are compared by identity, not equals.
         if(this.getSlot(slot) == objective) {
            entries.add(new PlayerRecord(slot, objective));
         }
      }

      Iterator items = this.getItems(objective).iterator();

      while(items.hasNext()) {
         Item item = (Item)items.next();
         entries.add(new NameEntry(item, 0));
      }

      return entries;
   }

   public void watch(Definition objective) {
      // The list is built once and the same packet objects are sent to every player before the
      // objective is marked watched.
      List entries = this.collectEntries(objective);
      Iterator players = this.game.getPlayerList().players.iterator();

      while(players.hasNext()) {
         ConnectedPlayer player = (ConnectedPlayer)players.next();
         Iterator packets = entries.iterator();

         while(packets.hasNext()) {
            Packet packet = (Packet)packets.next();
            player.connection.send(packet);
         }
      }

      this.watched.add(objective);
   }

   /**
    * Same as collectEntries but with mode 1 and no item entries.
    */
   public List collectSlotEntries(Definition objective) {
      ArrayList entries = Lists.newArrayList();
      entries.add(new HandshakePacket(objective, 1));

      for(int slot = 0; slot < 19; ++slot) {
         if(this.getSlot(slot) == objective) {
            entries.add(new PlayerRecord(slot, objective));
         }
      }

      return entries;
   }

   /**
    * Sends the slot packets to every player, then removes the objective from the watched set.
    */
   public void unwatch(Definition objective) {
      List entries = this.collectSlotEntries(objective);
      Iterator players = this.game.getPlayerList().players.iterator();

      while(players.hasNext()) {
         ConnectedPlayer player = (ConnectedPlayer)players.next();
         Iterator packets = entries.iterator();

         while(packets.hasNext()) {
            Packet packet = (Packet)packets.next();
            player.connection.send(packet);
         }
      }

      this.watched.remove(objective);
   }

   /**
    * Returns how many of slots 0 to 18 hold this exact objective; a null argument counts empty
    * slots.
    */
   public int countMatching(Definition objective) {
      int count = 0;

      for(int slot = 0; slot < 19; ++slot) {
         if(this.getSlot(slot) == objective) {
            ++count;
         }
      }

      return count;
   }
}
