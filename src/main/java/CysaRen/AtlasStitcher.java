package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Lays the icons of an atlas out on one texture: the biggest first, each into the first free
 * node that holds it, growing the atlas to the right or downwards when none does. The final size
 * is rounded up to powers of two.
 */
public class AtlasStitcher {
   private final Set holders = Sets.newHashSetWithExpectedSize(256);
   private final List nodes = Lists.newArrayListWithCapacity(256);
   private final int maxWidth;
   private final int maxHeight;
   private final int mipmapLevel;
   private int currentWidth;
   private int currentHeight;

   public AtlasStitcher(int maxWidth, int maxHeight, int mipmapLevel) {
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.mipmapLevel = mipmapLevel;
   }

   public int getWidth() {
      return MathHelper.nextPowerOfTwo(this.currentWidth);
   }

   public int getHeight() {
      return MathHelper.nextPowerOfTwo(this.currentHeight);
   }

   public void addSprite(AbstractAudioTask sprite) {
      ChunkSortKey holder = new ChunkSortKey(sprite, this.mipmapLevel);
      // Icons are uploaded as they are, so a holder that turned itself on its side is turned back.
      if(holder.isRotated()) {
         holder.rotate();
      }

      this.holders.add(holder);
   }

   /**
    * Places every icon; throws when they do not all fit within the largest size allowed.
    */
   public void doStitch() {
      ChunkSortKey[] sorted = (ChunkSortKey[])this.holders.toArray(new ChunkSortKey[this.holders.size()]);
      Arrays.sort(sorted);

      for(ChunkSortKey holder : sorted) {
         if(!this.allocate(holder)) {
            throw new IllegalStateException("Unable to fit " + holder.getSprite().getName() + " into an atlas of at most " + this.maxWidth + "x" + this.maxHeight);
         }
      }
   }

   /**
    * Hands every placed icon its place and texture coordinates in the final atlas.
    */
   public List getStitchedSprites() {
      List placed = Lists.newArrayList();
      Iterator iterator = this.nodes.iterator();

      while(iterator.hasNext()) {
         ((QuadTreeNode)iterator.next()).collect(placed);
      }

      List sprites = Lists.newArrayList();
      int width = this.getWidth();
      int height = this.getHeight();

      for(Object entry : placed) {
         QuadTreeNode node = (QuadTreeNode)entry;
         ChunkSortKey holder = node.getItem();
         AbstractAudioTask sprite = holder.getSprite();
         sprite.initSprite(width, height, node.getX(), node.getY(), holder.isRotated());
         sprites.add(sprite);
      }

      return sprites;
   }

   private boolean allocate(ChunkSortKey holder) {
      for(Object node : this.nodes) {
         if(((QuadTreeNode)node).insert(holder)) {
            return true;
         }
      }

      return this.expandAndAllocate(holder);
   }

   /**
    * Opens a new node beside the atlas or below it, whichever keeps the atlas closer to square and
    * stays within the largest size, and puts the holder there.
    */
   private boolean expandAndAllocate(ChunkSortKey holder) {
      int width = holder.getScaledWidth();
      int height = holder.getScaledHeight();
      boolean fitsRight = MathHelper.nextPowerOfTwo(this.currentWidth + width) <= this.maxWidth && Math.max(this.currentHeight, height) <= this.maxHeight;
      boolean fitsBelow = MathHelper.nextPowerOfTwo(this.currentHeight + height) <= this.maxHeight && Math.max(this.currentWidth, width) <= this.maxWidth;
      if(!fitsRight && !fitsBelow) {
         return false;
      } else {
         QuadTreeNode node;
         if(fitsRight && (!fitsBelow || this.currentWidth <= this.currentHeight)) {
            if(this.currentHeight < height) {
               this.currentHeight = height;
            }

            node = new QuadTreeNode(this.currentWidth, 0, width, this.currentHeight);
            this.currentWidth += width;
         } else {
            if(this.currentWidth < width) {
               this.currentWidth = width;
            }

            node = new QuadTreeNode(0, this.currentHeight, this.currentWidth, height);
            this.currentHeight += height;
         }

         node.insert(holder);
         this.nodes.add(node);
         return true;
      }
   }
}
