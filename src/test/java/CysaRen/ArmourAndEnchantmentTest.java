package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.Random;
import java.util.UUID;

import org.junit.Test;

/**
 * Armour worn in its slot takes off damage; a dispenser puts it on; the bow shoots by its enchantments; unbreaking
 * saves wear; the witch and the snow figure have their renderers.
 */
public class ArmourAndEnchantmentTest {
    private final TestWorld world = new TestWorld();

    private NamedTarget player() {
        return new NamedTarget(new ServerPlayHandlerTest.TestServer(), this.world, new GameProfile(UUID.randomUUID(), "alex"));
    }

    @Test
    public void armourIsWornInItsSlotAndTakesOffDamage() {
        NamedTarget bare = this.player();
        NamedTarget armoured = this.player();
        ItemStack chest = new ItemStack(Items.ironChestplate);
        armoured.setEquipment(LivingEntity.getEquipmentSlot(chest), chest);
        assertSame(chest, armoured.inventory.armorInventory[2]);

        bare.attackEntityFrom(DamageSource.generic, 10.0F);
        armoured.attackEntityFrom(DamageSource.generic, 10.0F);

        assertTrue(armoured.getHealth() > bare.getHealth());
        assertEquals(1, chest.getItemDamage());
    }

    @Test
    public void damageThatBypassesArmourIsLeftWhole() {
        NamedTarget armoured = this.player();
        armoured.setEquipment(3, new ItemStack(Items.ironChestplate));
        float before = armoured.getHealth();
        armoured.attackEntityFrom(DamageSource.MAGIC, 4.0F);
        assertEquals(before - 4.0F, armoured.getHealth(), 1.0E-4F);
    }

    @Test
    public void anArmourSlotTakesOnlyItsPiece() {
        BaseFilterPiece headSlot = this.player().inventoryContainer.getSlot(0);
        assertTrue(headSlot.isItemValid(new ItemStack(Items.ironHelmet)));
        assertFalse(headSlot.isItemValid(new ItemStack(Items.ironBoots)));
    }

    @Test
    public void aDispenserPutsArmourOnThePlayerInFront() {
        NamedTarget player = this.player();
        player.setPosition(8.5D, 64.0D, 8.5D);
        this.world.spawnEntity(player);
        ItemStack helmet = new ItemStack(Items.ironHelmet);

        ItemStack rest = ((BlendFunction) ActionUtil.BEHAVIORS.get(Items.ironHelmet)).blend(TestWorld.dispenserAt(this.world, new BlockPos(7, 64, 8), 5), helmet);

        assertEquals(0, rest.getCount());
        assertSame(Items.ironHelmet, player.inventory.armorInventory[3].getItem());
    }

    @Test
    public void theBowDrawsThenShootsAnArrowItsPowerStrengthens() {
        StatList.initItemUseStats();
        NamedTarget player = this.player();
        ItemStack arrows = new ItemStack(Items.ARROW, 3);
        player.inventory.mainInventory[5] = arrows;
        ItemStack bow = new ItemStack(Items.bow);
        player.inventory.mainInventory[player.inventory.currentItem] = bow;
        bow.addEnchantment(BaseUnit.ENCHANT_RANGE, 2);

        Items.bow.onItemRightClick(bow, this.world, player);
        assertTrue(player.isUsingItem());
        Items.bow.onPlayerStoppedUsing(bow, this.world, player, Items.bow.getMaxItemUseDuration(bow) - 20);

        ArrowEntity arrow = (ArrowEntity) this.world.entityList.get(this.world.entityList.size() - 1);
        assertEquals(2.5D + 2 * 0.5D + 0.5D, arrow.getDamage(), 1.0E-9D);
        assertEquals(2, arrows.getCount());
        assertEquals(1, bow.getItemDamage());
    }

    @Test
    public void withoutArrowsTheBowNeitherDrawsNorShootsButInfinityNeedsNone() {
        StatList.initItemUseStats();
        NamedTarget player = this.player();
        ItemStack bow = new ItemStack(Items.bow);
        Items.bow.onItemRightClick(bow, this.world, player);
        Items.bow.onPlayerStoppedUsing(bow, this.world, player, 0);
        assertFalse(player.isUsingItem());
        assertTrue(this.world.entityList.isEmpty());

        bow.addEnchantment(BaseUnit.ENCHANT_INFINITY, 1);
        Items.bow.onPlayerStoppedUsing(bow, this.world, player, 0);
        assertEquals(2, ((ArrowEntity) this.world.entityList.get(0)).pickupMode);
    }

    @Test
    public void theWitchAndTheSnowFigureAreDrawnByTheirRenderers() {
        RenderManager manager = new RenderManager(null);
        assertSame(HeadwearMobRenderer.class, manager.getEntityRenderObject(new WitchEntity(this.world)).getClass());
        assertSame(ClusterHandler.class, manager.getEntityRenderObject(new HostileMobEntity(this.world)).getClass());
    }

    @Test
    public void unbreakingSavesSomeOfTheWear() {
        ItemStack plain = new ItemStack(Items.bow);
        ItemStack lasting = new ItemStack(Items.bow);
        lasting.addEnchantment(BaseUnit.UNBREAKING, 3);
        Random random = new Random(1L);
        for (int hit = 0; hit < 40; ++hit) {
            plain.attemptDamageItem(1, random);
            lasting.attemptDamageItem(1, random);
        }
        assertEquals(40, plain.getItemDamage());
        assertTrue(lasting.getItemDamage() < 20);
    }
}
