package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

/** The stone brick's kinds, the map's base and the smelted fish's achievement, as the registries fill them. */
public class LeftoverJoinsBlocksTest {

    @Test
    public void stoneBrickKeepsItsFourKindsAndTheMapIsAMap() {
        ItemType item = ItemType.fromBlock(Blocks.stonebrick);
        List kinds = new ArrayList();
        item.getSubItems(item, item.getCategory(), kinds);
        assertEquals(4, kinds.size());

        TestWorld world = new TestWorld();
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "tester")) {
        };
        player.setPosition(2.5D, 70.0D, 2.5D);
        BlockPos floor = new BlockPos(2, 69, 2);
        world.setBlock(floor, Blocks.cobblestone, 0, 2);
        item.onItemUse(new ItemStack(item, 1, 3), player, world, floor, Facing.UP, 0.5F, 1.0F, 0.5F);
        assertSame(Blocks.stonebrick, world.getBlockState(floor.offset(Facing.UP)));
        assertEquals(3, world.getMetadata(floor.offset(Facing.UP)));

        assertTrue(Items.map.isValid());
    }

    @Test
    public void takingASmeltedFishCountsItsAchievement() {
        Player player = new Player(new TestWorld(), new GameProfile(UUID.randomUUID(), "tester")) {
        };
        ItemStack fish = SmeltingRecipes.getInstance().find(new ItemStack(Items.fish));
        new ItemSlot(player, new AbstractAttributes("furnace", false, 3), 2, 0, 0).onTake(player, fish);
        assertEquals(1, player.getStats().getStatValue(GridRegistry.COOK_FISH));
    }
}
