/*
 * Shows a panel with the camera entity's X, Y and Z position, truncated to whole numbers, and the
 * quarter of the compass it faces. A checkbox with id 0 toggles the panel's visible flag, and
 * onAction keeps the checkbox's checked state in step with that flag. drawSelf draws nothing
 * unless config flag 2 is true. When it draws, it first sets the width from the uncolored text,
 * then draws the base component, the colored text and the children, in that order.
 */
package CysaRen;

public final class DirectionWidget extends GuiComponent {
   final GameClient context;
   private static final String[] strings;

   public DirectionWidget(GameClient context, int x, int y, boolean shown) {
      super(context, "", x, y, 100, 20);
      this.context = context;
      GuiButton checkbox = new GuiButton(context, this, 0, 12, 4, strings[8]);
      checkbox.checked = shown;
      this.visible = shown;
      this.children.add(checkbox);
      this.enabled = false;
   }

   @Override
   public void onAction(int buttonId, GuiComponent source) {
      if(buttonId == 0) {
         this.visible = !this.visible;
         ((GuiButton)source).checked = this.visible;
      }

   }

   @Override
   public void drawSelf(int mouseX, int mouseY) {
      if(Config.instance.getBoolean(2)) {
         // Quarter of the compass the camera faces, 0 to 3
         double direction = (int)Math.floor(this.context.getCameraEntity().rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
         String plainText = (new StringBuilder(strings[3])).append((int)this.context.getCameraEntity().posX).append(strings[7]).append((int)this.context.getCameraEntity().posY).append(strings[5]).append((int)this.context.getCameraEntity().posZ).append(strings[1]).append(direction == 2.0D?strings[4]:(direction == 1.0D?strings[2]:(direction == 0.0D?strings[6]:strings[0]))).toString();
         // The width is measured on the text without color codes, with 18 pixels added for
         // margins.
         this.width = this.context.renderer.getStringWidth(plainText) + 18;
         String valueText = this.context.highlightColor.toString();
         String labelText = this.context.resetColor.toString();
         // This holds the same pieces as plainText, but highlightColor precedes each coordinate
         // and resetColor precedes each label. The direction follows Z without a reset.
         String styledText = (new StringBuilder(String.valueOf(labelText))).append(strings[3]).append(valueText).append((int)this.context.getCameraEntity().posX).append(labelText).append(strings[7]).append(valueText).append((int)this.context.getCameraEntity().posY).append(labelText).append(strings[5]).append(valueText).append((int)this.context.getCameraEntity().posZ).append(strings[1]).append(direction == 2.0D?strings[4]:(direction == 1.0D?strings[2]:(direction == 0.0D?strings[6]:strings[0]))).toString();
         super.drawSelf(mouseX, mouseY);
         this.context.renderer.drawString(styledText, this.x + 5, this.y + 5);
         this.drawChildren(mouseX, mouseY);
      }

   }

   static {
      // Decodes the obfuscated string table
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", ""};
      strings = new String[encoded.length];
      for(int n = 0; n < encoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         for(int k = 0; k < chars.length; k++) {
            int mask;
            switch(k % 5) {
            case 0:
               mask = 9;
               break;
            case 1:
               mask = 14;
               break;
            case 2:
               mask = 1;
               break;
            case 3:
               mask = 103;
               break;
            default:
               mask = 19;
               break;
            }
            chars[k] = (char)(chars[k] ^ mask);
         }
         strings[n] = new String(chars).intern();
      }
   }
}
