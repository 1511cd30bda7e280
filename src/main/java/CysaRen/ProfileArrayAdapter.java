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
    public ServerPingInfo deserialize(JsonElement p_deserialize_1_, Type p_deserialize_2_, JsonDeserializationContext p_deserialize_3_) {
        JsonObject jsonobject = JsonHelper.getJsonObject(p_deserialize_1_, keys[0]);
        ServerPingInfo serverping = new ServerPingInfo(JsonHelper.getIntMember(jsonobject, keys[2]),
                JsonHelper.getIntMember(jsonobject, keys[6]));
        if (JsonHelper.isJsonArrayMember(jsonobject, keys[4]))
        {
            JsonArray jsonarray = JsonHelper.getJsonArrayMember(jsonobject, keys[4]);
            if (jsonarray.size() > 0)
            {
                GameProfile[] g = new GameProfile[jsonarray.size()];
                for (int i = 0; i < g.length; ++i)
                {
                    JsonObject jsonobject1 = JsonHelper.getJsonObject(jsonarray.get(i), keys[5] + i + "");
                    String id = JsonHelper.getStringMember(jsonobject1, keys[1]);
                    g[i] = new GameProfile(UUID.fromString(id), JsonHelper.getStringMember(jsonobject1, keys[3]));
                }
                serverping.setPlayers(g);
            }
        }
        return serverping;
    }

    @Override
    public JsonElement serialize(ServerPingInfo p_serialize_1_, Type p_serialize_2_, JsonSerializationContext p_serialize_3_) {
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty(keys[2], p_serialize_1_.getMaxPlayers());
        jsonobject.addProperty(keys[6], p_serialize_1_.getOnlinePlayers());
        if (p_serialize_1_.getPlayers() != null && p_serialize_1_.getPlayers().length > 0)
        {
            JsonArray jsonarray = new JsonArray();
            for (int i = 0; i < p_serialize_1_.getPlayers().length; ++i)
            {
                JsonObject jsonobject1 = new JsonObject();
                UUID uuid = p_serialize_1_.getPlayers()[i].getId();
                jsonobject1.addProperty(keys[1], uuid == null ? "" : uuid.toString());
                jsonobject1.addProperty(keys[3], p_serialize_1_.getPlayers()[i].getName());
                jsonarray.add(jsonobject1);
            }
            jsonobject.add(keys[4], jsonarray);
        }
        return jsonobject;
    }
}
