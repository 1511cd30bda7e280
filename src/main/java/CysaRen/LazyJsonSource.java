/*
 * Pairs a raw resource stream with an optional JSON metadata stream. The JSON is parsed lazily, on
 * the first findResource call, and each lookup then checks entryCache before asking the resolver
 * to deserialize the named entry from the parsed root. Equality and hashing depend only on the
 * key.
 */
package CysaRen;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class LazyJsonSource implements ResourceSource {
   private final NamespacedId key;
   private final InputStream stream;
   private final InputStream jsonStream;
   private final JsonConfigLoader resolver;
   private JsonObject jsonRoot;
   private final Map entryCache = Maps.newHashMap();
   private boolean jsonLoaded;

   public LazyJsonSource(NamespacedId key, InputStream stream, InputStream jsonStream, JsonConfigLoader resolver) {
      this.key = key;
      this.stream = stream;
      this.jsonStream = jsonStream;
      this.resolver = resolver;
   }

   @Override
   public InputStream openStream() {
      return this.stream;
   }

   @Override
   public boolean isAvailable() {
      // Without a metadata stream the source counts as unavailable, and findResource returns null.
      return this.jsonStream != null;
   }

   @Override
   public Marker2 findResource(String name) {
      if(!this.isAvailable()) {
         return null;
      } else {
         // The JSON stream is parsed at most once, on first use
         if(this.jsonRoot == null && !this.jsonLoaded) {
            // The flag is set before parsing. If parsing throws, jsonRoot stays null, later calls
            // skip parsing, and the resolver receives null.
            this.jsonLoaded = true;
            BufferedReader reader = null;

            try {
               reader = new BufferedReader(new InputStreamReader(this.jsonStream));
               JsonParser parser = new JsonParser();
               this.jsonRoot = parser.parse(reader).getAsJsonObject();
            } finally {
               IOUtils.closeQuietly(reader);
            }
         }

         // A cached entry for the name is returned as is; otherwise the resolver builds one from
         // the parsed root.
         Marker2 resource = (Marker2)this.entryCache.get(name);
         if(resource == null) {
            resource = this.resolver.deserialize(name, this.jsonRoot);
         }

         return resource;
      }
   }

   @Override
   public boolean equals(Object that) {
      if(this == that) {
         return true;
      } else if(that instanceof LazyJsonSource) {
         LazyJsonSource s2 = (LazyJsonSource)that;
         // Two sources are equal when their keys are equal or both null, whatever their streams
         // hold.
         return this.key != null?this.key.equals(s2.key):s2.key == null;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.key == null?0:this.key.hashCode();
   }
}
