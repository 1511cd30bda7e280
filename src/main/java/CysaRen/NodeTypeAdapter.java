/*
 * Converts chat component trees to and from JSON through one Gson instance built in the static
 * initializer. That instance routes every ChatComponent subtype to this adapter, TextStyle to
 * PropertiesAdapter and enums to EnumTypeAdapterFactory. Reading runs fromJson, deserialize,
 * parseNode, which recurses over children and translation arguments; writing runs toJson,
 * serialize, writeNode, which recurses the same way. Both directions index the shared strings
 * table, so a key that parseNode reads must be the same entry that writeNode writes. When
 * Config.flag is nonzero, the loops in both directions stop after their first element.
 */
package CysaRen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The raw Gson interfaces are implemented, so serialize and deserialize take Object and cast it; a
 * source that is not a ChatComponent makes serialize fail with ClassCastException.
 */
public class NodeTypeAdapter implements JsonSerializer, JsonDeserializer {
    /**
     * Used only by toJson and fromJson; it is assigned in the last branch of the static block,
     * after strings, so the adapter instance it holds can already read its keys.
     */
    private static final Gson gson;
    /**
     * Key and message table used by parseNode and writeNode; every one of its 14 slots is filled
     * before the Gson instance exists.
     */
    private static final String[] strings;

    static {
        String[] decoded = new String[14];
        int index = 0;
        String currentString = "";
        // stringNum starts at -1, so the first pass takes the default branch and fills slot 0;
        // each later case fills the current slot and advances index, until case 12 fills slot 13
        // and ends the loop.
        int stringNum = -1;
        // Decodes the string table one entry at a time, then builds the Gson instance
        decodeLoop:
        while (true) {
            char[] chars = currentString.toCharArray();
            int length = chars.length;
            int pos = 0;
            while (pos < length) {
                char c = chars[pos];
                // Each character is XORed with a key picked by its position modulo 5, so the five
                // keys repeat every five characters.
                switch (pos % 5) {
                    case 0:
                        c = (char) (c ^ 17);
                        break;
                    case 1:
                        c = (char) (c ^ 88);
                        break;
                    case 2:
                        c = (char) (c ^ 53);
                        break;
                    case 3:
                        c = (char) (c ^ 10);
                        break;
                    default:
                        c = (char) (c ^ 51);
                        break;
                }
                chars[pos] = c;
                ++pos;
            }
            // Interning makes every table entry the canonical String instance for its value.
            String value = (new String(chars)).intern();
            switch (stringNum) {
                case 0:
                    decoded[index] = value;
                    index = 2;
                    currentString = "";
                    stringNum = 1;
                    continue decodeLoop;
                case 1:
                    decoded[index] = value;
                    index = 3;
                    currentString = "";
                    stringNum = 2;
                    continue decodeLoop;
                case 2:
                    decoded[index] = value;
                    index = 4;
                    currentString = "";
                    stringNum = 3;
                    continue decodeLoop;
                case 3:
                    decoded[index] = value;
                    index = 5;
                    currentString = "";
                    stringNum = 4;
                    continue decodeLoop;
                case 4:
                    decoded[index] = value;
                    index = 6;
                    currentString = "";
                    stringNum = 5;
                    continue decodeLoop;
                case 5:
                    decoded[index] = value;
                    index = 7;
                    currentString = "";
                    stringNum = 6;
                    continue decodeLoop;
                case 6:
                    decoded[index] = value;
                    index = 8;
                    currentString = "";
                    stringNum = 7;
                    continue decodeLoop;
                case 7:
                    decoded[index] = value;
                    index = 9;
                    currentString = "";
                    stringNum = 8;
                    continue decodeLoop;
                case 8:
                    decoded[index] = value;
                    index = 10;
                    currentString = "";
                    stringNum = 9;
                    continue decodeLoop;
                case 9:
                    decoded[index] = value;
                    index = 11;
                    currentString = "";
                    stringNum = 10;
                    continue decodeLoop;
                case 10:
                    decoded[index] = value;
                    index = 12;
                    currentString = "";
                    stringNum = 11;
                    continue decodeLoop;
                case 11:
                    decoded[index] = value;
                    index = 13;
                    currentString = "";
                    stringNum = 12;
                    continue decodeLoop;
                case 12:
                    decoded[index] = value;
                    // The table is published before the builder runs, so no adapter created here
                    // can see a null strings field.
                    strings = decoded;
                    GsonBuilder builder = new GsonBuilder();
                    builder.registerTypeHierarchyAdapter(ChatComponent.class, new NodeTypeAdapter());
                    builder.registerTypeHierarchyAdapter(TextStyle.class, new PropertiesAdapter());
                    builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
                    gson = builder.create();
                    break decodeLoop;
                default:
                    decoded[index] = value;
                    index = 1;
                    currentString = "";
                    stringNum = 0;
                    continue decodeLoop;
            }
        }
    }

    public ChatComponent parseNode(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // The flag is read once per call. When it is nonzero, each loop below stops after its
        // first element; for translation arguments, the remaining slots of the objects array stay
        // null.
        int flag = Config.flag;
        if (json.isJsonPrimitive())
            return new ChatComponentText(json.getAsString());
        if (json.isJsonObject()) {
            ChatComponent result;
            JsonObject obj = json.getAsJsonObject();
            // The kind is picked by the first key present, checked in the order strings[0],
            // strings[6], strings[9]; an object with none of them is rejected.
            if (obj.has(strings[0]))
                result = new ChatComponentText(obj.get(strings[0]).getAsString());
            else if (obj.has(strings[6])) {
                String langKey = obj.get(strings[6]).getAsString();
                if (obj.has(strings[1])) {
                    JsonArray components = obj.getAsJsonArray(strings[1]);
                    Object[] objects = new Object[components.size()];
                    for (int i = 0; i < objects.length; i++) {
                        objects[i] = parseNode(components.get(i), type, context);
                        // A plain text argument with unset style and no children is collapsed to
                        // its String. For example, a writer argument of 5 is stored as the
                        // primitive "5" and reads back as the String "5", not as a number.
                        if (objects[i] instanceof ChatComponentText) {
                            ChatComponentText textObj = (ChatComponentText) objects[i];
                            if (textObj.getProperties().isUnset() && textObj.getChildren().isEmpty())
                                objects[i] = textObj.getText();
                        }
                        if (flag != 0)
                            break;
                    }
                    result = new ChatMessage(langKey, objects);
                } else
                    result = new ChatMessage(langKey);
            } else if (obj.has(strings[9])) {
                JsonObject scoreObj = obj.getAsJsonObject(strings[9]);
                // A score needs both fields; the strings[8] value is optional and only sets cached
                // text.
                if (!scoreObj.has(strings[3]) || !scoreObj.has(strings[2])) {
                    throw new JsonParseException(strings[11]);
                }
                result = new ScoreEntry(scoreObj.get(strings[3]).getAsString(),
                        scoreObj.get(strings[2]).getAsString());
                if (scoreObj.has(strings[8]))
                    ((ScoreEntry) result).setCachedText(scoreObj.get(strings[8]).getAsString());
            } else
                throw new JsonParseException(strings[12] + json.toString() + strings[13]);

            if (obj.has(strings[4])) {
                JsonArray children = obj.getAsJsonArray(strings[4]);
                // A children key holding an empty array is an error, not an empty child list.
                if (children.size() <= 0)
                    throw new JsonParseException(strings[10]);
                for (int i = 0; i < children.size(); i++) {
                    result.addChild(parseNode(children.get(i), type, context));
                    if (flag != 0)
                        break;
                }
            }

            // The style is deserialized from the same whole object through the context, which
            // hands TextStyle to PropertiesAdapter; this happens after the children are attached.
            result.setProperties((TextStyle) context.deserialize(json, TextStyle.class));
            return result;
        }
        // In an array, the first element becomes the root and each later one is appended as its
        // child. For example, [a, b, c] gives a with b and c added after any children a already
        // had.
        if (json.isJsonArray()) {
            JsonArray jsonarray = json.getAsJsonArray();
            ChatComponent result = null;
            Iterator iterator = jsonarray.iterator();

            while (iterator.hasNext()) {
                JsonElement element = (JsonElement) iterator.next();
                ChatComponent child = parseNode(element, element.getClass(), context);
                if (result == null)
                    result = child;
                else
                    result.addChild(child);
                if (flag != 0)
                    break;
            }

            // An empty array yields null instead of a component.
            return result;
        }
        // Reached only for elements that are neither primitive, object nor array, such as JSON
        // null.
        throw new JsonParseException(strings[12] + json.toString() + strings[13]);
    }

    /**
     * Copies every top-level entry of the serialized style into obj. If the style does not
     * serialize to an object, nothing is added; with a nonzero flag, only the first entry is
     * copied.
     */
    private void appendFields(TextStyle properties, JsonObject obj, JsonSerializationContext context) {
        int flag = Config.flag;
        JsonElement jsonelement = context.serialize(properties);
        if (jsonelement.isJsonObject()) {
            Iterator iterator = ((JsonObject) jsonelement).entrySet().iterator();
            do {
                if (!iterator.hasNext())
                    return;
                Map.Entry entry = (Map.Entry) iterator.next();
                obj.add((String) entry.getKey(), (JsonElement) entry.getValue());
            } while (flag == 0);
        }
    }

    public JsonElement writeNode(ChatComponent component, Type type, JsonSerializationContext context) {
        int flag = Config.flag;
        // This mirrors the collapse in parseNode: unstyled, childless text is written as a bare
        // string, so it reads back as a ChatComponentText with default style.
        if (component instanceof ChatComponentText && component.getProperties().isUnset() && component.getChildren().isEmpty())
            return new JsonPrimitive(((ChatComponentText) component).getText());
        JsonObject result = new JsonObject();

        // Style fields go in first; later add calls replace any entry with the same name, so the
        // children and kind keys win over a clashing style key.
        if (!component.getProperties().isUnset())
            appendFields(component.getProperties(), result, context);

        if (!component.getChildren().isEmpty()) {
            JsonArray parts = new JsonArray();
            Iterator iterator = ((List<ChatComponent>) component.getChildren()).iterator();

            while (iterator.hasNext()) {
                ChatComponent child = (ChatComponent) iterator.next();
                JsonElement jelement = writeNode(child, child.getClass(), context);
                parts.add(jelement);
                if (flag != 0)
                    break;
            }

            result.add(strings[4], parts);
        }

        if (component instanceof ChatComponentText)
            result.addProperty(strings[0], ((ChatComponentText) component).getText());
        else if (component instanceof ChatMessage) {
            ChatMessage chatmessage = (ChatMessage) component;
            result.addProperty(strings[6], chatmessage.getTranslateKey());
            // Null or empty arguments omit the strings[1] key, and parseNode then builds the
            // message with only its key.
            if (chatmessage.getArgs() != null && chatmessage.getArgs().length > 0) {
                JsonArray passed = new JsonArray();
                Object[] args;
                int length = (args = chatmessage.getArgs()).length;

                for (int i = 0; i < length; ++i) {
                    Object o = args[i];
                    // Nested components are written recursively. Any other argument is turned into
                    // text by String.valueOf, so a null argument is written as "null".
                    if (o instanceof ChatComponent)
                        passed.add(writeNode((ChatComponent) o, o.getClass(), context));
                    else
                        passed.add(new JsonPrimitive(String.valueOf(o)));

                    if (flag != 0)
                        break;
                }

                result.add(strings[1], passed);
            }
        } else {
            // Only the three kinds that parseNode can build are accepted; any other ChatComponent
            // subtype throws.
            if (!(component instanceof ScoreEntry))
                throw new IllegalArgumentException(strings[7] + component + strings[5]);
            ScoreEntry scoreEntry = (ScoreEntry) component;
            JsonObject jsonobject = new JsonObject();
            jsonobject.addProperty(strings[3], scoreEntry.getCriterion());
            jsonobject.addProperty(strings[2], scoreEntry.getDisplayName());
            // The current text from getText is written under strings[8], which parseNode feeds
            // back through setCachedText.
            jsonobject.addProperty(strings[8], scoreEntry.getText());
            result.add(strings[9], jsonobject);
        }

        return result;
    }

    /**
     * Static entry point for writing; it goes through the shared Gson, so styles and enums use
     * their registered adapters.
     */
    public static String toJson(ChatComponent component) {
        return gson.toJson(component);
    }

    /**
     * Static entry point for reading; the cast holds because this adapter returns only
     * ChatComponent values, or null for an empty array.
     */
    public static ChatComponent fromJson(String json) {
        return (ChatComponent) gson.fromJson(json, ChatComponent.class);
    }

    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return this.writeNode((ChatComponent) src, typeOfSrc, context);
    }

    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return this.parseNode(json, type, context);
    }
}
