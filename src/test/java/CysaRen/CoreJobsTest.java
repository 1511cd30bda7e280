package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

/** Audit of the core types as the program joins them: item stacks used up in the hand or handed out by a block. */
public class CoreJobsTest {

    @BeforeClass
    public static void startUp() {
        Bootstrap2.init();
    }

    /** The last carrot planted leaves the hand empty: the use lowers one count name, the handler reads the count. */
    @Test
    public void theLastItemUsedOnABlockLeavesTheHandEmpty() {
        World world = new TestWorld();
        BlockPos soil = new BlockPos(0, 63, 0);
        world.setBlock(soil, Blocks.farmland, 0, 3);
        ServerPlayHandlerTest.TestServer server = new ServerPlayHandlerTest.TestServer();
        NamedTarget player = new NamedTarget(server, world, new GameProfile(UUID.randomUUID(), "ann"));
        ServerPlayHandler handler = new ServerPlayHandler(server, null, player);
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Items.carrot, 1);
        handler.visit(new BlockPlacement(soil, 1, null, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.carrots, world.getBlockState(soil.up()));
        assertNull(player.inventory.getCurrentItem());
    }

    /** The same for an item used in the air: the last lily pad laid on dark water leaves the hand empty. */
    @Test
    public void theLastItemUsedInTheAirLeavesTheHandEmpty() {
        World world = new TestWorld();
        BlockPos pool = new BlockPos(0, 62, 0);
        world.setBlock(pool, Blocks.water, 0, 3);
        world.setBlock(new BlockPos(0, 70, 0), Blocks.stone, 0, 3);
        ServerPlayHandlerTest.TestServer server = new ServerPlayHandlerTest.TestServer();
        NamedTarget player = new NamedTarget(server, world, new GameProfile(UUID.randomUUID(), "ann"));
        player.setLocationAndAngles(0.5D, 64.0D, 0.5D, 0.0F, 90.0F);
        ServerPlayHandler handler = new ServerPlayHandler(server, null, player);
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Blocks.LILY_PAD, 1);
        handler.visit(new BlockPlacement(player.inventory.getCurrentItem()));
        assertSame(Blocks.LILY_PAD, world.getBlockState(pool.up()));
        assertNull(player.inventory.getCurrentItem());
    }

    /** A block that hands out its last item empties the slot, whichever count name the item's behaviour lowered. */
    @Test
    public void handingOutTheLastItemEmptiesTheSlot() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(4, 64, 4);
        ItemHolder holder = new ItemHolder();
        world.setBlockEntity(pos, holder);
        holder.setStackInSlot(0, new ItemStack(Blocks.entityDispenseBlock, 1));
        new ActionUtil().updateTick(world, pos);
        assertEquals(1, world.entityList.size());
        assertNull(holder.getStackInSlot(0));
    }
}
