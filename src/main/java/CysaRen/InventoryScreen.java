package CysaRen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Mouse;

/**
 * The inventory of a player in creative mode: a stack of every item of the game (each kind of it), in rows of
 * nine turned through with the mouse wheel. Clicking one puts it into the selected hotbar slot (one item, a full
 * stack with the right button) and tells the server of that slot.
 */
public class InventoryScreen extends GuiScreen {
    private final Player player;
    final List<ItemStack> stacks = new ArrayList<ItemStack>();
    private final LivingEntityRenderer renderer = new LivingEntityRenderer(null);
    private int firstRow;

    public InventoryScreen(Player player) {
        this.player = player;
        Iterator items = ItemType.REGISTRY.iterator();
        while (items.hasNext()) {
            ItemType item = (ItemType) items.next();
            item.getSubItems(item, item.getCategory(), this.stacks);
        }
    }

    private int getLeft() {
        return this.width / 2 - 81;
    }

    private int getRows() {
        return Math.max(1, (this.height - 40) / 18);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        for (int i = this.firstRow * 9; i < this.stacks.size() && i < (this.firstRow + this.getRows()) * 9; ++i) {
            int x = this.getLeft() + i % 9 * 18;
            int y = 20 + (i / 9 - this.firstRow) * 18;
            this.renderer.renderGuiItemWithGlint(this.fontRenderer, this.game.getTextureManager(), this.stacks.get(i), x, y);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        int column = Math.floorDiv(mouseX - this.getLeft(), 18);
        int row = Math.floorDiv(mouseY - 20, 18);
        int index = (this.firstRow + row) * 9 + column;
        if (column >= 0 && column < 9 && row >= 0 && row < this.getRows() && index < this.stacks.size()) {
            ItemStack stack = this.stacks.get(index).copy();
            stack.setCount(mouseButton == 1 ? stack.getMaxStackSize() : 1);
            int slot = this.player.inventory.currentItem;
            this.player.inventory.setStack(slot, stack);
            this.game.modeController.onSlotChanged(stack, slot);
        }
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            int lastRow = Math.max(0, (this.stacks.size() + 8) / 9 - this.getRows());
            this.firstRow = Math.max(0, Math.min(lastRow, this.firstRow - Integer.signum(wheel)));
        }
    }
}
