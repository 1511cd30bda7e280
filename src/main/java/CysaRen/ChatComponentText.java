package CysaRen;

import java.util.Iterator;

/**
 * A chat component holding a plain text.
 */
public class ChatComponentText extends ChatComponent {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public ChatComponent duplicate() {
        ChatComponentText copy = new ChatComponentText(this.text);
        copy.setProperties(this.getProperties().copy());
        for (Iterator iter = this.getChildren().iterator(); iter.hasNext();) {
            copy.addChild(((ChatComponent) iter.next()).duplicate());
        }
        return copy;
    }
}
