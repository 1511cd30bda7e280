package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/**
 * A texture atlas: blocks and items register their icons by name, and loading reads each icon's
 * image, stitches them all onto one texture and uploads it. An icon whose image is missing gets
 * a blank placeholder of the missing texture's size; one that fails to load stops the load with a crash
 * report naming it. Animated icons step on every tick.
 */
public class HeadTextures extends CachedHandle implements SerializablePieceType, Lookup {
   private static final Logger logger = LogManager.getLogger();
   /** Where the block atlas (sprite sheet 0) and the item atlas (sprite sheet 1) are kept in the texture manager. */
   public static final NamespacedId BLOCK_SHEET = new NamespacedId("atlas/block-icons.png");
   public static final NamespacedId ITEM_SHEET = new NamespacedId("atlas/item-icons.png");
   private final Map registered = Maps.newHashMap();
   private final List animated = Lists.newArrayList();
   private final int id;
   private int mipmapLevels;
   private int anisotropicFiltering = 1;
   private final String basePath;
   private final AbstractAudioTask missingSprite = new AbstractAudioTask("missing");

   /**
    * The id is the sprite sheet number items carry; the base path is put before each icon name to
    * find its image.
    */
   public HeadTextures(int id, String basePath) {
      this.id = id;
      this.basePath = basePath;
      this.missingSprite.setPixels(TextureUtil.missingTextureData, 16, 16);
   }

   /** The anisotropic filtering the sheet is made with, taken at the next reload. */
   public void applyRenderDistanceSetting(int filtering) {
      this.anisotropicFiltering = filtering;
   }

   /** The mipmap levels the sheet is made with, taken at the next reload. */
   public void applyChatScale(int levels) {
      this.mipmapLevels = levels;
   }

   public int getId() {
      return this.id;
   }

   @Override
   public ScreenMetrics load(String name) {
      AbstractAudioTask sprite = (AbstractAudioTask)this.registered.get(name);
      if(sprite == null) {
         // the clock's icon turns with the time of day
         sprite = name.equals(Items.clock.getIconString()) ? new OscillatorSequencer(name) : new AbstractAudioTask(name);
         this.registered.put(name, sprite);
      }

      return sprite;
   }

   /** The icon registered under the name, or null. */
   public AbstractAudioTask getTask(String name) {
      return (AbstractAudioTask)this.registered.get(name);
   }

   /** The icon registered under the name, or the blank placeholder. */
   public ScreenMetrics getSprite(String name) {
      AbstractAudioTask sprite = this.getTask(name);
      return sprite == null ? this.missingSprite : sprite;
   }

   @Override
   public void apply(ResourceLookup resources) {
      int maxSize = GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE);
      AtlasStitcher stitcher = new AtlasStitcher(maxSize, maxSize, 0);
      this.animated.clear();

      // the blocks register their icons on sheet 0, the items on the sheet they carry
      for(Object entry : this.id == 0 ? BlockState.REGISTRY : ItemType.REGISTRY) {
         if(this.id == 0) {
            ((BlockState)entry).registerIcons(this);
         } else if(((ItemType)entry).hasTarget() == this.id) {
            ((ItemType)entry).registerIcons(this);
         }
      }

      for(Object entry : this.registered.values()) {
         AbstractAudioTask sprite = (AbstractAudioTask)entry;
         NamespacedId location = new NamespacedId(this.basePath + sprite.getName() + ".png");

         try {
            InputStream stream = resources.find(location).openStream();
            try {
               BufferedImage image = ImageIO.read(stream);
               sprite.load(image);
            } finally {
               stream.close();
            }
         } catch (IOException e) {
            logger.warn("Using a blank icon for " + location + ": " + e);
            sprite.setPixels(TextureUtil.missingTextureData, 16, 16);
         } catch (RuntimeException e) {
            CrashReport report = CrashReport.fromThrowable(e, "Loading an icon");
            CrashReportCategory category = report.makeCategory("Icon being loaded");
            category.addDetail("Icon name", new NameProviderCallable(this, sprite));
            category.addDetail("Icon size", new NameJoiner(this, sprite));
            category.addDetail("Icon key", new KeyTask(this, sprite));
            throw new ReportedException(report);
         }

         stitcher.addSprite(sprite);
      }

      stitcher.addSprite(this.missingSprite);
      stitcher.doStitch();
      TextureUtil.allocateTexture(this.getPriority(), this.mipmapLevels, stitcher.getWidth(), stitcher.getHeight(), (float)this.anisotropicFiltering);

      for(Object entry : stitcher.getStitchedSprites()) {
         AbstractAudioTask sprite = (AbstractAudioTask)entry;
         sprite.generateMipmaps(this.mipmapLevels);
         sprite.uploadFrame();
         if(sprite.getFrameCount() > 1) {
            this.animated.add(sprite);
         }
      }
   }

   /** Steps every animated icon on to its next frame. */
   @Override
   public void tick() {
      TextureUtil.bindTexture(this.getPriority());

      for(Object sprite : this.animated) {
         ((AbstractAudioTask)sprite).update();
      }
   }
}
