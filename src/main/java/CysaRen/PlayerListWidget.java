/*
 * Lists registry entries for which the parent's listener reports a positive value for either of
 * two stats, and draws three text lines for each. The constructor filters the entries once, so
 * stats that change later do not add or remove rows. Rows cannot be selected. Each row shows a
 * translated name, a line built from the first stat and a line built from the second, and a line
 * uses a fallback label and a different colour when its stat is zero.
 */
package CysaRen;

import render.Tessellator;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class PlayerListWidget extends SlotList {
    final MainMenuScreen parent;
    private final List entries = Lists.newArrayList();
    private static final String[] labels;

    static {
        labels = new String[] {decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
    }

    // XOR-decodes an embedded string constant
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 2;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public PlayerListWidget(MainMenuScreen menuScreen) {
        // Slot height is four text lines: the name, the two stat lines and a gap.
        super(menuScreen.game, menuScreen.width, menuScreen.height, 32, menuScreen.height - 64, menuScreen.fontRenderer.fontHeight * 4);
        // A nonzero Config.SINGLE_PASS ends the scan after the first registry entry, whether or
        // not that entry was kept.
        int singlePass = Config.SINGLE_PASS;
        this.parent = menuScreen;
        // Selection is also disabled through the overrides below: setSelected ignores clicks and
        // isSelected always returns false.
        this.selectable = false;
        Iterator iterator = EntityLoader.REGISTRY.values().iterator();

        while (iterator.hasNext()) {
            ChunkPos info = (ChunkPos)iterator.next();

            // An entry is kept when either stat is above zero, so an entry with one stat at zero
            // still shows and gets the fallback line for that stat.
            if (menuScreen.listener.getStatValue(info.minCorner) > 0 || menuScreen.listener.getStatValue(info.maxCorner) > 0) {
                this.entries.add(info);
            }

            if (singlePass != 0) {
                break;
            }
        }
    }

    @Override
    protected int getItemCount() {
        return this.entries.size();
    }

    @Override
    protected void setSelected(int index, boolean doubleClick, int mouseX, int mouseY) {}
    @Override
    protected boolean isSelected(int index) {return false;}

    @Override
    protected int getContentHeight() {
        // Matches the slot height passed to the constructor, so three entries with a font height
        // of 9 give 108 pixels.
        return this.getItemCount() * this.parent.fontRenderer.fontHeight * 4;
    }
    @Override
    protected void reloadSlots() {
        this.parent.drawDefaultBackground();
    }

    @Override
    protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
        ChunkPos info = (ChunkPos) this.entries.get(index);
        // The translation key is built by placing the entity's looked-up name between labels[4]
        // and labels[5].
        String name = I18n.translate(labels[4] + EntityLoader.getNameById(info.coordX) + labels[5]);
        int minCount = this.parent.listener.getStatValue(info.minCorner);
        int maxCount = this.parent.listener.getStatValue(info.maxCorner);
        // Both formatted lines are built first and then replaced when their stat is zero, so a
        // zero stat shows a message that takes only the name.
        String topLine = I18n.translate(labels[0], new Object[] {Integer.valueOf(minCount), name});
        String bottomLine = I18n.translate(labels[1], new Object[] {name, Integer.valueOf(maxCount)});

        if (minCount == 0) {
            topLine = I18n.translate(labels[2], new Object[] {name});
        }
        if (maxCount == 0) {
            bottomLine = I18n.translate(labels[3], new Object[] {name});
        }
        // The name is drawn 10 pixels left of the stat lines, which makes it stand out as a
        // heading.
        this.parent.drawString(this.parent.fontRenderer, name, x + 2 - 10, y + 1, 16777215);
        this.parent.drawString(this.parent.fontRenderer, topLine, x + 2, y + 1 + this.parent.fontRenderer.fontHeight, minCount == 0 ? 6316128 : 9474192);
        this.parent.drawString(this.parent.fontRenderer, bottomLine, x + 2, y + 1 + this.parent.fontRenderer.fontHeight * 2, maxCount == 0 ? 6316128 : 9474192);

    }
}
