/*
 * Checked exception that only carries a message passed to its superclass.
 */
package CysaRen;

//annotations
@SuppressWarnings("serial")
public class LoadException extends Exception {

	//constructors
	public LoadException(String msg)
	{
		super(msg);
	}
}
