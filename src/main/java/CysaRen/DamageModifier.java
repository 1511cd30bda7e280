/*
 * A BuffEffect that applies to seven listed block states with a base of 3.0f, and also returns its
 * own multiplier for blocks made of wood, subclassLayerState or plants material.
 */
package CysaRen;

import com.google.common.collect.Sets;

import java.util.Set;

public class DamageModifier extends BuffEffect {
	
	private static final Set damageTypes = Sets.newHashSet(new BlockState[] {Blocks.block1,Blocks.block2,Blocks.block3,Blocks.block4,Blocks.block5,Blocks.block6,Blocks.block7});
	
	protected DamageModifier(Mob effect) {
		super(3.0f, effect, damageTypes);
	}
	
	@Override
	public float getModifier(ItemStack item,BlockState block) {
		// Blocks of any other material fall back to the parent's set-based rule.
		if(block.getMaterial() !=Material.wood && block.getMaterial() !=Material.subclassLayerState && block.getMaterial() !=Material.plants)
			return super.getModifier(item,block);
		else return multiplier;
	}
}
