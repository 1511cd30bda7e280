package CysaRen;

import java.util.Collection;

/**
 * A team on the scoreboard: its name and members, how it shows a member's name, and its settings.
 */
public abstract class AbstractSelector {
    public abstract String getName();

    /** The names of the team's members. */
    public abstract Collection getChildren();

    /** The name as the team shows it. */
    public abstract String decorate(String text);

    public abstract boolean isVisible();

    public abstract boolean isEnabled();

    public abstract Alignment getHorizontalAlign();

    public abstract Alignment getVerticalAlign();
}
