/*
 * Builds a StateHolder from a JSON object for Gson: a boolean flag that defaults to false, an
 * owner SoundCategory looked up by name, and an optional array of SpriteSettings entries. Each
 * array entry is either a bare string, which gives only a name, or an object with a required name
 * and optional kind, two scales, level and enabled flag. Commons-lang Validate checks reject a
 * missing owner, an unknown kind and non-positive scales or levels. Every JSON key is read from
 * the static strings table, which the static initializer fills through decode before any call can
 * reach parse.
 */
package CysaRen;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

public class ConfigDeserializer implements JsonDeserializer {
    /**
     * Reads the top-level members in a fixed order and then walks the array, adding one
     * SpriteSettings per element; the type and context arguments are not used.
     */
    public StateHolder parse(final JsonElement elem, final Type t, final JsonDeserializationContext ctx) {
        final JsonObject obj = JsonHelper.getJsonObject(elem, ConfigDeserializer.strings[8]);
        final StateHolder data = new StateHolder();
        data.setDirty(JsonHelper.getBooleanOrDefault(obj, ConfigDeserializer.strings[5], false));
        // When the owner member is absent, the name of SoundCategory.Tier is used, so a missing
        // key and an explicit Tier name give the same result.
        final SoundCategory ow = SoundCategory.forName(JsonHelper.getStringOrDefault(obj, ConfigDeserializer.strings[3], SoundCategory.Tier.getName()));
        data.setOwner(ow);
        // If forName found no match, Validate.notNull throws NullPointerException; the null owner
        // is already set on data, but that object is never returned.
        Validate.notNull(ow, ConfigDeserializer.strings[11], new Object[0]);
        // The array is optional; without it the holder keeps whatever item list its constructor
        // gave it.
        if (obj.has(ConfigDeserializer.strings[14])) {
            final JsonArray arr = JsonHelper.getJsonArrayMember(obj, ConfigDeserializer.strings[14]);
            int i = 0;
            while (i < arr.size()) {
                final JsonElement elt = arr.get(i);
                final SpriteSettings item = new SpriteSettings();
                // An element that is not a JSON string must be an object; any other type fails
                // inside getJsonObject.
                if (!JsonHelper.isJsonString(elt)) {
                    final JsonObject den = JsonHelper.getJsonObject(elt, ConfigDeserializer.strings[15]);
                    item.setName(JsonHelper.getStringMember(den, ConfigDeserializer.strings[13]));
                    if (den.has(ConfigDeserializer.strings[9])) {
                        final EntityKind t2 = EntityKind.fromName(JsonHelper.getStringMember(den, ConfigDeserializer.strings[9]));
                        // An unrecognised kind name fails here instead of leaving the item without
                        // a kind.
                        Validate.notNull(t2, ConfigDeserializer.strings[1], new Object[0]);
                        item.setKind(t2);
                    }
                    if (den.has(ConfigDeserializer.strings[0])) {
                        final float x = JsonHelper.getFloatMember(den, ConfigDeserializer.strings[0]);
                        // Scales must be strictly positive: 0.5 passes, while 0 or -1 makes
                        // Validate.isTrue throw IllegalArgumentException.
                        Validate.isTrue(x > 0.0f, ConfigDeserializer.strings[4], new Object[0]);
                        item.setScaleX(x);
                    }
                    if (den.has(ConfigDeserializer.strings[12])) {
                        final float y = JsonHelper.getFloatMember(den, ConfigDeserializer.strings[12]);
                        Validate.isTrue(y > 0.0f, ConfigDeserializer.strings[10], new Object[0]);
                        item.setScaleY(y);
                    }
                    if (den.has(ConfigDeserializer.strings[6])) {
                        final int level = JsonHelper.getIntMember(den, ConfigDeserializer.strings[6]);
                        // The level must be at least 1, so a value of 0 is rejected just like a
                        // negative one.
                        Validate.isTrue(level > 0, ConfigDeserializer.strings[7], new Object[0]);
                        item.setLevel(level);
                    }
                    if (den.has(ConfigDeserializer.strings[2])) {
                        item.setEnabled(JsonHelper.getBooleanMember(den, ConfigDeserializer.strings[2]));
                    }
                }
                else {
                    // A string element sets only the name, so every other field keeps its
                    // SpriteSettings default.
                    item.setName(JsonHelper.getString(elt, ConfigDeserializer.strings[15]));
                }
                // Items are appended in array order, so ["a", {...}] yields "a" first.
                data.getItems().add(item);
                ++i;
            }
        }
        return data;
    }

    @Override
    public Object deserialize(final JsonElement elem, final Type t, final JsonDeserializationContext ctx) {
        return this.parse(elem, t, ctx);
    }

    /**
     * Holds sixteen keys and messages, indexed 0 to 15 by parse.
     */
    private static final String[] strings;

    // Reverses the XOR masking applied to string constants.
    private static String decode(final String masked) {
        final char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int mask;
            // The key cycles through five values by position; for example index 7 gives 7 % 5 = 2,
            // so mask 27. Because XOR is its own inverse, applying the same mask again restores
            // the character.
            switch (i % 5) {
                case 0:
                    mask = 15;
                    break;
                case 1:
                    mask = 37;
                    break;
                case 2:
                    mask = 27;
                    break;
                case 3:
                    mask = 77;
                    break;
                default:
                    mask = 106;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // intern returns the canonical pooled instance of the decoded text.
        return new String(chars).intern();
    }

    static {
        final String[] masked = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        // Runs once when the class is initialised, so the table is complete before parse can be
        // called.
        strings = new String[16];
        for (int i = 0; i < masked.length; i++) {
            strings[i] = decode(masked[i]);
        }
    }
}
