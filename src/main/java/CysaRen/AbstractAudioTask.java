package CysaRen;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

/**
 * One icon of a texture atlas: its frames of pixels, where the stitcher placed it and the texture
 * coordinates that follow from that place. An image taller than wide, by a whole multiple, holds
 * that many square frames, shown one after another by update().
 */
public class AbstractAudioTask implements ScreenMetrics {
   private final String name;
   protected List PatternList = Lists.newArrayList();
   protected int frameIndex;
   protected int width;
   protected int height;
   protected int originX;
   protected int originY;
   private boolean rotated;
   private float minU;
   private float maxU;
   private float minV;
   private float maxV;

   public AbstractAudioTask(String name) {
      this.name = name;
   }

   /**
    * Takes the pixels of the icon from the image: one frame, or a column of square frames.
    */
   public void load(BufferedImage image) {
      this.width = image.getWidth();
      int imageHeight = image.getHeight();
      this.height = imageHeight > this.width && imageHeight % this.width == 0 ? this.width : imageHeight;
      this.PatternList.clear();

      for(int top = 0; top + this.height <= imageHeight; top += this.height) {
         int[] pixels = new int[this.width * this.height];
         image.getRGB(0, top, this.width, this.height, pixels, 0, this.width);
         this.PatternList.add(new int[][]{pixels});
      }

      this.frameIndex = 0;
   }

   /**
    * Fills the icon with the given pixels as its only frame; used for the placeholder of an icon
    * whose image is missing.
    */
   public void setPixels(int[] pixels, int width, int height) {
      this.width = width;
      this.height = height;
      this.PatternList.clear();
      this.PatternList.add(new int[][]{pixels});
      this.frameIndex = 0;
   }

   /**
    * Sets the place the stitcher gave this icon in an atlas of the given size.
    */
   public void initSprite(int atlasWidth, int atlasHeight, int x, int y, boolean rotated) {
      this.originX = x;
      this.originY = y;
      this.rotated = rotated;
      this.minU = (float)x / (float)atlasWidth;
      this.maxU = (float)(x + this.width) / (float)atlasWidth;
      this.minV = (float)y / (float)atlasHeight;
      this.maxV = (float)(y + this.height) / (float)atlasHeight;
   }

   public boolean isRotated() {
      return this.rotated;
   }

   public int getOriginX() {
      return this.originX;
   }

   public int getOriginY() {
      return this.originY;
   }

   public int getFrameCount() {
      return this.PatternList.size();
   }

   /**
    * Writes the current frame into the bound atlas texture at this icon's place.
    */
   public void uploadFrame() {
      TextureUtil.uploadMipmaps((int[][])this.PatternList.get(this.frameIndex), this.width, this.height, this.originX, this.originY, false, false);
   }

   /**
    * Gives every frame the given number of mipmap levels below its own pixels; a frame that cannot be scaled
    * down ends in a crash report that tells the sizes of its levels.
    */
   public void generateMipmaps(int levels) {
      for(int index = 0; index < this.PatternList.size(); ++index) {
         int[][] frame = Arrays.copyOf((int[][])this.PatternList.get(index), levels + 1);
         try {
            this.PatternList.set(index, TextureUtil.generateMipmaps(levels, this.width, frame));
         } catch(Throwable throwable) {
            CrashReport report = CrashReport.fromThrowable(throwable, "Scaling down an icon frame");
            CrashReportCategory category = report.makeCategory("Icon frame");
            category.addDetail("Frame", Integer.valueOf(index));
            category.addDetail("Level sizes", new PathDescriber(this, frame));
            throw new ReportedException(report);
         }
      }
   }

   /**
    * Moves an animated icon on to its next frame and uploads it.
    */
   public void update() {
      if(this.PatternList.size() > 1) {
         this.frameIndex = (this.frameIndex + 1) % this.PatternList.size();
         this.uploadFrame();
      }
   }

   public String getName() {
      return this.name;
   }

   @Override
   public int getWidth() {
      return this.width;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public float getMinU() {
      return this.minU;
   }

   @Override
   public float getMaxU() {
      return this.maxU;
   }

   /** The u coordinate at the given sixteenth of the icon's width. */
   @Override
   public float getInterpolatedU(double value) {
      return this.minU + (this.maxU - this.minU) * (float)value / 16.0F;
   }

   @Override
   public float getMinV() {
      return this.minV;
   }

   @Override
   public float getMaxV() {
      return this.maxV;
   }

   /** The v coordinate at the given sixteenth of the icon's height. */
   @Override
   public float getInterpolatedV(double value) {
      return this.minV + (this.maxV - this.minV) * (float)value / 16.0F;
   }

   @Override
   public String getLabel() {
      return this.name;
   }
}
