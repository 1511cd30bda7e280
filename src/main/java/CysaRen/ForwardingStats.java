/*
 * Presents another DataRecord as a read-only view. Each getter overridden here, including the
 * toTag serializers, returns the wrapped record's answer. Each setter overridden here has an empty
 * body, so writes made through the wrapper are dropped. The delegate is held by reference, so
 * changes made on it directly show up in later reads through this view.
 */
package CysaRen;

public class ForwardingStats extends DataRecord
{
   /**
    * Wrapped record that answers every read; set once in the constructor and never replaced.
    */
   private final DataRecord delegate;

   public ForwardingStats(DataRecord delegate) {
      this.delegate = delegate;
   }

   @Override
   public NbtCompound toTag() {
      // Serializes the delegate's state, so the tag never reflects setter calls made on this
      // wrapper, since those calls are discarded.
      return this.delegate.toTag();
   }

   @Override
   public NbtCompound toTagWithExtra(NbtCompound extra) {
      // The extra compound is passed straight through, and the delegate decides how to merge it.
      return this.delegate.toTagWithExtra(extra);
   }

   @Override
   public long getSeed() {
      return this.delegate.getSeed();
   }

   @Override
   public int getSpawnX() {
      return this.delegate.getSpawnX();
   }

   @Override
   public int getSpawnY() {
      return this.delegate.getSpawnY();
   }

   @Override
   public int getSpawnZ() {
      return this.delegate.getSpawnZ();
   }

   @Override
   public long getTotalTime() {
      return this.delegate.getTotalTime();
   }

   @Override
   public long getDayTime() {
      return this.delegate.getDayTime();
   }

   @Override
   public long getDeadline() {
      return this.delegate.getDeadline();
   }

   @Override
   public NbtCompound getTag() {
      return this.delegate.getTag();
   }

   @Override
   public String getTitle() {
      return this.delegate.getTitle();
   }

   @Override
   public int getSaveVersion() {
      return this.delegate.getSaveVersion();
   }

   @Override
   public long getTimeout() {
      return this.delegate.getTimeout();
   }

   @Override
   public boolean isThundering() {
      return this.delegate.isThundering();
   }

   @Override
   public int getThunderTime() {
      return this.delegate.getThunderTime();
   }

   @Override
   public boolean isRaining() {
      return this.delegate.isRaining();
   }

   @Override
   public int getRainTime() {
      return this.delegate.getRainTime();
   }

   @Override
   public DifficultyMode getGameMode() {
      return this.delegate.getGameMode();
   }

   /**
    * Empty body: the new value is dropped and getSpawnX keeps returning the delegate's coordinate.
    */
   @Override
   public void setSpawnX(int value) {
   }

   @Override
   public void setSpawnY(int value) {
   }

   @Override
   public void setSpawnZ(int value) {
   }

   @Override
   public void setTotalTime(long value) {
   }

   @Override
   public void setDayTime(long value) {
   }

   /**
    * Also dropped, so the spawn cannot be moved through this view, either per axis or as a whole
    * position.
    */
   @Override
   public void setSpawn(BlockPos pos) {
   }

   @Override
   public void setTitle(String value) {
   }

   @Override
   public void setSaveVersion(int value) {
   }

   @Override
   public void setThundering(boolean value) {
   }

   @Override
   public void setThunderTime(int value) {
   }

   @Override
   public void setRaining(boolean value) {
   }

   @Override
   public void setRainTime(int value) {
   }

   @Override
   public boolean areStructuresEnabled() {
      return this.delegate.areStructuresEnabled();
   }

   @Override
   public boolean isHidden() {
      return this.delegate.isHidden();
   }

   @Override
   public Category getWorldType() {
      return this.delegate.getWorldType();
   }

   /**
    * Dropped; getWorldType still reports the delegate's category.
    */
   @Override
   public void setWorldType(Category value) {
   }

   @Override
   public boolean areCommandsAllowed() {
      return this.delegate.areCommandsAllowed();
   }

   @Override
   public boolean isInitialized() {
      return this.delegate.isInitialized();
   }

   /**
    * Dropped; isInitialized keeps reporting the delegate's flag, so marking the view initialized
    * has no effect.
    */
   @Override
   public void setInitialized(boolean value) {
   }

   @Override
   public LocalizedStrings getGameRules() {
      return this.delegate.getGameRules();
   }

   @Override
   public Difficulty getDifficulty() {
      return this.delegate.getDifficulty();
   }

   @Override
   public void setDifficulty(Difficulty value) {
   }

   @Override
   public boolean isDifficultyLocked() {
      return this.delegate.isDifficultyLocked();
   }

   /**
    * Dropped like the other setters, so the difficulty and its lock stay as the delegate holds
    * them.
    */
   @Override
   public void setDifficultyLocked(boolean value) {
   }
}
