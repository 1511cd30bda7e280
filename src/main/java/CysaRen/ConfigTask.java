/*
 * A folder-screen entry that wraps one ImageAsset, taking its labels from the asset and displaying
 * it through the client's texture manager when the entry is run.
 */
package CysaRen;

public class ConfigTask extends ScreenEntry {
   private final ImageAsset asset;

   public ConfigTask(FolderScreen screen, ImageAsset asset) {
      super(screen);
      this.asset = asset;
   }

   @Override
   protected void run() {
      this.asset.display(GameClient.getInstance().getTextureManager());
   }

   @Override
   protected String getName() {
      return this.asset.getDescription();
   }

   @Override
   protected String getDescription() {
      return this.asset.getName();
   }

   /**
    * Exposes the wrapped asset so callers can reach it without going through the entry's display
    * path.
    */
   public ImageAsset getWrapped() {
      return this.asset;
   }
}
