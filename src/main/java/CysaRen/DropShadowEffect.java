/*
 * Renders a coloured, offset and optionally blurred shadow of a glyph outline into the final
 * image, and exposes its settings as an editable property list. render fills the outline through a
 * translated copy of the graphics context. It also strokes the outline when the hints include an
 * outline renderer. When the blur radius and pass count allow it, the whole image is then blurred
 * in place with separable kernels taken from a precomputed table of normalised Pascal rows.
 * getItems and setItems map the same six settings to and from properties that share names from
 * LABELS.
 */
package CysaRen;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DropShadowEffect implements ListHolder {
   public static final int MAX_PASSES = 16;
   /**
    * Row r holds r + 1 normalised binomial weights, for rows 0 to 15. For example, row 2 is
    * [1,2,1]/4 = [0.25, 0.5, 0.25].
    */
   public static final float[][] KERNEL_TABLE = buildKernels(16);
   private Color color;
   private float alpha;
   private float offsetX;
   private float offsetY;
   private int blurRadius;
   private int passes;
   /**
    * Property names and the display string. getItems and setItems must use the same index for each
    * setting, or edited values will not be read back.
    */
   private static final String[] LABELS;

   static {
      // each entry is XOR-encoded with a five-value key
      String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
      int[] key = {22, 41, 62, 10, 110};
      LABELS = new String[encoded.length];
      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         for(int i = 0; i < chars.length; ++i) {
            chars[i] = (char)(chars[i] ^ key[i % 5]);
         }
         LABELS[index] = new String(chars).intern();
      }
   }

   public DropShadowEffect() {
      this.color = Color.black;
      this.alpha = 0.6F;
      this.offsetX = 2.0F;
      this.offsetY = 2.0F;
      this.blurRadius = 0;
      this.passes = 1;
   }

   /**
    * Sets every default first and then overrides colour, offsets and alpha. The blur radius
    * therefore stays at 0, so this shadow is not blurred until the radius is set to 2 or more.
    */
   public DropShadowEffect(Color color, int offsetX, int offsetY, float alpha) {
      this.color = Color.black;
      this.alpha = 0.6F;
      this.offsetX = 2.0F;
      this.offsetY = 2.0F;
      this.blurRadius = 0;
      this.passes = 1;
      this.color = color;
      this.offsetX = (float)offsetX;
      this.offsetY = (float)offsetY;
      this.alpha = alpha;
   }

   @Override
   public void render(BufferedImage finalImage, Graphics2D graphics2D, RenderHints hints, GlyphInfo metrics) {
      Graphics2D g2c = (Graphics2D)graphics2D.create();
      g2c.translate(this.offsetX, this.offsetY);
      // Alpha is scaled to 0 to 255 and rounded. The default 0.6 gives round(153.0) = 153.
      g2c.setColor(new Color(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), Math.round(this.alpha * 255.0F)));
      g2c.fill(metrics.getOutline());
      // Only the first OutlineStyle among the renderers is used, because of the break below. Its
      // stroke is drawn with the Src composite, so the stroke pixels replace what lies beneath
      // them instead of blending. The previous composite is restored afterwards.
      Iterator iterator = hints.getRenderers().iterator();

      while(iterator.hasNext()) {
         ImageRenderer unwrappedPair = (ImageRenderer)iterator.next();
         if(unwrappedPair instanceof OutlineStyle) {
            Composite comp = g2c.getComposite();
            g2c.setComposite(AlphaComposite.Src);
            g2c.setStroke(((OutlineStyle)unwrappedPair).getStroke());
            g2c.draw(metrics.getOutline());
            g2c.setComposite(comp);
            break;
         }
      }

      // The copied context is disposed before the blur runs, because the blur works on
      // finalImage's pixels directly and not through the graphics context.
      g2c.dispose();
      // A radius of 0 or 1, a radius of 16 or more, or a pass count of 0 or below skips the blur.
      // Allowed radii are 2 to 15, which matches the choices offered in getItems.
      if(this.blurRadius > 1 && this.blurRadius < 16 && this.passes > 0) {
         this.blurImage(finalImage);
      }

   }

   /**
    * Applies a separable blur. Row radius - 1 has exactly radius weights, and it is used once as a
    * horizontal kernel and once as a vertical kernel. For example, a radius of 3 uses [0.25, 0.5,
    * 0.25]. ConvolveOp edge mode 1 is EDGE_NO_OP, so border pixels the kernel cannot cover are
    * copied unchanged.
    */
   private void blurImage(BufferedImage blurImage) {
      float[] v = KERNEL_TABLE[this.blurRadius - 1];
      Kernel keyA = new Kernel(v.length, 1, v);
      Kernel k1x = new Kernel(1, v.length, v);
      RenderingHints eplayer = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
      ConvolveOp op2 = new ConvolveOp(keyA, 1, eplayer);
      ConvolveOp op1 = new ConvolveOp(k1x, 1, eplayer);
      BufferedImage scratch = ColorUtil.createScratchImage();

      // Each pass goes from the image to scratch horizontally and then back to the image
      // vertically, so the result always ends up in the image that was passed in.
      for(int pass = 0; pass < this.passes; ++pass) {
         op2.filter(blurImage, scratch);
         op1.filter(scratch, blurImage);
      }

   }

   public Color getColor() {
      return this.color;
   }

   public void setColor(Color color) {
      this.color = color;
   }

   public float getOffsetX() {
      return this.offsetX;
   }

   public void setOffsetX(float offsetX) {
      this.offsetX = offsetX;
   }

   public float getOffsetY() {
      return this.offsetY;
   }

   public void setOffsetY(float offsetY) {
      this.offsetY = offsetY;
   }

   public int getBlurRadius() {
      return this.blurRadius;
   }

   public void setBlurRadius(int blurRadius) {
      this.blurRadius = blurRadius;
   }

   public int getPasses() {
      return this.passes;
   }

   public void setPasses(int passes) {
      this.passes = passes;
   }

   public float getAlpha() {
      return this.alpha;
   }

   public void setAlpha(float alpha) {
      this.alpha = alpha;
   }

   @Override
   public String toString() {
      return (LABELS[12]);
   }

   @Override
   public List getItems() {
      ArrayList list = new ArrayList();
      list.add(ColorUtil.createColorProperty((LABELS[11]), this.color));
      list.add(ColorUtil.createFloatProperty((LABELS[1]), this.alpha, 0.0F, 1.0F, (LABELS[3])));
      list.add(ColorUtil.createFloatProperty((LABELS[9]), this.offsetX, 1.4E-45F, 3.4028235E38F, (LABELS[8])));
      list.add(ColorUtil.createFloatProperty((LABELS[4]), this.offsetY, 1.4E-45F, 3.4028235E38F, (LABELS[10])));
      ArrayList blurRadiusValues = new ArrayList();
      // The first blur choice pairs a label with an empty second element. The numeric choices 2 to
      // 15 follow it.
      blurRadiusValues.add(new String[]{(LABELS[2]), ""});

      for(int blurRadiusChoices = 2; blurRadiusChoices < 16; ++blurRadiusChoices) {
         blurRadiusValues.add(new String[]{String.valueOf(blurRadiusChoices)});
      }

      String[][] choices = (String[][])blurRadiusValues.toArray(new String[blurRadiusValues.size()][]);
      // The current radius is passed as a string, and setItems parses it back with
      // Integer.parseInt.
      list.add(ColorUtil.createChoiceProperty((LABELS[5]), String.valueOf(this.blurRadius), choices, (LABELS[7])));
      list.add(ColorUtil.createIntProperty((LABELS[6]), this.passes, (LABELS[0])));
      return list;
   }

   @Override
   public void setItems(List items) {
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         LayerProperty prop = (LayerProperty)iterator.next();
         if(prop.getName().equals(LABELS[11])) {
            this.color = (Color)prop.getValue();
         } else if(prop.getName().equals(LABELS[1])) {
            this.alpha = ((Float)prop.getValue()).floatValue();
         } else if(prop.getName().equals(LABELS[9])) {
            this.offsetX = ((Float)prop.getValue()).floatValue();
         } else if(prop.getName().equals(LABELS[4])) {
            this.offsetY = ((Float)prop.getValue()).floatValue();
         } else if(prop.getName().equals(LABELS[5])) {
            this.blurRadius = Integer.parseInt((String)prop.getValue());
         } else if(prop.getName().equals(LABELS[6])) {
            this.passes = ((Integer)prop.getValue()).intValue();
         }
      }

   }

   /**
    * Divides each Pascal row by its sum, which is 2^row, so that every kernel sums to 1. For
    * example, row 3 [1,3,3,1] becomes [0.125, 0.375, 0.375, 0.125].
    */
   private static float[][] buildKernels(int maxSize) {
      float[][] pascal = pascalRows(maxSize);
      float[][] kernels = new float[pascal.length][];

      for(int row = 0; row < kernels.length; ++row) {
         float sum = 0.0F;
         kernels[row] = new float[pascal[row].length];

         for(int col = 0; col < pascal[row].length; ++col) {
            sum += pascal[row][col];
         }

         sum = 1.0F / sum;

         for(int col = 0; col < pascal[row].length; ++col) {
            kernels[row][col] = sum * pascal[row][col];
         }
      }

      return kernels;
   }

   private static float[][] pascalRows(int n) {
      // n is raised to at least 2 because rows 0 and 1 are filled in explicitly below. The loop
      // then builds each later row by adding adjacent entries of the row before it.
      if(n < 2) {
         n = 2;
      }

      float[][] pascal = new float[n][];
      pascal[0] = new float[1];
      pascal[1] = new float[2];
      pascal[0][0] = 1.0F;
      pascal[1][0] = 1.0F;
      pascal[1][1] = 1.0F;

      for(int row = 2; row < n; ++row) {
         pascal[row] = new float[row + 1];
         pascal[row][0] = 1.0F;
         pascal[row][row] = 1.0F;

         for(int col = 1; col < pascal[row].length - 1; ++col) {
            pascal[row][col] = pascal[row - 1][col - 1] + pascal[row - 1][col];
         }
      }

      return pascal;
   }
}
