package CysaRen;

import java.util.Iterator;

/**
 * A chat component holding a translation key and its arguments; its text is the translation, formatted.
 */
public class ChatMessage extends ChatComponent {
    private final String key;
    private final Object[] args;

    public ChatMessage(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String getTranslateKey() {
        return this.key;
    }

    public Object[] getArgs() {
        return this.args;
    }

    public String getText() {
        return I18n.format(this.key, this.args);
    }

    public ChatComponent duplicate() {
        ChatMessage copy = new ChatMessage(this.key, this.args.clone());
        copy.setProperties(this.getProperties().copy());
        for (Iterator iter = this.getChildren().iterator(); iter.hasNext();) {
            copy.addChild(((ChatComponent) iter.next()).duplicate());
        }
        return copy;
    }
}
