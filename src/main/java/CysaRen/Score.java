/*
 * Tracks an integer count tied to an owner entry and an aggregate. Every count change goes through
 * setCount, which stores the value and notifies the aggregate only when it actually changed. grow,
 * shrink and increment first refuse changes while the owner's list is read-only. refreshCount
 * recomputes the count from a list of items through the owner's list.
 */
package CysaRen;

import java.util.Comparator;
import java.util.List;

public class Score
{
    private int count;
    private final AltEntry owner;
    private final String registryName;
    private final ScoreAggregate level;
    private boolean dirty;
    /**
     * Shared ordering for Score objects, created in the static initializer.
     */
    public static final Comparator COMPARATOR;

    public Score(ScoreAggregate l, AltEntry owner, String registryName)
    {
        this.level = l;
        this.owner = owner;
        this.registryName = registryName;
    }

    /**
     * Adds amount through setCount, so a negative amount lowers the count, and large sums wrap as
     * int arithmetic; throws IllegalStateException while the owner's list is read-only, leaving
     * the count unchanged.
     */
    public void grow(int amount)
    {
        try
        {
            if (owner.getList().isReadOnly())
            {
                throw new IllegalStateException(errorMessage);
            }
        }
        catch (IllegalStateException e)
        {
            throw e;
        }

        setCount(getCount() + amount);
    }

    public void shrink(int amount)
    {
        try
        {
            if (owner.getList().isReadOnly())
            {
                throw new IllegalStateException(errorMessage);
            }
        }
        catch (IllegalStateException e)
        {
            throw e;
        }

        setCount(getCount() - amount);
    }

    public void increment()
    {
        try
        {
            if (owner.getList().isReadOnly())
            {
                throw new IllegalStateException(errorMessage);
            }
        }
        catch (IllegalStateException e)
        {
            throw e;
        }

        // Goes through grow, which repeats the read-only check; a count of 4 becomes 5.
        grow(1);
    }

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        int i = this.count;

        try
        {
            // Assigned before notifying, so onScoreUpdated sees the new value.
            this.count = count;

            // Setting 5 when the count is already 5 stores it but sends no update.
            if (i != count)
            {
                getLevel().onScoreUpdated(this);
            }
        }
        catch (IllegalStateException e)
        {
            throw e;
        }
    }

    public AltEntry getOwner()
    {
        return owner;
    }

    public String getRegistryName()
    {
        return registryName;
    }

    public ScoreAggregate getLevel()
    {
        return level;
    }

    public boolean isDirty()
    {
        return dirty;
    }

    public void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public void refreshCount(List items)
    {
        // The owner's list computes the score for these items; setCount then notifies only if it
        // differs.
        setCount(owner.getList().calculateScore(items));
    }

    private static final String errorMessage;

    /**
     * Runs once at class load to build the read-only error message and the shared comparator.
     */
    static
    {
        errorMessage = decode("");
        COMPARATOR = new StackSizeComparator();
    }

    // Strings are stored XOR-ed with a repeating five-value key.
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 5)
            {
                case 0: key = 34;
                    break;
                case 1: key = 87;
                    break;
                case 2: key = 83;
                    break;
                case 3: key = 61;
                    break;
                default: key = 60;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }
}
