package CysaRen;

import game.Potion;

import java.util.List;

public class TrappedPiece extends TimedEffect
{
    // Construct piece with necessary params
    public TrappedPiece(int capacity, float damage, boolean stackable)
    {
        // Defer to parent constructor
        super(capacity, damage, stackable);

        // Enable variants
        setHasSubtypes(true);

    }

    // Check whether piece indicates fluid
    @Override
    public boolean hasFluid(ItemStack container)
    {
        // Return whether piece has fluid
        return container.getMetadata() > 0;
    }

    // Provide fluid type
    @Override
    public Tier getTierIfPresent(ItemStack container)
    {
        // Check if piece has no fluid
        if (container.getMetadata() == 0)
            return Tier.PRESENT;

        // Otherwise return the stronger type
        return Tier.STRONG;
    }

    // Apply specified effect
    @Override
    protected void applyEffect(ItemStack container, World world, Player player)
    {
        // Check if piece is not client
        if (!world.isClient)
            // Add a player effect to glow
            player.addEffect(new EffectHolder(Potion.GLOW.registryId, 2 * 60 * 20, 0));

        // Check if piece has fluid
        if (container.getMetadata() > 0)
        {
            // Check if piece is not client
            if (!world.isClient)
            {
                // Add a player effect to heal
                player.addEffect(new EffectHolder(Potion.HEAL.registryId, 30 * 20, 4));

                // Add a player effect to harm
                player.addEffect(new EffectHolder(Potion.HARM.registryId, 5 * 60 * 20, 0));

                // Add a jumping player effect to boost
                player.addEffect(new EffectHolder(Potion.JUMP_UP.registryId, 5 * 60 * 20, 0));

                // Return unless the debug flag is set
                if(Config.debugMode == 0)
                    return;
            }
            else
                return;
        }
        // Apply default effect
        super.applyEffect(container, world, player);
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
