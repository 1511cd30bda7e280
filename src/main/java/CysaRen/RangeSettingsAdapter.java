/*
 * Converts a SlotRange to and from JSON: a default value, optional start and end indexes, and an
 * optional array of index entries. read pulls each scalar with a fallback, checks it against a
 * lower bound through commons-lang3 Validate, and hands each array element to readEntry, which
 * accepts a bare integer or an object holding an id and an optional value. write emits the same
 * layout in reverse, omitting start and end when they hold the -1 sentinel and omitting the array
 * when the range is empty. Every JSON key comes from the shared keys table, so read and write must
 * use the same index for each field for output to read back.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class RangeSettingsAdapter extends BaseSettingAdapter implements JsonSerializer
{
    /**
     * Key strings shared by read, readEntry, write and getTypeName; index 6 names the entry array,
     * 7 the default value, 12 and 13 the start and end indexes, and 1 and 4 an entry's id and
     * value.
     */
    private static final String[] keys;

    static {
        keys = new String[] {
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode("")
        };
    }

    // XOR-decodes a literal with a rolling five-character key
    private static String decode(final String encoded) {
        final char[] charArray = encoded.toCharArray();
        for (int n = charArray.length, i = 0; i < n; ++i) {
            final char c = charArray[i];
            switch (i % 5) {
                case 0: {
                    charArray[i] = (char)(c ^ '\42');
                    continue;
                }
                case 1: {
                    charArray[i] = (char)(c ^ '\12');
                    continue;
                }
                case 2: {
                    charArray[i] = (char)(c ^ '\14');
                    continue;
                }
                case 3: {
                    charArray[i] = (char)(c ^ '\76');
                    continue;
                }
                default: {
                    charArray[i] = (char)(c ^ '\24');
                    continue;
                }
            }
        }
        return new String(charArray).intern();
    }
    
    public SlotRange read(final JsonElement element, final Type type, final JsonDeserializationContext context) {
        int overrideGet = Config.flowGuard;
        final List<IndexPair> indexPairs = Lists.newArrayList();
        final JsonObject root = JsonHelper.getJsonObject(element, RangeSettingsAdapter.keys[11]);
        // The default value falls back to 1 when absent; any other value below 1 makes Validate
        // throw IllegalArgumentException.
        final int rangeDefaultValue = JsonHelper.getIntOrDefault(root, RangeSettingsAdapter.keys[7], 1);
        try {
            if (rangeDefaultValue != 1) {
                Validate.inclusiveBetween(1, Integer.MAX_VALUE, rangeDefaultValue, RangeSettingsAdapter.keys[14], new Object[0]);
            }
        }
        catch (ClassCastException ex) {
            throw ex;
        }
        // The entry array is optional; without it the range holds no pairs.
        if (root.has(RangeSettingsAdapter.keys[6])) {
            try {
                final JsonArray indexConfig = JsonHelper.getJsonArrayMember(root, RangeSettingsAdapter.keys[6]);
                for (int i = 0; i < indexConfig.size(); ++i) {
                    final IndexPair pair = this.readEntry(i, indexConfig.get(i));
                    try {
                        addPair: {
                            // readEntry returns null for elements that are neither primitives nor
                            // objects, such as nested arrays or JSON null, and these are dropped
                            // instead of failing the read.
                            if (pair == null) {
                                break addPair;
                            }
                            indexPairs.add(pair);
                        }
                    }
                    catch (ClassCastException ex2) {
                        throw ex2;
                    }
                    if (overrideGet != 0) {
                        break;
                    }
                }
            }
            catch (ClassCastException ex3) {
                // A ClassCastException while walking the array becomes a JsonParseException whose
                // message ends with the raw array text, to aid diagnosis.
                throw new JsonParseException(String.valueOf(new StringBuilder().append(RangeSettingsAdapter.keys[10]).append(root.get(RangeSettingsAdapter.keys[6]))), (Throwable)ex3);
            }
        }
        // -1 marks an absent start or end index and is kept as is; any other value must be at
        // least 1.
        final int startIndex = JsonHelper.getIntOrDefault(root, RangeSettingsAdapter.keys[12], -1);
        final int endIndex = JsonHelper.getIntOrDefault(root, RangeSettingsAdapter.keys[13], -1);
        try {
            if (startIndex != -1) {
                Validate.inclusiveBetween(1, Integer.MAX_VALUE, startIndex, RangeSettingsAdapter.keys[9], new Object[0]);
            }
            if (endIndex != -1) {
                Validate.inclusiveBetween(1, Integer.MAX_VALUE, endIndex, RangeSettingsAdapter.keys[8], new Object[0]);
            }
        }
        catch (ClassCastException ex4) {
            throw ex4;
        }
        return new SlotRange(indexPairs, startIndex, endIndex, rangeDefaultValue);
    }
    
    /**
     * The index i only labels error messages. A primitive such as 3 becomes IndexPair(3); an
     * object with id 5 and value 2 becomes IndexPair(5, 2).
     */
    private IndexPair readEntry(final int i, final JsonElement element) {
        try {
            if (element.isJsonPrimitive()) {
                return new IndexPair(JsonHelper.getInt(element, String.valueOf(new StringBuilder().append(RangeSettingsAdapter.keys[3]).append(i).append(""))));
            }
        }
        catch (JsonParseException ex) {
            throw ex;
        }
        if (element.isJsonObject()) {
            final JsonObject root = JsonHelper.getJsonObject(element, String.valueOf(new StringBuilder().append(RangeSettingsAdapter.keys[3]).append(i).append("")));
            // A missing value stays -1 without validation, while an explicit value must be at
            // least 1, so writing -1 itself is rejected.
            final int value = JsonHelper.getIntOrDefault(root, RangeSettingsAdapter.keys[4], -1);
            try {
                if (root.has(RangeSettingsAdapter.keys[4])) {
                    Validate.inclusiveBetween(1, Integer.MAX_VALUE, value, RangeSettingsAdapter.keys[2], new Object[0]);
                }
            }
            catch (JsonParseException ex2) {
                throw ex2;
            }
            // The id is required here, unlike the value, and may be 0, so its lower bound is 0
            // rather than 1.
            final int id = JsonHelper.getIntMember(root, RangeSettingsAdapter.keys[1]);
            Validate.inclusiveBetween(0, Integer.MAX_VALUE, id, RangeSettingsAdapter.keys[5], new Object[0]);
            return new IndexPair(id, value);
        }
        return null;
    }

    public JsonElement write(final SlotRange rangeSettings, final Type type, final JsonSerializationContext context) {
        int overrideGet = Config.flowGuard;
        final JsonObject root = new JsonObject();
        try {
            // The default value is always written, even when it is 1, while start and end are
            // written only when set, matching the -1 fallbacks in read.
            root.addProperty(RangeSettingsAdapter.keys[7], (Number)rangeSettings.getDefaultValue());
            if (rangeSettings.getStartIndex() != -1) {
                root.addProperty(RangeSettingsAdapter.keys[12], (Number)rangeSettings.getStartIndex());
            }
        }
        catch (JsonParseException ex) {
            throw ex;
        }
        try {
            if (rangeSettings.getEndIndex() != -1) {
                root.addProperty(RangeSettingsAdapter.keys[13], (Number)rangeSettings.getEndIndex());
            }
        }
        catch (JsonParseException ex2) {
            throw ex2;
        }
        // An empty range writes no array at all, which read treats the same as an empty one.
        if (rangeSettings.size() <= 0) {
            return (JsonElement)root;
        }
        final JsonArray indexConfig = new JsonArray();
        for (int i = 0; i < rangeSettings.size(); ++i) {
            try {
                writeEntry: {
                    // Active entries are written as objects carrying id and value; inactive ones
                    // as a bare id, the two shapes readEntry accepts, so read returns the bare
                    // form as an IndexPair built from the id alone.
                    if (rangeSettings.isActiveAt(i)) {
                        final JsonObject indexEntry = new JsonObject();
                        JsonParseException ex4 = null;
                        try {
                            indexEntry.addProperty(RangeSettingsAdapter.keys[1], (Number)rangeSettings.getIdAt(i));
                        }
                        catch (JsonParseException ex3) {
                            ex4 = ex3;
                            throw ex4;
                        }
                        indexEntry.addProperty(RangeSettingsAdapter.keys[4], (Number)rangeSettings.getValueAt(i));
                        indexConfig.add((JsonElement)indexEntry);
                        // Leaving the labelled block here skips the bare-id add below, so an
                        // active entry is written only once.
                        if (overrideGet == 0) {
                            break writeEntry;
                        }
                    }
                    indexConfig.add((JsonElement)new JsonPrimitive((Number)rangeSettings.getIdAt(i)));
                }
            }
            catch (JsonParseException ex5) {
                throw ex5;
            }
            if (overrideGet != 0) {
                break;
            }
        }
        root.add(RangeSettingsAdapter.keys[6], (JsonElement)indexConfig);
        return (JsonElement)root;
    }
    
    @Override
    public String getTypeName() {
        // Returns the key-table entry at index 0 as this adapter's type name.
        return RangeSettingsAdapter.keys[0];
    }
    
    public JsonElement serialize(final Object o, final Type type, final JsonSerializationContext jsc) {
        // Gson entry point; the cast throws ClassCastException if the object is not a SlotRange.
        return this.write((SlotRange)o, type, jsc);
    }
    
    public Object deserialize(final JsonElement jse, final Type type, final JsonDeserializationContext jdc) {
        // Delegates to read, so the result is always a SlotRange, or an exception.
        return this.read(jse, type, jdc);
    }
}
