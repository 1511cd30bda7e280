/*
 * Contract with one method that takes a name string and returns a ScreenMetrics value.
 */
package CysaRen;

public abstract interface IconRegister
{
  public abstract ScreenMetrics registerIcon(String name);
}
