package CysaRen;

import java.util.regex.Pattern;

/**
 * Text formatting codes: the prefix character followed by the code character, as text renderers read them.
 */
public enum ChatFormatting {
    RED('c'), GREEN('a'), YELLOW('e'), WHITE('f'),
    PRIMARY('7'), SECONDARY('8'), HIGHLIGHT('e'), ERROR('4'), WARNING('c'),
    ACTIVE('a'), INACTIVE('7'), PENDING('8'), SELECTED('6'), DEFAULT('f'),
    HIDDEN('k', true), BOLD('l', true), STRIKE('m', true), UNDERLINE('n', true), ITALIC('o', true),
    RESET('r');

    public static final char PREFIX = '\u00b6';
    // other names the callers give some of the codes
    public static final ChatFormatting marker1 = RESET, marker2 = HIDDEN, marker3 = WHITE, marker4 = RESET;
    public static final ChatFormatting colorCode = YELLOW, styleCode = BOLD, reset = RESET;
    private static final Pattern AMPERSAND_CODE = Pattern.compile("&([0-9a-fk-or])", Pattern.CASE_INSENSITIVE);

    private final char code;
    private final boolean style;
    private final String text;

    ChatFormatting(char code) {
        this(code, false);
    }

    ChatFormatting(char code, boolean style) {
        this.code = code;
        this.style = style;
        this.text = "" + PREFIX + code;
    }

    public char getCode() {
        return code;
    }

    public boolean isStyle() {
        return style;
    }

    public String getName() {
        return name().toLowerCase();
    }

    /** Turns the '&' codes typed by a user into formatting codes. */
    public static String translateColors(String text) {
        return AMPERSAND_CODE.matcher(text).replaceAll(PREFIX + "$1");
    }

    @Override
    public String toString() {
        return text;
    }
}
