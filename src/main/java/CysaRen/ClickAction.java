package CysaRen;

/**
 * What clicking a piece of chat text does.
 */
public enum ClickAction {
    OPEN_FILE
}
