package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.Random;
import java.util.UUID;

import org.junit.Test;

/** Fields and calls that named one thing by another's name: buckets in a dispenser, the filled bottle, ice, the crafting result slot. */
public class ItemNameSlipsTest {
    private final TestWorld world = new TestWorld();
    private final NamedTarget player = new NamedTarget(new ServerPlayHandlerTest.TestServer(), this.world, new GameProfile(UUID.randomUUID(), "alex"));

    @Test
    public void dispensedWaterBucketPoursAndLeavesTheBucketTheEmptyOneIsDispensedAs() {
        Bootstrap2.init();
        BlockPos pos = new BlockPos(2, 70, 2);
        this.world.setBlock(pos, Blocks.cobblestone, Facing.EAST.getIndex(), 2);
        ItemStack left = ((BlendFunction) ActionUtil.registry.get(Items.ITEM_TWO)).blend(new WorldPosition(this.world, pos), new ItemStack(Items.ITEM_TWO));
        assertSame(Blocks.FLOWING_WATER, this.world.getBlockState(pos.offset(Facing.EAST)));
        assertSame(Items.bucket, left.getItem());
        assertTrue(ActionUtil.registry.get(Items.bucket) instanceof ReferenceTracker);
    }

    @Test
    public void lastBottleDippedInWaterBecomesTheWaterPotion() {
        this.world.setBlock(new BlockPos(2, 69, 2), Blocks.WATER, 0, 2);
        this.player.setPosition(2.5D, 70.0D, 2.5D);
        this.player.prevPosX = this.player.posX;
        this.player.prevPosY = this.player.posY;
        this.player.prevPosZ = this.player.posZ;
        this.player.rotationPitch = this.player.prevRotationPitch = 90.0F;
        ItemStack filled = Items.glassBottle.onItemRightClick(new ItemStack(Items.glassBottle, 1, 0), this.world, this.player);
        assertSame(Items.DEFAULT_ITEM, filled.getItem());
        assertEquals(0, filled.getItemDamage());
    }

    @Test
    public void iceBrokenOverGroundLeavesWaterAndMeltsOnlyByBlockLight() {
        Bootstrap2.init();
        BlockPos pos = new BlockPos(4, 64, 4);
        this.world.setBlock(pos.down(), Blocks.stone, 0, 2);
        this.world.setBlock(pos, Blocks.ICE, 0, 2);
        Blocks.ICE.harvestBlock(this.world, this.player, pos, 0);
        assertSame(Blocks.FLOWING_WATER, this.world.getBlockState(pos));

        this.world.setBlock(pos, Blocks.ICE, 0, 2);
        assertTrue(Blocks.ICE.getTickRandomly());
        Blocks.ICE.randomTick(this.world, pos, new Random(1));
        assertSame(Blocks.ICE, this.world.getBlockState(pos));
        // no registered block gives off light yet: lend the glowstone some
        this.world.setBlock(pos.offset(Facing.EAST), Blocks.glowstone, 0, 2);
        Blocks.glowstone.lightValue = 15;
        try {
            Blocks.ICE.randomTick(this.world, pos, new Random(1));
        } finally {
            Blocks.glowstone.lightValue = 0;
        }
        assertSame(Blocks.WATER, this.world.getBlockState(pos));
    }

    @Test
    public void craftingTableResultIsTakenWholeAndShowsTheNextMakeAfterward() {
        BlockPos pos = new BlockPos(0, 64, 0);
        this.world.setBlock(pos, Blocks.CRAFTING_TABLE, 0, 2);
        this.player.setPosition(0.5D, 65.0D, 0.5D);
        Blocks.CRAFTING_TABLE.onBlockActivated(this.world, pos, this.player, Facing.UP, 0.0F, 0.0F, 0.0F);
        PlayerEntity table = this.player.openContainer;
        assertTrue(table.getSlot(0) instanceof AchievementSlot);
        table.getSlot(1).putStack(new ItemStack(Items.bone, 2));
        table.slotClick(0, 1, 0, this.player);
        assertEquals(3, this.player.heldStack.getCount());
        assertEquals(1, table.getSlot(1).getStack().getCount());
        assertEquals(3, table.getSlot(0).getStack().getCount());
    }
}
