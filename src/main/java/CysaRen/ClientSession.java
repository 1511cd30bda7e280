package CysaRen;

import com.google.gson.JsonObject;

/**
 * A world hosted on the remote service, as the service lists it: its id, the address to join it at, its owner's name
 * and its state.
 */
public class ClientSession extends JsonLoaderBase {
   public long id;
   public String address;
   public String playerName;
   public String objectiveName;

   public static ClientSession fromJson(JsonObject json) {
      ClientSession session = new ClientSession();
      try {
         session.id = json.get("id").getAsLong();
         session.playerName = json.get("owner").getAsString();
         session.objectiveName = json.get("state").getAsString();
         session.address = json.get("address").getAsString();
      } catch (Exception e) {
         // fields not read keep their defaults
      }
      return session;
   }
}
