package CysaRen;

/**
 * The click action of a piece of chat text and the value it acts on, such as the path of a file to open.
 */
public class Token {
    private final ClickAction action;
    private final String value;

    public Token(ClickAction action, String value) {
        this.action = action;
        this.value = value;
    }

    public ClickAction getAction() {
        return this.action;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Token)) {
            return false;
        }
        Token other = (Token) o;
        return this.action == other.action && (this.value == null ? other.value == null : this.value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return 31 * this.action.hashCode() + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return this.action + "=" + this.value;
    }
}
