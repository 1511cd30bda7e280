/*
 * Font renderer whose split-position lookup first goes to GameClient.textHandler.intercept. When
 * that returns true the result is 0; otherwise the inherited FontRenderer computation runs.
 */
package CysaRen;

public class CheckedSplitFinder extends FontRenderer {
   public CheckedSplitFinder(GameSettings gamesettings, NamespacedId fontTexture, TicketManager renderengine, boolean flag) {
      super(gamesettings, fontTexture, renderengine, flag);
   }

   @Override
   public int getSplitPosition(String s, int i, int j, int k, boolean flag) {
      try {
         return !GameClient.textHandler.intercept(s, i, j, k, flag) ? super.getSplitPosition(s, i, j, k, flag) : 0;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
