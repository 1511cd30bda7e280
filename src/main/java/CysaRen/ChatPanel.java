/*
 * Keeps a chat history, wraps each incoming message into lines that fit the chat width, and draws
 * those lines with a time-based fade and a scrollbar. Incoming messages pass through
 * printChatMessageWithId into addChatLine, which stores the whole message in chatLines and the
 * wrapped lines in visibleLines, both newest-first and capped at 100. draw, scroll and
 * getChatComponentAt all read visibleLines through the shared scrollOffset, with row 0 being the
 * newest line. rebuildChat replays chatLines to re-wrap everything when width or scale changes.
 * Sizes, scale and opacity come from fields of mc.settings read on every call.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ChatPanel extends DrawHelper {
    private static final Logger logger = LogManager.getLogger();
    private final GameClient mc;
    /**
     * Strings the player has typed, oldest first; only clearChat empties it.
     */
    private final List sentMessages = Lists.newArrayList();
    /**
     * Whole messages, newest at index 0, capped at 100 by addChatLine; rebuildChat re-wraps from
     * this list.
     */
    private final List chatLines = Lists.newArrayList();
    /**
     * Wrapped display lines, newest at index 0, capped at 100; draw and getChatComponentAt index
     * it with scrollOffset added.
     */
    private final List visibleLines = Lists.newArrayList();
    /**
     * Number of lines scrolled up from the newest; scroll keeps it between 0 and
     * visibleLines.size() minus getLineCount().
     */
    private int scrollOffset;
    /**
     * Set when new lines arrive while scrolled up, which turns the scrollbar the other colour;
     * cleared only when the offset reaches 0.
     */
    private boolean isScrolled;

    public ChatPanel(GameClient mcIn) {
        mc = mcIn;
    }

    /**
     * Draws the chat GUI to the screen.
     */
    public void draw(int updateCounter)
    {
        // the options' perspective field holds the chat visibility (saved, and sent with the client settings); id 2 hides the chat
        if (mc.settings.perspective != Perspective.THIRD_PERSON_FRONT)
        {
            int lineCount = getLineCount();
            boolean chatOpen = false;
            int drawnLines = 0;
            int totalLines = visibleLines.size();
            // Maps the setting from 0..1 to 0.1..1.0, so a value of 0 still leaves lines at 10
            // percent opacity.
            float opacity = mc.settings.fieldOfView * 0.9F + 0.1F;

            if (totalLines > 0)
            {
                if (isChatOpen())
                {
                    chatOpen = true;
                }

                float scale = getChatScale();
                // Dividing by scale gives the width in unscaled units, so after glScalef the
                // background spans getChatWidth pixels.
                int width = MathHelper.floor((float)getChatWidth() / scale);
                GL11.glPushMatrix();
                GL11.glTranslatef(2.0F, 20.0F, 0.0F);
                GL11.glScalef(scale, scale, 1.0F);

                for (int row = 0; row + scrollOffset < visibleLines.size() && row < lineCount; ++row)
                {
                    // Adding scrollOffset skips the newest lines when scrolled up; the loop stops
                    // at the list end or after getLineCount rows.
                    TrackedRecord record = (TrackedRecord)visibleLines.get(row + scrollOffset);

                    if (record != null)
                    {
                        int age = updateCounter - record.getSlotIndex();

                        if (age < 200 || chatOpen)
                        {
                            // Lines stay fully opaque until age 180 and fade over the last 20
                            // ticks: age 190 gives 0.05, times 10 is 0.5, squared 0.25, so alpha
                            // 63.
                            double fade = (double)age / 200.0D;
                            fade = 1.0D - fade;
                            fade = fade * 10.0D;
                            fade = MathHelper.clamp(fade, 0.0D, 1.0D);
                            fade *= fade;
                            int alpha = (int)(255.0D * fade);

                            // With the chat open, every line is drawn fully opaque whatever its
                            // age.
                            if (chatOpen)
                            {
                                alpha = 255;
                            }

                            alpha = (int)((float)alpha * opacity);
                            // Counts every line in the fade window, even ones whose alpha is too
                            // low to draw, and this count sizes the scrollbar.
                            ++drawnLines;

                            if (alpha > 3)
                            {
                                int left = 0;
                                // Rows stack upward from the translated origin at 9 units each, so
                                // row 0, the newest line, sits at the bottom.
                                int top = -row * 9;
                                // The background uses half the text alpha in the top byte of the
                                // ARGB colour; the text is white with the full alpha.
                                drawRect(left, top - 9, left + width + 4, top, alpha / 2 << 24);
                                String text = record.getNode().getFormattedText();
                                mc.fontRenderer.drawString(text, left, top - 8, 16777215 + (alpha << 24));
                                GL11.glDisable(GL11.GL_ALPHA_TEST);
                            }
                        }
                    }
                }

                if (chatOpen)
                {
                    int fontHeight = mc.fontRenderer.fontHeight;
                    GL11.glTranslatef(-3.0F, 0.0F, 0.0F);
                    // Each line takes fontHeight plus one unit; for example, with fontHeight 9, 40
                    // lines and 10 drawn, totalHeight is 400 and drawnHeight is 100.
                    int totalHeight = totalLines * fontHeight + totalLines;
                    int drawnHeight = drawnLines * fontHeight + drawnLines;
                    // Continuing the example, scrollOffset 8 places the bar 8*100/40 = 20 units
                    // up, and its height is 100*100/400 = 25.
                    int barOffset = scrollOffset * drawnHeight / totalLines;
                    int barHeight = drawnHeight * drawnHeight / totalHeight;

                    // When every line fits on screen the two heights are equal and no bar is
                    // drawn.
                    if (totalHeight != drawnHeight)
                    {
                        int barAlpha = barOffset > 0 ? 170 : 96;
                        int barColor = isScrolled ? 13382451 : 3355562;
                        drawRect(0, -barOffset, 2, -barOffset - barHeight, barColor + (barAlpha << 24));
                        drawRect(2, -barOffset, 1, -barOffset - barHeight, 13421772 + (barAlpha << 24));
                    }
                }

                GL11.glPopMatrix();
            }
        }
    }

    public void clearChat() {
        visibleLines.clear();
        chatLines.clear();
        // Also empties the typed-message history, not just the displayed chat.
        sentMessages.clear();
    }

    public void printChatMessage(ChatComponent message) {
        // Id 0 never replaces an earlier line, so these messages always add new entries.
        printChatMessageWithId(message, 0);
    }

    public void printChatMessageWithId(ChatComponent message, int id) {
        // Lines are stamped with the overlay's update counter; draw later subtracts this stamp to
        // find a line's age.
        addChatLine(message, id, mc.ingameOverlay.getUpdateCounter(), false);
        logger.info("" + message.getPlainText());
    }

    /**
     * Returns the text unchanged or passed through ChatFormatting, depending on the color code setting.
     */
    private String toDisplayText(String s) {
        if (!GameClient.getInstance().settings.chatColors) {
            return s;
        } else {
            return ChatFormatting.translateColors(s);
        }
    }

    private void addChatLine(ChatComponent message, int id, int ticks, boolean overwrite) {
        // A non-zero id first removes lines already shown under that id, so a message with the
        // same id replaces the old one.
        if (id != 0) {
            deleteChatLine(id);
        }

        int maxWidth = MathHelper.ceiling((float)getChatWidth() / getChatScale());
        int lineWidth = 0;
        ChatComponentText line = new ChatComponentText("");
        ArrayList lines = Lists.newArrayList();

        // A work queue of parts; when a part overflows, its remainder is inserted right after it
        // so it is wrapped next.
        ArrayList splitText = Lists.newArrayList(message);

        for (int i = 0; i < splitText.size(); i++) {
            ChatComponent part = (ChatComponent) splitText.get(i);
            // The text measured and shown is the part's describe() output followed by its own
            // text, then passed through toDisplayText.
            String text = toDisplayText(new StringBuilder(String.valueOf(part.getProperties().describe())).append(part.getText()).toString());
            int width = mc.fontRenderer.getStringWidth(text);
            ChatComponentText segment = new ChatComponentText(text);
            segment.setProperties(part.getProperties().copy());
            boolean requiresWrap = false;

            if (lineWidth + width > maxWidth) {
                // Example: with maxWidth 100, lineWidth 60 and a part 70 wide, only text up to 40
                // units fits here, and the rest becomes leftover.
                String trimmed = mc.fontRenderer.trimStringToWidth(text, maxWidth - lineWidth);
                String leftover = trimmed.length() < text.length() ? text.substring(trimmed.length()) : null;

                if (leftover != null && leftover.length() > 0) {
                    int splitIndex = trimmed.lastIndexOf(" ");

                    // Breaks at the last space instead when the text before it has some width, so
                    // leftover starts with that space.
                    if (splitIndex >= 0 && mc.fontRenderer.getStringWidth(text.substring(0, splitIndex)) > 0) {
                        trimmed = text.substring(0, splitIndex);
                        leftover = text.substring(splitIndex);
                    }

                    ChatComponentText remainder = new ChatComponentText(leftover);
                    remainder.setProperties(part.getProperties().copy());
                    splitText.add(i + 1, remainder);
                }

                width = mc.fontRenderer.getStringWidth(trimmed);
                segment = new ChatComponentText(trimmed);
                segment.setProperties(part.getProperties().copy());
                requiresWrap = true;
            }

            // The segment joins the line only if it fits; once a wrap is required, the line is
            // closed either way and a new empty one begins.
            if (lineWidth + width <= maxWidth) {
                lineWidth += width;
                line.addChild(segment);
            } else {
                requiresWrap = true;
            }

            if (requiresWrap) {
                lines.add(line);
                lineWidth = 0;
                line = new ChatComponentText("");
            }
        }

        // The last line is always added, even when it is empty.
        lines.add(line);
        boolean scrolledUp = isChatOpen();
        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {
            ChatComponent lineComponent = (ChatComponent) iterator.next();

            // While the chat is open and scrolled up, each new line pushes the offset up by one so
            // the view stays on the same text.
            if (scrolledUp && scrollOffset > 0) {
                isScrolled = true;
                scroll(1);
            }

            // Inserting at index 0 one line at a time leaves the message's last wrapped line at
            // index 0, matching draw's bottom-up rows.
            visibleLines.add(0, new TrackedRecord(ticks, lineComponent, id));
        }

        while (visibleLines.size() > 100) {
            visibleLines.remove(visibleLines.size() - 1);
        }

        // overwrite is true only from rebuildChat, whose source is chatLines itself, so the
        // message is not added a second time.
        if (!overwrite) {
            chatLines.add(0, new TrackedRecord(ticks, message, id));

            while (chatLines.size() > 100) {
                chatLines.remove(chatLines.size() - 1);
            }
        }
    }


    public void rebuildChat() {
        visibleLines.clear();
        // Resets scrolling because the wrapped lines are rebuilt from scratch.
        resetScroll();

        // Replays from oldest to newest so that insertion at index 0 restores the newest-first
        // order; the record's getCost and getSlotIndex values go back in as id and ticks.
        for (int i = chatLines.size() - 1; i >= 0; --i) {
            TrackedRecord record = (TrackedRecord) chatLines.get(i);
            addChatLine(record.getNode(), record.getCost(), record.getSlotIndex(), true);
        }
    }

    /**
     * Gets the list of sent messages
     */
    public List getSentMessages()
    {
        return sentMessages;
    }

    /**
     * Adds this string to the list of sent messages unless it repeats the last one
     */
    public void addSentMessage(String message)
    {
        // Only a message equal to the one just before it is skipped, so "a", "b", "a" keeps all
        // three.
        if (sentMessages.isEmpty() || !((String)sentMessages.get(sentMessages.size() - 1)).equals(message))
        {
            sentMessages.add(message);
        }
    }

    /**
     * Resets the chat scroll
     */
    public void resetScroll()
    {
        scrollOffset = 0;
        isScrolled = false;
    }

    /**
     * Scrolls the chat by the given number of lines.
     */
    public void scroll(int posInc)
    {
        scrollOffset += posInc;
        int lineTotal = visibleLines.size();

        // Example: with 30 lines and 20 rows the offset caps at 10; with fewer lines than rows the
        // cap goes negative and the next check sets it to 0.
        if (scrollOffset > lineTotal - getLineCount())
        {
            scrollOffset = lineTotal - getLineCount();
        }

        if (scrollOffset <= 0)
        {
            scrollOffset = 0;
            isScrolled = false;
        }
    }

    /**
     * Gets the chat component under the mouse
     */
    public ChatComponent getChatComponentAt(int x, int y)
    {
        if (!isChatOpen())
        {
            return null;
        }
        else
        {
            ScaledResolution resolution = new ScaledResolution(mc, mc.displayWidth, mc.displayHeight);
            int scaleFactor = resolution.getScaleFactor();
            float scale = getChatScale();
            // Converts the mouse position to scaled units, then removes the chat's 3 and 27 unit
            // offsets before dividing by the chat scale.
            int chatX = x / scaleFactor - 3;
            int chatY = y / scaleFactor - 27;
            chatX = MathHelper.ceiling((float)chatX / scale);
            chatY = MathHelper.ceiling((float)chatY / scale);

            if (chatX >= 0 && chatY >= 0)
            {
                // Only the rows actually on screen can be hit, so the height check uses the
                // smaller of the row count and the line count.
                int shownLines = Math.min(getLineCount(), visibleLines.size());

                if (chatX <= MathHelper.ceiling((float)getChatWidth() / getChatScale()) && chatY < mc.fontRenderer.fontHeight * shownLines + shownLines)
                {
                    // The row comes from chatY divided by fontHeight, and scrollOffset is added to
                    // reach the same list entry draw used for that row.
                    int lineIndex = chatY / mc.fontRenderer.fontHeight + scrollOffset;

                    if (lineIndex >= 0 && lineIndex < visibleLines.size())
                    {
                        TrackedRecord record = (TrackedRecord)visibleLines.get(lineIndex);
                        int textWidth = 0;
                        // Adds up the text widths of the line's components and returns the first
                        // whose running total passes chatX; only ChatComponentText parts add
                        // width.
                        Iterator iterator = record.getNode().iterator();
                        while (iterator.hasNext())
                        {
                            ChatComponent component = (ChatComponent)iterator.next();
                            if (component instanceof ChatComponentText)
                            {
                                textWidth += mc.fontRenderer.getStringWidth(toDisplayText(((ChatComponentText)component).getText()));
                                if (textWidth > chatX)
                                {
                                    return component;
                                }
                            }
                        }
                    }

                    return null;
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Returns true if the chat GUI is open
     */
    public boolean isChatOpen()
    {
        return mc.currentScreen instanceof GuiChat;
    }

    /**
     * finds and deletes a Chat line by ID
     */
    public void deleteChatLine(int id)
    {
        Iterator iterator = visibleLines.iterator();
        while (iterator.hasNext())
        {
            TrackedRecord record = (TrackedRecord)iterator.next();
            // Every visible line with the id is removed, but in chatLines only the first match is
            // removed before returning.
            if (record.getCost() == id)
            {
                iterator.remove();
            }
        }
        iterator = chatLines.iterator();
        while (iterator.hasNext())
        {
            TrackedRecord record = (TrackedRecord)iterator.next();
            if (record.getCost() == id)
            {
                iterator.remove();
                return;
            }
        }
    }

    public int getChatWidth()
    {
        return scaledWidth(mc.settings.hostileVolume);
    }

    public int getChatHeight()
    {
        // The open chat and the closed chat take their heights from different settings fields.
        return scaledHeight(isChatOpen() ? mc.settings.musicVolume : mc.settings.ambientVolume);
    }

    /**
     * Returns the chat scale, held in mc.settings.masterVolume (changing it rebuilds the chat)
     */
    public float getChatScale()
    {
        return mc.settings.masterVolume;
    }

    public static int scaledWidth(float fraction)
    {
        int max = 320;
        int min = 40;
        // Maps 0..1 linearly to 40..320: for example, 0.5 gives 0.5*280+40 = 180.
        return MathHelper.ceiling(fraction * (float)(max - min) + (float)min);
    }

    public static int scaledHeight(float fraction)
    {
        int max = 180;
        int min = 20;
        // Maps 0..1 to 20..180; for example, 0.5 gives 100.
        return MathHelper.ceiling(fraction * (float)(max - min) + (float)min);
    }

    public int getLineCount()
    {
        // Each row takes 9 units, so a height of 100 gives 11 rows and 180 gives 20.
        return getChatHeight() / 9;
    }
}
