/*
 * Item filter that matches only stacks holding exactly one item, and reports a fixed rank of 1.
 */
package CysaRen;

public class ActiveStateFilter extends ItemType {
    @Override
    public boolean matches(ItemStack stack) {
        try {
            return stack.count == 1;
        } catch (GameException e) {
            throw e;
        }
    }

    @Override
    public int getRank() {
        return 1;
    }
}
