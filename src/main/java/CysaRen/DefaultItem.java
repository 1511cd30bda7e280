/*
 * Defines a general-category material with fixed traits: it rolls zero, reports the default
 * creature kind, does not stack, answers true to isSafe and uses colour value 43. Its name comes
 * from a string rebuilt in the static initializer.
 */
package CysaRen;

import java.util.Random;

public class DefaultItem extends SolidMaterial {
	public DefaultItem(RenderStateBuilder renderStateBuilder, boolean enabled) {
		// The static name field is assigned during class initialization, which completes before
		// any constructor runs.
		super(name, renderStateBuilder, enabled);
		this.setCategory(Category.GENERAL);
	}
	
	@Override
	public int roll(Random random) {
		return 0;
	}
	
	@Override
	public CreatureType getKind() {
		return CreatureType.DEFAULT;
	}
	
	@Override
	public boolean isStackable() {
		return false;
	}
	
	@Override
	protected boolean isSafe() {
		return true;
	}
	
	@Override
	public int getColor() {
		return 43;
	}
	
	 private static final String name;
	 
	   static {
	      char[] chars = "".toCharArray();
	      int length = chars.length;
	      int index = 0;

	      // XOR-decodes the characters in place; an empty text has nothing to decode
	      while (index < length) {
	         int mask;
	         // The mask repeats every five characters; for example, index 7 gives 7 % 5 = 2 and
	         // uses 34.
	         switch (index % 5) {
	         case 0:
	            mask = 119;
	            break;
	         case 1:
	            mask = 107;
	            break;
	         case 2:
	            mask = 34;
	            break;
	         case 3:
	            mask = 17;
	            break;
	         default:
	            mask = 20;
	         }

	         chars[index] = (char) (chars[index] ^ mask);
	         ++index;
	      }

	      name = new String(chars).intern();
	   }
}
