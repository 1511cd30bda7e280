/*
 * Container screen for choosing one slot from rows 0–2 and one entry from row 3, with choices kept
 * in the SlotContainer's values 1 and 2 while value 0 limits which rows are usable. initGui adds
 * the confirm and close buttons and flags a rebuild, and the next updateScreen lays out the slot
 * buttons once. After that, every tick refreshes whether confirm is enabled. Pressing a slot
 * button stores its slot and rebuilds the whole button list, while confirm sends both choices on a
 * custom payload channel and closes. initGui must run before updateScreen, since toggleButton is
 * first assigned there.
 */
package CysaRen;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ItemGridScreen extends BaseGuiContainer {
    /**
     * Filled once by the static block: indexes 0 and 1 are translated titles, 2 the payload
     * channel name, 3 the error log message and 4 the background texture id.
     */
    private static final String[] strings;
    private static final Logger logger;
    static final NamespacedId backgroundTexture;
    /**
     * Same object handed to the parent container: value 0 sets how many rows are enabled, value 1
     * holds the chosen slot and value 2 the chosen row-3 entry.
     */
    private SlotContainer state;
    private OffsetLayer toggleButton;
    /**
     * Set by initGui and cleared once the slot buttons are built, so the layout runs once per
     * initGui.
     */
    private boolean needsRebuild;

    public ItemGridScreen(PlayerInventory parentInv, SlotContainer target) {
        super(new ParentGoal(parentInv, target));
        state = target;
        // Also the size of the background region copied from the texture in drawBackground.
        xSize = 230;
        ySize = 219;
    }

    @Override
    public void initGui() {
        super.initGui();
        buttons.add(toggleButton = new OffsetLayer(this, -1, guiLeft + 164, guiTop + 107));
        buttons.add(new ItemGridButton(this, -2, guiLeft + 190, guiTop + 107));
        // Slot buttons are not added here; updateScreen adds them on its next call once value 0 is
        // non-negative.
        needsRebuild = true;
        toggleButton.enabled = false;
    }

    @Override
    public void updateScreen() {
        super.updateScreen();

        int mode = state.getValue(0),
            selectedSlot = state.getValue(1),
            selectedEquip = state.getValue(2);

        // A negative mode leaves needsRebuild set, so the layout is retried every tick until the
        // container reports a value.
        if (needsRebuild && mode >= 0) {
            needsRebuild = false;
            for (int i = 0; i <= 2; i++) {
                int count = ItemSlotButton.slotLayout[i].length;
                // Full row width is count buttons of 22 pixels with 2-pixel gaps. For example,
                // count 3 gives 70, and with startX / 2 = 35 the buttons sit at 41, 65 and 89 from
                // guiLeft, centred on 76.
                int startX = count * 22 + (count - 1) * 2;
                for (int j = 0; j < count; j++) {
                    int slot = ItemSlotButton.slotLayout[i][j].registryId;
                    // The id packs the row above the low 8 bits and the slot into the low byte,
                    // which buttonPressed splits again; a slot survives that split only when it
                    // lies within 0–255.
                    ItemSlotButton button = new ItemSlotButton(this, (i << 8) | slot,
                            guiLeft + 76 + j * 24 - startX / 2, guiTop + 22 + i * 25, slot, i);
                    buttons.add(button);
                    // Rows at or past mode stay disabled, so mode 2 enables rows 0 and 1 only; an
                    // enabled button starts selected when it matches the stored choice.
                    if (i >= mode) button.enabled = false;
                    else if (slot == selectedSlot) button.setSelected(true);
                }
            }

            int i = 3;
            // One extra place is reserved at the end of row 3 for the chosen slot, so the row is
            // centred as if it already held that button.
            int count = ItemSlotButton.slotLayout[i].length + 1;
            int startX = count * 22 + (count - 1) * 2;
            for (int j = 0; j < count - 1; j++) {
                int slot = ItemSlotButton.slotLayout[i][j].registryId;
                ItemSlotButton button = new ItemSlotButton(this, (i << 8) | slot,
                        guiLeft + 167 + j * 24 - startX / 2, guiTop + 47, slot, i);
                buttons.add(button);
                if (i >= mode) button.enabled = false;
                else if (slot == selectedEquip) button.setSelected(true);
            }
            // The extra button uses selectedSlot as its slot, so choosing it writes that same slot
            // into value 2.
            if (selectedSlot > 0) {
                ItemSlotButton button = new ItemSlotButton(this, (i << 8) | selectedSlot,
                        guiLeft + 167 + (count - 1) * 24 - startX / 2, guiTop + 47, selectedSlot, i);
                buttons.add(button);
                if (i >= mode) button.enabled = false;
                else if (selectedSlot == selectedEquip) button.setSelected(true);
            }
        }

        // Runs every tick, even without a rebuild: confirm is usable only while stack 0 is
        // non-null and a slot above 0 is chosen.
        toggleButton.enabled = state.getStack(0) != null && selectedSlot > 0;
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == -2) {
            game.displayGuiScreen(null);
        } else if (button.buttonId == -1) {
            // The two choices are written as ints, value 1 first and then value 2, and sent on the
            // channel named by strings[2].
            String channelName = strings[2];

            ByteBuf data = Unpooled.buffer();
            try {
                data.writeInt(state.getValue(1));
                data.writeInt(state.getValue(2));
                game.player.connection.sendPacket(new CustomPayloadPacket(channelName, data));
            } catch (Exception e) {
                logger.error(strings[3], e);
            } finally {
                // Released in finally so the buffer is freed whether sending succeeds or throws;
                // the screen closes in both cases.
                data.release();
            }

            game.displayGuiScreen(null);
        } else if (button instanceof ItemSlotButton) {
            // Pressing the already selected button does nothing, avoiding a needless rebuild.
            if (((ItemSlotButton) button).getSelected()) return;

            int buttonID = button.buttonId;
            int slot = buttonID & 0xFF;

            int mode = buttonID >> 8;
            // Rows 0–2 share value 1 and row 3 writes value 2, so one choice is kept per group.
            if (mode < 3) {
                state.setValue(1, slot);
            } else {
                state.setValue(2, slot);
            }

            // Clearing and re-running initGui drops every button, re-adds confirm and close and
            // sets needsRebuild. The direct updateScreen call then lays the slot buttons out again
            // with the new choice highlighted.
            buttons.clear();
            initGui();
            updateScreen();
        }
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        // Lighting is off while the titles are drawn, and inventory lighting is set up again at
        // the end.
        LightingHelper.disableLighting();

        drawString(fontRenderer, I18n.translate(strings[1]), 62, 10, 0xe0e0e0);
        drawString(fontRenderer, I18n.translate(strings[0]), 169, 10, 0xe0e0e0);
        // Only the first hovered button receives the mouse position, made relative to guiLeft and
        // guiTop, and the loop stops there.
        for (ButtonWidget b : (List<ButtonWidget>) buttons) {
            if (b.isHovered()) {
                b.setPosition(mouseX - guiLeft, mouseY - guiTop);
                break;
            }
        }

        LightingHelper.setupInventoryLighting();
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        game.getTextureManager().bindTexture(backgroundTexture);
        // Centres the background in the window.
        int x = (width - xSize) / 2;
        int y = (height - ySize) / 2;
        drawTexturedModalRect(x, y, 0, 0, xSize, ySize);

        // The raised z keeps the four item icons in front of the background, and resetting it to 0
        // returns later drawing to normal depth.
        renderer.zOffset = 100.0F;
        // Icons are placed 22 pixels apart starting at x + 42, on the row at y + 109.
        renderer.renderGuiItemWithGlint(fontRenderer, game.getTextureManager(),
                new ItemStack(Items.itemOne), x + 42, y + 109);
        renderer.renderGuiItemWithGlint(fontRenderer, game.getTextureManager(),
                new ItemStack(Items.itemTwo), x + 42 + 22, y + 109);
        renderer.renderGuiItemWithGlint(fontRenderer, game.getTextureManager(),
                new ItemStack(Items.itemThree), x + 42 + 44, y + 109);
        renderer.renderGuiItemWithGlint(fontRenderer, game.getTextureManager(),
                new ItemStack(Items.itemFour), x + 42 + 66, y + 109);
        renderer.zOffset = 0.0F;
    }

    /** Draws text in a dark box beside the mouse (x/y in the screen's picture); the buttons show their names so. */
    void drawTooltip(String text, int x, int y) {
        // The box starts 12 pixels right of and 12 pixels above the given point, padded by 3
        // pixels; both gradient colours are the same translucent black, so the fill is flat.
        int left = x + 12;
        int top = y - 12;
        drawGradientRect(left - 3, top - 3, left + fontRenderer.getStringWidth(text) + 3, top + 11, 0xc0000000, 0xc0000000);
        fontRenderer.drawStringWithShadow(text, left, top, 0xffffff);
    }

    static {
        String[] decoded = new String[5];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        strings = decoded;
        logger = LogManager.getLogger();
        // Reads strings[4], so strings must already be assigned above this line.
        backgroundTexture = new NamespacedId(strings[4]);
    }

    // Undoes the XOR scrambling of a stored string literal.
    private static String decode(String encoded) {
        // Each character is XORed with one of five keys chosen by its index modulo 5, so the cycle
        // restarts every five characters. Applying the same keys again gives back the input, and
        // the result is interned.
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 20;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars).intern();
    }
}
