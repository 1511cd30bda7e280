/*
 * Joins the lifecycle, character-sink and int-setter listener contracts into one type.
 */
package CysaRen;

public interface CombinedHandler extends LifecycleHandler, CharSink, IntSetterListener {

}
