/*
 * Gives a DatedEntry a name, built from explicit fields or read from a JSON object, and writes
 * that name into JSON before handing the remaining fields to the superclass.
 */
package CysaRen;

import com.google.gson.JsonObject;

import java.util.Date;

public class NamedRecord extends DatedEntry {


    public NamedRecord(String name) {
        this(name, null, null, null, null);
    }

    public NamedRecord(String name, Date date, String tag, Date reference, String description) {
        super(name, date, tag, reference, description);
    }

    public NamedRecord(JsonObject element) {
        super(readName(element), element);
    }

    /**
     * Returns null when the key is absent, so the superclass gets a null name.
     */
    private static String readName(JsonObject element) {
        return (element.has(keyName)) ? element.get(keyName).getAsString() : null;
    }

    @Override
    protected void loadFromJson(JsonObject element) {
        // With no value set, neither the name nor the superclass fields are written.
        if (getValue() == null) return;

        element.addProperty(keyName, (String) getValue());

        super.loadFromJson(element);
    }

    private static final String keyName = "";
}
