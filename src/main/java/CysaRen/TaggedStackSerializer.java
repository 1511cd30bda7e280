package CysaRen;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class TaggedStackSerializer extends BaseSettingAdapter
	implements JsonSerializer
{

	public TaggedStackSerializer()
	{
	}

	public BiomeEntry deserializeStack(JsonElement element, Type type, JsonDeserializationContext context)
	{
		JsonObject object = element.getAsJsonObject();
		ChatComponent component = (ChatComponent)context.deserialize(object.get(fieldNames[2]), ChatComponent.class);
		try {
		if(component == null)
		{
			throw new JsonParseException(fieldNames[1]);
		}
		}
		catch (JsonParseException e) {
			throw e;
		}
		int weight = JsonHelper.getIntMember(object, fieldNames[3]);
		return new BiomeEntry(component, weight);
	}

	public JsonElement serializeStack(BiomeEntry entry, Type type, JsonSerializationContext context)
	{
		JsonObject object = new JsonObject();
		object.addProperty(fieldNames[3], Integer.valueOf(entry.getWeight()));
		object.add(fieldNames[2], context.serialize(entry.getBiome()));
		return object;
	}

	@Override
	public String getTypeName()
	{
		return fieldNames[0];
	}

	public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
	{
		return deserializeStack(element, type, context);
	}

	public JsonElement serialize(Object value, Type type, JsonSerializationContext context)
	{
		return serializeStack((BiomeEntry)value, type, context);
	}

	private static final String[] fieldNames = { "".intern(), "".intern(), "".intern(), "".intern() };
}
