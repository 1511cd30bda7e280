/*
 * Widget that draws a labelled bar holding a row of small option boxes, then maps clicks on those
 * boxes to keys in its options map. The boxes sit at the right edge, one for each map entry, and
 * are placed right to left. Box i maps to the i-th key of the map's keySet order, and drawing,
 * clicking and tooltips all use that same order. Activity is set by mouseClicked, and
 * onFocusGained draws the boxes only while the widget is active. isClickable is what stores the
 * chosen key and reports it to the parent.
 */
package CysaRen;

import java.util.HashMap;

public final class DropdownWidget extends ListEntry {
   private String text;
   private boolean active;
   private HashMap options;
   /**
    * Holds a key taken from the options map, not the position of a box in the row.
    */
   private int selectedIndex;
   final GameClient screen;

   public DropdownWidget(GameClient screen, GuiComponent parent, HashMap options, String text, int x, int y) {
      super(screen);

      this.options = new HashMap();
      this.screen = screen;
      this.setParent(parent);
      this.setOptions(options);
      this.setText3(text);
      this.setX(x);
      this.setY(y);
      this.setWidth(94);
      this.setHeight(15);
   }

   public void setOptions(HashMap options) {
      this.options = options;
   }

   public HashMap getOptions() {
      return this.options;
   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   @Override
   public void onFocusGained() {
      int flowFlag = GameClient.flowFlag;
      TextColor textColor = GameClient.instance.textColor;
      // Packs the theme colour as ARGB with a fixed alpha of 0x60, and each channel is masked to
      // one byte; for example red 1.0 gives 255, which lands in bits 16 to 23.
      int rgb = 0x60000000 | ((int) (textColor.red * 255.0F) & 0xff) << 16
            | ((int) (textColor.green * 255.0F) & 0xff) << 8
            | ((int) (textColor.blue * 255.0F) & 0xff) << 0;
      // The inactive colour 1610612736 equals 0x60000000, which has the same alpha and zero RGB.
      this.drawRect(this.getWidth(), this.getHeight(), this.getX(), this.getY(), this.isActive() ? rgb : 1610612736);
      String text = this.getText3();

      // A set flag trims one character before the first width check.
      if (flowFlag != 0) {
         text = text.substring(0, text.length() - 1);
      }

      // Room left for the label is the width minus 13 pixels for each option minus 3; with the
      // default width of 94 and two options that is 94 - 26 - 3 = 65. The label is trimmed only
      // while active, so an inactive widget draws it in full.
      while (this.getStringWidth(text) > this.getWidth() - 13 * this.getOptions().size() - 3 && this.isActive()) {
         text = text.substring(0, text.length() - 1);
      }

      this.drawString(text, this.getX() + 2, this.getY() + 4);
      if (!this.isActive()) {
         return;
      }

      // A set flag draws the first option box without the bounds check.
      for (int i = 0; flowFlag != 0 && i == 0 || i < this.getOptions().size(); ++i) {
         // Box i starts 13 * (i + 1) pixels left of the right edge. Each box is an 11x11 square
         // with a 9x9 square inset by one pixel.
         this.drawRect(11, 11, this.getX() + this.getWidth() - 13 * (i + 1), this.getY() + 2, -1442840576);
         this.drawRect(9, 9, this.getX() + this.getWidth() - 13 * (i + 1) + 1, this.getY() + 3, -1442840576);
      }
   }

   public boolean isActive() {
      return this.active;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   public void setSelectedIndex(int selectedIndex) {
      this.selectedIndex = selectedIndex;
   }

   @Override
   public boolean isClickable(int mouseX, int mouseY) {
      int flowFlag = GameClient.flowFlag;

      // A set flag tests the first option box without the bounds check.
      for (int i = 0; flowFlag != 0 && i == 0 || i < this.getOptions().size(); ++i) {
         // Uses the same geometry as the drawing loop, so the hit areas match the drawn boxes.
         if (this.isMouseOver(mouseX, mouseY, this.getX() + this.getWidth() - 13 * (i + 1), this.getY() + 2, 11, 11)) {
            // The cast requires every key to be an Integer. Position i is turned back into its key
            // through keySet order.
            this.setSelectedIndex((Integer) this.getOptions().keySet().toArray()[i]);
            // The parent receives the key that was just stored, not the box position.
            this.getParent().onAction(this.getSelectedIndex(), this);
            return true;
         }
      }

      return false;
   }

   public String getText3() {
      return this.text;
   }

   /**
    * The widget becomes active only when the click falls inside its own bounds, and a click on a
    * box shows that option's text instead of selecting it.
    */
   @Override
   public void mouseClicked(int mouseX, int mouseY) {
      int flowFlag = GameClient.flowFlag;
      this.setActive(this.isMouseOver(mouseX, mouseY, this.getX(), this.getY(), this.getWidth(), this.getHeight()));

      // A set flag tests the first option box without the bounds check.
      for (int i = 0; flowFlag != 0 && i == 0 || i < this.getOptions().size(); ++i) {
         if (this.isMouseOver(mouseX, mouseY, this.getX() + this.getWidth() - 13 * (i + 1), this.getY() + 2, 11, 11)) {
            // Looks up the value for the key under the mouse and shows it 10 pixels above the
            // pointer.
            GameClient.instance.drawTooltip((String) this.getOptions().get(this.getOptions().keySet().toArray()[i]), mouseX, mouseY - 10);
            return;
         }
      }

      // Reached only when no option box was under the mouse.
      this.setText((String) null);
   }

   public void setText3(String text) {
      this.text = text;
   }
}
