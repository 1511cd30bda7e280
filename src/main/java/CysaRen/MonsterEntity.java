/*
 * Defines a small hostile mob, 0.7 by 0.5 in size with eyes at 0.45, whose successful melee hits
 * on living targets add a Potion.WITHER_TICK effect whose length depends on world difficulty.
 */
package CysaRen;

import game.Potion;

public class MonsterEntity extends HostileEntity {

    public MonsterEntity(final World level) {
        super(level);
        this.setSize(0.7f, 0.5f);
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        // Runs after the parent's attributes are applied, so this base value ends at 12.0 whatever
        // super set.
        this.getAttribute(Attributes.ATTRIBUTE).setBaseValue(12.0);
    }

    @Override
    public boolean attackEntityAsMob(final Entity entity) {
        if (!super.attackEntityAsMob(entity)) {
            return false;
        }
        // A landed hit on a non-living entity still counts as success but adds no effect.
        if (!(entity instanceof LivingEntity)) {
            return true;
        }
        // Duration is seconds times 20 ticks: NORMAL gives 140 ticks, HARD gives 300, and any
        // other difficulty leaves 0 seconds, so no effect is added.
        final int amplifier = 0;
        int seconds = 0;
        if (this.level.getDifficulty() == Difficulty.NORMAL) {
            seconds = 7;
        }
        else if (this.level.getDifficulty() == Difficulty.HARD) {
            seconds = 15;
        }
        if (seconds > 0) {
            ((LivingEntity) entity).addEffect(new EffectHolder(Potion.WITHER_TICK.registryId, seconds * 20, amplifier));
        }
        return true;
    }

    /**
     * Returns the passed data unchanged without calling super.
     */
    @Override
    public Tagged onInitialSpawn(final ComfortScore source, final Tagged amount) {
        return amount;
    }

    @Override
    public float getEyeHeight() {
        return 0.45f;
    }
}
