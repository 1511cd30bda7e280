package CysaRen;

import static org.junit.Assert.fail;

import org.junit.Test;

public class ByteBudgetTest {

    @Test
    public void readingPastTheBudgetFailsAndTheUnlimitedBudgetNever() {
        ByteBudget budget = new ByteBudget(2L);
        budget.consume(16L);
        try {
            budget.consume(8L);
            fail("a third byte passed a two-byte budget");
        } catch (RuntimeException expected) {
        }
        ByteBudget.UNLIMITED.consume(Long.MAX_VALUE);
    }
}
