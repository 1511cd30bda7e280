package CysaRen;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Keeps the players' clients told of the creatures of a server world near them: a creature is spawned on
// a client when it comes within the view distance, its moves and pushes are sent as they happen, and it
// is removed from the client when it goes out of range or out of the world.
public class EntityTracker {
   private final BasePiece world;
   // each tracked creature with the players whose clients have it
   private final Map watchers = new HashMap();
   // each tracked creature's last sent position and angles in the packets' fixed-point units
   private final Map sent = new HashMap();

   public EntityTracker(BasePiece world) {
      this.world = world;
   }

   public void track(Entity entity) {
      if (entity instanceof LivingEntity && !(entity instanceof Player)) {
         this.watchers.put(entity, new HashSet());
         this.sent.put(entity, position(entity));
      }
   }

   public void untrack(Entity entity) {
      Set seen = (Set)this.watchers.remove(entity);
      this.sent.remove(entity);
      if (seen != null) {
         Iterator iterator = seen.iterator();
         while (iterator.hasNext()) {
            ((NamedTarget)iterator.next()).connection.sendPacket(new IntArrayTag(entity.getEntityId()));
         }
      }
      if (entity instanceof NamedTarget) {
         Iterator iterator = this.watchers.values().iterator();
         while (iterator.hasNext()) {
            ((Set)iterator.next()).remove(entity);
         }
      }
   }

   private static int[] position(Entity entity) {
      return new int[]{MathHelper.floor(entity.posX * 32.0D), MathHelper.floor(entity.posY * 32.0D), MathHelper.floor(entity.posZ * 32.0D), (int)(entity.rotationYaw * 256.0F / 360.0F), (int)(entity.rotationPitch * 256.0F / 360.0F)};
   }

   public void tick() {
      double range = this.world.server.getPlayerList().getViewDistance() * 16;
      Iterator entries = this.watchers.entrySet().iterator();
      while (entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         Entity entity = (Entity)entry.getKey();
         Set seen = (Set)entry.getValue();
         Iterator players = this.world.playerEntities.iterator();
         while (players.hasNext()) {
            Object each = players.next();
            if (!(each instanceof NamedTarget)) {
               continue;
            }
            NamedTarget player = (NamedTarget)each;
            boolean inRange = Math.abs(player.posX - entity.posX) <= range && Math.abs(player.posZ - entity.posZ) <= range;
            if (inRange && seen.add(player)) {
               player.connection.sendPacket(new SpawnObjectPacket((LivingEntity)entity));
            } else if (!inRange && seen.remove(player)) {
               player.connection.sendPacket(new IntArrayTag(entity.getEntityId()));
            }
         }
         int[] now = position(entity);
         if (!Arrays.equals(now, (int[])this.sent.get(entity))) {
            this.sent.put(entity, now);
            this.sendTo(seen, new SpawnEntityPacket(entity));
         }
         if (entity.velocityChanged) {
            entity.velocityChanged = false;
            this.sendTo(seen, new VelocityPacket(entity));
         }
      }
   }

   private void sendTo(Set players, Packet packet) {
      Iterator iterator = players.iterator();
      while (iterator.hasNext()) {
         ((NamedTarget)iterator.next()).connection.sendPacket(packet);
      }
   }
}
