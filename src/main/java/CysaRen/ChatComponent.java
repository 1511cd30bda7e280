/*
 * Models chat text as a tree of components, each holding its own style and a list of child
 * components. Adding a child, or replacing or first creating this node's style, points each
 * child's style at this node's style as its parent. Iteration yields this node first, then the
 * elements that flattenIterator produces from the children. getPlainText and getFormattedText walk
 * that sequence and join each element's text, the latter wrapping each piece in its style
 * description and a reset code.
 */
package CysaRen;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public abstract class ChatComponent implements ComponentHolder {
    /**
     * Live child list, handed out as is by getChildren, so callers that change the returned list
     * change this component.
     */
    protected List children = Lists.newArrayList();
    /**
     * Created lazily by getProperties. It stays null until that call or setProperties, which
     * toString shows because it reads the field directly.
     */
    private TextStyle properties;

    @Override
    public ComponentHolder addChild(ComponentHolder text) {
        // Calls getProperties on both sides, so either style may be created here. The child's
        // style then inherits from this node's style.
        text.getProperties().setParent(this.getProperties());
        this.children.add(text);
        // Returns this node, not the child, so chained calls add siblings under the same parent.
        return this;
    }

    @Override
    public List getChildren() {
        return this.children;
    }

    @Override
    public ComponentHolder addTextChild(String text) {
        return this.addChild(new ChatComponentText(text));
    }

    @Override
    public ComponentHolder setProperties(TextStyle style) {
        int guard = ControlFlags.loopMode;
        this.properties = style;

        // Existing children are re-pointed at the new style so they stop inheriting from the old
        // one. Passing null leaves the field null, but getProperties on the next line creates a
        // fresh style and re-parents the children itself.
        for(Iterator iter = this.children.iterator(); iter.hasNext();) {
            ComponentHolder child = (ComponentHolder)iter.next();
            child.getProperties().setParent(this.getProperties());
            if (guard != 0) {
                break;
            }
        }

        return this;
    }

    @Override
    public TextStyle getProperties() {
        if (this.properties == null) {
            this.properties = new TextStyle();

            ComponentHolder child;
            // The update clause runs after each next(), so every child gets the fresh style as its
            // parent. An empty child list just leaves the new style in place.
            for(Iterator iter = this.children.iterator(); iter.hasNext(); child.getProperties().setParent(this.properties)) {
                child = (ComponentHolder)iter.next();
            }
        }

        return this.properties;
    }

    @Override
    public Iterator iterator() {
        // The receiver is wrapped in a one-element array iterator so it comes before everything
        // derived from its children.
        return Iterators.concat(Iterators.forArray(new ChatComponent[]{this}), flattenIterator(this.children));
    }

    @Override
    public final String getPlainText() {
        int guard = ControlFlags.loopMode;
        StringBuilder builder = new StringBuilder();

        // Each element's text is added in iteration order, so the receiver's own text comes first.
        for(Iterator iter = this.iterator(); iter.hasNext();) {
            ComponentHolder child = (ComponentHolder)iter.next();
            builder.append(child.getText());
            if (guard != 0) {
                break;
            }
        }

        return builder.toString();
    }

    @Override
    public final String getFormattedText() {
        int guard = ControlFlags.loopMode;
        StringBuilder builder = new StringBuilder();

        for(Iterator iter = this.iterator(); iter.hasNext();) {
            ComponentHolder child = (ComponentHolder)iter.next();
            // Each piece is preceded by its style description and followed by RESET, so one
            // element's formatting does not leak into the next.
            builder.append(child.getProperties().describe());
            builder.append(child.getText());
            builder.append(ChatFormatting.RESET);
            if (guard != 0) {
                break;
            }
        }

        return builder.toString();
    }

    public static Iterator flattenIterator(Iterable components) {
        // Each component is mapped by IteratorFunction to an iterator, the iterators are
        // concatenated, and every resulting element is passed through CopyFunction.
        return Iterators.transform(Iterators.concat(Iterators.transform(components.iterator(), new IteratorFunction())), new CopyFunction());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChatComponent) {
            ChatComponent other = (ChatComponent)obj;
            // Children must match in order and content before styles are compared. getProperties
            // may create a default style on either side during the comparison.
            if (!this.children.equals(other.children)) {
                return false;
            }
            return this.getProperties().equals(other.getProperties());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two values that equals compares, so equal components hash alike.
        return 31 * this.getProperties().hashCode() + this.children.hashCode();
    }

    @Override
    public String toString() {
        // Two table entries surround the raw style field and the child list; an uncreated style
        // prints as null.
        return stringTable[0] + this.properties + stringTable[1] + this.children + '}';
    }
    private static final String[] stringTable;

    // Decodes the string table when the class is loaded.
    static {
        // Fills the two-entry table used by toString. The first pass, with case -1, stores slot 0
        // and queues case 0; that pass stores slot 1 and publishes the table.
        String[] table = new String[2];
        String[] target = table;
        int slot = 0;
        String encoded = "";
        int nextCase = -1;
        decode: while (true) {
            int caseIndex = nextCase;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int state;
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            // State 1 checks whether every character is processed and, if so, interns the text and
            // stores it. State 0 XORs the next character with a key chosen by its position modulo
            // 5.
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int index = pos;
                    while (true) {
                        char ch = work[index];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 63;
                                break;
                            case 1:
                                key = 19;
                                break;
                            case 2:
                                key = 77;
                                break;
                            case 3:
                                key = 1;
                                break;
                            default:
                                key = 14;
                                break;
                        }
                        work[index] = (char) (ch ^ key);
                        pos++;
                        if ((limit = limit) != 0) {
                            break;
                        }
                        work = buffer;
                        index = limit;
                    }
                    state = 1;
                    continue;
                }
                if ((limit = limit) <= pos) {
                    String decoded = new String(buffer).intern();
                    int end = limit;
                    switch (caseIndex) {
                        case 0:
                            target[slot] = decoded;
                            stringTable = table;
                            break decode;
                        default:
                            target[slot] = decoded;
                            target = table;
                            slot = 1;
                            encoded = "";
                            nextCase = 0;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
    }

}
