/*
 * A base for draggable panels with children. Each widget draws a translucent frame, a header strip
 * and an optional body, and it forwards drawing, keys, clicks and updates to its children. Drag
 * state lives in the renderer's single dragged slot, so only one widget can hold it. mouseDown
 * claims the slot and records the grab offset. update moves the widget while button 0 stays down,
 * frees the slot otherwise and then clamps the position to the screen.
 */
package CysaRen;

import java.util.ArrayList;

import org.lwjgl.opengl.Display;

public abstract class Widget
{
    final GameClient context;
    public ArrayList<Widget> children;
    public String label;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean enabled;
    public boolean visible;
    /**
     * The cursor position minus the widget origin at grab time; update subtracts it so the widget
     * keeps its place under the cursor instead of jumping to it.
     */
    private int dragOffsetX;
    private int dragOffsetY;

    public Widget(GameClient context)
    {
        this.context = context;
        children = new ArrayList<Widget>();
        enabled = true;
        visible = true;
    }

    public Widget(GameClient context, String label, int x, int y, int w, int h)
    {
        this.context = context;
        children = new ArrayList<Widget>();
        enabled = true;
        visible = true;
        this.label = label;
        this.x = x;
        this.y = y;
        width = w;
        height = h;
    }

    public void onChildEvent(int id, Widget child)
    {
    }

    /**
     * Centres the widget using integer division; for example, a screen width of 320 and a widget
     * width of 101 give 160 − 50 = 110.
     */
    public void layout()
    {
        x = context.renderer.getWidth() / 2 - width / 2;
        y = context.renderer.getHeight() / 2 - height / 2;
    }

    public void drawChildren(int mouseX, int mouseY)
    {
        int flag = GameClient.controlFlag;
        // with the control flag set the first child is visited without a bounds check
        boolean checkBounds = flag == 0;
        for (int i = 0; !checkBounds || i < children.size(); ++i)
        {
            checkBounds = true;
            Widget child = children.get(i);
            // ListEntry children get focus and a click call at the mouse position instead of
            // drawSelf; with a nonzero flag they are also drawn.
            if (child instanceof ListEntry)
            {
                ListEntry row = (ListEntry)child;
                row.onFocusGained();
                row.mouseClicked(mouseX, mouseY);
                if (flag == 0)
                {
                    continue;
                }
            }
            child.drawSelf(mouseX, mouseY);
        }
    }

    public void drawSelf(int mouseX, int mouseY)
    {
        // A disabled widget collapses to its 16-pixel header, while an enabled one uses its full
        // height.
        int bottom = enabled ? height : 16;
        // A faint white backdrop that reaches 2 pixels past the body on the right and bottom.
        context.renderer.fillRect(x + width + 2, y + bottom + 2, x, y, 0x20FFFFFF);
        context.renderer.fillRect(x + width, y + 16, x + 2, y + 2, 0x80000000);
        context.renderer.fillRect(x + width, y + 16, x + 2, y + 2, 0x80000000);
        if (enabled)
        {
            // The body is filled only when enabled, from just below the header down to the full
            // height.
            context.renderer.fillRect(x + 2, y + 18, x + width, y + bottom, 0x80000000);
        }
        if (label != null)
        {
            // The label is prefixed with the context's highlight colour and inset 5 pixels from
            // the corner.
            context.renderer.drawString(context.highlightColor + label, x + 5, y + 5);
        }
    }

    public ArrayList<Widget> getChildren()
    {
        return children;
    }

    public int getHeight()
    {
        return height;
    }

    public String getLabel()
    {
        return label;
    }

    public int getWidth()
    {
        return width;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void handleKey(char character, int keyCode)
    {
        int flag = GameClient.controlFlag;
        boolean checkBounds = flag == 0;
        for (int i = 0; !checkBounds || i < children.size(); ++i)
        {
            checkBounds = true;
            Widget child = children.get(i);
            // Children of type BaseScreen get onKeyPressed before their own handleKey; with a
            // nonzero flag their handleKey runs a second time below.
            if (child instanceof BaseScreen)
            {
                ListEntry row = (ListEntry)child;
                row.onKeyPressed(character, keyCode);
                child.handleKey(character, keyCode);
                if (flag == 0)
                {
                    continue;
                }
            }
            child.handleKey(character, keyCode);
        }
    }

    public boolean mouseDown(int mouseX, int mouseY, int button)
    {
        int flag = GameClient.controlFlag;
        // Only the top 15 pixels count as the drag handle, with the edges included.
        boolean hovered = mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + 15;
        boolean buttonDown = context.renderer.isButtonDown(0);
        boolean focused = context.renderer.getDragged() == this;
        // Takes the drag only if button 0 is held over the handle while no widget holds the slot.
        // The mouse is refreshed first, and the refreshed coordinates are also the ones passed to
        // the children.
        if (buttonDown && hovered && !focused && context.renderer.getDragged() == null)
        {
            context.renderer.setDragged(this);
            context.renderer.updateMouse();
            mouseX = context.renderer.mouseX;
            mouseY = context.renderer.mouseY;
            dragOffsetX = mouseX - x;
            dragOffsetY = mouseY - y;
        }
        boolean checkBounds = flag == 0;
        for (int i = 0; !checkBounds || i < children.size(); ++i)
        {
            checkBounds = true;
            Widget child = children.get(i);
            // ListEntry children are tested with isClickable and not recursed into. The first
            // child that reports a hit ends the scan with true.
            if (child instanceof ListEntry)
            {
                ListEntry row = (ListEntry)child;
                if (row.isClickable(mouseX, mouseY))
                {
                    return true;
                }
                continue;
            }
            if (!child.mouseDown(mouseX, mouseY, button)) continue;
            return true;
        }
        return false;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setX(int x)
    {
        this.x = x;
    }

    public void setY(int y)
    {
        this.y = y;
    }

    public void update()
    {
        int flag = GameClient.controlFlag;
        if (!Display.isActive())
        {
            return;
        }
        int mouseX = context.renderer.mouseX;
        int mouseY = context.renderer.mouseY;
        boolean buttonDown = context.renderer.isButtonDown(0);
        boolean focused = context.renderer.getDragged() == this;
        // While it holds the drag, the widget follows the mouse. Releasing button 0 frees the
        // slot, and a nonzero flag frees it on every update.
        if (focused)
        {
            if (buttonDown)
            {
                context.renderer.updateMouse();
                int mx = context.renderer.mouseX;
                int my = context.renderer.mouseY;
                x = mx - dragOffsetX;
                y = my - dragOffsetY;
            }
            if (!buttonDown || flag != 0)
            {
                context.renderer.setDragged(null);
            }
        }
        if (x <= 0)
        {
            x = 0;
        }
        // The right limit leaves room for the 2-pixel frame; for example, a screen width of 320
        // and a widget width of 100 give a maximum x of 218.
        int maxX = context.renderer.getWidth() - width - 2;
        if (x >= maxX)
        {
            x = maxX;
        }
        int bottom = enabled ? height : 16;
        // The vertical clamp applies only when the visible height fits on screen. maxY is never
        // below that height; for example, a screen height of 240 and a widget height of 100 give a
        // maxY of 138.
        if (bottom < context.renderer.getHeight() - 2)
        {
            int maxY = Math.max(context.renderer.getHeight() - bottom - 2, bottom);
            if (y >= maxY)
            {
                y = maxY;
            }
            if (y < 0)
            {
                y = 0;
            }
        }
        // Children update after the parent has been moved and clamped.
        boolean checkBounds = flag == 0;
        for (int i = 0; !checkBounds || i < children.size(); ++i)
        {
            checkBounds = true;
            children.get(i).update();
        }
    }
}
