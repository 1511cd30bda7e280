package CysaRen;

public class ScaledDamageModifier extends Effect
{
    protected ScaledDamageModifier(final int id, final boolean bad, final int color) {
        super(id, bad, color);
    }
    
    @Override
    public double scaledAmount(final int amplifier, final AttributeModifier attributeModifier) {
        if (this.registryId == Effect.POISON_TICK.registryId) {
            return -0.5f * (amplifier + 1);
        }
        return 1.3 * (amplifier + 1);
    }
}
