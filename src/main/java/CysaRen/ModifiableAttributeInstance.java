/*
 * Attribute value built from a base number plus modifiers grouped by operation 0, 1 and 2 and also
 * indexed by key and by id. Adding or removing a modifier updates all three indexes and marks the
 * instance dirty, which also notifies the owning registry. getWeight recomputes only when dirty:
 * it sums additive modifiers, applies base-scaled and compounding multipliers, then passes the
 * result through the attribute's apply. Modifiers of attributes reached through the attribute's
 * next chain are merged in through the registry.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttributeInstance  implements PlayerDataStore  {
	   private final AbstractRegistry attributeMap;
	   private final Expression base;
	   /**
	    * Operation number mapped to its set of modifiers; the constructor fills keys 0 to 2 with
	    * empty sets.
	    */
	   private final Map modifiersByOperation = Maps.newHashMap();
	   private final Map modifiersByKey = Maps.newHashMap();
	   private final Map modifiersById = Maps.newHashMap();
	   private double baseValue;
	   /**
	    * Starts true so the first getWeight computes a value.
	    */
	   private boolean dirty = true;
	   private double cachedValue;
	   private static final String DUPLICATE_MODIFIER_MESSAGE;

	public ModifiableAttributeInstance(AbstractRegistry attributeMapIn, Expression attributeIn) {
		this.attributeMap = attributeMapIn;
		this.base = attributeIn;
		this.baseValue = attributeIn.getValue();

		for(int i = 0; i < 3; ++i) {
			this.modifiersByOperation.put(Integer.valueOf(i), Sets.newHashSet());
		}

	}

	@Override
	public Expression getInventory() {
		  return this.base;
	   }

	   @Override
	   public double getSpeed() {
	      return this.baseValue;
	   }

	   @Override
	   public void setSpeed(double valueIn) {
	      // Equal values are ignored, so setting the same base does not invalidate the cache.
	      if(valueIn != this.getSpeed()) {
	         this.baseValue = valueIn;
	         this.markDirty();
	      }
	   }

	   @Override
	   public Collection getItemsByType(int operation) {
		   // Returns the live set for that operation, so changes to it act on this instance's own
		   // index.
		   return (Collection) this.modifiersByOperation.get(Integer.valueOf(operation));
	   }

	   @Override
	   public Collection getEntries() {
		   // A fresh union of the three sets; a modifier equal across sets appears once.
		   Set modifierSet = Sets.newHashSet();

	      for(int i = 0; i < 3; ++i) {
	         modifierSet.addAll(this.getItemsByType(i));
	      }

	      return modifierSet;
	   }

	   @Override
	   public AttributeModifier findEntry(UUID uuid) {
	      return (AttributeModifier) this.modifiersById.get(uuid);
	   }

	   @Override
	   public boolean addEntry(AttributeModifier modifier) {
	      // True when a modifier with this id is already registered.
	      return this.modifiersById.get(modifier.getId()) != null;
	   }

	   @Override
	   public void removeEntry(AttributeModifier modifier) {
	      if(this.findEntry(modifier.getId()) != null) {
	         // Rejects an id already present, so each id maps to one modifier.
	         throw new IllegalArgumentException(DUPLICATE_MODIFIER_MESSAGE);
	      } else {
	    	  Set modifierSet = (Set) this.modifiersByKey.get(modifier.getKey());
			// Key sets are made on first use and dropped again by updateEntry once they empty.
			if (modifierSet == null) {
				modifierSet = Sets.newHashSet();
				this.modifiersByKey.put(modifier.getKey(), modifierSet);
			}
	         ((Set) this.modifiersByOperation.get(modifier.getOperation())).add(modifier);
	         modifierSet.add(modifier);
	         this.modifiersById.put(modifier.getId(), modifier);
	         this.markDirty();
	      }
	   }

	   protected void markDirty() {
	      this.dirty = true;
	      // Informs the owning registry so it can react to the change.
	      this.attributeMap.onRegistered(this);
	   }

	   @Override
	   public void updateEntry(AttributeModifier modifier) {
	      // Removed from every operation set, not just its own, so a modifier is detached whatever
	      // its operation.
	      for(int i = 0; i < 3; ++i) {
	         ((Set) this.modifiersByOperation.get(Integer.valueOf(i))).remove(modifier);
	      }

	      Set set = (Set) this.modifiersByKey.get(modifier.getKey());
	      if (set != null) {
			try {
				set.remove(modifier);
				if (set.isEmpty()) {
					this.modifiersByKey.remove(modifier.getKey());
				}
			} catch (IllegalArgumentException e) {
				throw e;
			}
		}

	      this.modifiersById.remove(modifier.getId());
	      this.markDirty();
	   }

	   @Override
	   public void clearEntries() {
	       Collection collections = this.getEntries();
	       if(collections == null) { return; }
	       // Iterates over a list copy because updateEntry removes from the underlying sets.
	       Iterator iterator = Lists.newArrayList(collections).iterator();

	       while(iterator.hasNext()) {
	        AttributeModifier modifier = (AttributeModifier)iterator.next();
	         this.updateEntry(modifier);
	      }
	   }

	   public boolean hasModifier(AttributeModifier modifier) {
	      return this.findEntry(modifier.getId()) != null;
	   }

	   public void applyModifier(AttributeModifier modifier) {
	      // Delegates to removeEntry, which registers the modifier and throws if its id is already
	      // present.
	      this.removeEntry(modifier);
	   }

	   public void removeModifier(AttributeModifier modifier) {
	      // Delegates to updateEntry, which unregisters the modifier from every index.
	      this.updateEntry(modifier);
	   }

	   public void setBaseValue(double value) {
	      this.setSpeed(value);
	   }

	   public double getValue() {
	      return this.getWeight();
	   }

	   @Override
	   public double getWeight() {
	      // The cache is refreshed only through markDirty; between changes the stored value is
	      // returned.
	      if(this.dirty) {
	         this.cachedValue = this.computeValue();
	         this.dirty = false;
	      }

	      return this.cachedValue;
	   }

	   private double computeValue() {
	      double d0 = this.getSpeed();

	      AttributeModifier attributemodifier1;
	      // Operation 0 amounts are added to the base: base 10 with +2 gives 12.
	      for(Iterator additiveIterator = this.collectModifiers(0).iterator(); additiveIterator.hasNext(); d0 += attributemodifier1.getAmount()) {
	    	  attributemodifier1 = (AttributeModifier)additiveIterator.next();
	      }

	      double d1 = d0;
	      Iterator baseScaleIterator = this.collectModifiers(1).iterator();

	      while(baseScaleIterator.hasNext()) {
	    	  AttributeModifier attributemodifier2 = (AttributeModifier)baseScaleIterator.next();
	         // Operation 1 scales the post-additive value d0 without compounding: two 0.5
	         // modifiers on 12 give 12 + 6 + 6 = 24.
	         d1 += d0 * attributemodifier2.getAmount();
	      }

	      Iterator totalScaleIterator = this.collectModifiers(2).iterator();

	      while(totalScaleIterator.hasNext()) {
	    	 AttributeModifier attributemodifier3 = (AttributeModifier)totalScaleIterator.next();
	         // Operation 2 compounds: two 0.1 modifiers multiply by 1.1 twice, so 24 becomes
	         // 29.04.
	         d1 *= 1.0D + attributemodifier3.getAmount();
	      }

	      // The attribute's apply has the final say on the result.
	      return this.base.apply(d1);
	   }

	   private Collection collectModifiers(int operation) {
		   Set modifierSet = Sets.newHashSet(this.getItemsByType(operation));

	     // Walks the attribute's next chain and adds modifiers of each linked attribute the
	     // registry has an instance for; ones with no instance are skipped.
	     for(Expression playerData = this.base.next(); playerData != null; playerData = playerData.next()) {
	    	 PlayerDataStore playerDataStore = this.attributeMap.getByKey(playerData);
			if (playerDataStore != null) {
				modifierSet.addAll(playerDataStore.getItemsByType(operation));
			}
	      }

	      return modifierSet;
	   }

	   // Strings are stored XOR-masked with a five-step key
	   private static String decode(String masked) {
	      char[] chars = masked.toCharArray();
	      int index = 0;
	      // an empty text has nothing to decode
	      while(index < chars.length) {
	         int key;
	         switch(index % 5) {
	         case 0:
	            key = 39;
	            break;
	         case 1:
	            key = 75;
	            break;
	         case 2:
	            key = 3;
	            break;
	         case 3:
	            key = 121;
	            break;
	         default:
	            key = 85;
	         }

	         chars[index] = (char)(chars[index] ^ key);
	         ++index;
	      }

	      return (new String(chars)).intern();
	   }

	   static {
	      // Set once at class load and used as the message of the duplicate-id exception.
	      DUPLICATE_MODIFIER_MESSAGE = decode("");
	   }
	}
