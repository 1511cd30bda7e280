/*
 * Builds a JsonConfig by copying four string members of a JsonObject into its public fields, using
 * member names produced by the static decode step. The keys array is filled when the class
 * initializes, so it is ready before fromJson can run.
 */
package CysaRen;

import com.google.gson.JsonObject;

public class JsonConfig extends JsonLoaderBase
{
    public String version;
    public String  name;
    public String  author;
    public String  url;
    
    public static JsonConfig fromJson(JsonObject jo)
    {
        JsonConfig modInfo;
        
        modInfo = new JsonConfig();
        try
        {
            // Names map out of array order: keys[1] fills version and keys[0] fills name. If an
            // IllegalArgumentException is thrown, fields set before it keep their values and the
            // rest stay null.
            modInfo.version = jo.get(keys[1]).getAsString();
            modInfo.name = jo.get(keys[0]).getAsString();
            modInfo.author = jo.get(keys[2]).getAsString();
            modInfo.url = jo.get(keys[3]).getAsString();
        }
        catch (IllegalArgumentException illegalArgumentException)
        {
        }
        
        return modInfo;
    }
    
    private static final String[] keys;
    
    static
    {
        String[] decoded = new String[4];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        keys = decoded;
    }
    
    // Undoes the per-character XOR applied to the stored string constants
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length)
        {
            int mask;
            switch (index % 5)
            {
            case 0:
                mask = 110;
                break;
            case 1:
                mask = 56;
                break;
            case 2:
                mask = 78;
                break;
            case 3:
                mask = 31;
                break;
            default:
                mask = 52;
                break;
            }
            // XOR is its own inverse, so applying the same position-based mask again restores each
            // character.
            chars[index] = (char) (chars[index] ^ mask);
            index++;
        }
        return new String(chars).intern();
    }
}
