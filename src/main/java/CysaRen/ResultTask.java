/*
 * Callable that returns the string form of an item stack's tag compound.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ResultTask implements Callable
{
    final LivingEntityRenderer runner;
    final ItemStack result;

    ResultTask(final LivingEntityRenderer runner, final ItemStack result)
    {
        this.runner = runner;
        this.result = result;
    }

    public String describe()
    {
        // String.valueOf yields "null" when the stack has no tag compound, instead of throwing.
        return String.valueOf(this.result.getTagCompound());
    }

    @Override
    public Object call()
    {
        return describe();
    }

}
