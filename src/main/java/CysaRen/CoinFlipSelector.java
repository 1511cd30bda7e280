/*
 * Tree picker for a VariantBiome that returns either the shared moss feature or this instance's
 * own tree feature, each with even odds.
 */
package CysaRen;

import java.util.Random;

class CoinFlipSelector extends DelegatingFeature {
	final VariantBiome owner;

	CoinFlipSelector(VariantBiome owner, int weight, Biome biome) {
		super(weight, biome);
		this.owner = owner;
	}

	@Override
	public AbstractTargetGoal getRandomTree(Random rand) {
		try {
		   return rand.nextBoolean() ? VariantBiome.mossFeature : this.treeFeature;
		} catch(FormattedArgumentException tf) {
			throw tf;
		}
	}
}
