/*
 * Draws a container screen for a tile entity. The foreground prints the tile entity's title
 * centred at the top and the player inventory's label near the bottom. The background draws the
 * panel texture, then a vertical bar and a seven-step bubble animation, both driven by the tile
 * entity's value 0.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ProgressGui extends BaseGuiContainer {
   private static final NamespacedId backgroundTexture;
   private static final String titleText;
   private final PlayerInventory player;
   private SlotContainer tileEntity;

   public ProgressGui(PlayerInventory player, SlotContainer tileEntity) {
      super(new ContainerWrapper(player, tileEntity));
      this.player = player;
      this.tileEntity = tileEntity;
   }

   @Override
   protected void drawForeground(int mouseX, int mouseY) {
      String title = this.tileEntity.getRegion().getPlainText();
      // Centres the title by taking half the text width from half the panel width.
      this.fontRenderer.drawString(title, this.xSize / 2 - this.fontRenderer.getStringWidth(title) / 2, 6, 4210752);
      // Places the inventory label 94 pixels above the bottom edge of the panel.
      this.fontRenderer.drawString(this.player.getRegion().getPlainText(), 8, this.ySize - 96 + 2, 4210752);
   }

   @Override
   protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.game.getTextureManager().bindTexture(ProgressGui.backgroundTexture);
      // Centres the panel on the screen; the texture offsets below are relative to this corner.
      int left = (this.width - this.xSize) / 2;
      int top = (this.height - this.ySize) / 2;
      this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
      int progress = this.tileEntity.getValue(0);
      if(progress > 0) {
         // The bar shrinks from 28 pixels as progress rises toward 400. Progress 100 gives 28 ×
         // 0.75 = 21, and 400 or more gives 0, which is not drawn.
         int barHeight = (int)(28.0F * (1.0F - (float)progress / 400.0F));
         if(barHeight > 0) {
            this.drawTexturedModalRect(left + 97, top + 16, 176, 0, 9, barHeight);
         }

         int bubbleHeight;
         // Steps through seven heights every two units of progress, so progress 9 gives 9 / 2 % 7
         // = 4 and a height of 11. The default is never taken here, because progress above zero
         // makes the remainder 0 to 6.
         switch(progress / 2 % 7) {
         case 0:
            bubbleHeight = 29;
            break;
         case 1:
            bubbleHeight = 24;
            break;
         case 2:
            bubbleHeight = 20;
            break;
         case 3:
            bubbleHeight = 16;
            break;
         case 4:
            bubbleHeight = 11;
            break;
         case 5:
            bubbleHeight = 6;
            break;
         case 6:
            bubbleHeight = 0;
            break;
         default:
            bubbleHeight = barHeight;
         }

         if(bubbleHeight > 0) {
            // Keeps the bottom edge fixed at top + 43 and takes the texture rows from 29 - height,
            // so the bubbles grow upward.
            this.drawTexturedModalRect(left + 65, top + 14 + 29 - bubbleHeight, 185, 29 - bubbleHeight, 12, bubbleHeight);
         }
      }

   }

   // XOR-decodes the characters in place, starting at the given index.
   private static void decode(char[] chars,int index,int length){chars[index]= (char)(chars[index]^(index%5==0?125:index%5==1?80:index%5==2?43:index%5==3?87:94));index+=1;if(index<length)decode(chars,index,length);}

   static {
      char[] chars;
      chars = "".intern().toCharArray();
      if (chars.length > 0) decode(chars, 0, chars.length);
      titleText=new String(chars).intern();
      // Built from the same decoded string as titleText, so titleText must be assigned first.
      backgroundTexture = new NamespacedId(ProgressGui.titleText);
   }
}
