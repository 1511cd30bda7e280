/*
 * Integer range stored as a boxed Pair whose bounds are both inclusive.
 */
package CysaRen;

import java.util.Random;

class RandomIntRange extends Pair {
	public RandomIntRange(int first, int second) {
		super(Integer.valueOf(first), Integer.valueOf(second));
	}

	public int nextValue(Random random) {
		try {
			if (((Integer) getFirst()).intValue() >= ((Integer) getSecond()).intValue()) {
				return ((Integer) getFirst()).intValue();
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}
		// Uniform over first to second: for (2, 5), nextInt(4) yields 0 to 3, giving 2 to 5.
		return ((Integer) getFirst()).intValue() + random
				.nextInt(((Integer) getSecond()).intValue() - ((Integer) getFirst()).intValue() + 1);
	}
}
