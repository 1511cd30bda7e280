package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the click GUI's item lists: a panel of its own among the client's panels, titled with the list's name and
 * showing its entries in order (an entry by its label once it has one, else by its key). The entry-list panel
 * adds, removes and opens these; the item-list editor adds, renames, removes and reorders their entries.
 */
public class OrderedItemList extends GuiComponent {
    public final List<OrderedEntry> items = new ArrayList<OrderedEntry>();

    public OrderedItemList(GameClient client, String label, int x, int y, boolean visible) {
        super(client, label, x, y, 100, 18);
        this.visible = visible;
    }

    @Override
    public void drawSelf(int mouseX, int mouseY) {
        this.height = 20 + this.items.size() * 12;
        super.drawSelf(mouseX, mouseY);
        if (!this.enabled) {
            return;
        }
        for (int i = 0; i < this.items.size(); ++i) {
            OrderedEntry entry = this.items.get(i);
            String text = entry.label == null || entry.label.isEmpty() ? entry.key : entry.label;
            this.client.renderer.drawString(this.client.renderer.wrapText(text, this.width - 8), this.x + 5, this.y + 20 + i * 12);
        }
    }
}
