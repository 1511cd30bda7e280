/*
 * Screen for a slot inventory drawn above the player's inventory. The constructor wraps both
 * inventories in one HopperContainer, drawForeground labels each section, and drawBackground
 * centers a single texture whose name is built once in the static initializer.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ContainerGui extends BaseGuiContainer {
   private static final NamespacedId backgroundTexture;
   private SlotContainer playerInventory;
   private SlotContainer chestInventory;
   private static final String backgroundTexturePath;

   public ContainerGui(PlayerInventory playerInventory, SlotContainer chestInventory) {
      super(new HopperContainer(playerInventory, chestInventory, GameClient.getInstance().player));
      this.playerInventory = playerInventory;
      this.chestInventory = chestInventory;
      // Turns off the default dimmed backdrop, so only the textured panel is drawn behind the
      // slots.
      this.drawDefaultBackground = false;
      // A height of 133 puts the player-inventory label at ySize - 96 + 2 = 39 pixels from the
      // panel's top.
      this.ySize = 133;
   }

   @Override
   protected void drawForeground(int mouseX, int mouseY) {
      // Labels use each inventory's formatted region text, drawn in color 0x404040 (decimal
      // 4210752).
      this.fontRenderer.drawString(this.chestInventory.getRegion().getFormattedText(), 8, 6, 4210752);
      this.fontRenderer.drawString(this.playerInventory.getRegion().getFormattedText(), 8, this.ySize - 96 + 2, 4210752);
   }

   @Override
   protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
      // Resets the GL color to opaque white so the texture is drawn with its own colors and not
      // with a tint left by earlier drawing.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.game.getTextureManager().bindTexture(backgroundTexture);
      // Centers the panel with integer division; for example, a screen height of 480 and ySize 133
      // give top = (480 - 133) / 2 = 173.
      int left = (this.width - this.xSize) / 2;
      int top = (this.height - this.ySize) / 2;
      this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
   }

   static {
      char[] chars = "".toCharArray();
      int i = 0;
      // each character is XOR-ed with a repeating five-value key
      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 115;
            break;
         case 1:
            key = 34;
            break;
         case 2:
            key = 77;
            break;
         case 3:
            key = 110;
            break;
         default:
            key = 117;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      // Must be assigned before the next line, because the texture id is built from this path.
      backgroundTexturePath = (new String(chars)).intern();
      backgroundTexture = new NamespacedId(backgroundTexturePath);
   }
}
