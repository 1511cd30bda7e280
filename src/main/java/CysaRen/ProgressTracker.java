package CysaRen;

// One trade: what is paid (one or two stacks), what is given, and how often it was used of how often it may be.
public class ProgressTracker {
   private ItemStack origin;
   private ItemStack alternate;
   private ItemStack target;
   private int progress;
   private int total;

   public ProgressTracker(NbtCompound tag) {
      this.origin = ItemStack.loadItemStackFromNBT(tag.getCompound("origin"));
      this.target = ItemStack.loadItemStackFromNBT(tag.getCompound("target"));
      if (tag.hasKey("alternate")) {
         this.alternate = ItemStack.loadItemStackFromNBT(tag.getCompound("alternate"));
      }
      this.progress = tag.getInt("progress");
      this.total = tag.hasKey("total") ? tag.getInt("total") : 6;
   }

   public ProgressTracker(ItemStack origin, ItemStack alternate, ItemStack target, int progress, int total) {
      this.origin = origin;
      this.alternate = alternate;
      this.target = target;
      this.progress = progress;
      this.total = total;
   }

   public ProgressTracker(ItemStack origin, ItemStack alternate, ItemStack target) {
      this(origin, alternate, target, 0, 6);
   }

   public ProgressTracker(ItemStack origin, ItemStack target) {
      this(origin, null, target);
   }

   public ProgressTracker(ItemStack origin, ItemType target) {
      this(origin, new ItemStack(target));
   }

   public ItemStack getOrigin() {
      return this.origin;
   }

   public ItemStack getAlternate() {
      return this.alternate;
   }

   public boolean hasAlternate() {
      return this.alternate != null;
   }

   public ItemStack getTarget() {
      return this.target;
   }

   public int getProgress() {
      return this.progress;
   }

   public int getTotal() {
      return this.total;
   }

   public boolean isComplete() {
      return this.progress >= this.total;
   }

   // the trade is used once more
   public void advance() {
      ++this.progress;
   }

   // uses the trade up
   public void reset() {
      this.progress = this.total;
   }

   public NbtCompound writeNbt() {
      NbtCompound tag = new NbtCompound();
      tag.put("origin", this.origin.writeToNBT(new NbtCompound()));
      tag.put("target", this.target.writeToNBT(new NbtCompound()));
      if (this.alternate != null) {
         tag.put("alternate", this.alternate.writeToNBT(new NbtCompound()));
      }
      tag.put("progress", this.progress);
      tag.put("total", this.total);
      return tag;
   }
}
