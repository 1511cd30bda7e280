package CysaRen;

import render.Tessellator;

import org.lwjgl.input.Mouse;

/**
 * A list of slots of one height shown between a top and a bottom edge of its screen, rows of {@link #getListWidth}
 * centred (shifted by left), under an optional header, drawn slot by slot by the subclass. A click on a slot selects
 * it (a second click on it soon after is a double click); the wheel, a drag in the list and the two scroll buttons
 * whose ids {@link #setSize} takes move it up and down.
 */
abstract class SlotList {
    protected final GameClient game;
    protected int width;
    protected int height;
    protected int top;
    protected int bottom;
    protected int left;
    protected final int slotHeight;
    /** Whether the selected slot gets a box drawn around it. */
    protected boolean selectable = true;
    private boolean hasHeader;
    protected int headerHeight;
    /** Whether clicks and drags in the list are taken (a row's own widgets switch it off while they take one). */
    private boolean enabled = true;
    private int scrollUpButtonId;
    private int scrollDownButtonId;
    /** Where the mouse was pressed or last dragged to; -1 while no button is held, -2 while a press is ignored. */
    private float initialClickY = -1.0F;
    private float amountScrolled;
    private int selectedElement = -1;
    private long lastClicked;

    public SlotList(GameClient game, int width, int height, int top, int bottom, int slotHeight) {
        this.game = game;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
    }

    protected abstract int getItemCount();

    /** A slot was clicked; doubleClick when it was clicked twice in a row. */
    protected abstract void setSelected(int slotIndex, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean isSelected(int slotIndex);

    protected int getContentHeight() {
        return this.getItemCount() * this.slotHeight;
    }

    /** Draws what lies behind the list. */
    protected abstract void reloadSlots();

    protected abstract void drawSlot(int slotIndex, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY);

    /** Draws the header above the first slot, for lists that have one. */
    protected void drawSlot(int x, int y, Tessellator tessellator) {
    }

    protected void setHeaderInfo(boolean hasHeader, int headerHeight) {
        this.hasHeader = hasHeader;
        this.headerHeight = hasHeader ? headerHeight : 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The width of a row. */
    public int getListWidth() {
        return 216;
    }

    protected int getScrollBarX() {
        return this.width / 2 + 120;
    }

    public int getScrollAmount() {
        return (int) this.amountScrolled;
    }

    public boolean isInsideVertically(int mouseY) {
        return mouseY >= this.top && mouseY <= this.bottom;
    }

    /** Places the list this far from the left edge of the screen. */
    public void setLeft(int left) {
        this.left = left;
    }

    /** Sets the ids of the buttons that scroll the list up and down. */
    public void setSize(int scrollUpButtonId, int scrollDownButtonId) {
        this.scrollUpButtonId = scrollUpButtonId;
        this.scrollDownButtonId = scrollDownButtonId;
    }

    /** Scrolls the list if the button is one of its scroll buttons. */
    public void handleButton(ButtonWidget button) {
        if (button.enabled) {
            if (button.buttonId == this.scrollUpButtonId) {
                this.amountScrolled -= (float) (this.slotHeight * 2 / 3);
                this.initialClickY = -2.0F;
                this.bindAmountScrolled();
            } else if (button.buttonId == this.scrollDownButtonId) {
                this.amountScrolled += (float) (this.slotHeight * 2 / 3);
                this.initialClickY = -2.0F;
                this.bindAmountScrolled();
            }
        }
    }

    /** The slot under the point, or -1. */
    public int getSlotIndexAt(int mouseX, int mouseY) {
        int left = this.left + this.width / 2 - this.getListWidth() / 2;
        int right = this.left + this.width / 2 + this.getListWidth() / 2;
        int y = mouseY - this.top - this.headerHeight + (int) this.amountScrolled - 4;
        int index = y / this.slotHeight;
        return mouseX >= left && mouseX <= right && y >= 0 && index >= 0 && index < this.getItemCount() ? index : -1;
    }

    private int getMaxScroll() {
        return Math.max(0, this.getContentHeight() + this.headerHeight - (this.bottom - this.top - 4));
    }

    private void bindAmountScrolled() {
        this.amountScrolled = Math.max(0.0F, Math.min(this.amountScrolled, (float) this.getMaxScroll()));
    }

    /** Takes the mouse (clicks, drags, wheel), then draws the background, the slots in view and the scroll bar. */
    public void drawEntries(int mouseX, int mouseY, float partialTicks) {
        if (this.enabled && Mouse.isCreated()) {
            this.handleMouse(mouseX, mouseY);
        }
        this.bindAmountScrolled();
        this.reloadSlots();
        int left = this.left + this.width / 2 - this.getListWidth() / 2;
        int right = this.left + this.width / 2 + this.getListWidth() / 2;
        Tessellator tessellator = Tessellator.instance;
        if (this.hasHeader) {
            this.drawSlot(left + 2, this.top + 4 - (int) this.amountScrolled, tessellator);
        }

        for (int i = 0; i < this.getItemCount(); ++i) {
            int y = this.top + 4 - (int) this.amountScrolled + i * this.slotHeight + this.headerHeight;
            int innerHeight = this.slotHeight - 4;
            if (y < this.top || y + innerHeight > this.bottom) {
                continue;
            }
            if (this.selectable && this.isSelected(i)) {
                DrawHelper.drawRect(left, y - 2, right, y + innerHeight + 2, -8355712);
                DrawHelper.drawRect(left + 1, y - 1, right - 1, y + innerHeight + 1, -16777216);
            }
            this.drawSlot(i, left + 2, y, innerHeight, tessellator, mouseX, mouseY);
        }

        int maxScroll = this.getMaxScroll();
        if (maxScroll > 0) {
            int barLeft = this.getScrollBarX();
            int viewHeight = this.bottom - this.top;
            int barHeight = Math.max(32, Math.min(viewHeight - 8, viewHeight * viewHeight / (this.getContentHeight() + this.headerHeight)));
            int barTop = this.top + (int) this.amountScrolled * (viewHeight - barHeight) / maxScroll;
            DrawHelper.drawRect(barLeft, this.top, barLeft + 6, this.bottom, -16777216);
            DrawHelper.drawRect(barLeft, barTop, barLeft + 6, barTop + barHeight, -8355712);
        }
    }

    private void handleMouse(int mouseX, int mouseY) {
        if (Mouse.isButtonDown(0)) {
            if (this.initialClickY == -1.0F) {
                if (mouseY >= this.top && mouseY <= this.bottom) {
                    int index = this.getSlotIndexAt(mouseX, mouseY);
                    if (index >= 0) {
                        long now = GameClient.getSystemTime();
                        boolean doubleClick = index == this.selectedElement && now - this.lastClicked < 250L;
                        this.setSelected(index, doubleClick, mouseX, mouseY);
                        this.selectedElement = index;
                        this.lastClicked = now;
                    }
                    this.initialClickY = (float) mouseY;
                } else {
                    this.initialClickY = -2.0F;
                }
            } else if (this.initialClickY >= 0.0F) {
                this.amountScrolled -= (float) mouseY - this.initialClickY;
                this.initialClickY = (float) mouseY;
            }
        } else {
            this.initialClickY = -1.0F;
        }

        int wheel = Mouse.getDWheel();
        if (wheel != 0) {
            this.amountScrolled += (float) (wheel > 0 ? -this.slotHeight / 2 : this.slotHeight / 2);
        }
    }
}
