/*
 * A registry backed by a hash map that can also store a pool under its environment and be emptied.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

public class MapRegistry extends ObjectRegistry
{

	@Override
	protected Map createMap()
	{
		return entries = Maps.newHashMap();
	}
	
	public void put(WeightedPool pool)
	{
		put(pool.getEnvironment(), pool);
	}

	public void clear()
	{
		// This uses the map created by createMap, so createMap must have run first.
		entries.clear();
	}

	private Map entries;
}
