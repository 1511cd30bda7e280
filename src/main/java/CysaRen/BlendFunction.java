/*
 * Maps a source and item stack to a result; DEFAULT uses EffectBehavior.
 */
package CysaRen;

public interface BlendFunction
{
    BlendFunction DEFAULT = new EffectBehavior();

    ItemStack blend(Locatable source, ItemStack stack);
}
