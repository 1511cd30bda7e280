/*
 * Interface through which a listener is told of added or removed reporters.
 */
package CysaRen;

public interface ChangeListener {
	 void onAdded(MetricsReporter statProvider);

	   void onRemoved(MetricsReporter statProvider);

	   boolean isActive();

}
