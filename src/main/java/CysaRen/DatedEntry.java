package CysaRen;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DatedEntry extends ValueHolder {
    public static final SimpleDateFormat dateFormat;
    protected final Date startDate;
    protected final String label;
    protected final Date endDate;
    protected final String description;
    private static final String[] strings;

    public DatedEntry(final Object id, Date date, String label, final Date endDate, String description) {
        super(id);
        if (date == null) {
            date = new Date();
        }
        this.startDate = date;
        if (label == null) {
            label = DatedEntry.strings[3];
        }
        this.label = label;
        this.endDate = endDate;
        if (description == null) {
            description = DatedEntry.strings[0];
        }
        this.description = description;
    }

    protected DatedEntry(final Object id, final JsonObject jsonObject) {
        super(id, jsonObject);
        Date startDate;
        if (jsonObject.has(DatedEntry.strings[1])) {
            try {
                startDate = DatedEntry.dateFormat.parse(jsonObject.get(DatedEntry.strings[1]).getAsString());
            }
            catch (ParseException ex) {
                startDate = new Date();
            }
        }
        else {
            startDate = new Date();
        }
        this.startDate = startDate;
        String asString;
        if (jsonObject.has(DatedEntry.strings[5])) {
            asString = jsonObject.get(DatedEntry.strings[5]).getAsString();
        }
        else {
            asString = DatedEntry.strings[3];
        }
        this.label = asString;
        Date endDate;
        if (jsonObject.has(DatedEntry.strings[4])) {
            try {
                endDate = DatedEntry.dateFormat.parse(jsonObject.get(DatedEntry.strings[4]).getAsString());
            }
            catch (ParseException ex2) {
                endDate = null;
            }
        }
        else {
            endDate = null;
        }
        this.endDate = endDate;
        String asString2;
        if (jsonObject.has(DatedEntry.strings[2])) {
            asString2 = jsonObject.get(DatedEntry.strings[2]).getAsString();
        }
        else {
            asString2 = DatedEntry.strings[0];
        }
        this.description = asString2;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    boolean isHidden() {
        try {
            if (this.endDate == null) {
                return false;
            }
            return this.endDate.before(new Date());
        }
        catch (TransformerException ex) {
            throw ex;
        }
    }

    @Override
    protected void loadFromJson(final JsonObject jsonObject) {
        final String s2;
        final String string;
        try {
            jsonObject.addProperty(DatedEntry.strings[1], DatedEntry.dateFormat.format(this.startDate));
            jsonObject.addProperty(DatedEntry.strings[5], this.label);
            s2 = DatedEntry.strings[4];
            string = (this.endDate == null) ? DatedEntry.strings[6] : DatedEntry.dateFormat.format(this.endDate);
        }
        catch (TransformerException ex) {
            throw ex;
        }
        jsonObject.addProperty(s2, string);
        jsonObject.addProperty(DatedEntry.strings[2], this.description);
    }

    static {
        // Decodes the XOR-obfuscated string constants.
        final String[] encoded = {"", "", "", "", "", "", "", ""};
        final String[] decoded = new String[8];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            int i = 0;
            // an empty text has nothing to decode
            while (i < chars.length) {
                final int key;
                switch (i % 5) {
                    case 0:
                        key = 26;
                        break;
                    case 1:
                        key = 35;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 72;
                        break;
                    default:
                        key = 53;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
        dateFormat = new SimpleDateFormat(DatedEntry.strings[7]);
    }
}
