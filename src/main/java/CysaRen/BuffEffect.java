/*
 * An item type whose stats come from a Mob: the constructor copies the max damage and multiplier
 * from it and adds its bonus to the attack bonus. getDamageMultiplier gives the multiplier only
 * for states in the given set and 1 otherwise. Each hit costs two durability, and breaking a block
 * with non-zero hardness costs one. The attack bonus is exposed as an attack-damage attribute
 * modifier whose name the static initializer builds once at class load.
 */
package CysaRen;

import com.google.common.collect.Multimap;

import java.util.Set;

public class BuffEffect extends ItemType {
   /**
    * A raw Set, so membership depends on how BlockState defines equality.
    */
   private Set affectedSet;
   protected float multiplier;
   private float attackBonus;
   protected Mob stats;
   private static final String modifierName;

   protected BuffEffect(float baseBonus, Mob mob, Set affected) {
      this.multiplier = 4.0F;
      this.stats = mob;
      this.affectedSet = affected;
      this.maxStackSize = 1;
      this.setMaxDamage(mob.getMaxDamage());
      this.multiplier = mob.getMultiplier();
      // Example: a baseBonus of 2.0 and a mob bonus of 1.5 give 3.5.
      this.attackBonus = baseBonus + mob.getBonus();
      this.setCategory(Category.defaultCategory);
   }

   @Override
   public float getDamageMultiplier(ItemStack stack, BlockState state) {
      try {
    	  return this.affectedSet.contains(state) ? this.multiplier : 1.0F;
      } catch(FormattedArgumentException tf) {
    	  throw tf;
      }
   }

   @Override
   public boolean onDamage(ItemStack stack, LivingEntity config, LivingEntity config1) {
      // Every hit costs 2 durability, charged against the second entity.
      stack.damageItem(2, config1);
      return true;
   }

   @Override
   public boolean onBlockDestroyed(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity config) {
	   try {
    	   // Blocks with a hardness of exactly 0 cost no durability.
    	   if (state.getHardness(world, pos) != 0.0D) {
    		   stack.damageItem(1, config);
    	   }
    	   return true;
	   } catch(FormattedArgumentException tf) {
		   throw tf;
	   }
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   public Mob getStats() {
      return this.stats;
   }

   @Override
   public int getCount() {
      return this.stats.getCount();
   }

   public String describe() {
      return this.stats.toString();
   }

   @Override
   public boolean isCompatible(ItemStack stack, ItemStack other) {
      try {
    	  // Stacks count as compatible when the other stack's item is the mob's kind; otherwise
    	  // the superclass decides.
    	  return this.stats.getKind() == other.getItem() ? true : super.isCompatible(stack, other);
      } catch(FormattedArgumentException tf) {
    	  throw tf;
      }
   }

   @Override
   public Multimap getAttributeModifiers() {
      // The modifier is added to the map the superclass returns, with operation 0.
      Multimap multimap = super.getAttributeModifiers();
      multimap.put(Attributes.attackDamage.getName(), new AttributeModifier(attackUuid, modifierName, this.attackBonus, 0));
      return multimap;
   }

   // XOR-decodes the stored modifier name
   static {
	   // A state machine. State 1 checks whether index has reached limit and, if so, interns the
	   // buffer into modifierName and stops. State 0 XORs one character and returns to state 1.
	   char[] chars = "".toCharArray();
	   int length = chars.length;
	   int index = 0;
	   int limit = length;
	   char[] buffer = chars;
	   int nextPosition = length;
	   int state;
	   // an empty text has nothing to decode
	   if(length == 1) {
		   state = 0;
	   } else {
		   state = 1;
	   }
	   
	   while(true) {
		   if(state != 0) {
			   if((limit = limit) <= index) {
				   String decoded = (new String(buffer)).intern();
				   int savedLimit = limit;
				   modifierName = decoded;
				   break;
			   }

			   state = 0;
		   } else {
			   char[] target = buffer;
			   int position = index;

			   while(true) {
				   char ch = target[position];
				   short key;
				   // The keys cycle every five characters: index 7 gives 7 % 5 = 2, so key 102.
				   switch(index % 5) {
				   case 0:
					   key = 9;
					   break;
				   case 1:
					   key = 81;
					   break;
				   case 2:
					   key = 102;
					   break;
				   case 3:
					   key = 1;
					   break;
				   default:
					   key = 6;
				   }

				   target[position] = (char)(ch ^ key);
				   ++index;
				   nextPosition = limit;
				   // limit is at least 1 whenever state 0 runs, so this always breaks after one
				   // character.
				   if(limit != 0) {
					   break;
				   }

				   target = buffer;
				   position = nextPosition;
			   }

			   state = 1;
		   }
	   }
   }
}
