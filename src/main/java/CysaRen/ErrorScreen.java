/*
 * Picks and shows an error screen for a failing broadcast feature, then sends the user back to the
 * screen they came from. openErrorScreen runs a chain of checks in a fixed order: graphics
 * support, broadcaster type, online state, client flags, session status, readiness and last error
 * code. The first check that matches opens an ErrorScreen with its reason and optional detail
 * messages. On that screen, initGui wraps and caches the text and places one or two buttons, and
 * drawScreen centres the text. buttonPressed can open an address chosen by the reason before going
 * back to the parent.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

import client.BlendState;
import tv.twitch.ErrorCode;

public class ErrorScreen extends GuiScreen {
    private static final Logger LOGGER;
    /**
     * The title is read from the string table at index 15, which the static block has already
     * filled before any instance exists.
     */
    private final ChatComponent title = new ChatMessage(encodedStrings[15]);
    private final GuiScreen parent;
    private final StreamErrorReason errorType;
    /**
     * May be null; initGui casts every element to ChatMessage, so any other element type throws
     * ClassCastException there.
     */
    private final List details;
    /**
     * initGui may run more than once, so it fills this cache only while it is empty, which keeps
     * lines from being added twice.
     */
    private final List lines = Lists.newArrayList();
    private static final String[] encodedStrings;

    public ErrorScreen(GuiScreen parent, StreamErrorReason errorType) {
        this(parent, errorType, (List)null);
    }

    public ErrorScreen(GuiScreen parent, StreamErrorReason errorType, List details) {
        this.parent = parent;
        this.errorType = errorType;
        this.details = details;
    }

    static {
        // Holds 17 entries, and every index from 0 to 16 is read somewhere below, so the size must
        // not shrink.
        String[] strings = new String[17];
            strings[0] = decode("");
            strings[1] = decode("");
            strings[2] = decode("");
            strings[3] = decode("");
            strings[4] = decode("");
            strings[5] = decode("");
            strings[6] = decode("");
            strings[7] = decode("");
            strings[8] = decode("");
            strings[9] = decode("");
            strings[10] = decode("");
            strings[11] = decode("");
            strings[12] = decode("");
            strings[13] = decode("");
            strings[14] = decode("");
            strings[15] = decode("");
            strings[16] = decode("");
            encodedStrings = strings;
            LOGGER = LogManager.getLogger();

    }

    // Each character is XOR-masked with a repeating five-value key.
    private static String decode(String masked) {
        // XOR is its own inverse, so masking the result again restores the input. For example,
        // index 7 gives 7 % 5 = 2, mask 99, and index 0 turns 'A' (65) into 65 ^ 12 = 77, 'M'.
        char[] chars = masked.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 12;
                    break;
                case 1:
                    mask = 1;
                    break;
                case 2:
                    mask = 99;
                    break;
                case 3:
                    mask = 64;
                    break;
                default:
                    mask = 59;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    @Override
    public void initGui() {
        int flag = Config.DEBUG;

        if(lines.isEmpty()) {
            // The reason's detail text is wrapped to three quarters of the screen width; a width
            // of 320 gives 240 pixels.
            lines.addAll(fontRenderer.listFormattedStringToWidth(errorType.getDetailsComponent().getFormattedText(), (int)((float)width * 0.75F)));
        if (details != null) {
            // A blank line separates the wrapped reason text from the detail messages.
            lines.add("");
            for (Object entry : details) {
                ChatMessage detail = (ChatMessage)entry;
                lines.add(detail.getPlainText());
                // When Config.DEBUG is nonzero, only the first detail message is kept.
                if(flag != 0) {
                    break;
                }
            }
        }
        }
        // Two buttons sit side by side with a 10 pixel gap; at width 320 they start at x = 5 and x
        // = 165, each 150 wide, 50 pixels above the bottom.
        if(errorType.getButtonComponent() != null) {
            buttons.add(new ButtonWidget(0, width / 2 - 155, height - 50, 150, 20, I18n.format(encodedStrings[16], new Object[0])));
            buttons.add(new ButtonWidget(1, width / 2 - 155 + 160, height - 50, 150, 20, I18n.format(errorType.getButtonComponent().getFormattedText(), new Object[0])));
            // With the flag at zero, this return keeps the single centred button below from also
            // being added.
            if(flag == 0) {
                return;
            }
        }
        // Single centred button; at width 320 its left edge is 160 - 75 = 85.
        buttons.add(new ButtonWidget(0, width / 2 - 75, height - 50, 150, 20, I18n.format(encodedStrings[16], new Object[0])));
    }

    @Override
    public void onGuiClosed() {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        int flag = Config.DEBUG;

        drawDefaultBackground();
        // Centres the block in the upper 85% of the screen, never above y = 50. At height 240 with
        // 4 lines of height 9, this gives 102 - 18 = 84, and the title goes at 84 - 18 = 66.
        int y = Math.max((int)(height * 0.85 / 2.0 - lines.size() * fontRenderer.fontHeight / 2.0F), 50);
        // 16777215 is 0xFFFFFF (white) for the title; 10526880 is 0xA0A0A0 (grey) for the body
        // lines.
        drawCenteredString(fontRenderer, title.getFormattedText(), width / 2, y - fontRenderer.fontHeight * 2, 16777215);

        for (Object line : lines) {
            drawCenteredString(fontRenderer, (String)line, width / 2, y, 10526880);
            y += fontRenderer.fontHeight;
            if(flag != 0) {
                break;
            }
        }

        // Buttons are drawn by the superclass after the text.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        int flag = Config.DEBUG;

        if(!button.enabled) {
            return;
        }

        // Only button 1 opens an address; every enabled button, id 0 included, then returns to the
        // parent.
        if(button.buttonId == 1) {
            // The reason's ordinal maps to a case number. Cases 1–2 share one address and 5–7
            // share another; unmapped reasons open nothing. With a nonzero flag, cases fall
            // through and open each later address too.
            switch(SwitchMaps.actionKindMap[errorType.ordinal()]) {
            case 1:
            case 2:
                this.openUrl(encodedStrings[3]);
                if(flag == 0) {
                    break;
                }
            case 3:
                this.openUrl(encodedStrings[2]);
                if(flag == 0) {
                    break;
                }
            case 4:
                this.openUrl(encodedStrings[0]);
                if(flag == 0) {
                    break;
                }
            case 5:
            case 6:
            case 7:
                this.openUrl(encodedStrings[1]);
                break;
            default:
                break;
            }
        }

        this.game.displayGuiScreen(parent);
    }

    // Opens the given address through a reflectively looked-up handler.
    private void openUrl(String url) {
        try {
            // The class and method names come from the string table. The first method is called
            // statically with a null receiver to get a handler, then the second is called on it
            // with the URI. Any failure, including a malformed URI, is logged and not rethrown.
            Class handlerClass = Class.forName(encodedStrings[5]);
            Object handler = handlerClass.getMethod(encodedStrings[6]).invoke((Object)null);
            handlerClass.getMethod(encodedStrings[4], new Class[]{URI.class}).invoke(handler, new Object[]{new URI(url)});
        } catch (Throwable e) {
            LOGGER.error(encodedStrings[7], e);
        }

    }

    /**
     * Checks run in priority order. With the flag at zero, the first match shows its screen and
     * returns, and UNKNOWN is the fallback.
     */
    public static void openErrorScreen(GuiScreen parent) {
        int flag = Config.DEBUG;
        GameClient client = GameClient.getInstance();
        BroadcastController broadcaster = client.getBroadcaster();

        if(!BlendState.framebufferSupported) {
            List capabilities = Lists.newArrayList();
            // The detail lines report the GL version string and whether three framebuffer and
            // blend extensions are present.
            capabilities.add(new ChatMessage(encodedStrings[11], new Object[]{GL11.glGetString(GL11.GL_VERSION)}));
            capabilities.add(new ChatMessage(encodedStrings[14], new Object[]{Boolean.valueOf(GLContext.getCapabilities().GL_EXT_blend_func_separate)}));
            capabilities.add(new ChatMessage(encodedStrings[13], new Object[]{Boolean.valueOf(GLContext.getCapabilities().GL_ARB_framebuffer_object)}));
            capabilities.add(new ChatMessage(encodedStrings[9], new Object[]{Boolean.valueOf(GLContext.getCapabilities().GL_EXT_framebuffer_object)}));
            client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.GL_CAPABILITIES, capabilities));
            if(flag == 0) {
                return;
            }
        }

        if(broadcaster instanceof NullBroadcastListener) {
            // A substring in the load error message chooses MATCHED_LOAD_ERROR over the generic
            // LOAD_ERROR.
            if(((NullBroadcastListener)broadcaster).getError().getMessage().contains(encodedStrings[12])) {
                client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.MATCHED_LOAD_ERROR));
                if(flag == 0) {
                    return;
                }
            }

            client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.LOAD_ERROR));
            if(flag == 0) {
                return;
            }
        }

        if(!broadcaster.isOnline()) {
            // An offline broadcaster with any other last error is not handled here and falls
            // through to the later checks.
            if(broadcaster.getLastError() == ErrorCode.TTV_EC_OS_TOO_OLD) {
                // The OS type maps case 1 to OS_TOO_OLD and case 2 to UNSUPPORTED_SYSTEM. Any
                // other OS falls to NETWORK_ERROR.
                switch(SwitchMaps.osTypeMap[OperatingSystemDetector.detect().ordinal()]) {
                case 1:
                    client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.OS_TOO_OLD));
                    if(flag == 0) {
                        return;
                    }
                case 2:
                    client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.UNSUPPORTED_SYSTEM));
                    if(flag == 0) {
                        return;
                    }
                default:
                    break;
                }

                client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.NETWORK_ERROR));
                if(flag == 0) {
                    return;
                }
            }
        }

        // When the flag key is absent, an IDLE session gives STREAM_IDLE and any other status
        // gives SERVER_ERROR.
        if(!client.getFlags().containsKey(encodedStrings[10])) {
            if(client.getSession().getStatus() == BroadcastState.IDLE) {
                client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.STREAM_IDLE));
                if(flag == 0) {
                    return;
                }
            }

            client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.SERVER_ERROR));
            if(flag == 0) {
                return;
            }
        }

        if(!broadcaster.isReady()) {
            // A state mapped to case 1 gives STATE_ERROR; every other state gives
            // CONNECTION_ERROR.
            switch(SwitchMaps.stateMap[broadcaster.getState().ordinal()]) {
            case 1:
                client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.STATE_ERROR));
                if(flag == 0) {
                    return;
                }
            default:
                client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.CONNECTION_ERROR));
                if(flag == 0) {
                    return;
                }
            }
        }

        if(broadcaster.getLastError() != null) {
            // The error code's string becomes the single detail line. The fixed-size list is only
            // read by initGui.
            List errorDetails = Arrays.asList(new ChatMessage[]{new ChatMessage(encodedStrings[8], new Object[]{ErrorCode.getString(broadcaster.getLastError())})});
            client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.ERROR_CODE, errorDetails));
            if(flag == 0) {
                return;
            }
        }

        client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.UNKNOWN));
    }
}
