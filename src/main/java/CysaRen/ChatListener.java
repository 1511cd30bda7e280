/*
 * Declares five callbacks for implementers: three take a string, one takes an int and one takes
 * nothing.
 */
package CysaRen;

public interface ChatListener
{
    void onMessage(final String p0);
    
    void onPrefix(final String p0);
    
    void onAppend(final String p0);
    
    void onSelect(final int p0);
    
    void onRefresh();
}
