/*
 * Combines status reporting and per-tick updates with a check for whether playback has finished.
 */
package CysaRen;

public interface Activatable extends StatusProvider, Tickable
{
    boolean isDonePlaying();
}
