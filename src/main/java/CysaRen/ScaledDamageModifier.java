/*
 * Potion whose attribute amount grows linearly with the amplifier.
 */
package CysaRen;

import game.Potion;

public class ScaledDamageModifier extends Potion
{
    public ScaledDamageModifier(final int id, final boolean bad, final int color) {
        super(id, bad, color);
    }
    
    @Override
    public double scaledAmount(final int amplifier, final AttributeModifier attributeModifier) {
        // Amplifier 1 gives -1.0 for the POISON_TICK id and 2.6 for any other id;
        // attributeModifier is not read.
        if (this.registryId == Potion.POISON_TICK.registryId) {
            return -0.5f * (amplifier + 1);
        }
        return 1.3 * (amplifier + 1);
    }
}
