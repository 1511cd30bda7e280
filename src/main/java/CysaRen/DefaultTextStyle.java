package CysaRen;

/**
 * The style at the root of every chain of styles: no colour, no emphasis, no click or hover action and no name.
 * It ends the lookup that a style without a value of its own makes in its parents.
 */
final class DefaultTextStyle extends TextStyle {
    @Override
    public ChatFormatting getLabel() {
        return null;
    }

    @Override
    public boolean isItalic() {
        return false;
    }

    @Override
    public boolean isUnderline() {
        return false;
    }

    @Override
    public boolean isStrike() {
        return false;
    }

    @Override
    public boolean isBold() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public Token getToken() {
        return null;
    }

    @Override
    public Scope getScope() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
