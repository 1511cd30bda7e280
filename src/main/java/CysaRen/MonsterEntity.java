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
        this.getAttribute(Attributes.ATTRIBUTE).setBaseValue(12.0);
    }

    @Override
    public boolean attackEntityAsMob(final Entity entity) {
        if (!super.attackEntityAsMob(entity)) {
            return false;
        }
        if (!(entity instanceof LivingEntity)) {
            return true;
        }
        final int n = 0;
        int n2 = 0;
        if (this.level.getDifficulty() == Difficulty.EASY) {
            n2 = 7;
        }
        else if (this.level.getDifficulty() == Difficulty.HARD) {
            n2 = 15;
        }
        if (n2 > 0) {
            ((LivingEntity) entity).addEffect(new EffectHolder(Potion.WITHER_TICK.registryId, n2 * 20, n));
        }
        return true;
    }

    @Override
    public Tagged onInitialSpawn(final ComfortScore source, final Tagged amount) {
        return amount;
    }

    @Override
    public float getEyeHeight() {
        return 0.45f;
    }
}
