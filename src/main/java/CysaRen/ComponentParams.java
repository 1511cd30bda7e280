package CysaRen;

/**
 * Seed, state and the other three final fields are set once. Cancel, keep-alive and tag can be
 * changed later through chained setters.
 */
public final class ComponentParams {

   private final long seed;
   private final DifficultyMode state;
   private final boolean waterlogged;
   private final boolean vertical;
   private final Category facing;
   private boolean cancelled;
   private boolean keepAlive;
   private String tag;


   public ComponentParams(long seed, DifficultyMode state, boolean waterlogged, boolean vertical, Category facing) {
      super();
      // The tag starts empty rather than null.
      this.tag = "";
      this.seed = seed;
      this.state = state;
      this.waterlogged = waterlogged;
      this.vertical = vertical;
      this.facing = facing;
   }

   /**
    * Record values map by position: getId to seed, getCategory to state, isVisible to waterlogged,
    * isHidden to vertical, and getKind to facing.
    */
   public ComponentParams(DataRecord record) {
      this(record.getSeed(), record.getCategory(), record.isVisible(), record.isHidden(), record.getKind());
   }

   /**
    * Keep-alive and cancelled can only be switched on. Nothing here sets them back to false.
    */
   public ComponentParams enableKeepAlive() {
      this.keepAlive = true;
      return this;
   }

   public ComponentParams cancel() {
      this.cancelled = true;
      return this;
   }

   public ComponentParams setTag(String tag) {
      this.tag = tag;
      return this;
   }

   public boolean isKeepAlive() {
      return this.keepAlive;
   }

   public long getSeed() {
      return this.seed;
   }

   public DifficultyMode getState() {
      return this.state;
   }

   public boolean isVertical() {
      return this.vertical;
   }

   public boolean isWaterlogged() {
      return this.waterlogged;
   }

   public Category getFacing() {
      return this.facing;
   }

   public boolean isCancelled() {
      return this.cancelled;
   }

   public static DifficultyMode stateFromId(int id) {
      return DifficultyMode.byId(id);
   }

   public String getTag() {
      return this.tag;
   }
}
