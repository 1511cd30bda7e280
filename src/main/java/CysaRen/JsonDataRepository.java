/*
 * Loads JSON resources into model data through one Gson builder with four registered type
 * adapters. loadAllData reads every resource matching a derived path and merges the parsed
 * indexes. loadData reads a single resource, deserializes a ModelBaker and caches it by the
 * requested name. loadFor bakes render layers from a binding's channel through that cache.
 * Resource path parts and error messages come from a string table built once in the static
 * initializer.
 */
package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class JsonDataRepository {

   private final GsonBuilder gsonBuilder = new GsonBuilder();
   private final ResourceLookup resourceProvider;
   /**
    * Keyed by the name string passed to loadData; nothing in this class ever removes an entry.
    */
   private Map cache = Maps.newHashMap();
   /**
    * Path prefixes, the file suffix and error or crash-report texts, looked up by index.
    */
   private static final String[] urlStrings;


   public JsonDataRepository(ResourceLookup lookup) {
      this.resourceProvider = lookup;
      this.gsonBuilder.registerTypeAdapter(RigidBodyBase.class, new RigidBodyBaseAdapter());
      this.gsonBuilder.registerTypeAdapter(ModelBaker.class, new ModelBakerAdapter());
      this.gsonBuilder.registerTypeAdapter(FaceConfig.class, new SettingsDeserializer());
      this.gsonBuilder.registerTypeAdapter(NamedEntryIndex.class, new NamedEntryIndexAdapter());
   }

   public NamedEntryIndex loadAllData(String name) {
      NamespacedId id = new NamespacedId(name);
      // The file id keeps the name's namespace and wraps its path in a prefix and suffix taken
      // from the string table.
      NamespacedId fileId = new NamespacedId(id.getNamespace(), urlStrings[1] + id.getPath() + urlStrings[4]);
      List results = Lists.newArrayList();

      try {
         // findAll may return several resources for one id, and each one adds one index to the
         // merged result.
         List resources = this.resourceProvider.findAll(fileId);
         Iterator iterator = resources.iterator();

         while(iterator.hasNext()) {
            ResourceSource resource = (ResourceSource)iterator.next();

            // Any failure while reading or deserializing one resource aborts the whole load with a
            // crash report naming both the requested id and the file id.
            try (InputStreamReader reader = new InputStreamReader(resource.openStream(), Charsets.UTF_8)) {
               JsonParser parser = new JsonParser();
               JsonObject json = parser.parse(reader).getAsJsonObject();
               // A new Gson is built from the shared builder for each resource.
               Gson gson = this.gsonBuilder.create();
               NamedEntryIndex entryIndex = (NamedEntryIndex)gson.fromJson(json, NamedEntryIndex.class);
               results.add(entryIndex);
            } catch (Throwable error) {
               CrashReport report = CrashReport.fromThrowable(error, urlStrings[0]);
               CrashReportCategory category = report.makeCategory(urlStrings[5]);
               category.addDetail(urlStrings[6], id);
               category.addDetail(urlStrings[3], fileId);
               throw new ReportedException(report);
            }
         }
      } catch (IOException ioException) {
         // Only an IOException from findAll itself reaches here, because per-resource errors are
         // caught above; it is wrapped unchecked with the file id.
         throw new RuntimeException(urlStrings[2] + fileId.toString(), ioException);
      }

      return new NamedEntryIndex(results);
   }

   public ModelBaker loadData(String name) {
      ModelBaker baker = (ModelBaker)this.cache.get(name);
      if(baker == null) {
         NamespacedId id = new NamespacedId(name);
         NamespacedId fileId = new NamespacedId(id.getNamespace(), urlStrings[7] + id.getPath() + urlStrings[4]);

         JsonObject json;
         // Any exception from find, opening or parsing becomes a RuntimeException that carries the
         // message text but not the cause.
         try (InputStream stream = this.resourceProvider.find(fileId).openStream()) {
            JsonParser parser = new JsonParser();
            json = parser.parse(IOUtils.toString(stream, Charsets.UTF_8)).getAsJsonObject();
         } catch (Exception exception) {
            throw new RuntimeException(urlStrings[9] + fileId.toString() + urlStrings[8] + exception.toString());
         }

         Gson gson = this.gsonBuilder.create();
         // Deserialization runs outside the try, so adapter errors propagate unwrapped.
         baker = (ModelBaker)gson.fromJson(json, ModelBaker.class);
         // Only successful loads are cached, so a name that failed is retried on the next call.
         this.cache.put(name, baker);
      }

      return baker;
   }

   public RenderLayers loadFor(ModelElement binding) {
      // A null binding yields null without touching the cache; otherwise the binding's channel
      // names the data to load and bake.
      return binding == null?null:this.loadData(binding.getChannel()).bake(binding);
   }

   static {
      // XOR-decodes the obfuscated path and message strings
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[10];
      for(int index = 0; index < decoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         for(int i = 0; i < chars.length; ++i) {
            int key;
            // The key cycles with the character position modulo 5: positions 0, 5 and 10 share the
            // first key, and position 7 uses the third.
            switch(i % 5) {
            case 0:
               key = 118;
               break;
            case 1:
               key = 48;
               break;
            case 2:
               key = 106;
               break;
            case 3:
               key = 24;
               break;
            default:
               key = 16;
            }

            chars[i] = (char)(chars[i] ^ key);
         }

         // Interning makes equal table entries share one String instance.
         decoded[index] = new String(chars).intern();
      }

      urlStrings = decoded;
   }
}
