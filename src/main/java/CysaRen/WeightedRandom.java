/*
 * Chooses one holder at random with probability proportional to its index field, for both
 * collections and arrays. Each two-argument pickWeighted first totals the weights with sumWeights
 * and then passes that total to the three-argument form. That form draws a number below the total
 * and subtracts weights in order until the result goes negative. When Config.FLAG_ENABLED is
 * non-zero, every loop stops after the first element.
 */
package CysaRen;

import java.util.Collection;
import java.util.Random;

public class WeightedRandom {
    /**
     * Adds up the index field of each holder; an empty collection gives 0.
     */
    public static int sumWeights(final Collection<? extends SlotIndexHolder> collection) {
        final int flag = Config.FLAG_ENABLED;
        int n = 0;
        for (final SlotIndexHolder holder : collection) {
            n += holder.index;
            if (flag != 0) {
                break;
            }
        }
        return n;
    }

    /**
     * Weights 2, 3, 5 give a total of 10; a draw of 4 becomes 2 after the first holder and -1
     * after the second, so the second holder is returned.
     */
    public static SlotIndexHolder pickWeighted(final Random random, final Collection<? extends SlotIndexHolder> collection, int index) {
        final int flag = Config.FLAG_ENABLED;
        try {
            // Random.nextInt needs a positive bound, so a zero or negative total is rejected here.
            // This includes an empty collection reached through the two-argument overload.
            if (index <= 0) {
                throw new IllegalArgumentException();
            }
            index = random.nextInt(index);
            for (final SlotIndexHolder holder : collection) {
                index -= holder.index;
                try {
                    if (index < 0) {
                        return holder;
                    }
                }
                catch (IllegalArgumentException ex) {
                    throw ex;
                }
                if (flag != 0) {
                    break;
                }
            }
            // Reached only when the given total exceeds the real sum of weights or the loop
            // stopped early.
            return null;
        }
        catch (IllegalArgumentException ex2) {
            throw ex2;
        }
    }

    public static SlotIndexHolder pickWeighted(final Random random, final Collection<? extends SlotIndexHolder> collection) {
        return pickWeighted(random, collection, sumWeights(collection));
    }

    /**
     * Array form of the collection sum, with the same early stop when the flag is set.
     */
    public static int sumWeights(final SlotIndexHolder[] array) {
        final int flag = Config.FLAG_ENABLED;
        int n = 0;
        for (final SlotIndexHolder holder : array) {
            n += holder.index;
            if (flag != 0) {
                break;
            }
        }
        return n;
    }

    /**
     * Same selection as the collection form, walking the array in index order.
     */
    public static SlotIndexHolder pickWeighted(final Random random, final SlotIndexHolder[] array, int index) {
        final int flag = Config.FLAG_ENABLED;
        try {
            if (index <= 0) {
                throw new IllegalArgumentException();
            }
            index = random.nextInt(index);
            for (final SlotIndexHolder holder : array) {
                index -= holder.index;
                try {
                    if (index < 0) {
                        return holder;
                    }
                }
                catch (IllegalArgumentException ex) {
                    throw ex;
                }
                if (flag != 0) {
                    break;
                }
            }
            return null;
        }
        catch (IllegalArgumentException ex2) {
            throw ex2;
        }
    }

    /**
     * Totals the array first, so an empty array throws IllegalArgumentException.
     */
    public static SlotIndexHolder pickWeighted(final Random random, final SlotIndexHolder[] array) {
        return pickWeighted(random, array, sumWeights(array));
    }
}
