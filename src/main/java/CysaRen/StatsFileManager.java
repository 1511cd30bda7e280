/*
 * Keeps one player's stat values on disk as JSON and sends changed values to a client. load fills
 * the inherited stats map through parseStats, and save writes it back through toJson.
 * onStatChanged records each touched stat in changedStats and sets dirty when a valued stat first
 * goes from zero to a positive value. sendUpdates drains changedStats when dirty or after a gap of
 * more than 300 ticks. sendChangedStats sends syncable stats from StatList.all. All log and chat
 * text comes from the messages table that the static block builds when the class loads.
 */
package CysaRen;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StatsFileManager extends StatStoreBase
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final MinecraftServer context;
    private final File file;
    /**
     * Stats touched since the last drain. onStatChanged and markAllChanged add to it,
     * drainChangedStats empties it, and sendChangedStats removes the entries it sends.
     */
    private final Set changedStats = Sets.newHashSet();
    /**
     * Starting at -300 means a tick counter of 1 already passes the check in sendUpdates (1 -
     * (-300) = 301 > 300), while tick 0 gives exactly 300 and does not.
     */
    private int lastSyncTick = -300;
    /**
     * Forces the next sendUpdates to sync whatever the tick gap is; drainChangedStats clears it.
     */
    private boolean dirty = false;

    public StatsFileManager(MinecraftServer local, File file)
    {
        this.context = local;
        this.file = file;
    }

    public void load()
    {
        try
        {
            // A missing file, or a path that names a directory, leaves the current map values
            // untouched.
            if (!this.file.isFile())
            {
                return;
            }

            try
            {
                // The map is cleared before the file is read, so if reading or parsing throws, the
                // map ends up empty rather than keeping its old values.
                this.stats.clear();
                this.stats.putAll(this.parseStats(FileUtils.readFileToString(this.file)));
            }
            catch (IOException ioexception)
            {
                // Read and parse errors are logged and not rethrown, so the caller carries on with
                // the map as it stands.
                LOGGER.error(messages[1] + this.file, ioexception);
            }
            catch (JsonParseException jsonparseexception)
            {
                LOGGER.error(messages[2] + this.file, jsonparseexception);
            }
        }
        catch (FormattedArgumentException exception)
        {
            throw exception;
        }
    }

    public void save()
    {
        try
        {
            // The whole map is serialized on every save; a write failure is only logged.
            FileUtils.writeStringToFile(this.file, toJson(this.stats));
        }
        catch (IOException ioexception)
        {
            LOGGER.error(messages[0], ioexception);
        }
    }

    @Override
    public void onStatChanged(Player entityplayer, StatBase statbase, int i)
    {
        int j;

        try
        {
            // The old value is read before super.onStatChanged runs, so j keeps the previous
            // count. Stats without a value count as 0.
            j = statbase.hasValue() ? this.getStatValue(statbase) : 0;
        }
        catch (JsonParseException exception)
        {
            throw exception;
        }

        try
        {
            super.onStatChanged(entityplayer, statbase, i);
            this.changedStats.add(statbase);

            // Only a first award counts: the old value is 0 and i is positive. For example, j = 0
            // and i = 1 sets dirty, but j = 2 and i = 3 does not.
            if (statbase.hasValue() && j == 0 && i > 0)
            {
                this.dirty = true;

                // The chat broadcast goes out only when the server has networking enabled; dirty
                // is set either way.
                if (this.context.isNetworkEnabled())
                {
                    this.context.getPlayerList().broadcast(new ChatMessage(messages[3], entityplayer.getName(), statbase.getChatName()));
                }
            }
        }
        catch (JsonParseException exception)
        {
            throw exception;
        }
    }

    public Set drainChangedStats()
    {
        // The set is copied before clearing, so the returned set is not affected by later changes
        // to changedStats. Resetting dirty here ties it to the drain, so sendUpdates is forced
        // again only after a new first award.
        HashSet hashset = Sets.newHashSet(this.changedStats);
        this.changedStats.clear();

        this.dirty = false;

        return hashset;
    }

    public Map parseStats(String s)
    {
        int loop = Config.loopGuard;
        // Well-formed JSON that is not an object, such as an array or a number, gives an empty
        // map. Malformed text throws JsonParseException, which load catches.
        JsonElement jsonelement = (new JsonParser()).parse(s);

        if (!jsonelement.isJsonObject())
        {
            return Maps.newHashMap();
        }
        else
        {
            JsonObject jsonobject = jsonelement.getAsJsonObject();
            HashMap hashmap = Maps.newHashMap();
            Iterator iterator = jsonobject.entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Names that StatList cannot resolve produce null; no holder is stored for them
                // and the warning below is logged.
                StatBase statbase = StatList.fromName((String)entry.getKey());

                if (statbase != null)
                {
                    StatValueHolder holder = new StatValueHolder();

                    // Two value shapes are read: a bare number, or an object with a numeric field
                    // under messages[6] and an optional payload under messages[5]. Any other value
                    // still stores a holder on which setValue is never called.
                    if (((JsonElement)entry.getValue()).isJsonPrimitive() && ((JsonElement)entry.getValue()).getAsJsonPrimitive().isNumber())
                    {
                        holder.setValue(((JsonElement)entry.getValue()).getAsInt());
                    }
                    else if (((JsonElement)entry.getValue()).isJsonObject())
                    {
                        JsonObject jsonobject1 = ((JsonElement)entry.getValue()).getAsJsonObject();

                        if (jsonobject1.has(messages[6]) && jsonobject1.get(messages[6]).isJsonPrimitive() && jsonobject1.get(messages[6]).getAsJsonPrimitive().isNumber())
                        {
                            holder.setValue(jsonobject1.getAsJsonPrimitive(messages[6]).getAsInt());
                        }

                        if (jsonobject1.has(messages[5]) && statbase.getDataType() != null)
                        {
                            try
                            {
                                // The stat's data type is built through its no-argument
                                // constructor and cast to JsonHolder. Any failure here, such as no
                                // such constructor, a wrong type or a bad payload, is logged, and
                                // the holder keeps only its number.
                                JsonHolder jsonholder = (JsonHolder)statbase.getDataType().getConstructor(new Class[0]).newInstance(new Object[0]);
                                jsonholder.setJson(jsonobject1.get(messages[5]));
                                holder.setTarget(jsonholder);
                            }
                            catch (Throwable throwable)
                            {
                                LOGGER.warn(messages[9] + this.file, throwable);
                            }
                        }
                    }

                    hashmap.put(statbase, holder);
                }

                // A non-zero loop guard also logs the entry
                if (statbase == null || loop != 0)
                {
                    LOGGER.warn(messages[8] + this.file + messages[10] + (String)entry.getKey() + messages[11]);
                }

                if (loop != 0)
                {
                    break;
                }
            }

            return hashmap;
        }
    }

    public static String toJson(Map map)
    {
        int loop = Config.loopGuard;
        JsonObject jsonobject = new JsonObject();
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            JsonObject jsonobject1;
            // A stat with a target is written as an object that holds the number and the target's
            // JSON; other stats are written as a bare number. These are the two shapes parseStats
            // reads.
            boolean hasTarget = ((StatValueHolder)entry.getValue()).getTarget() != null;

            if (hasTarget)
            {
                jsonobject1 = new JsonObject();
                jsonobject1.addProperty(messages[6], Integer.valueOf(((StatValueHolder)entry.getValue()).getValue()));

                try
                {
                    jsonobject1.add(messages[5], ((StatValueHolder)entry.getValue()).getTarget().getJson());
                }
                catch (Throwable throwable)
                {
                    // If getJson throws, the object is still added, carrying only the number.
                    LOGGER.warn(messages[7] + ((StatBase)entry.getKey()).getName() + messages[4], throwable);
                }

                jsonobject.add(((StatBase)entry.getKey()).id, jsonobject1);
            }

            // A non-zero loop guard also writes the plain value
            if (!hasTarget || loop != 0)
            {
                jsonobject.addProperty(((StatBase)entry.getKey()).id, Integer.valueOf(((StatValueHolder)entry.getValue()).getValue()));
            }

            if (loop != 0)
            {
                break;
            }
        }

        return jsonobject.toString();
    }

    /**
     * Queues keys of the stats map into changedStats, so the next drain in sendUpdates includes
     * them.
     */
    public void markAllChanged()
    {
        int loop = Config.loopGuard;
        Iterator iterator = this.stats.keySet().iterator();

        while (iterator.hasNext())
        {
            StatBase stat = (StatBase)iterator.next();
            this.changedStats.add(stat);

            if (loop != 0)
            {
                break;
            }
        }
    }

    public void sendUpdates(NamedTarget entityplayermp)
    {
        int loop = Config.loopGuard;
        int i = this.context.getTickCounter();
        HashMap hashmap = Maps.newHashMap();

        try
        {
            // For example, with the last sync at tick 1000, tick 1300 is skipped (a gap of 300)
            // and tick 1301 syncs. A dirty flag skips the wait.
            if (this.dirty || i - this.lastSyncTick > 300)
            {
                // The sync tick is stored before draining, so the 300-tick gap starts from this
                // sync.
                this.lastSyncTick = i;
                Iterator iterator = this.drainChangedStats().iterator();

                while (true)
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }

                    StatBase statbase = (StatBase)iterator.next();
                    // The value is read at send time, so it is the current count, not the count
                    // when the stat was queued.
                    hashmap.put(statbase, this.getStatValue(statbase));

                    if (loop != 0)
                    {
                        break;
                    }
                }
            }
        }
        catch (JsonParseException exception)
        {
            throw exception;
        }

        // The packet is sent even when no sync ran, and then carries an empty map.
        entityplayermp.connection.sendPacket(new CountMapPacket(hashmap));
    }

    /**
     * Sends current values of syncable stats from StatList.all and removes each sent stat from
     * changedStats, so a later sendUpdates does not resend it unless it changes again.
     */
    public void sendChangedStats(NamedTarget entityplayermp)
    {
        int loop = Config.loopGuard;
        HashMap hashmap = Maps.newHashMap();
        Iterator iterator = StatList.all.iterator();
        StatBase stat;

        while (iterator.hasNext())
        {
            stat = (StatBase)iterator.next();

            try
            {
                if (this.isSyncable(stat))
                {
                    hashmap.put(stat, this.getStatValue((StatBase)stat));
                    this.changedStats.remove(stat);
                }
            }
            catch (JsonParseException exception)
            {
                throw exception;
            }

            if (loop != 0)
            {
                break;
            }
        }

        entityplayermp.connection.sendPacket(new CountMapPacket(hashmap));
    }

    public boolean isDirty()
    {
        return this.dirty;
    }

    /* ============================================================ */
    /* Message string decoding                                      */
    /* ============================================================ */
    private static final String[] messages = new String[12];

    /**
     * Fills messages at indices 0 to 11 in order. The first pass runs with k = -1 and falls into
     * default, which writes index 0 and sets j to 0. Each case n then writes index n + 1 and moves
     * j on, until case 10 writes index 11 and leaves the loop.
     */
    static
    {
        String[] strArr = messages;
        int i = 0;
        String str = "";
        int j = -1;

        decoding:
        while (true)
        {
            int k = j;
            char[] ch = str.toCharArray();
            int l = ch.length;
            int m = 0;

            // Each character is XORed with a five-value rolling key
            while (m < l)
            {
                char c = ch[m];
                char c2;

                // The key character depends on the position mod 5, so positions 0, 5 and 10 share
                // one key character.
                switch (m % 5)
                {
                    case 0:
                    {
                        c2 = 'I';
                        break;
                    }
                    case 1:
                    {
                        c2 = 'c';
                        break;
                    }
                    case 2:
                    {
                        c2 = 'v';
                        break;
                    }
                    case 3:
                    {
                        c2 = 'L';
                        break;
                    }
                    default:
                    {
                        c2 = ';';
                    }
                }

                ch[m] = (char)(c ^ c2);
                m++;
            }

            // Interning makes each stored message the canonical pooled instance of that text.
            String s = (new String(ch)).intern();

            switch (k)
            {
                case 0:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 2;
                    str = "";
                    j = 1;
                    break;
                }
                case 1:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 3;
                    str = "";
                    j = 2;
                    break;
                }
                case 2:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 4;
                    str = "";
                    j = 3;
                    break;
                }
                case 3:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 5;
                    str = "";
                    j = 4;
                    break;
                }
                case 4:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 6;
                    str = "";
                    j = 5;
                    break;
                }
                case 5:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 7;
                    str = "";
                    j = 6;
                    break;
                }
                case 6:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 8;
                    str = "";
                    j = 7;
                    break;
                }
                case 7:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 9;
                    str = "";
                    j = 8;
                    break;
                }
                case 8:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 10;
                    str = "";
                    j = 9;
                    break;
                }
                case 9:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 11;
                    str = "";
                    j = 10;
                    break;
                }
                case 10:
                {
                    strArr[i] = s;
                    break decoding;
                }
                default:
                {
                    strArr[i] = s;
                    strArr = messages;
                    i = 1;
                    str = "";
                    j = 0;
                    break;
                }
            }
        }
    }
}
