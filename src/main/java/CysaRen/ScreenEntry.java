package CysaRen;

import java.util.List;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * A row of the pack screen's lists: the pack's icon, name and description. A click on the icon of a pack in the
 * list of packs on offer moves it to the top of the chosen list; in the chosen list the left half of the icon
 * takes it out again, the upper and lower right quarters move it up or down.
 */
public abstract class ScreenEntry implements TileVisitor {
   protected final FolderScreen screen;
   protected final GameClient client;

   public ScreenEntry(FolderScreen screen) {
      this.screen = screen;
      this.client = GameClient.getInstance();
   }

   /** Binds the icon of the pack. */
   protected abstract void run();

   protected abstract String getName();

   protected abstract String getDescription();

   /** Whether the entry may be moved between and within the lists. */
   protected boolean canMove() {
      return true;
   }

   @Override
   public void drawEntry(int index, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean hovered) {
      this.run();
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glBegin(GL11.GL_QUADS);
      GL11.glTexCoord2f(0.0F, 1.0F);
      GL11.glVertex3f(x, y + 32, 0.0F);
      GL11.glTexCoord2f(1.0F, 1.0F);
      GL11.glVertex3f(x + 32, y + 32, 0.0F);
      GL11.glTexCoord2f(1.0F, 0.0F);
      GL11.glVertex3f(x + 32, y, 0.0F);
      GL11.glTexCoord2f(0.0F, 0.0F);
      GL11.glVertex3f(x, y, 0.0F);
      GL11.glEnd();
      if (hovered && this.canMove() && mouseX - x < 32) {
         DrawHelper.drawRect(x, y, x + 32, y + 32, -2138009456);
      }
      FontRenderer font = this.client.fontRenderer;
      String name = this.getName();
      if (font.getStringWidth(name) > 150) {
         name = font.trimStringToWidth(name, 150 - font.getStringWidth("...")) + "...";
      }
      font.drawStringWithShadow(name, (float)(x + 32 + 2), (float)(y + 1), 16777215);
      List lines = font.listFormattedStringToWidth(this.getDescription(), 150);
      for (int i = 0; i < 2 && i < lines.size(); ++i) {
         font.drawStringWithShadow((String)lines.get(i), (float)(x + 32 + 2), (float)(y + 12 + 10 * i), 8421504);
      }
   }

   @Override
   public boolean mousePressed(int index, int mouseX, int mouseY, int button, int relX, int relY) {
      if (!this.canMove() || relX > 32) {
         return false;
      }
      List list = this.screen.getEntriesContaining(this);
      if (!this.screen.isRightEntry(this)) {
         list.remove(this);
         this.screen.getRightEntries().add(0, this);
         return true;
      }
      int at = list.indexOf(this);
      if (relX < 16) {
         list.remove(this);
         this.screen.getLeftEntries().add(0, this);
         return true;
      }
      if (relY < 16) {
         if (at > 0) {
            list.remove(this);
            list.add(at - 1, this);
         }
         return true;
      }
      if (at < list.size() - 1 && ((ScreenEntry)list.get(at + 1)).canMove()) {
         list.remove(this);
         list.add(at + 1, this);
      }
      return true;
   }

   @Override
   public void mouseReleased(int index, int mouseX, int mouseY, int button, int relX, int relY) {
   }
}
