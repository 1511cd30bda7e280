/*
 * Adds a second lookup by description on top of the inherited key and name lookups, and tracks
 * entries whose inventory is active. register stores each RangedDoubleSetting under its non-null
 * description after the base registration. findEntry and getByName check base names first and fall
 * back to those descriptions. onRegistered records active entries and marks dirty every registered
 * child of the new entry's inventory. The getByKey and getByName overrides route through getEntry
 * and findEntry, which call the super versions directly so the lookups do not recurse.
 */
package CysaRen;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NamedRegistry extends AbstractRegistry {
   protected final Map<String, PlayerDataStore> namedEntries = new NameMap();
   /**
    * Filled only by onRegistered and returned as the live set by getActiveEntries, whereas
    * collectActive rescans all entries into a fresh set.
    */
   private final Set<PlayerDataStore> activeEntries = Sets.newHashSet();

   public ModifiableAttributeInstance getEntry(Expression j) {
      return (ModifiableAttributeInstance)super.getByKey(j);
   }

   /**
    * If a base name and a description clash, the base name wins, since namedEntries is read only
    * when super.getByName returns null.
    */
   public ModifiableAttributeInstance findEntry(String name) {
      PlayerDataStore n = super.getByName(name);
      if (n == null) {
         n = this.namedEntries.get(name);
      }

      return (ModifiableAttributeInstance)n;
   }

   @Override
   public PlayerDataStore register(Expression j) {
      PlayerDataStore n = super.register(j);

      try {
         if (j instanceof RangedDoubleSetting) {
            RangedDoubleSetting rds = (RangedDoubleSetting)j;
            if (rds.getDescription() != null) {
               this.namedEntries.put(rds.getDescription(), n);
            }
         }

         return n;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   protected PlayerDataStore createEntry(final Expression j) {
      return new ModifiableAttributeInstance(this, j);
   }

   @Override
   public void onRegistered(PlayerDataStore n) {
      int flag = Config.breakFlag;

      try {
         if (n.getInventory().isActive()) {
            this.activeEntries.add(n);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // Child keys that have no entry yet give null and are skipped; a nonzero Config.breakFlag
      // stops the loop after one child.
      Iterator it = this.childrenByParent.get(n.getInventory()).iterator();

      while(it.hasNext()) {
         Expression j = (Expression)it.next();
         ModifiableAttributeInstance p = this.getEntry(j);

         try {
            if (p != null) {
               p.markDirty();
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         if (flag != 0) {
            break;
         }
      }

   }

   public Set<PlayerDataStore> getActiveEntries() {
      return this.activeEntries;
   }

   public Collection<PlayerDataStore> collectActive() {
      int flag = Config.breakFlag;
      Set<PlayerDataStore> set = Sets.newHashSet();
      Iterator it = this.getAll().iterator();

      while(it.hasNext()) {
         PlayerDataStore n = (PlayerDataStore)it.next();

         try {
            if (n.getInventory().isActive()) {
               set.add(n);
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         if (flag != 0) {
            break;
         }
      }

      return set;
   }

   @Override
   public PlayerDataStore getByName(String s) {
      return this.findEntry(s);
   }

   @Override
   public PlayerDataStore getByKey(Expression j) {
      return this.getEntry(j);
   }

}
