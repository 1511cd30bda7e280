/*
 * Tracks one village as a list of door records, with its centre taken from a running sum of door
 * origins and its radius from the farthest door, and counts nearby villager and golem entities to
 * decide when a golem may spawn. tick is driven with the current tick number once a world is set.
 * It drops missing or stale doors, expires player entries, recounts entities on fixed intervals
 * and may then spawn. Door queries pick the nearest, preferred or exact-position door, and a
 * name-keyed reputation map decides hostility. All fields round-trip through NBT using keys
 * decoded once by the static initialiser.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class Village
{
    /**
     * Null after the no-argument constructor until setWorld is called; tick and every entity or
     * block query dereference it.
     */
    private World world;
    private final List doors;
    /**
     * Running vector sum of every tracked door origin, kept in step by addDoor and updateDoors so
     * that updateBounds can average it without re-summing the list.
     */
    private BlockPos doorSum;
    private BlockPos center;
    private int radius;
    /**
     * Index of the most recently added door, compared against tick by getTicksSinceDoor.
     */
    private int lastDoorTime;
    private int tick;
    private int numVillagers;
    private int lastCheckTime;
    /**
     * Player name to reputation; a TreeMap, so iteration during saving and adjustment runs in
     * sorted name order.
     */
    private TreeMap reputations;
    /**
     * Placement entries whose index holds the tick they were last refreshed; removeStalePlayers
     * expires them.
     */
    private List players;
    private int golemCount;
    private static final String[] nbtKeys;
    
    /**
     * Leaves world null, so setWorld must be called before tick or any query that touches the
     * world.
     */
    public Village() {
        doors = Lists.newArrayList();
        doorSum = BlockPos.ORIGIN;
        center = BlockPos.ORIGIN;
        reputations = new TreeMap();
        players = Lists.newArrayList();
    }
    
    public Village(World world) {
        doors = Lists.newArrayList();
        doorSum = BlockPos.ORIGIN;
        center = BlockPos.ORIGIN;
        reputations = new TreeMap();
        players = Lists.newArrayList();
        this.world = world;
    }
    
    public void setWorld(World world) {
        this.world = world;
    }
    
    /**
     * Door cleanup runs before the counts so that they use the updated centre and radius.
     * Villagers are recounted every 20 ticks and golems every 30, so the cap check can use counts
     * up to that old. maxGolems is numVillagers / 10 with integer division, so 25 villagers allow
     * 2 golems, and fewer than 10 allow none.
     */
    public void tick(final int tick) {
        this.tick = tick;
        this.updateDoors();
        this.removeStalePlayers();
        if (tick % 20 == 0) {
            this.countVillagers();
        }
        if (tick % 30 == 0) {
            this.countGolems();
        }
        final int maxGolems = this.numVillagers / 10;
        if (this.golemCount >= maxGolems) {
            return;
        }
        // A spawn needs more than 20 doors and then passes a 1-in-7000 roll; golemCount is raised
        // at once so that later ticks respect the cap before the next recount.
        if (this.doors.size() > 20 && this.world.random.nextInt(7000) == 0) {
            final Vec3 spawnPoint = this.findSpawnSpot(this.center, 2, 4, 2);
            if (spawnPoint != null) {
                final HostileMob golem = new HostileMob(this.world);
                golem.setPosition(spawnPoint.x, spawnPoint.y, spawnPoint.z);
                this.world.spawnEntity(golem);
                ++this.golemCount;
            }
        }
    }
    
    /**
     * Makes up to 10 random tries around centre: x and z offsets fall in -8..7 and y in -3..2. A
     * try is accepted only if it lies strictly inside the radius and its width by height by depth
     * box is clear; if all fail, the result is null.
     */
    private Vec3 findSpawnSpot(final BlockPos centre, final int width, final int height, final int depth) {
        for (int i = 0; i < 10; ++i) {
            final BlockPos spot = centre.offset(this.world.random.nextInt(16) - 8, this.world.random.nextInt(6) - 3, this.world.random.nextInt(16) - 8);
            if (this.isWithinRadius(spot) && this.isSpawnAreaClear(new BlockPos(width, height, depth), spot)) {
                return new Vec3(spot.getX(), spot.getY(), spot.getZ());
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        return null;
    }
    
    /**
     * Requires the block below centre to be solid ground, then scans a box whose x and z start
     * half the size back from centre, so width 2 covers x-1..x. The box runs upward from centre.y
     * for height blocks. Any solid block in the box rejects the spot.
     */
    private boolean isSpawnAreaClear(final BlockPos size, final BlockPos centre) {
        if (!World.isSolidGround(this.world, centre.stepDown())) {
            return false;
        }
        final int xStart = centre.getX() - size.getX() / 2;
        final int zStart = centre.getZ() - size.getZ() / 2;
        for (int x = xStart; x < xStart + size.getX(); ++x) {
            for (int y = centre.getY(); y < centre.getY() + size.getY(); ++y) {
                for (int z = zStart; z < zStart + size.getZ(); ++z) {
                    if (this.world.getBlockState(new BlockPos(x, y, z)).isSolid()) {
                        return false;
                    }
                    if (Config.FLAG != 0) {
                        break;
                    }
                }
                if (Config.FLAG != 0) {
                    break;
                }
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        return true;
    }
    
    private void countGolems() {
        // Counts HostileMob entities in a box reaching radius blocks each way horizontally and 4
        // blocks above and below the centre.
        this.golemCount = this.world.getEntitiesOfClass(HostileMob.class, new BoundingBox(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius)).size();
    }
    
    private void countVillagers() {
        // Uses the same box as countGolems; when it finds no EntityMob at all, every reputation is
        // wiped.
        final List villagers = this.world.getEntitiesOfClass(EntityMob.class, new BoundingBox(this.center.getX() - this.radius, this.center.getY() - 4, this.center.getZ() - this.radius, this.center.getX() + this.radius, this.center.getY() + 4, this.center.getZ() + this.radius));
        this.numVillagers = villagers.size();
        if (this.numVillagers == 0) {
            this.reputations.clear();
        }
    }
    
    public BlockPos getCenter() {
        return this.center;
    }
    
    public int getRadius() {
        return this.radius;
    }
    
    public int getDoorCount() {
        return this.doors.size();
    }
    
    public int getTicksSinceDoor() {
        // Ticks since the last added door's index; it can go negative if the index is ahead of the
        // current tick.
        return this.tick - this.lastDoorTime;
    }
    
    public int getNumVillagers() {
        return this.numVillagers;
    }
    
    public boolean isWithinRadius(final BlockPos pos) {
        // Strict comparison of squared distances, so a point exactly radius away counts as
        // outside.
        return this.center.distanceSq(pos) < this.radius * this.radius;
    }
    
    public List getDoors() {
        // Returns the live list itself, so callers that change it bypass the doorSum and bounds
        // bookkeeping.
        return this.doors;
    }
    
    /**
     * Linear scan for the smallest distanceFrom; on ties the first door wins, and an empty list
     * gives null.
     */
    public Navigator getNearestDoor(final BlockPos pos) {
        Navigator best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (final Navigator navigator : (List<Navigator>) this.doors) {
            final int distance = navigator.distanceFrom(pos);
            if (distance < bestDistance) {
                best = navigator;
                bestDistance = distance;
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        return best;
    }
    
    public Navigator getPreferredDoor(final BlockPos pos) {
        Navigator best = null;
        int bestScore = Integer.MAX_VALUE;
        for (final Navigator navigator : (List<Navigator>) this.doors) {
            final int distance = navigator.distanceFrom(pos);
            // far doors are heavily penalised, near ones are ranked by their counter
            int score = (distance > 256) ? (distance * 1000) : navigator.getCounter();
            if (Config.FLAG != 0) {
                score = navigator.getCounter();
            }
            if (score < bestScore) {
                best = navigator;
                bestScore = score;
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        return best;
    }
    
    /**
     * Rejects positions farther than the radius by squared distance, then matches a door on exact
     * x and z with y within one block, so either of two vertically adjacent positions finds the
     * same door.
     */
    public Navigator getDoorAt(final BlockPos pos) {
        if (this.center.distanceSq(pos) > this.radius * this.radius) {
            return null;
        }
        for (final Navigator navigator : (List<Navigator>) this.doors) {
            if (navigator.getOrigin().getX() == pos.getX() && navigator.getOrigin().getZ() == pos.getZ() && Math.abs(navigator.getOrigin().getY() - pos.getY()) <= 1) {
                return navigator;
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        return null;
    }
    
    /**
     * The door is added to doorSum before updateBounds recomputes the centre, so the new door
     * counts in the average.
     */
    public void addDoor(final Navigator navigator) {
        this.doors.add(navigator);
        this.doorSum = this.doorSum.offsetByVector(navigator.getOrigin());
        this.updateBounds();
        this.lastDoorTime = navigator.getIndex();
    }
    
    public boolean hasNoDoors() {
        return this.doors.isEmpty();
    }
    
    /**
     * Refreshes the entry whose piece is the same object (identity, not equals) by stamping the
     * current tick; otherwise it appends a new entry.
     */
    public void refreshPlayer(final LivingEntity piece) {
        for (final Placement placement : (List<Placement>) this.players) {
            if (placement.piece == piece) {
                placement.index = this.tick;
                return;
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        this.players.add(new Placement(this, piece, this.tick));
    }
    
    public LivingEntity getNearestPlayer(final LivingEntity piece) {
        double bestDistance = Double.MAX_VALUE;
        Placement nearest = null;
        for (int i = 0; i < this.players.size(); ++i) {
            final Placement placement = (Placement) this.players.get(i);
            final double distance = placement.piece.distanceTo((Entity)piece);
            // Using not-greater rather than less-than means a tie replaces the current best, so
            // the later entry wins.
            if (!(distance > bestDistance)) {
                nearest = placement;
                bestDistance = distance;
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        return (nearest != null) ? nearest.piece : null;
    }
    
    /**
     * Considers only names whose reputation makes them hostile and who resolve to a player in the
     * world; names that do not resolve are skipped. Ties go to the later name in sorted order.
     */
    public Player getNearestNamedPlayer(final LivingEntity piece) {
        double bestDistance = Double.MAX_VALUE;
        Player nearest = null;
        for (final Object key : this.reputations.keySet()) {
            final String name = (String)key;
            if (this.isHostile(name)) {
                final Player player = this.world.getPlayerByName(name);
                if (player != null) {
                    final double distance = player.distanceTo((Entity)piece);
                    if (distance > bestDistance) {
                        continue;
                    }
                    nearest = player;
                    bestDistance = distance;
                }
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        return nearest;
    }
    
    private void removeStalePlayers() {
        final Iterator iterator = this.players.iterator();
        while (iterator.hasNext()) {
            final Placement placement = (Placement) iterator.next();
            // Entries are dropped when their piece is dead or unrefreshed for more than 300 ticks.
            if (!placement.piece.isAlive() || Math.abs(this.tick - placement.index) > 300) {
                iterator.remove();
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
    }
    
    private void updateDoors() {
        boolean doCleanUp = false;
        // One roll per call, with a 1-in-50 chance, decides whether every door's counter is reset
        // on this pass.
        final boolean oldDoor = this.world.random.nextInt(50) == 0;
        final Iterator iterator = this.doors.iterator();
        while (iterator.hasNext()) {
            final Navigator navigator = (Navigator) iterator.next();
            if (oldDoor) {
                navigator.resetCounter();
            }
            // A door is dropped when its block is no longer a door or its index is more than 1200
            // ticks from the current tick. Its origin is subtracted from doorSum so the sum stays
            // equal to the remaining doors' total.
            if (!this.isDoorAt(navigator.getOrigin()) || Math.abs(this.tick - navigator.getIndex()) > 1200) {
                this.doorSum = this.doorSum.offsetByVector(navigator.getOrigin().scale(-1));
                doCleanUp = true;
                navigator.setFinished(true);
                iterator.remove();
            }
            if (Config.FLAG != 0) {
                break;
            }
        }
        // Bounds are recomputed only after a removal, since otherwise the centre and radius are
        // unchanged.
        if (doCleanUp) {
            this.updateBounds();
        }
    }
    
    private boolean isDoorAt(final BlockPos pos) {
        return this.world.getBlockState(pos) == Blocks.DOOR;
    }
    
    private void updateBounds() {
        final int numDoors = this.doors.size();
        if (numDoors == 0) {
            this.center = new BlockPos(0, 0, 0);
            this.radius = 0;
            return;
        }
        // Integer division truncates toward zero; for example, a doorSum x of 25 over 2 doors
        // gives a centre x of 12.
        this.center = new BlockPos(this.doorSum.getX() / numDoors, this.doorSum.getY() / numDoors, this.doorSum.getZ() / numDoors);
        int maxDistance = 0;
        for (final Navigator navigator : (List<Navigator>) this.doors) {
            // The value is passed through Math.sqrt below, so distanceFrom is treated as a squared
            // distance here.
            maxDistance = Math.max(navigator.distanceFrom(this.center), maxDistance);
            if (Config.FLAG != 0) {
                break;
            }
        }
        // The radius never drops below 32: a maximum of 1600 gives 41, while 900 gives 31 and is
        // raised to 32.
        this.radius = Math.max(32, (int)Math.sqrt(maxDistance) + 1);
    }
    
    public int getReputation(final String name) {
        final Integer integer = (Integer) this.reputations.get(name);
        if (integer != null) {
            return integer;
        }
        return 0;
    }
    
    public int modifyReputation(final String name, final int delta) {
        // Reputation is clamped to -30..10, so a player at -28 given -5 stops at -30.
        final int newRep = MathHelper.clamp(this.getReputation(name) + delta, -30, 10);
        this.reputations.put(name, newRep);
        return newRep;
    }
    
    public boolean isHostile(final String name) {
        // A reputation of -15 or lower counts as hostile.
        return this.getReputation(name) <= -15;
    }
    
    /**
     * Appends to the existing door and reputation collections without clearing them, and restores
     * center and doorSum as stored rather than recomputing them. The keys must use the same
     * nbtKeys indices as writeToNbt. List type 10 is the NBT compound tag id.
     */
    public void readFromNbt(final NbtCompound nbt) {
        this.numVillagers = nbt.getInt(Village.nbtKeys[11]);
        this.radius = nbt.getInt(Village.nbtKeys[9]);
        this.golemCount = nbt.getInt(Village.nbtKeys[6]);
        this.lastDoorTime = nbt.getInt(Village.nbtKeys[15]);
        this.tick = nbt.getInt(Village.nbtKeys[12]);
        this.lastCheckTime = nbt.getInt(Village.nbtKeys[10]);
        this.center = new BlockPos(nbt.getInt(Village.nbtKeys[14]), nbt.getInt(Village.nbtKeys[4]), nbt.getInt(Village.nbtKeys[5]));
        this.doorSum = new BlockPos(nbt.getInt(Village.nbtKeys[16]), nbt.getInt(Village.nbtKeys[3]), nbt.getInt(Village.nbtKeys[2]));
        final ListTag list = nbt.getList(Village.nbtKeys[1], 10);
        for (int i = 0; i < list.size(); ++i) {
            final NbtCompound compound = list.get(i);
            final Navigator navigator = new Navigator(new BlockPos(compound.getInt(""), compound.getInt(""), compound.getInt("")), compound.getInt(Village.nbtKeys[7]), compound.getInt(Village.nbtKeys[8]), compound.getInt(Village.nbtKeys[13]));
            this.doors.add(navigator);
            if (Config.FLAG != 0) {
                break;
            }
        }
        final ListTag reps = nbt.getList(Village.nbtKeys[0], 10);
        for (int j = 0; j < reps.size(); ++j) {
            final NbtCompound compound2 = reps.get(j);
            this.reputations.put(compound2.getString(Village.nbtKeys[17]), compound2.getInt(""));
            if (Config.FLAG != 0) {
                break;
            }
        }
    }
    
    /**
     * Writes the same key indices that readFromNbt reads; reordering either side breaks loading of
     * saved villages.
     */
    public void writeToNbt(final NbtCompound nbt) {
        nbt.putInt(Village.nbtKeys[11], this.numVillagers);
        nbt.putInt(Village.nbtKeys[9], this.radius);
        nbt.putInt(Village.nbtKeys[6], this.golemCount);
        nbt.putInt(Village.nbtKeys[15], this.lastDoorTime);
        nbt.putInt(Village.nbtKeys[12], this.tick);
        nbt.putInt(Village.nbtKeys[10], this.lastCheckTime);
        nbt.putInt(Village.nbtKeys[14], this.center.getX());
        nbt.putInt(Village.nbtKeys[4], this.center.getY());
        nbt.putInt(Village.nbtKeys[5], this.center.getZ());
        nbt.putInt(Village.nbtKeys[16], this.doorSum.getX());
        nbt.putInt(Village.nbtKeys[3], this.doorSum.getY());
        nbt.putInt(Village.nbtKeys[2], this.doorSum.getZ());
        final ListTag list = new ListTag();
        for (final Navigator navigator : (List<Navigator>) this.doors) {
            final NbtCompound compound = new NbtCompound();
            compound.putInt("", navigator.getOrigin().getX());
            compound.putInt("", navigator.getOrigin().getY());
            compound.putInt("", navigator.getOrigin().getZ());
            compound.putInt(Village.nbtKeys[7], navigator.getWidth());
            compound.putInt(Village.nbtKeys[8], navigator.getHeight());
            compound.putInt(Village.nbtKeys[13], navigator.getIndex());
            list.add(compound);
            if (Config.FLAG != 0) {
                break;
            }
        }
        nbt.put(Village.nbtKeys[1], list);
        final ListTag reps = new ListTag();
        for (final Object key : this.reputations.keySet()) {
            final String name = (String)key;
            final NbtCompound repCompound = new NbtCompound();
            repCompound.putString(Village.nbtKeys[17], name);
            // Unboxes the stored Integer for a name taken from the key set, so the value is
            // present.
            repCompound.putInt("", (int) this.reputations.get(name));
            reps.add(repCompound);
            if (Config.FLAG != 0) {
                break;
            }
        }
        nbt.put(Village.nbtKeys[0], reps);
    }
    
    public void setLastCheckTime() {
        this.lastCheckTime = this.tick;
    }
    
    public boolean isCheckDue() {
        // A lastCheckTime of zero is treated as never checked, so the check is due at once; after
        // that it falls due every 3600 ticks.
        return this.lastCheckTime == 0 || this.tick - this.lastCheckTime >= 3600;
    }
    
    /**
     * Applies delta to each known name through modifyReputation, so the clamp still applies. Only
     * values of existing keys are replaced, which leaves the TreeMap's structure unchanged during
     * the key-set iteration.
     */
    public void adjustReputations(final int delta) {
        for (final Object key : this.reputations.keySet()) {
            final String name = (String)key;
            this.modifyReputation(name, delta);
            if (Config.FLAG != 0) {
                break;
            }
        }
    }
    
    static {
        // NBT keys are kept XOR-encoded and decoded once when the class loads
        final String[] encoded = {
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        };
        // Each character is XORed with a mask picked from a five-character cycle by its position;
        // XOR undoes itself, so applying the same cycle restores the stored text.
        final String[] keys = new String[encoded.length];
        for (int i = 0; i < encoded.length; ++i) {
            final char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; ++j) {
                final char mask;
                switch (j % 5) {
                    case 0: {
                        mask = ')';
                        break;
                    }
                    case 1: {
                        mask = '<';
                        break;
                    }
                    case 2: {
                        mask = '\u001d';
                        break;
                    }
                    case 3: {
                        mask = '\'';
                        break;
                    }
                    default: {
                        mask = '@';
                        break;
                    }
                }
                chars[j] = (char) (chars[j] ^ mask);
            }
            // Interned so that each decoded key is a single shared String instance.
            keys[i] = new String(chars).intern();
        }
        nbtKeys = keys;
    }
}
