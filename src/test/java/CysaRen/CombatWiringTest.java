package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.Test;

/**
 * A hit that lands tells the hurt one's worn enchantments and the attacker's held ones; the held stack's damage
 * bonus is added to the player's and a mob's attack; a death by or of a player counts the kind's kill statistics.
 */
public class CombatWiringTest {
    /**
     * A held enchantment that keeps whom its holder hit (the game's one hit hook, bane's slowness, needs the potion
     * table, which can't load in tests); with no level it is never offered when enchanting at random.
     */
    private static Entity struck;
    private static final BaseUnit MARKING = new BaseUnit(200, 1) {
        @Override
        public int getMaxLevel() {
            return 0;
        }

        @Override
        public void applyEffect(LivingEntity user, Entity target, int level) {
            struck = target;
        }
    };

    private final ServerPlayHandlerTest.TestServer server = new ServerPlayHandlerTest.TestServer();
    private final TestWorld world = new TestWorld();

    private NamedTarget player() {
        return new NamedTarget(this.server, this.world, new GameProfile(UUID.randomUUID(), "alex"));
    }

    private static ChunkPos kindOf(Entity entity) {
        return (ChunkPos) EntityLoader.entityPositions.get(EntityLoader.getTypeId(entity));
    }

    @Test
    public void aHitThatLandsHurtsBackByThornsAndTellsTheHeldEnchantment() {
        NamedTarget wearer = this.player();
        NamedTarget attacker = this.player();
        ItemStack chest = new ItemStack(Items.ironChestplate);
        chest.addEnchantment(BaseUnit.ARROW, 12);
        wearer.setEquipment(3, chest);
        ItemStack held = new ItemStack(Items.ironIngot);
        held.addEnchantment(MARKING, 1);
        attacker.setEquipment(0, held);
        float before = attacker.getHealth();

        wearer.attackEntityFrom(DamageSource.fromPlayer(attacker), 1.0F);

        assertEquals(before - 2.0F, attacker.getHealth(), 1.0E-6F);
        assertSame(wearer, struck);
    }

    @Test
    public void thePlayersAttackAddsItsSharpness() {
        NamedTarget player = this.player();
        NamedTarget target = this.player();
        this.world.spawnEntity(target);
        ItemStack sword = new ItemStack(Items.ironIngot);
        sword.addEnchantment(BaseUnit.SHARPNESS, 2);
        player.setEquipment(0, sword);
        float before = target.getHealth();

        new TypedDataEntry(target, DataType.ATTACK).handle(new ServerPlayHandler(this.server, null, player));

        assertEquals(before - 2.0F - 2.5F, target.getHealth(), 1.0E-6F);
    }

    @Test
    public void aMobsAttackAddsItsHeldSharpness() {
        Zombie mob = new Zombie(this.world);
        NamedTarget target = this.player();
        ItemStack sword = new ItemStack(Items.ironIngot);
        sword.addEnchantment(BaseUnit.SHARPNESS, 1);
        mob.setEquipment(0, sword);
        float before = target.getHealth();

        mob.attackEntityAsMob(target);

        assertEquals(before - (float) mob.getAttribute(Attributes.ATTACK_DAMAGE).getValue() - 1.25F, target.getHealth(), 1.0E-6F);
    }

    @Test
    public void aKillCountsTheKindsKillStatisticAndADeathItsKilledByStatistic() {
        NamedTarget player = this.player();
        Zombie zombie = new Zombie(this.world);

        zombie.attackEntityFrom(DamageSource.fromPlayer(player), 1000.0F);
        player.attackEntityFrom(DamageSource.causeMobDamage(new Zombie(this.world)), 1000.0F);

        assertEquals(1, player.getStats().getStatValue(kindOf(zombie).minCorner));
        assertEquals(1, player.getStats().getStatValue(kindOf(zombie).maxCorner));
    }
}
