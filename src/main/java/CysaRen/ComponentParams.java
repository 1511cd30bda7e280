package CysaRen;

/**
 * Seed, game mode and the other three final fields are set once. Commands, bonus chest and generator
 * options can be changed later through chained setters.
 */
public final class ComponentParams {

   private final long seed;
   private final DifficultyMode gameMode;
   private final boolean structuresEnabled;
   private final boolean hardcore;
   private final Category worldType;
   private boolean commandsAllowed;
   private boolean bonusChest;
   private String generatorOptions;


   public ComponentParams(long seed, DifficultyMode gameMode, boolean structuresEnabled, boolean hardcore, Category worldType) {
      super();
      // The generator options start empty rather than null.
      this.generatorOptions = "";
      this.seed = seed;
      this.gameMode = gameMode;
      this.structuresEnabled = structuresEnabled;
      this.hardcore = hardcore;
      this.worldType = worldType;
   }

   /**
    * Record values map by position: getSeed to seed, getGameMode to gameMode, areStructuresEnabled to
    * structuresEnabled, isHidden to hardcore, and getWorldType to worldType.
    */
   public ComponentParams(DataRecord record) {
      this(record.getSeed(), record.getGameMode(), record.areStructuresEnabled(), record.isHidden(), record.getWorldType());
   }

   /**
    * The bonus chest and commands can only be switched on. Nothing here sets them back to false.
    */
   public ComponentParams enableBonusChest() {
      this.bonusChest = true;
      return this;
   }

   public ComponentParams enableCommands() {
      this.commandsAllowed = true;
      return this;
   }

   public ComponentParams setGeneratorOptions(String generatorOptions) {
      this.generatorOptions = generatorOptions;
      return this;
   }

   public boolean isBonusChestEnabled() {
      return this.bonusChest;
   }

   public long getSeed() {
      return this.seed;
   }

   public DifficultyMode getGameMode() {
      return this.gameMode;
   }

   public boolean isHardcore() {
      return this.hardcore;
   }

   public boolean areStructuresEnabled() {
      return this.structuresEnabled;
   }

   public Category getWorldType() {
      return this.worldType;
   }

   public boolean areCommandsAllowed() {
      return this.commandsAllowed;
   }

   public static DifficultyMode gameModeById(int id) {
      return DifficultyMode.byId(id);
   }

   public String getGeneratorOptions() {
      return this.generatorOptions;
   }
}
