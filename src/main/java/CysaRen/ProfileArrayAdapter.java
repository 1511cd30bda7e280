/*
 * Converts ping data to and from a JSON object holding a maximum count, an online count and an
 * optional array of sample profiles, each with an id and a name. Both directions index the same
 * keys table, so the two stay symmetric: a missing or empty sample array on input leaves no
 * players set, and players are written only when there is at least one.
 */
package CysaRen;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * Gson adapter for the player counts and sample profiles of a {@link ServerPingInfo}.
 */
public class ProfileArrayAdapter implements JsonDeserializer<ServerPingInfo>, JsonSerializer<ServerPingInfo>
{
    /**
     * JSON member names, with one index per field: 2 and 6 are the counts, 4 is the sample array,
     * 1 is the profile id and 3 is the profile name.
     */
    private static final String[] keys;

    static
    {
        // each entry is XOR-encoded with a five-value key
        String[] encoded = {"", "", "", "", "", "", ""};
        int[] key = {115, 121, 121, 4, 27};
        keys = new String[encoded.length];
        for (int index = 0; index < encoded.length; ++index)
        {
            char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; ++i)
            {
                chars[i] = (char) (chars[i] ^ key[i % 5]);
            }
            keys[index] = new String(chars).intern();
        }
    }

    @Override
    public ServerPingInfo deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonobject = JsonHelper.getJsonObject(json, keys[0]);
        ServerPingInfo ping = new ServerPingInfo(JsonHelper.getIntMember(jsonobject, keys[2]),
                JsonHelper.getIntMember(jsonobject, keys[6]));
        // The sample array is optional. If it is missing or not an array, the ping is returned
        // with only the counts set.
        if (JsonHelper.isJsonArrayMember(jsonobject, keys[4]))
        {
            JsonArray jsonarray = JsonHelper.getJsonArrayMember(jsonobject, keys[4]);
            // An empty array also leaves players unset, which matches serialize skipping empty
            // sample lists.
            if (jsonarray.size() > 0)
            {
                GameProfile[] profiles = new GameProfile[jsonarray.size()];
                for (int i = 0; i < profiles.length; ++i)
                {
                    // The element's label is built from keys[5] and the index, so the third
                    // element uses keys[5] + "2".
                    JsonObject jsonobject1 = JsonHelper.getJsonObject(jsonarray.get(i), keys[5] + i + "");
                    String id = JsonHelper.getStringMember(jsonobject1, keys[1]);
                    // UUID.fromString throws IllegalArgumentException for an id string that is not
                    // a valid UUID.
                    profiles[i] = new GameProfile(UUID.fromString(id), JsonHelper.getStringMember(jsonobject1, keys[3]));
                }
                ping.setPlayers(profiles);
            }
        }
        return ping;
    }

    @Override
    public JsonElement serialize(ServerPingInfo ping, Type type, JsonSerializationContext context) {
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty(keys[2], ping.getMaxPlayers());
        jsonobject.addProperty(keys[6], ping.getOnlinePlayers());
        // A null or empty players array leaves out the sample member entirely, so nothing is
        // written for it.
        if (ping.getPlayers() != null && ping.getPlayers().length > 0)
        {
            JsonArray jsonarray = new JsonArray();
            for (int i = 0; i < ping.getPlayers().length; ++i)
            {
                JsonObject jsonobject1 = new JsonObject();
                UUID uuid = ping.getPlayers()[i].getId();
                // A profile with no id is written with an empty string in place of its UUID.
                jsonobject1.addProperty(keys[1], uuid == null ? "" : uuid.toString());
                jsonobject1.addProperty(keys[3], ping.getPlayers()[i].getName());
                jsonarray.add(jsonobject1);
            }
            jsonobject.add(keys[4], jsonarray);
        }
        return jsonobject;
    }
}
