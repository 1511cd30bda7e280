package CysaRen;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import render.Tessellator;

public class BlockItemJoinTest {

    /** A sapling's item (a block item with kinds) set in a pot is drawn in it, as a plain flower is. */
    @Test
    public void aPottedSaplingIsDrawnInThePot() throws Exception {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(4, 64, 4);
        BlockState pot = BlockState.getByName("flowerpotblock");
        world.setBlock(pos, pot, 0, 3);
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "gardener")) {
        };
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Blocks.sapling, 1, 1);
        BlockModelRenderer renderer = new BlockModelRenderer();
        renderer.setWorld(world);
        AbstractAudioTask icon = new AbstractAudioTask("test");
        icon.setPixels(new int[16 * 16], 16, 16);
        icon.initSprite(256, 256, 16, 32, false);
        renderer.setOverrideIcon(icon);
        try {
            Tessellator.instance.beginQuads();
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test; it is never drawn (there is no GL here)
        }
        Field vertices = Tessellator.class.getDeclaredField("vertexCount");
        vertices.setAccessible(true);
        int start = vertices.getInt(Tessellator.instance);
        renderer.renderBlock(pot, pos);
        int empty = vertices.getInt(Tessellator.instance) - start;

        assertTrue(pot.onBlockActivated(world, pos, player, Facing.UP, 0.5F, 0.5F, 0.5F));
        start = vertices.getInt(Tessellator.instance);
        renderer.renderBlock(pot, pos);
        assertTrue(vertices.getInt(Tessellator.instance) - start > empty);
    }
}
