/*
 * Holds one world's saved settings and running state (seed, world type, game mode, spawn point,
 * clocks, weather, difficulty, game rules) and moves them to and from an NbtCompound. A record is
 * built in one of three ways: read from a compound, filled from ComponentParams plus a title, or
 * copied field by field from another record. writeFields is the single writer behind toTag and
 * toTagWithExtra, and it reads each value under the same names entry that the reading constructor
 * uses. The static names table is filled before any instance exists, and both the tag keys and the
 * crash-report labels come from it.
 */
package CysaRen;

public class DataRecord {
	private long seed;
	private Category worldType;
	private String generatorOptions;
	private DifficultyMode gameMode;
	private boolean structuresEnabled;
	private int spawnX;
	private int spawnY;
	private int spawnZ;
	private long totalTime;
	private long dayTime;
	private long timeout;
	private long deadline;
	private NbtCompound tag;
	private int slot;
	private String title;
	private int saveVersion;
	private int clearWeatherTime;
	private boolean raining;
	private int rainTime;
	private boolean thundering;
	private int thunderTime;
	private boolean commandsAllowed;
	private boolean hardcore;
	private boolean initialized;
	private LocalizedStrings gameRules;
	private Difficulty difficulty;
	private boolean difficultyLocked;

	public static final Difficulty DEFAULT_CAPABILITY;

	/**
	 * Sets only the defaults that every constructor shares: an EMPTY world type, empty generator
	 * options and a fresh game-rule set. Every other field keeps its Java default.
	 */
	protected DataRecord() {
		worldType = Category.EMPTY;
		generatorOptions = "";
		gameRules = new LocalizedStrings();
	}
	
	/**
	 * Each optional key is read only when hasKey reports it with the expected type code, and
	 * otherwise a default fills in. For example, when the day-time key is missing and the total
	 * time is 24000, dayTime also becomes 24000.
	 */
	public DataRecord(NbtCompound nbt) {
		worldType = Category.EMPTY;
		generatorOptions = "";
		gameRules = new LocalizedStrings();
		seed = nbt.getLong(names[26]);
		if(nbt.hasKey(names[24], 8)) {
			String str = nbt.getString(names[24]);
			// An unknown label makes fromLabel return null, and the world type then falls back to
			// EMPTY. A prepared type is resolved again with the stored level, which is 0 when that
			// key is absent.
			worldType = Category.fromLabel(str);
			if(worldType == null)
				worldType = Category.EMPTY;
			else if(worldType.isPrepared()) {
				int tab = 0;
				if(nbt.hasKey(names[10], 99))
					tab = nbt.getInt(names[10]);
				worldType = worldType.resolve(tab);
			}
			if(nbt.hasKey(names[9], 8))
				generatorOptions = nbt.getString(names[9]);
		}
		gameMode = DifficultyMode.byId(nbt.getInt(names[22]));
		if(nbt.hasKey(names[27], 99))
			structuresEnabled = nbt.getBoolean(names[27]);
		else
			structuresEnabled = true;
		spawnX = nbt.getInt(names[25]);
		spawnY = nbt.getInt(names[19]);
		spawnZ = nbt.getInt(names[21]);
		totalTime = nbt.getLong(names[36]);
		if(nbt.hasKey(names[12], 99))
			dayTime = nbt.getLong(names[12]);
		else
			dayTime = totalTime;
		timeout = nbt.getLong(names[20]);
		deadline = nbt.getLong(names[28]);
		title = nbt.getString(names[17]);
		saveVersion = nbt.getInt(names[30]);
		clearWeatherTime = nbt.getInt(names[15]);
		rainTime = nbt.getInt(names[14]);
		raining = nbt.getBoolean(names[29]);
		thunderTime = nbt.getInt(names[23]);
		thundering = nbt.getBoolean(names[18]);
		hardcore = nbt.getBoolean(names[35]);
		if(nbt.hasKey(names[32], 99))
			initialized = nbt.getBoolean(names[32]);
		else
			initialized = true;
		if(nbt.hasKey(names[13], 99))
			commandsAllowed = nbt.getBoolean(names[13]);
		else
			commandsAllowed = gameMode == DifficultyMode.FLAGGED_BY_DEFAULT;
		if(nbt.hasKey(names[11], 10)) {
			// The nested compound is kept whole, so toTag writes it back out, and slot is read
			// from inside it. When the compound is absent, tag stays null and slot stays 0.
			tag = nbt.getCompound(names[11]);
			slot = tag.getInt(names[16]);
		}
		if(nbt.hasKey(names[34], 10))
			gameRules.restore(nbt.getCompound(names[34]));
		// Difficulty stays null when its key is missing. isPeaceful then returns false, and
		// writeFields leaves the key out.
		if(nbt.hasKey(names[31], 99))
			difficulty = Difficulty.byId(nbt.getByte(names[31]));
		if(nbt.hasKey(names[33], 1))
			difficultyLocked = nbt.getBoolean(names[33]);
	}

	/**
	 * Builds a record for a new world. Spawn, clocks and weather stay at zero, difficulty takes
	 * DEFAULT_CAPABILITY, and initialized is false, unlike a loaded tag that lacks the flag, which
	 * defaults to true.
	 */
	public DataRecord(ComponentParams params, String title) {
		worldType = Category.EMPTY;
		generatorOptions = "";
		gameRules = new LocalizedStrings();
		this.loadFrom(params);
		this.title = title;
		difficulty = DEFAULT_CAPABILITY;
		initialized = false;
	}

	/**
	 * Overwrites only the seven settings ComponentParams supplies and leaves spawn, clocks,
	 * weather and difficulty untouched.
	 */
	public void loadFrom(ComponentParams params) {
		seed = params.getSeed();
		gameMode = params.getGameMode();
		structuresEnabled = params.areStructuresEnabled();
		hardcore = params.isHardcore();
		worldType = params.getWorldType();
		generatorOptions = params.getGeneratorOptions();
		commandsAllowed = params.areCommandsAllowed();
	}
	
	/**
	 * The tag and gameRules references are assigned rather than rebuilt, so both records point at
	 * the same compound and game-rule object, and changing one's rules shows in the other.
	 */
	public DataRecord(DataRecord other) {
		worldType = Category.EMPTY;
		generatorOptions = "";
		gameRules = new LocalizedStrings();
		seed = other.seed;
		worldType = other.worldType;
		generatorOptions = other.generatorOptions;
		gameMode = other.gameMode;
		structuresEnabled = other.structuresEnabled;
		spawnX = other.spawnX;
		spawnY = other.spawnY;
		spawnZ = other.spawnZ;
		totalTime = other.totalTime;
		dayTime = other.dayTime;
		timeout = other.timeout;
		deadline = other.deadline;
		tag = other.tag;
		slot = other.slot;
		title = other.title;
		saveVersion = other.saveVersion;
		clearWeatherTime = other.clearWeatherTime;
		rainTime = other.rainTime;
		raining = other.raining;
		thunderTime = other.thunderTime;
		thundering = other.thundering;
		hardcore = other.hardcore;
		commandsAllowed = other.commandsAllowed;
		initialized = other.initialized;
		gameRules = other.gameRules;
		difficulty = other.difficulty;
		difficultyLocked = other.difficultyLocked;
	}
	
	/**
	 * Writes the nested compound that was read at load time, or leaves it out if none was read.
	 */
	public NbtCompound toTag() {
		NbtCompound nbt = new NbtCompound();
		writeFields(nbt, tag);
		return nbt;
	}

	/**
	 * Writes the given compound in place of the stored one and leaves the record's own tag
	 * unchanged.
	 */
	public NbtCompound toTagWithExtra(NbtCompound extra) {
		NbtCompound nbt = new NbtCompound();
		writeFields(nbt, extra);
		return nbt;
	}

	private void writeFields(NbtCompound nbt, NbtCompound extraTag) {
		// World type is written as both its label and its level, which the reading constructor
		// needs in order to resolve a prepared type.
		nbt.setLong(names[26], seed);
		nbt.setString(names[24], worldType.getLabel());
		nbt.setInt(names[10], worldType.getLevel());
		nbt.setString(names[9], generatorOptions);
		nbt.setInt(names[22], gameMode.getId());
		nbt.setBoolean(names[27], structuresEnabled);
		nbt.setInt(names[25], spawnX);
		nbt.setInt(names[19], spawnY);
		nbt.setInt(names[21], spawnZ);
		nbt.setLong(names[36], totalTime);
		nbt.setLong(names[12], dayTime);
		nbt.setLong(names[28], deadline);
		// The timeout key receives the value of MinecraftServer.currentTimeMillis() at write time,
		// not the timeout field, so the field only reflects the last load.
		nbt.setLong(names[20], MinecraftServer.currentTimeMillis());
		nbt.setString(names[17], title);
		nbt.setInt(names[30], saveVersion);
		nbt.setInt(names[15], clearWeatherTime);
		nbt.setInt(names[14], rainTime);
		nbt.setBoolean(names[29], raining);
		nbt.setInt(names[23], thunderTime);
		nbt.setBoolean(names[18], thundering);
		nbt.setBoolean(names[35], hardcore);
		nbt.setBoolean(names[13], commandsAllowed);
		nbt.setBoolean(names[32], initialized);
		if(difficulty != null)
			nbt.setByte(names[31], (byte)difficulty.getId());
		nbt.setBoolean(names[33], difficultyLocked);
		// Game rules go in as a snapshot compound, which the reading constructor passes back to
		// restore.
		nbt.setTag(names[34], gameRules.snapshot());
		if(extraTag != null)
			nbt.setTag(names[11], extraTag);
	}

	public long getSeed() {
		return seed;
	}

	public int getSpawnX() {
		return spawnX;
	}


	public int getSpawnY() {
		return spawnY;
	}


	public int getSpawnZ() {
		return spawnZ;
	}


	public long getTotalTime() {
		return totalTime;
	}


	public long getDayTime() {
		return dayTime;
	}


	public long getDeadline() {
		return deadline;
	}


	public NbtCompound getTag() {
		return tag;
	}


	public void setSpawnX(int spawnX) {
		this.spawnX = spawnX;
	}


	public void setSpawnY(int spawnY) {
		this.spawnY = spawnY;
	}


	public void setSpawnZ(int spawnZ) {
		this.spawnZ = spawnZ;
	}


	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}


	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}


	public void setSpawn(BlockPos pos) {
		spawnX = pos.getX();
		spawnY = pos.getY();
		spawnZ = pos.getZ();
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public int getSaveVersion() {
		return saveVersion;
	}


	public void setSaveVersion(int saveVersion) {
		this.saveVersion = saveVersion;
	}


	public long getTimeout() {
		return timeout;
	}


	public int getClearWeatherTime() {
		return clearWeatherTime;
	}
	

	public void setClearWeatherTime(int clearWeatherTime) {
		this.clearWeatherTime = clearWeatherTime;
	}


	public boolean isThundering() {
		return thundering;
	}


	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}


	public int getThunderTime() {
		return thunderTime;
	}


	public void setThunderTime(int thunderTime) {
		this.thunderTime = thunderTime;
	}


	public boolean isRaining() {
		return raining;
	}


	public void setRaining(boolean raining) {
		this.raining = raining;
	}


	public int getRainTime() {
		return rainTime;
	}


	public void setRainTime(int rainTime) {
		this.rainTime = rainTime;
	}


	public DifficultyMode getGameMode() {
		return gameMode;
	}
	
	
	public boolean areStructuresEnabled() {
		return structuresEnabled;
	}


	public void setGameMode(DifficultyMode gameMode) {
		this.gameMode = gameMode;
	}


	/**
	 * Returns the hardcore flag, the same value as isHardcore.
	 */
	public boolean isHidden() {
		return hardcore;
	}

	/** Whether the world is a hardcore one: the flag the settings give it (isHidden's). */
	public boolean isHardcore() {
		return hardcore;
	}

	public Category getWorldType() {
		return worldType;
	}


	public void setWorldType(Category worldType) {
		this.worldType = worldType;
	}


	public String getGeneratorOptions() {
		return generatorOptions;
	}
	
	public boolean areCommandsAllowed() {
		return commandsAllowed;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	public LocalizedStrings getGameRules() {
		return gameRules;
	}

	public Difficulty getDifficulty() {
		return difficulty;
	}

	/**
	 * Returns false when difficulty is null.
	 */
	public boolean isPeaceful() {
		return this.difficulty == Difficulty.PEACEFUL;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public boolean isDifficultyLocked() {
		return difficultyLocked;
	}

	public void setDifficultyLocked(boolean difficultyLocked) {
		this.difficultyLocked = difficultyLocked;
	}

	/**
	 * Adds nine details to the crash-report category, each labelled by one of names[0] to
	 * names[8]. Each callable is handed this record, so it reports the state at the moment it is
	 * called rather than at registration.
	 */
	public void registerListeners(CrashReportCategory category) {
		category.addDetail(names[5], new ValueStringCallable(this));
		category.addDetail(names[4], new DebugInfoCallable(this));
		category.addDetail(names[0], new DescriptionCallable(this));
		category.addDetail(names[8], new RecordDetailCallable(this));
		category.addDetail(names[3], new RecordInfoCallable(this));
		category.addDetail(names[7], new SafeStringTask(this));
		category.addDetail(names[6], new StateCrashDetail(this));
		category.addDetail(names[2], new RecordStateCallable(this));
		category.addDetail(names[1], new StatusTextTask(this));
	}

	/**
	 * These static readers give code outside the class direct access to private fields with no
	 * getter, or read them without going through an instance method.
	 */
	static Category peekWorldType(DataRecord r) {
		return r.worldType;
	}

	static boolean peekStructuresEnabled(DataRecord r) {
		return r.structuresEnabled;
	}

	static String peekGeneratorOptions(DataRecord r) {
		return r.generatorOptions;
	}

	static int peekSpawnX(DataRecord r) {
		return r.spawnX;
	}

	static int peekSpawnY(DataRecord r) {
		return r.spawnY;
	}

	static int peekSpawnZ(DataRecord r) {
		return r.spawnZ;
	}

	static long peekTotalTime(DataRecord r) {
		return r.totalTime;
	}

	static long peekDayTime(DataRecord r) {
		return r.dayTime;
	}

	/**
	 * Returns slot, the value read from inside the nested tag, or 0 when no tag was loaded.
	 */
	static int getValue(DataRecord r) {
		return r.slot;
	}

	static int peekSaveVersion(DataRecord r) {
		return r.saveVersion;
	}

	static int peekRainTime(DataRecord r) {
		return r.rainTime;
	}

	static boolean peekRaining(DataRecord r) {
		return r.raining;
	}

	static int peekThunderTime(DataRecord r) {
		return r.thunderTime;
	}

	static boolean peekThundering(DataRecord r) {
		return r.thundering;
	}

	static DifficultyMode peekGameMode(DataRecord r) {
		return r.gameMode;
	}

	static boolean peekHardcore(DataRecord r) {
		return r.hardcore;
	}

	static boolean peekCommandsAllowed(DataRecord r) {
		return r.commandsAllowed;
	}

	/**
	 * Holds 37 entries. Indices 0–8 label crash-report details and the rest name the tag keys,
	 * with index 16 used inside the nested compound. A reader and writer must use the same index
	 * for a value to survive a save and load.
	 */
	private static final String[] names;
	static {
		String[] s = new String[37];
		s[0] = decode("");
		s[1] = decode("");
		s[2] = decode("");
		s[3] = decode("");
		s[4] = decode("");
		s[5] = decode("");
		s[6] = decode("");
		s[7] = decode("");
		s[8] = decode("");
		s[9] = decode("");
		s[10] = decode("");
		s[11] = decode("");
		s[12] = decode("");
		s[13] = decode("");
		s[14] = decode("");
		s[15] = decode("");
		s[16] = decode("");
		s[17] = decode("");
		s[18] = decode("");
		s[19] = decode("");
		s[20] = decode("");
		s[21] = decode("");
		s[22] = decode("");
		s[23] = decode("");
		s[24] = decode("");
		s[25] = decode("");
		s[26] = decode("");
		s[27] = decode("");
		s[28] = decode("");
		s[29] = decode("");
		s[30] = decode("");
		s[31] = decode("");
		s[32] = decode("");
		s[33] = decode("");
		s[34] = decode("");
		s[35] = decode("");
		s[36] = decode("");
		names = s;
		// Assigned in the same static block after names, so the constant is ready before any
		// constructor that reads it runs.
		DEFAULT_CAPABILITY = Difficulty.DEFAULT;
	}

	// XOR-decodes each character with a rotating five-value key
	private static String decode(String str) {
		// The key is chosen by the character index mod 5; for example, index 7 gives 7 % 5 = 2 and
		// is XORed with 38. Applying XOR with the same key twice gives back the input, and an
		// empty input returns an empty string.
		char[] c = str.toCharArray();
		int i = 0;
		while (i < c.length) {
			int val1;
			switch(i % 5) {
			case 0:
				val1 = 107;
				break;
			case 1:
				val1 = 37;
				break;
			case 2:
				val1 = 38;
				break;
			case 3:
				val1 = 105;
				break;
			default:
				val1 = 118;
				break;
			}
			c[i] = (char)(c[i] ^ val1);
			i++;
		}
		// The result is interned, so equal decoded strings share one instance.
		return new String(c).intern();
	}

}
