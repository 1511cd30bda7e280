package CysaRen;

import java.util.List;

/** The pack screen's list of the packs in use, the top one laid over the others. */
public class SlotPanel extends AbstractEntryList {

   public SlotPanel(GameClient client, int width, int height, List entries) {
      super(client, width, height, entries);
   }

   @Override
   protected String getTitle() {
      return "Selected";
   }
}
