package CysaRen;

/** The entry of the game's own pack: always last in the chosen list, it cannot be moved. */
public class ReturnEntry extends ScreenEntry {
   private NamespacedId icon;

   public ReturnEntry(FolderScreen screen) {
      super(screen);
   }

   @Override
   protected void run() {
      if (this.icon == null) {
         java.awt.image.BufferedImage image;
         try {
            image = this.client.getAssetContext().fallbackSource.getIcon();
         } catch (java.io.IOException e) {
            throw new RuntimeException(e);
         }
         this.icon = this.client.getTextureManager().create("default_pack_icon", new ImageTexture(image));
      }
      this.client.getTextureManager().activate(this.icon);
   }

   @Override
   protected String getName() {
      return "Default";
   }

   @Override
   protected String getDescription() {
      return "The game's own look";
   }

   @Override
   protected boolean canMove() {
      return false;
   }
}
