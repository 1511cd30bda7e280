/*
 * Wraps an entity so that call returns its name, read from the entity at each call, not at
 * construction.
 */
package CysaRen;

import java.util.concurrent.Callable;

class StringSupplierCallable
	implements Callable
{

	StringSupplierCallable(Entity entity)
	{
		source = entity;
	}

	public String getValue()
	{
		return source.getName();
	}

	@Override
	public Object call()
	{
		return getValue();
	}

	final Entity source;
}
