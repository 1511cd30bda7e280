package CysaRen;

/** The kind of a confirm screen's question: the heading shown over it and that heading's colour. */
public class TaskStatus {
    public final String titleText;
    public final int titleColor;

    public TaskStatus(String titleText, int titleColor) {
        this.titleText = titleText;
        this.titleColor = titleColor;
    }
}
