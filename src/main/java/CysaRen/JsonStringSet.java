/*
 * A hash set of strings that converts to and from a JSON array. setJson adds each array element's
 * string value to the backing set, and getJson builds a new array from the current contents.
 */
package CysaRen;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Set;

public class JsonStringSet extends ForwardingSet
implements JsonHolder
{
	private final Set entries = Sets.newHashSet();

	@Override
	public void setJson(JsonElement element)
	{
		int debugFlag = Config.debugFlag;
		// A non-array element is ignored and leaves the set unchanged. Existing entries are not
		// cleared first, so setJson merges into the set rather than replacing it.
		if (element.isJsonArray())
		{
			Iterator iterator = element.getAsJsonArray().iterator();
			do
			{
				if (!iterator.hasNext())
					break;
				JsonElement entry = (JsonElement)iterator.next();

				add(entry.getAsString());
			}
			while (debugFlag == 0);
		}
	}

	@Override
	public JsonElement getJson()
	{
		int debugFlag = Config.debugFlag;
		JsonArray array = new JsonArray();
		Iterator iterator = iterator();
		do
		{
			if (!iterator.hasNext())
				break;
			String value = (String)iterator.next();

			array.add(new JsonPrimitive(value));
		}
		while (debugFlag == 0);

		return array;
	}

	@Override
	protected Set delegate()
	{
		return this.entries;
	}
}
