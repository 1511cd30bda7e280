/*
 * Single-method callback that takes a File and returns nothing, so a lambda can implement it.
 */
package CysaRen;

import java.io.File;

public interface FileConsumer {
    void accept(File f);
}
