package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;

/**
 * Crafting and smelting outputs count their achievements; thorns hurts back; ice melts; the firework tooltip lists
 * its bursts; the dispenser places a block; the attack goal chases its owner's target.
 */
public class AchievementsAndEnchantGoalsTest {
    private final TestWorld world = new TestWorld();

    private Player player() {
        Player player = new Player(this.world, new GameProfile(UUID.randomUUID(), "tester")) {
        };
        player.setPosition(0.5D, 64.0D, 0.5D);
        return player;
    }

    private AchievementSlot craftingOutput(Player player) {
        return new AchievementSlot(player, new CraftingInventory(3, 3), new AbstractAttributes("result", false, 1), 0, 0, 0);
    }

    @Test
    public void takingACraftedLogCountsItsAchievement() {
        Player player = this.player();
        this.craftingOutput(player).onTake(player, new ItemStack(ItemType.fromBlock(Blocks.LOG)));
        assertEquals(1, player.getStats().getStatValue(GridRegistry.GET_WOOD));
        assertEquals(0, player.getStats().getStatValue(GridRegistry.CRAFT_TABLE));
    }

    @Test
    public void onlyAToolAboveTheLowestTierCountsTheBetterToolAchievement() {
        Player player = this.player();
        AchievementSlot slot = this.craftingOutput(player);
        slot.onTake(player, new ItemStack(new BuffEffect(1.0F, Mob.LOW, new HashSet()) {}));
        assertEquals(1, player.getStats().getStatValue(GridRegistry.MAKE_TOOL));
        assertEquals(0, player.getStats().getStatValue(GridRegistry.USE_SWORD));
        slot.onTake(player, new ItemStack(new BuffEffect(1.0F, Mob.HIGH, new HashSet()) {}));
        assertEquals(2, player.getStats().getStatValue(GridRegistry.MAKE_TOOL));
        assertEquals(1, player.getStats().getStatValue(GridRegistry.USE_SWORD));
    }

    @Test
    public void takingSmeltedIronCountsItsAchievement() {
        Player player = this.player();
        new ItemSlot(player, new AbstractAttributes("furnace", false, 3), 2, 0, 0).onTake(player, new ItemStack(Items.ironIngot));
        assertEquals(1, player.getStats().getStatValue(GridRegistry.ACQUIRE_IRON));
    }

    @Test
    public void thornsHurtsTheAttackerAndWearsTheArmourMore() {
        Player wearer = this.player();
        Player attacker = this.player();
        ItemStack chest = new ItemStack(Items.ironChestplate);
        chest.addEnchantment(BaseUnit.ARROW, 12);
        wearer.setEquipment(3, chest);
        assertTrue(BaseUnit.ARROW.canApply(chest));
        float before = attacker.getHealth();

        BaseUnit.ARROW.shoot(wearer, attacker, 12);

        assertEquals(before - 2.0F, attacker.getHealth(), 1.0E-6F);
        assertEquals(3, chest.getItemDamage());
    }

    @Test
    public void iceByABrightLightMeltsAndInAPeacefulWorldIsGone() {
        AttackGoal ice = new AttackGoal();
        BlockPos pos = new BlockPos(0, 64, 0);
        this.world.setBlock(pos.offset(Facing.EAST), Blocks.glowstone);
        Blocks.glowstone.lightValue = 15;
        try {
            this.world.setBlock(pos, ice);
            ice.tick(this.world, pos, new Random(1L));
            assertSame(Blocks.WATER, this.world.getBlockState(pos));

            this.world.worldInfo.setDifficulty(Difficulty.PEACEFUL);
            this.world.setBlock(pos, ice);
            ice.tick(this.world, pos, new Random(1L));
            assertSame(Blocks.air, this.world.getBlockState(pos));
        } finally {
            Blocks.glowstone.lightValue = 0;
        }
    }

    @Test
    public void fireworkTooltipListsEachBurstWithItsColoursAndTrail() {
        NbtCompound burst = new NbtCompound();
        burst.setIntArray("colours", new int[] {0xFF0000});
        burst.setBoolean("trail", true);
        ListTag bursts = new ListTag();
        bursts.add(burst);
        NbtCompound firework = new NbtCompound();
        firework.setTag("", bursts);
        NbtCompound tag = new NbtCompound();
        tag.setTag("", firework);
        ItemStack stack = new ItemStack(Items.projectileItem);
        stack.setTagCompound(tag);
        List lines = new ArrayList();

        stack.getItem().addInformation(stack, null, lines, false);

        assertEquals(3, lines.size());
        assertTrue(((String) lines.get(1)).endsWith("#ff0000"));
    }

    @Test
    public void dispensedBlockIsPlacedInFrontOnlyWhereThereIsRoom() {
        final BlockPos pos = new BlockPos(8, 64, 8);
        Locatable dispenser = TestWorld.dispenserAt(this.world, pos, 5);
        BlockPos front = pos.offset(ActionUtil.getFacing(5));
        ItemStack stack = new ItemStack(ItemType.fromBlock(Blocks.trackingActionBlock), 2);

        new TrackingAction().blend(dispenser, stack);
        assertSame(Blocks.DISPENSED_BLOCK, this.world.getBlockState(front));
        assertEquals(1, stack.getCount());

        new TrackingAction().blend(dispenser, stack);
        assertEquals(1, stack.getCount());
    }

    @Test
    public void attackGoalTakesTheOwnersTargetAndDropsItBeyondFifteenBlocks() {
        Attachable mob = new Attachable(this.world) {
        };
        mob.setPosition(0.5D, 64.0D, 0.5D);
        TargetNearestTask goal = new TargetNearestTask(mob);
        assertFalse(goal.shouldExecute());

        Player target = this.player();
        target.setPosition(3.5D, 64.0D, 0.5D);
        mob.setAttackTarget(target);
        assertTrue(goal.shouldExecute());
        assertTrue(goal.continueExecuting());

        target.setPosition(20.5D, 64.0D, 0.5D);
        assertFalse(goal.continueExecuting());
        goal.resetTask();
        assertNull(goal.target);
    }
}
