/*
 * Builds a chain of shader passes from a JSON description and drives it each frame. The
 * constructor stores the screen render target, computes an orthographic projection and then calls
 * load. load parses the resource, creating named off-screen render targets first and then passes
 * that read from and write to targets by name, with optional extra sampler inputs and uniform
 * values. update advances a wrapped time value and renders the passes in list order, resize
 * rebuilds the projection and resizes the targets that matched the screen size, and clear releases
 * targets and passes.
 */
package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.vecmath.Matrix4f;

import org.apache.commons.io.IOUtils;
import org.lwjgl.opengl.GL11;

public class TextureAtlasLoader {
   private RenderTarget screenTarget;
   private ResourceLookup resourceManager;
   private String location;
   /**
    * Passes in the order they were added, which is also the order update renders them and the
    * order loadSprite relies on to find the newest pass.
    */
   private final List layers = Lists.newArrayList();
   /**
    * Off-screen render targets keyed by the name given in the JSON; findViewport and getViewport
    * look them up here.
    */
   private final Map viewports = Maps.newHashMap();
   /**
    * Targets created at exactly the current width and height; resize changes only these, so
    * targets with explicit other sizes keep their size.
    */
   private final List matchingViewports = Lists.newArrayList();
   private Matrix4f projection;
   private int width;
   private int height;
   /**
    * Time summed across update calls and kept at most 20 by subtracting 20; divided by 20 it gives
    * the value passed to each pass.
    */
   private float accumulator;
   /**
    * The last value passed to update, used to detect when the incoming value has wrapped around.
    */
   private float lastFrame;
   private static final String[] strings;

   public TextureAtlasLoader(TicketManager ticketManager, ResourceLookup resourceManager, RenderTarget screenFrameBuffer, NamespacedId identifier) throws ShaderLoadException {
      this.resourceManager = resourceManager;
      this.screenTarget = screenFrameBuffer;
      this.accumulator = 0.0F;
      this.lastFrame = 0.0F;
      // Start size comes from the viewport size of the screen target; resize later takes the
      // texture size instead.
      this.width = screenFrameBuffer.viewportWidth;
      this.height = screenFrameBuffer.viewportHeight;
      this.location = identifier.toString();
      // Must run after screenTarget is set, since updateProjection reads its texture size, and
      // before load so that passes are built with the projection already in place.
      this.updateProjection();
      // Runs last because loadViewport uses width and height as the default size of new targets.
      this.load(ticketManager, identifier);
   }

   public void load(TicketManager ticketManager, NamespacedId identifier) throws ShaderLoadException {
      int branchFlag = Config.branchFlag;
      JsonParser jsonParser = new JsonParser();
      // Kept outside the try so the finally block can close it; closeQuietly ignores a null stream
      // when find fails before it is opened.
      InputStream inputStream = null;

      try {
         inputStream = this.resourceManager.find(identifier).openStream();
         JsonObject jsonObject = jsonParser.parse(IOUtils.toString(inputStream, Charsets.UTF_8)).getAsJsonObject();
         int j;
         // Targets are read before passes because loadLayer resolves its input and output targets
         // by name and fails if they are not yet in the map.
         if (JsonHelper.isJsonArrayMember(jsonObject, strings[26])) {
            JsonArray jsonArray = jsonObject.getAsJsonArray(strings[26]);
            j = 0;

            // j counts elements so that a failure can be tagged with the index of the bad entry.
            for (Iterator iterator = jsonArray.iterator(); iterator.hasNext(); ++j) {
               JsonElement jsonElement = (JsonElement)iterator.next();

               try {
                  this.loadViewport(jsonElement);
               } catch (Exception e) {
                  ShaderLoadException atlasLoadException = ShaderLoadException.wrap(e);
                  atlasLoadException.addContext(strings[28] + j + "");
                  throw atlasLoadException;
               }

               if (branchFlag != 0) {
                  break;
               }
            }
         }

         if (JsonHelper.isJsonArrayMember(jsonObject, strings[27])) {
            JsonArray jsonArray = jsonObject.getAsJsonArray(strings[27]);
            j = 0;

            for (Iterator iterator = jsonArray.iterator(); iterator.hasNext(); ++j) {
               JsonElement jsonElement2 = (JsonElement)iterator.next();

               try {
                  this.loadLayer(ticketManager, jsonElement2);
               } catch (Exception e) {
                  ShaderLoadException atlasLoadException2 = ShaderLoadException.wrap(e);
                  atlasLoadException2.addContext(strings[29] + j + "");
                  throw atlasLoadException2;
               }

               if (branchFlag != 0) {
                  break;
               }
            }
         }
      } catch (Exception e) {
         ShaderLoadException atlasLoadException3 = ShaderLoadException.wrap(e);
         atlasLoadException3.setFilePath(identifier.getPath());
         throw atlasLoadException3;
      } finally {
         IOUtils.closeQuietly(inputStream);
      }
   }

   /**
    * Accepts two forms: a bare JSON string creates a target of that name at the current size,
    * while an object supplies a name and optional width and height that default to the current
    * size.
    */
   private void loadViewport(JsonElement element) throws ShaderLoadException {
      try {
         if (JsonHelper.isJsonString(element)) {
            this.addViewport(element.getAsString(), this.width, this.height);
            if (Config.branchFlag == 0) {
               return;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      JsonObject jsonObject = JsonHelper.getJsonObject(element, strings[19]);
      String string = JsonHelper.getStringMember(jsonObject, strings[7]);
      int i = JsonHelper.getIntOrDefault(jsonObject, strings[8], this.width);
      int j = JsonHelper.getIntOrDefault(jsonObject, strings[11], this.height);

      try {
         // Object entries may not reuse a name that is already in the map; the bare-string form
         // performs no such check.
         if (this.viewports.containsKey(string)) {
            throw new ShaderLoadException(string + strings[20]);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      this.addViewport(string, i, j);
   }

   /**
    * Reads a pass name plus the names of its input and output targets, resolves them through
    * findViewport, appends the pass, then processes two optional arrays: extra sampler inputs and
    * uniform settings.
    */
   private void loadLayer(TicketManager ticketManager, JsonElement element) throws ShaderLoadException {
      int branchFlag = Config.branchFlag;
      JsonObject jsonObject = JsonHelper.getJsonObject(element, strings[10]);
      String string = JsonHelper.getStringMember(jsonObject, strings[7]);
      String string2 = JsonHelper.getStringMember(jsonObject, strings[5]);
      String string3 = JsonHelper.getStringMember(jsonObject, strings[9]);
      RenderTarget frameBuffer = this.findViewport(string2);
      RenderTarget frameBuffer2 = this.findViewport(string3);
      // Either target being unknown aborts loading with the missing name in the message.
      if (frameBuffer == null) {
         throw new ShaderLoadException(strings[18] + string2 + strings[6]);
      }

      if (frameBuffer2 == null) {
         throw new ShaderLoadException(strings[13] + string3 + strings[6]);
      }

      ShaderPass screenRenderer = this.addLayer(string, frameBuffer, frameBuffer2);
      JsonArray jsonArray = JsonHelper.getJsonArrayOrDefault(jsonObject, strings[0], (JsonArray)null);
      int i;
      Iterator iterator;
      JsonElement jsonElement2;
      if (jsonArray != null) {
         i = 0;

         for (iterator = jsonArray.iterator(); iterator.hasNext(); ++i) {
            jsonElement2 = (JsonElement)iterator.next();

            try {
               JsonObject jsonObject2 = JsonHelper.getJsonObject(jsonElement2, strings[1]);
               String string4 = JsonHelper.getStringMember(jsonObject2, strings[7]);
               String string5 = JsonHelper.getStringMember(jsonObject2, strings[16]);
               RenderTarget frameBuffer3 = this.findViewport(string5);
               // A name that is not a known target is treated as a texture resource; its id is
               // built from the name between two fixed parts and must exist, or a
               // FileNotFoundException becomes a ShaderLoadException naming it.
               if (frameBuffer3 == null) {
                  NamespacedId identifier = new NamespacedId(strings[17] + string5 + strings[2]);

                  try {
                     this.resourceManager.find(identifier);
                  } catch (FileNotFoundException e) {
                     throw new ShaderLoadException(strings[12] + string5 + strings[6]);
                  }

                  ticketManager.activate(identifier);
                  StructureSink blockRotationStrategy = ticketManager.getEntry(identifier);
                  // For a texture input, width and height are required members rather than
                  // defaults, because no render target exists to supply a size.
                  int m = JsonHelper.getIntMember(jsonObject2, strings[8]);
                  int l = JsonHelper.getIntMember(jsonObject2, strings[11]);
                  boolean bl = JsonHelper.getBooleanMember(jsonObject2, strings[15]);
                  texFilter: {
                     // The boolean chooses linear or nearest filtering; the GL calls apply to
                     // whatever texture is bound to GL_TEXTURE_2D at this point.
                     if (bl) {
                        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
                        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
                        if (branchFlag == 0) {
                           break texFilter;
                        }
                     }

                     GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
                     GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
                  }

                  screenRenderer.addEntry(string4, blockRotationStrategy.getPriority(), m, l);
                  if (branchFlag == 0) {
                     continue;
                  }
               }

               // A known target is added with its own texture size as the sampler size.
               screenRenderer.addEntry(string4, frameBuffer3, frameBuffer3.texWidth, frameBuffer3.texHeight);
            } catch (Exception e) {
               ShaderLoadException atlasLoadException = ShaderLoadException.wrap(e);
               atlasLoadException.addContext(strings[3] + i + "");
               throw atlasLoadException;
            }

            if (branchFlag != 0) {
               break;
            }
         }
      }

      JsonArray jsonArray2 = JsonHelper.getJsonArrayOrDefault(jsonObject, strings[14], (JsonArray)null);
      if (jsonArray2 != null) {
         i = 0;

         for (iterator = jsonArray2.iterator(); iterator.hasNext(); ++i) {
            jsonElement2 = (JsonElement)iterator.next();

            try {
               // Uniform entries always act on the pass just appended above, so they must stay
               // after addLayer.
               this.loadSprite(jsonElement2);
            } catch (Exception e) {
               ShaderLoadException atlasLoadException3 = ShaderLoadException.wrap(e);
               atlasLoadException3.addContext(strings[4] + i + "");
               throw atlasLoadException3;
            }

            if (branchFlag != 0) {
               break;
            }
         }
      }
   }

   /**
    * Sets one uniform on the most recently added pass; layers is non-empty here because loadLayer
    * appends a pass before calling this.
    */
   private void loadSprite(JsonElement element) throws ShaderLoadException {
      int branchFlag = Config.branchFlag;
      JsonObject jsonObject = JsonHelper.getJsonObject(element, strings[23]);
      String string = JsonHelper.getStringMember(jsonObject, strings[7]);
      int i = this.layers.size();
      ShaderPass screenRenderer = (ShaderPass)this.layers.get(i - 1);
      ShaderUniform uniform = screenRenderer.getShader().getUniform(string);

      try {
         // A lookup that yields a NullRenderer means the shader has no uniform of that name, so
         // loading fails with that name.
         if (uniform instanceof NullRenderer) {
            throw new ShaderLoadException(strings[21] + string + strings[6]);
         }
      } catch (Exception e) {
         throw e;
      }

      JsonArray jsonArray = JsonHelper.getJsonArrayMember(jsonObject, strings[22]);
      // At most four values fit; a fifth element makes fs[j] throw, which is wrapped and tagged
      // with index 4.
      float[] fs = new float[4];
      int j = 0;

      for (Iterator iterator = jsonArray.iterator(); iterator.hasNext(); ++j) {
         JsonElement jsonElement2 = (JsonElement)iterator.next();

         try {
            fs[j] = JsonHelper.getFloat(jsonElement2, strings[25]);
         } catch (Exception e) {
            ShaderLoadException atlasLoadException = ShaderLoadException.wrap(e);
            atlasLoadException.addContext(strings[24] + j + "");
            throw atlasLoadException;
         }

         if (branchFlag != 0) {
            break;
         }
      }

      // each case falls through to the next one only while the branch flag is set
      switch (j) {
         // The value count picks the setter, for example two values 0.5 and 0.25 give j = 2 and
         // call setOffset(0.5, 0.25), while an empty array sets nothing.
         case 0:
            if (branchFlag == 0) {
               return;
            }
         case 1:
            uniform.setScale(fs[0]);
            if (branchFlag == 0) {
               return;
            }
         case 2:
            uniform.setOffset(fs[0], fs[1]);
            if (branchFlag == 0) {
               return;
            }
         case 3:
            uniform.setTranslation(fs[0], fs[1], fs[2]);
            if (branchFlag == 0) {
               return;
            }
         case 4:
            uniform.setRotation(fs[0], fs[1], fs[2], fs[3]);
      }

   }

   /**
    * Returns null for an unknown name; unlike findViewport it does not resolve the reserved screen
    * name.
    */
   public RenderTarget getViewport(String id) {
      return (RenderTarget)this.viewports.get(id);
   }

   public void addViewport(String id, int width, int height) {
      // New targets are cleared to transparent black, with all four channels at zero.
      RenderTarget frameBuffer = new RenderTarget(width, height, true);
      try {
         frameBuffer.setClearColor(0.0F, 0.0F, 0.0F, 0.0F);
         this.viewports.put(id, frameBuffer);
         // Only an exact match on both sides qualifies: at a current size of 1280 by 720, a 1280
         // by 720 target is tracked for resize, but a 640 by 720 target is not.
         if (width == this.width) {
            if (height == this.height) {
               this.matchingViewports.add(frameBuffer);
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

   }

   /**
    * Destroys the render targets and disposes the passes, then empties the pass list; the viewport
    * map and matchingViewports keep their entries.
    */
   public void clear() {
      int branchFlag = Config.branchFlag;

      for (Iterator iterator = this.viewports.values().iterator(); iterator.hasNext(); ) {
         RenderTarget frameBuffer = (RenderTarget)iterator.next();
         frameBuffer.destroy();
         if (branchFlag != 0) {
            break;
         }
      }

      for (Iterator iterator = this.layers.iterator(); iterator.hasNext(); ) {
         ShaderPass screenRenderer = (ShaderPass)iterator.next();
         screenRenderer.dispose();
         if (branchFlag != 0) {
            break;
         }
      }

      this.layers.clear();
   }

   public ShaderPass addLayer(String name, RenderTarget input, RenderTarget output) {
      ShaderPass screenRenderer = new ShaderPass(this.resourceManager, name, input, output);
      // Inserting at index size appends, so passes render in the order the JSON lists them.
      this.layers.add(this.layers.size(), screenRenderer);
      return screenRenderer;
   }

   /**
    * Builds an orthographic matrix from the screen texture size. With a width of 800, x = 0 maps
    * to -1 and x = 800 maps to 2 / 800 * 800 - 1 = 1, while the negated height term flips y so
    * that row 0 maps to +1. The depth terms are fixed constants.
    */
   private void updateProjection() {
      this.projection = new Matrix4f();
      this.projection.setIdentity();
      this.projection.m00 = 2.0F / this.screenTarget.texWidth;
      this.projection.m11 = 2.0F / -this.screenTarget.texHeight;
      this.projection.m22 = -0.0020001999F;
      this.projection.m33 = 1.0F;
      this.projection.m03 = -1.0F;
      this.projection.m13 = 1.0F;
      this.projection.m23 = -1.0001999F;
   }

   /**
    * screenTarget must already have its new texture size before this runs, because width, height
    * and the projection are read from it. The tracked targets are then resized to the i and j
    * arguments.
    */
   public void resize(int i, int j) {
      int branchFlag = Config.branchFlag;
      this.width = this.screenTarget.texWidth;
      this.height = this.screenTarget.texHeight;
      this.updateProjection();

      for (Iterator iterator = this.layers.iterator(); iterator.hasNext(); ) {
         ShaderPass screenRenderer = (ShaderPass)iterator.next();
         screenRenderer.setProjection(this.projection);
         if (branchFlag != 0) {
            break;
         }
      }

      for (Iterator iterator = this.matchingViewports.iterator(); iterator.hasNext(); ) {
         RenderTarget frameBuffer = (RenderTarget)iterator.next();
         frameBuffer.resize(i, j);
         if (branchFlag != 0) {
            break;
         }
      }

   }

   /**
    * f is expected to rise and wrap back to a smaller value. From lastFrame 0.9, f = 0.95 adds
    * 0.05, while f = 0.1 counts as a wrap and adds (1 - 0.9) + 0.1 = 0.2.
    */
   public void update(float f) {
      int branchFlag = Config.branchFlag;
      advance: {
         try {
            if (f < this.lastFrame) {
               this.accumulator += 1.0F - this.lastFrame;
               this.accumulator += f;
               if (branchFlag == 0) {
                  break advance;
               }
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         try {
            this.accumulator += f - this.lastFrame;
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

      this.lastFrame = f;

      // Keeps the accumulator at or below 20 so the pass time stays within 0 to 1. For example, 25
      // becomes 5 and passes render with 5 / 20 = 0.25, while exactly 20 is left as is and gives
      // 1.0.
      while(this.accumulator > 20.0F) {
         this.accumulator -= 20.0F;
         if (branchFlag != 0) {
            break;
         }
      }

      for (Iterator iterator = this.layers.iterator(); iterator.hasNext(); ) {
         ShaderPass screenRenderer = (ShaderPass)iterator.next();
         screenRenderer.render(this.accumulator / 20.0F);
         if (branchFlag != 0) {
            break;
         }
      }

   }

   public final String getShaderName() {
      return this.location;
   }

   /**
    * Resolves a target name: null gives null, a reserved name from the string table gives the
    * screen target itself, and any other name is looked up in the map, giving null if absent.
    */
   private RenderTarget findViewport(String name) {
      try {
         if (name == null) {
            return null;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (name.equals(strings[30])) {
            return this.screenTarget;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return (RenderTarget)this.viewports.get(name);
   }

   static {
      // Fills the 31-entry table that supplies the JSON member names and message parts used above;
      // decoded[n] is produced from encoded[n] at the same index.
      String[] encoded = new String[]{
         "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", ""
      };
      String[] decoded = new String[31];

      // each string is XOR-decoded with a repeating five-character key
      for (int n = 0; n < decoded.length; n++) {
         char[] chars = encoded[n].toCharArray();
         int index = 0;

         // an empty text has nothing to decode
         while (index < chars.length) {
            int key;
            switch (index % 5) {
               case 0:
                  key = 17;
                  break;
               case 1:
                  key = 118;
                  break;
               case 2:
                  key = 68;
                  break;
               case 3:
                  key = 49;
                  break;
               default:
                  key = 89;
                  break;
            }

            chars[index] = (char)(chars[index] ^ key);
            index++;
         }

         // Interned so that equal entries share one String instance.
         decoded[n] = new String(chars).intern();
      }

      // Assigned once, at the end of class initialisation, so every method sees the complete
      // table.
      strings = decoded;
   }
}
