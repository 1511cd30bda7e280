/*
 * Reads typed values out of Gson trees and throws JsonSyntaxException with a descriptive message
 * when a member is absent or has the wrong kind. For each type there are three entry points: a
 * converter on a bare element, a "Member" form that requires the key, and an "OrDefault" form that
 * falls back only when the key is absent. Both object forms delegate to the element converter,
 * which checks the element's kind before converting it. Every message is built from the
 * errorMessages table, which the static initializer fills once. describeElement supplies the
 * trailing description of the offending value.
 */
package CysaRen;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import org.apache.commons.lang3.StringUtils;

public class JsonHelper {
    /**
     * Holds 21 message fragments. Missing-member errors are built as [1] + key + a type-specific
     * suffix. Wrong-kind errors are built as [10] + key + a suffix + describeElement output.
     */
    private static final String[] errorMessages;

    // Builds the message table at class load.
    static {
        // The array has exactly 21 slots, matching indices 0 through 20 written by the case chain
        // below.
        String[] strings = new String[21];
        String[] target = strings;
        int index = 0;
        String encoded = "";
        int next = -1;
        // Each pass of this loop decodes one entry. The value of next decides which case stores it
        // and which slot comes after it. The first pass has next = -1, so the default case stores
        // index 0 and moves to index 1.
        outer: while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            // State 1 checks whether decoding has finished, and state 0 transforms one character.
            // A one-character input starts directly in state 0.
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        // The XOR key cycles through five values selected by the character's
                        // position mod 5.
                        switch (pos % 5) {
                            case 0:
                                key = 96;
                                break;
                            case 1:
                                key = 11;
                                break;
                            case 2:
                                key = 108;
                                break;
                            case 3:
                                key = 12;
                                break;
                            default:
                                key = 28;
                                break;
                        }
                        work[at] = (char) (c ^ key);
                        pos++;
                        // State 0 is only entered while pos < end, so end is nonzero here and the
                        // loop exits after transforming a single character.
                        if (end != 0) {
                            break;
                        }
                        work = buffer;
                        at = end;
                    }
                    state = 1;
                    continue;
                }
                // Once every character has been transformed, the interned result is stored in the
                // current slot.
                if (end <= pos) {
                    String value = new String(buffer).intern();
                    // Case k stores its value and then sets index k + 2 and next k + 1, so the
                    // slots fill in order 0, 1, 2, … 20.
                    switch (current) {
                        case 0:
                            target[index] = value;
                            target = strings;
                            index = 2;
                            encoded = "";
                            next = 1;
                            continue outer;
                        case 1:
                            target[index] = value;
                            target = strings;
                            index = 3;
                            encoded = "";
                            next = 2;
                            continue outer;
                        case 2:
                            target[index] = value;
                            target = strings;
                            index = 4;
                            encoded = "";
                            next = 3;
                            continue outer;
                        case 3:
                            target[index] = value;
                            target = strings;
                            index = 5;
                            encoded = "";
                            next = 4;
                            continue outer;
                        case 4:
                            target[index] = value;
                            target = strings;
                            index = 6;
                            encoded = "";
                            next = 5;
                            continue outer;
                        case 5:
                            target[index] = value;
                            target = strings;
                            index = 7;
                            encoded = "";
                            next = 6;
                            continue outer;
                        case 6:
                            target[index] = value;
                            target = strings;
                            index = 8;
                            encoded = "";
                            next = 7;
                            continue outer;
                        case 7:
                            target[index] = value;
                            target = strings;
                            index = 9;
                            encoded = "";
                            next = 8;
                            continue outer;
                        case 8:
                            target[index] = value;
                            target = strings;
                            index = 10;
                            encoded = "";
                            next = 9;
                            continue outer;
                        case 9:
                            target[index] = value;
                            target = strings;
                            index = 11;
                            encoded = "";
                            next = 10;
                            continue outer;
                        case 10:
                            target[index] = value;
                            target = strings;
                            index = 12;
                            encoded = "";
                            next = 11;
                            continue outer;
                        case 11:
                            target[index] = value;
                            target = strings;
                            index = 13;
                            encoded = "";
                            next = 12;
                            continue outer;
                        case 12:
                            target[index] = value;
                            target = strings;
                            index = 14;
                            encoded = "";
                            next = 13;
                            continue outer;
                        case 13:
                            target[index] = value;
                            target = strings;
                            index = 15;
                            encoded = "";
                            next = 14;
                            continue outer;
                        case 14:
                            target[index] = value;
                            target = strings;
                            index = 16;
                            encoded = "";
                            next = 15;
                            continue outer;
                        case 15:
                            target[index] = value;
                            target = strings;
                            index = 17;
                            encoded = "";
                            next = 16;
                            continue outer;
                        case 16:
                            target[index] = value;
                            target = strings;
                            index = 18;
                            encoded = "";
                            next = 17;
                            continue outer;
                        case 17:
                            target[index] = value;
                            target = strings;
                            index = 19;
                            encoded = "";
                            next = 18;
                            continue outer;
                        case 18:
                            target[index] = value;
                            target = strings;
                            index = 20;
                            encoded = "";
                            next = 19;
                            continue outer;
                        case 19:
                            target[index] = value;
                            // The table is published only in case 19, after all 21 slots hold a
                            // value.
                            errorMessages = strings;
                            break outer;
                        default:
                            target[index] = value;
                            target = strings;
                            index = 1;
                            encoded = "";
                            next = 0;
                            continue outer;
                    }
                }
                // Characters remain, so control switches to state 0 to transform the next one.
                state = 0;
            }
        }
    }

    /**
     * Returns true only for a present primitive holding a string. A numeric member or an explicit
     * JSON null gives false.
     */
    public static boolean isStringMember(JsonObject object, String key) {
        return isPrimitiveMember(object, key) && object.getAsJsonPrimitive(key).isString();
    }

    /**
     * Unlike getString, this rejects number and boolean primitives.
     */
    public static boolean isJsonString(JsonElement json) {
        return json.isJsonPrimitive() && json.getAsJsonPrimitive().isString();
    }

    /**
     * Returns false for a null object, an absent key, or a member of any other kind.
     */
    public static boolean isJsonArrayMember(JsonObject object, String key) {
        return hasMember(object, key) && object.get(key).isJsonArray();
    }

    public static boolean isPrimitiveMember(JsonObject object, String key) {
        return hasMember(object, key) && object.get(key).isJsonPrimitive();
    }

    /**
     * A member written as JSON null is stored as JsonNull rather than Java null, so this still
     * returns true for it.
     */
    public static boolean hasMember(JsonObject object, String key) {
        return object != null && object.get(key) != null;
    }

    /**
     * Accepts any primitive, and Gson converts numbers and booleans to text, so 5 yields "5".
     * Objects, arrays and JsonNull throw instead. The key is used only in the error message.
     */
    public static String getString(JsonElement json, String key) {
        if (json.isJsonPrimitive()) {
            return json.getAsString();
        }
        throw new JsonSyntaxException(errorMessages[10] + key + errorMessages[11] + describeElement(json));
    }

    /**
     * An absent key throws [1] + key + [2]. A present JSON null reaches getString and throws the
     * wrong-kind message instead.
     */
    public static String getStringMember(JsonObject object, String key) {
        if (object.has(key)) {
            return getString(object.get(key), key);
        }
        throw new JsonSyntaxException(errorMessages[1] + key + errorMessages[2]);
    }

    /**
     * The default applies only when the key is absent. For {"a": null}, a call with key "a" throws
     * instead of returning the default.
     */
    public static String getStringOrDefault(JsonObject object, String key, String defaultValue) {
        if (object.has(key)) {
            return getString(object.get(key), key);
        }
        return defaultValue;
    }

    /**
     * Any primitive passes this check. Conversion of non-boolean primitives is left to Gson's
     * getAsBoolean.
     */
    public static boolean getBoolean(JsonElement json, String key) {
        if (json.isJsonPrimitive()) {
            return json.getAsBoolean();
        }
        throw new JsonSyntaxException(errorMessages[10] + key + errorMessages[20] + describeElement(json));
    }

    /**
     * An absent key throws [1] + key + [16].
     */
    public static boolean getBooleanMember(JsonObject object, String key) {
        if (object.has(key)) {
            return getBoolean(object.get(key), key);
        }
        throw new JsonSyntaxException(errorMessages[1] + key + errorMessages[16]);
    }

    public static boolean getBooleanOrDefault(JsonObject object, String key, boolean defaultValue) {
        if (object.has(key)) {
            return getBoolean(object.get(key), key);
        }
        return defaultValue;
    }

    /**
     * Requires a numeric primitive, so the string "1.5" is rejected rather than parsed.
     */
    public static float getFloat(JsonElement json, String key) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            return json.getAsFloat();
        }
        throw new JsonSyntaxException(errorMessages[10] + key + errorMessages[15] + describeElement(json));
    }

    /**
     * An absent key throws [1] + key + [14].
     */
    public static float getFloatMember(JsonObject object, String key) {
        if (object.has(key)) {
            return getFloat(object.get(key), key);
        }
        throw new JsonSyntaxException(errorMessages[1] + key + errorMessages[14]);
    }

    public static float getFloatOrDefault(JsonObject object, String key, float defaultValue) {
        if (object.has(key)) {
            return getFloat(object.get(key), key);
        }
        return defaultValue;
    }

    /**
     * Requires a numeric primitive. Gson narrows fractional values, so 2.7 yields 2.
     */
    public static int getInt(JsonElement json, String key) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) {
            return json.getAsInt();
        }
        throw new JsonSyntaxException(errorMessages[10] + key + errorMessages[17] + describeElement(json));
    }

    /**
     * An absent key throws [1] + key + [13].
     */
    public static int getIntMember(JsonObject object, String key) {
        if (object.has(key)) {
            return getInt(object.get(key), key);
        }
        throw new JsonSyntaxException(errorMessages[1] + key + errorMessages[13]);
    }

    public static int getIntOrDefault(JsonObject object, String key, int defaultValue) {
        if (object.has(key)) {
            return getInt(object.get(key), key);
        }
        return defaultValue;
    }

    /**
     * Returns the same object instance the element holds, so changes made by the caller affect the
     * source tree.
     */
    public static JsonObject getJsonObject(JsonElement json, String key) {
        if (json.isJsonObject()) {
            return json.getAsJsonObject();
        }
        throw new JsonSyntaxException(errorMessages[10] + key + errorMessages[12] + describeElement(json));
    }

    /**
     * An absent key throws [1] + key + [18].
     */
    public static JsonObject getJsonObjectMember(JsonObject object, String key) {
        if (object.has(key)) {
            return getJsonObject(object.get(key), key);
        }
        throw new JsonSyntaxException(errorMessages[1] + key + errorMessages[18]);
    }

    public static JsonObject getJsonObjectOrDefault(JsonObject object, String key, JsonObject defaultValue) {
        if (object.has(key)) {
            return getJsonObject(object.get(key), key);
        }
        return defaultValue;
    }

    /**
     * Like getJsonObject, this returns the tree's own array rather than a separate one.
     */
    public static JsonArray getJsonArray(JsonElement json, String key) {
        if (json.isJsonArray()) {
            return json.getAsJsonArray();
        }
        throw new JsonSyntaxException(errorMessages[10] + key + errorMessages[19] + describeElement(json));
    }

    /**
     * An absent key throws [1] + key + [0].
     */
    public static JsonArray getJsonArrayMember(JsonObject object, String key) {
        if (object.has(key)) {
            return getJsonArray(object.get(key), key);
        }
        throw new JsonSyntaxException(errorMessages[1] + key + errorMessages[0]);
    }

    public static JsonArray getJsonArrayOrDefault(JsonObject object, String key, JsonArray defaultValue) {
        if (object.has(key)) {
            return getJsonArray(object.get(key), key);
        }
        return defaultValue;
    }

    /**
     * Builds the value description appended to wrong-kind messages. The prefix depends on the
     * element's kind, and the shortened text of the element follows it.
     */
    public static String describeElement(JsonElement json) {
        // String.valueOf turns a null element into the text "null", so the abbreviation can be
        // computed before the null check without throwing.
        String element = String.valueOf(json);
        // Text longer than 10 characters is shortened by StringUtils.abbreviateMiddle, with [5] as
        // the marker inserted in the middle.
        String abbreviateMiddle = StringUtils.abbreviateMiddle(element, errorMessages[5], 10);
        boolean matches = json == null;
        // For null and JsonNull, a fixed message is returned without the element's text.
        if (matches) {
            return errorMessages[4];
        }
        matches = json.isJsonNull();
        if (matches) {
            return errorMessages[7];
        }
        matches = json.isJsonArray();
        if (matches) {
            return errorMessages[9] + abbreviateMiddle + "";
        }
        matches = json.isJsonObject();
        if (matches) {
            return errorMessages[8] + abbreviateMiddle + "";
        }
        // String primitives, and any primitive that is neither number nor boolean, fall through to
        // the bare abbreviated text with no prefix.
        if (json.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
            if (jsonPrimitive.isNumber()) {
                return errorMessages[6] + abbreviateMiddle + "";
            } else if (jsonPrimitive.isBoolean()) {
                return errorMessages[3] + abbreviateMiddle + "";
            }
        }
        return abbreviateMiddle;
    }
}
