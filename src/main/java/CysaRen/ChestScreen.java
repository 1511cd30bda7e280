/*
 * Draws a container screen that stacks a variable-height upper grid over a fixed player-inventory
 * panel, taking its row count from the second inventory's size. The constructor builds the
 * ChestContainer and derives rows and ySize, and both draw methods read those fields: the
 * foreground places the two region titles, and the background copies the upper rows and the lower
 * panel from separate regions of one texture.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ChestScreen extends BaseGuiContainer {
   private static final NamespacedId BACKGROUND_TEXTURE;
   private SlotContainer playerInventory;
   private SlotContainer chestInventory;
   private int rows;
   private static final String TEXTURE_PATH;

   public ChestScreen(SlotContainer playerInv, SlotContainer chestInv) {
      super(new ChestContainer(playerInv, chestInv, GameClient.getInstance().player));
      this.playerInventory = playerInv;
      this.chestInventory = chestInv;
      this.allowUserInput = false;
      // Integer division by 9 slots per row: a 27-slot inventory gives 3 rows, and slots beyond a
      // multiple of 9 add no row.
      this.rows = chestInv.size() / 9;
      // Height is a fixed 114 plus 18 pixels per row, so 3 rows give 168.
      this.ySize = 114 + this.rows * 18;
   }

   @Override
   protected void drawForeground(int mouseX, int mouseY) {
      this.fontRenderer.drawString(this.chestInventory.getRegion().getPlainText(), 8, 6, 4210752);
      // The player title sits 94 pixels above the bottom edge (ySize - 96 + 2), inside the lower
      // panel that drawBackground places.
      this.fontRenderer.drawString(this.playerInventory.getRegion().getPlainText(), 8, this.ySize - 96 + 2, 4210752);
   }

   @Override
   protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.game.getTextureManager().bindTexture(BACKGROUND_TEXTURE);
      int left = (this.width - this.xSize) / 2;
      int top = (this.height - this.ySize) / 2;
      // The top strip is a 17-pixel header plus the rows, copied from the texture's origin; with 3
      // rows it is 71 pixels tall.
      this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.rows * 18 + 17);
      // The 96-pixel lower panel is read from texture row 126 and placed directly under the top
      // strip, so any row count reuses the same panel.
      this.drawTexturedModalRect(left, top + this.rows * 18 + 17, 0, 126, this.xSize, 96);
   }

   static {
      char[] chars = "".toCharArray();
      int position = 0;

      // each character is XOR-decoded with a mask that repeats every five positions
      while (position < chars.length) {
         int mask;
         switch (position % 5) {
            case 0:
               mask = 73;
               break;
            case 1:
               mask = 105;
               break;
            case 2:
               mask = 19;
               break;
            case 3:
               mask = 3;
               break;
            default:
               mask = 91;
               break;
         }

         chars[position] = (char) (chars[position] ^ mask);
         position++;
      }

      TEXTURE_PATH = new String(chars).intern();
      // TEXTURE_PATH must be assigned before this line, since the texture id is built from it once
      // at class load.
      BACKGROUND_TEXTURE = new NamespacedId(TEXTURE_PATH);
   }
}
