/*
 * Draws one row of a KeyBindingList for a single RegistryEntry and handles clicks on it. Each draw
 * moves the edit and reset buttons to the row's coordinates and rebuilds the edit label from the
 * entry's current id. The label is then decorated when this entry is the parent's selectedEntry,
 * or when its id collides with another binding. Clicking edit selects the entry; clicking reset
 * restores its original id and rebuilds the registry id map.
 */
package CysaRen;

import render.Tessellator;

public class ListEntryWidget implements TileVisitor {

    private final RegistryEntry server;
    private final ButtonWidget editButton;
    private final ButtonWidget resetButton;
    private final String label;
    final KeyBindingList parent;
    private static final String[] buttonLabels = {"", "", ""};

    ListEntryWidget(KeyBindingList parent, RegistryEntry server) {
        this.parent = parent;
        this.server = server;
        label = I18n.format(server.getKey());
        editButton = new ButtonWidget(0, 0, 0, 75, 18, I18n.format(server.getKey()));
        resetButton = new ButtonWidget(0, 0, 0, 50, 18, I18n.format(buttonLabels[0]));
    }

    @Override
    public void drawEntry(int slotIndex, int x, int y, int listWidth, int slotHeight, Tessellator tessellator, int mouseX, int mouseY, boolean isSelected) {
        boolean isMain = parent.settings.selectedEntry == server;
        this.parent.context.fontRenderer.drawString(this.label, x + 90 - parent.maxCost, y + slotHeight / 2 - this.parent.context.fontRenderer.fontHeight / 2, 16777215);

        this.resetButton.posY = y;
        this.resetButton.posX = x + 190;
        // Reset can be clicked only while the current id differs from the original.
        this.resetButton.enabled = server.getId() != server.getOriginalId();
        this.resetButton.render(parent.context, mouseX, mouseY);

        this.editButton.posX = x + 105;
        this.editButton.posY = y;
        // Reset from the key name on every draw, so the colour codes and markers added below never
        // pile up across frames.
        this.editButton.label = GameSettings.getKeyName(server.getId());

        boolean duplicateExists = false;
        // Entries with id 0 are never flagged, even when several share it.
        if (server.getId() != 0) {
            for (RegistryEntry entry1 : this.parent.context.settings.allKeyBindings) {
                if (entry1 != server && entry1.getId() == server.getId()) {
                    duplicateExists = true;
                    break;
                }
            }
        }

        // The entry being edited gets markers; otherwise a shared id is flagged
        if (isMain) {
            this.editButton.label = ChatFormatting.WHITE + buttonLabels[2] + ChatFormatting.YELLOW + this.editButton.label
                    + ChatFormatting.WHITE + buttonLabels[1];
        } else if (duplicateExists) {
            this.editButton.label = ChatFormatting.RED + this.editButton.label;
        }

        this.editButton.render(parent.context, mouseX, mouseY);
    }

    @Override
    public boolean mousePressed(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
        // Edit is checked first, so when both buttons are under the mouse the click selects rather
        // than resets; true marks the click as handled.
        if (this.editButton.isMouseOver(parent.context, mouseX, mouseY)) {
            parent.settings.selectedEntry = server;
            return true;
        } else if (this.resetButton.isMouseOver(parent.context, mouseX, mouseY)) {
            this.parent.context.settings.setKeyBinding(server, server.getOriginalId());
            // Rebuilt after the change so id lookups see the restored binding.
            RegistryEntry.rebuildIdMap();
            return true;
        }
        return false;
    }

    @Override
    public void mouseReleased(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        this.editButton.onMouseDrag(x, y);
        this.resetButton.onMouseDrag(x, y);
    }
}
