package CysaRen;

import java.util.List;

/**
 * A piece of chat text with a style and child pieces that inherit the style.
 */
public interface ComponentHolder extends Iterable {
    ComponentHolder addChild(ComponentHolder child);

    List getChildren();

    ComponentHolder addTextChild(String text);

    ComponentHolder setProperties(TextStyle style);

    TextStyle getProperties();

    /** The text of this piece alone, without its children. */
    String getText();

    String getPlainText();

    String getFormattedText();

    ChatComponent duplicate();
}
