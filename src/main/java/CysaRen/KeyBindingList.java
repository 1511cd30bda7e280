package CysaRen;

import java.util.Arrays;

import org.apache.commons.lang3.ArrayUtils;

public class KeyBindingList extends AbstractSlotPanel {
   final Preferences settings;
   final GameClient context;
   private final TileVisitor[] entries;
   int maxCost = 0;

   public KeyBindingList(Preferences settings, GameClient client) {
      super(client, settings.width, settings.height, 63, settings.height - 32, 20);
      int singlePass = Config.SINGLE_PASS;
      this.settings = settings;
      this.context = client;
      RegistryEntry[] sorted = (RegistryEntry[])ArrayUtils.clone(client.settings.allKeyBindings);
      this.entries = new TileVisitor[sorted.length + RegistryEntry.getNameSet().size()];
      Arrays.sort(sorted);
      int slot = 0;
      String lastDisplayName = null;
      RegistryEntry[] list = sorted;
      int count = list.length;

      for(int i = 0; i < count; ++i) {
         RegistryEntry entry = list[i];
         String displayName = entry.getDisplayName();
         // a heading is inserted whenever the display name changes
         if (!displayName.equals(lastDisplayName)) {
            lastDisplayName = displayName;
            this.entries[slot++] = new CenteredTextRenderer(this, displayName);
         }

         int width = client.fontRenderer.getStringWidth(I18n.translate(entry.getKey()));

         try {
            if (width > this.maxCost) {
               this.maxCost = width;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         this.entries[slot++] = new ListEntryWidget(this, entry);
         if (singlePass != 0) {
            break;
         }
      }

   }

   @Override
   protected int getItemCount() {
      return this.entries.length;
   }

   @Override
   public TileVisitor getSlot(int index) {
      return this.entries[index];
   }

   @Override
   protected int getScrollBarX() {
      return super.getScrollBarX() + 15;
   }

   @Override
   public int getListWidth() {
      return super.getListWidth() + 32;
   }
}
