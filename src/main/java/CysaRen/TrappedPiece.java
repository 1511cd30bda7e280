package CysaRen;

import java.util.List;

public class TrappedPiece extends TimedEffect
{
    // Construct piece with necessary params
    public TrappedPiece(int capacity, float damage, boolean stackable)
    {
        // Defer to parent constructor
        super(capacity, damage, stackable);

        // Enable variants
        setHasVariants(true);

    }

    // Check whether piece indicates fluid
    @Override
    public boolean hasFluid(ItemStack container)
    {
        // Return whether piece has fluid
        return container.getVariant() > 0;
    }

    // Provide fluid type
    @Override
    public LiquidType getLiquidType(ItemStack container)
    {
        // Check if piece has no fluid
        if (container.getVariant() == 0)
            return LiquidType.BASIC;

        // Otherwise return the stronger type
        return LiquidType.STRONG;
    }

    // Apply specified effect
    @Override
    protected void applyEffect(ItemStack container, World jsonElement, Player jsonArray)
    {
        // Check if piece is not client
        if (!jsonElement.isClient)
            // Add a player effect to glow
            jsonArray.addEffect(new EffectHolder(EffectType.GLOW.registryId, 2 * 60 * 20, 0));

        // Check if piece has fluid
        if (container.getVariant() > 0)
        {
            // Check if piece is not client
            if (!jsonElement.isClient)
            {
                // Add a player effect to heal
                jsonArray.addEffect(new EffectHolder(EffectType.HEAL.registryId, 30 * 20, 4));

                // Add a player effect to harm
                jsonArray.addEffect(new EffectHolder(EffectType.HARM.registryId, 5 * 60 * 20, 0));

                // Add a jumping player effect to boost
                jsonArray.addEffect(new EffectHolder(EffectType.JUMP_UP.registryId, 5 * 60 * 20, 0));

                // Return unless the debug flag is set
                if(Config.debugMode == 0)
                    return;
            }
            else
                return;
        }
        // Apply default effect
        super.applyEffect(container, jsonElement, jsonArray);
    }

    // Provide the variants of this piece
    @Override
    public void addSpawns(ItemType belt, Category tabs, List spawns)
    {
        // Add stack of piece 
        spawns.add(new ItemStack(belt, 1, 0));

        // Add stack of piece 
        spawns.add(new ItemStack(belt, 1, 1));
    }
}
