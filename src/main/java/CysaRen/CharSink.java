/*
 * Interface for writing a character at an integer position, in two forms.
 */
package CysaRen;

public interface CharSink extends LifecycleHandler {

    void setChar(int position, char ch);

    void putChar(int position, char ch);

}
