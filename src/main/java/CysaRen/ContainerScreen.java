package CysaRen;

import org.lwjgl.opengl.GL11;

public class ContainerScreen extends BaseGuiContainer {
   private static final NamespacedId backgroundTexture = new NamespacedId(ContainerScreen.texturePath);
   private final PlayerInventory container;
   public SlotContainer owner;
   private static final String texturePath = "<0i0h\u007f63B\u000eN}0d<@\u001b]s\u001a\"<@\u0013\\F\u0010s\u00106OBA";

   public ContainerScreen(PlayerInventory inventory, SlotContainer container) {
      super(new InventoryContainer(inventory, container));
      this.container = inventory;
      this.owner = container;
   }

   @Override
   protected void drawForeground(int mouseX, int mouseY) {
      String title = this.owner.getRegion().getFormattedText();
      this.fontRenderer.drawString(title, this.xSize / 2 - this.fontRenderer.getStringWidth(title) / 2, 6, 4210752);
      this.fontRenderer.drawString(this.container.getRegion().getFormattedText(), 8, this.ySize - 96 + 2, 4210752);
   }

   @Override
   protected void drawBackground(float delta, int mouseX, int mouseY) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.game.getTextureManager().bindTexture(backgroundTexture);
      int x = (this.width - this.xSize) / 2;
      int y = (this.height - this.ySize) / 2;
      this.drawTexturedModalRect(x, y, 0, 0, this.xSize, this.ySize);
   }
}
