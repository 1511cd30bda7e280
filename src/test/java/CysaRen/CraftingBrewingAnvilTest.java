package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.junit.Test;

/** The crafting table, brewing stand and anvil containers, opened as the blocks open them. */
public class CraftingBrewingAnvilTest {
    private final TestWorld world = new TestWorld();
    private final NamedTarget player = new NamedTarget(new ServerPlayHandlerTest.TestServer(), this.world, new GameProfile(UUID.randomUUID(), "alex"));
    private final BlockPos pos = new BlockPos(0, 64, 0);

    private PlayerEntity use(BlockState block) {
        this.world.setBlock(this.pos, block, 0, 2);
        this.player.setPosition(0.5D, 65.0D, 0.5D);
        this.world.getBlockState(this.pos).onBlockActivated(this.world, this.pos, this.player, Facing.UP, 0.0F, 0.0F, 0.0F);
        return this.player.openContainer;
    }

    @Test
    public void theCraftingTableCraftsByTheRecipesAndGivesTheGridBackOnClose() {
        PlayerEntity table = this.use(Blocks.CRAFTING_TABLE);
        assertTrue(table instanceof ClickHandler);
        assertTrue(table.canInteractWith(this.player));
        table.getSlot(1).putStack(new ItemStack(Items.paper, 2));
        table.getSlot(2).putStack(new ItemStack(Items.leather));
        table.getSlot(3).putStack(new ItemStack(Items.paper));
        assertNull(table.getSlot(0).getStack());
        table.getSlot(5).putStack(new ItemStack(Items.paper));
        assertSame(Items.book, table.getSlot(0).getStack().getItem());
        table.slotClick(0, 1, 0, this.player);
        assertSame(Items.book, this.player.heldStack.getItem());
        assertEquals(1, table.getSlot(1).getStack().getCount());
        assertNull(table.getSlot(2).getStack());
        assertNull(table.getSlot(0).getStack());
        this.player.heldStack = null;
        this.player.closeContainer();
        assertSame(Items.paper, this.player.inventory.getStack(0).getItem());
        assertEquals(1, this.player.inventory.getStack(0).getCount());
    }

    @Test
    public void theBrewingStandsIngredientSlotTakesOnlyWhatBrews() {
        ContainerWrapper stand = new ContainerWrapper(this.player.inventory, new AbstractAttributes("stand", false, 4));
        ItemType special = new GatedEnumHandler(false);
        assertFalse(stand.getSlot(3).mayPlace(new ItemStack(special, 1, 0)));
        assertFalse(stand.getSlot(3).mayPlace(new ItemStack(new ItemType())));
        this.player.heldStack = new ItemStack(special, 1, 3);
        stand.slotClick(3, 0, 0, this.player);
        assertSame(special, stand.getSlot(3).getStack().getItem());
        assertNull(this.player.heldStack);
    }

    @Test
    public void theAnvilRenamesAndJoinsTwoOfAKindForLevels() {
        PlayerEntity opened = this.use(Blocks.anvil);
        assertTrue(opened instanceof TaskQueue);
        TaskQueue anvil = (TaskQueue) opened;
        ItemType tool = new ItemType().setMaxDamage(100);
        anvil.getSlot(0).putStack(new ItemStack(tool, 1, 80));
        anvil.getSlot(1).putStack(new ItemStack(tool, 1, 50));
        anvil.updateItemName("mine");
        assertEquals(3, anvil.cost);
        assertEquals(30, anvil.getSlot(2).getStack().getItemDamage());
        assertEquals("mine", anvil.getSlot(2).getStack().getDisplayName());
        this.player.experienceLevel = 2;
        anvil.slotClick(2, 0, 0, this.player);
        assertNull(this.player.heldStack);
        this.player.experienceLevel = 5;
        anvil.slotClick(2, 0, 0, this.player);
        assertEquals(30, this.player.heldStack.getItemDamage());
        assertEquals(2, this.player.experienceLevel);
        assertNull(anvil.getSlot(0).getStack());
        assertNull(anvil.getSlot(1).getStack());
    }

    @Test
    public void theAnvilMakesNothingOfAStackThatDoesNotFitOrOfNoWork() {
        TaskQueue anvil = (TaskQueue) this.use(Blocks.anvil);
        ItemType tool = new ItemType().setMaxDamage(100);
        anvil.getSlot(0).putStack(new ItemStack(tool, 1, 80));
        assertNull(anvil.getSlot(2).getStack());
        anvil.getSlot(1).putStack(new ItemStack(new ItemType()));
        anvil.updateItemName("mine");
        assertNull(anvil.getSlot(2).getStack());
        this.player.closeContainer();
        assertEquals(80, this.player.inventory.getStack(0).getItemDamage());
    }

    @Test
    public void aPlacedAnvilKeepsTheWearOfItsItem() {
        this.world.setBlock(this.pos, Blocks.stone, 0, 2);
        this.player.setPosition(0.5D, 65.0D, 3.5D);
        ItemStack worn = new ItemStack(ItemType.fromBlock(Blocks.anvil), 1, 2);
        assertTrue(worn.getItem().onItemUse(worn, this.player, this.world, this.pos, Facing.UP, 0.5F, 1.0F, 0.5F));
        assertSame(Blocks.anvil, this.world.getBlockState(this.pos.up()));
        assertEquals(2, Blocks.anvil.damageDropped(this.world.getBlockMeta(this.pos.up())));
    }
}
