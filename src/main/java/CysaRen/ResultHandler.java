/*
 * Extends ResourceLookup with callbacks that receive either a list of results or a single
 * Listener.
 */
package CysaRen;

import java.util.List;

public interface ResultHandler extends ResourceLookup {
    void onResults(List results);

    void onResult(Listener listener);
}
