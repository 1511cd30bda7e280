/*
 * Finds blocks matching Blocks.CLUSTER_BLOCK around queued positions, groups them into Village
 * clusters, and ticks and saves those clusters. queuePosition fills a bounded queue. Each tick
 * advances the counter and ticks every cluster, then drops clusters with no doors. It then scans
 * around at most one queued position and attaches each newly found entry to the nearest cluster in
 * reach, or to a new one. Changes to the cluster list call enable(), and so does every 400th tick.
 * world must be set before a scan runs.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ClusterManager extends NamedToggle
{

    private World world;
    /**
     * Positions waiting to be scanned, taken one per tick from the front.
     */
    private final List pendingPositions = Lists.newArrayList();
    /**
     * Navigators found by a scan but not yet given to a cluster; cleared at the end of every tick.
     */
    private final List pendingEntries = Lists.newArrayList();
    private final List clusters = Lists.newArrayList();
    /**
     * Tick counter, saved and restored with the clusters and stamped onto found entries.
     */
    private int ticks;

    private static final String[] nbtKeys;

    static
    {
        String[] keys = new String[3];
        keys[0] = decode("");
        keys[1] = decode("");
        keys[2] = decode("");
        nbtKeys = keys;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; i++)
        {
            int key;

            switch(i % 5)
            {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 109;
                    break;
                case 2:
                    key = 109;
                    break;
                case 3:
                    key = 77;
                    break;
                default:
                    key = 6;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }


    /**
     * Leaves world null, so setWorld must supply it before any scan.
     */
    public ClusterManager(String s)
    {
        super(s);
    }

    public ClusterManager(World worldIn)
    {
        super(nameFor(worldIn.dimension));
        world = worldIn;
        enable();
    }

    public void setWorld(World worldIn)
    {
        world = worldIn;

        // Clusters built by readFrom get no world from their constructor; this call hands them
        // one.
        for(Object cluster : clusters)
        {
            ((Village)cluster).setWorld(worldIn);
        }
    }

    public void queuePosition(BlockPos pos)
    {
        // Checked before adding, so the queue can hold 65 entries, since at size 64 one more is
        // accepted.
        if(pendingPositions.size() > 64)
            return;

        if(!containsPending(pos))
            pendingPositions.add(pos);
    }

    public void tick()
    {
        ticks++;

        for(Object cluster : clusters)
        {
            ((Village)cluster).tick(ticks);
        }

        // Entries created by this tick's scan are assigned in the same tick, before the pending
        // list is cleared.
        removeEmptyClusters();
        processNextPending();
        assignPendingEntries();

        if(ticks % 400 == 0)
            enable();
    }

    private void removeEmptyClusters()
    {
        for(Iterator iterator = clusters.iterator(); iterator.hasNext();)
        {
            Village cluster = (Village)iterator.next();

            if(cluster.hasNoDoors())
            {
                iterator.remove();
                enable();
            }
        }

    }

    public List getClusters()
    {
        return clusters;
    }

    public Village findClusterNear(BlockPos pos, int radius)
    {
        Village cluster = null;
        // Starts at the largest float value so any real distance beats it.
        double closestDist = 3.4028234663852886E38;

        for(Object cluster1 : clusters)
        {
            Village cluster2 = (Village)cluster1;
            double distTo = cluster2.getCenter().distanceTo(pos);

            if(distTo >= closestDist)
                continue;

            float sumRadius = radius + cluster2.getRadius();

            // The limit is the sum of the radii, squared: radius 32 and a cluster radius of 16
            // give 48 * 48 = 2304. The check above skips equal distances, so ties keep the earlier
            // cluster.
            if(distTo > sumRadius * sumRadius)
                continue;

            cluster = cluster2;
            closestDist = distTo;
        }

        return cluster;
    }

    private void processNextPending()
    {
        if(pendingPositions.isEmpty())
            return;

        scanAround((BlockPos)pendingPositions.remove(0));
    }

    private void assignPendingEntries()
    {
        for(int i = 0; i < pendingEntries.size(); i++)
        {
            Navigator navigator = (Navigator)pendingEntries.get(i);
            Village cluster = findClusterNear(navigator.getOrigin(), 32);

            if(cluster == null)
            {
                cluster = new Village(world);
                // Added to clusters before addDoor, so later entries in this pass can find it
                // through findClusterNear.
                clusters.add(cluster);
                enable();
            }

            cluster.addDoor(navigator);
        }

        pendingEntries.clear();
    }

    private void scanAround(BlockPos pos)
    {
        int xSize = 16;
        int ySize = 4;
        int zSize = 16;

        // Covers x and z from -16 to 15 and y from -4 to 3, which is 8192 positions per origin.
        for(int x = -xSize; x < xSize; x++)
            for(int y = -ySize; y < ySize; y++)
                for(int z = -zSize; z < zSize; z++)
                {
                    BlockPos around = pos.offset(x, y, z);

                    if(!isActive(around))
                        continue;

                    // A known entry, pending or already in a cluster, only has its index set to
                    // the current tick.
                    Navigator navigator = findPendingEntry(around);

                    if(navigator == null)
                        createPendingEntry(around);
                    else
                        navigator.setIndex(ticks);
                }

    }

    private Navigator findPendingEntry(BlockPos pos)
    {
        for(Iterator iterator = pendingEntries.iterator(); iterator.hasNext();)
        {
            Navigator navigator = (Navigator)iterator.next();

            // Matches on equal x and z with y within 1, so the two blocks of a two-high column
            // give one entry. Clusters are then asked by exact position.
            if(navigator.getOrigin().getX() == pos.getX() && navigator.getOrigin().getZ() == pos.getZ() && Math.abs(navigator.getOrigin().getY() - pos.getY()) <= 1)
                return navigator;
        }

        for(Iterator iterator1 = clusters.iterator(); iterator1.hasNext();)
        {
            Village cluster = (Village)iterator1.next();
            Navigator navigator1 = cluster.getDoorAt(pos);

            if(navigator1 != null)
                return navigator1;
        }

        return null;
    }

    private void createPendingEntry(BlockPos pos)
    {
        Facing face = FaceUtil.toFace(FaceUtil.locate(world, pos));
        Facing opposite = face.getOpposite();
        // distB's limit sits one above distA, so counting stops as soon as the opposite side is
        // known to have more solid blocks.
        int distA = countSteps(pos, face, 5);
        int distB = countSteps(pos, opposite, distA + 1);

        if(distA == distB)
            return;

        // Points toward the side with fewer solid blocks. With distA 3 and distB 1 it picks
        // opposite; with distA 0 and distB 1 it picks face.
        pendingEntries.add(new Navigator(pos, distA >= distB ? opposite : face, ticks));
    }

    private int countSteps(BlockPos pos, Facing face, int limit)
    {
        int count = 0;

        // Probes at most five steps and returns early once count reaches limit, so for the limits
        // used here the result never exceeds limit.
        for(int i = 1; i <= 5; i++)
            if(World.isSolidAt(world, pos.offsetByDirection(face, i)) && ++count >= limit)
                return count;

        return count;
    }

    private boolean containsPending(BlockPos pos)
    {
        for(Object aPendingPositions1 : pendingPositions)
        {
            BlockPos pendingPos = (BlockPos)aPendingPositions1;

            if(pendingPos.equals(pos))
                return true;
        }

        return false;
    }

    private boolean isActive(BlockPos pos)
    {
        return world.getBlock(pos) == Blocks.CLUSTER_BLOCK;
    }

    @Override
    public void readFrom(NbtCompound tag)
    {
        ticks = tag.getInt(nbtKeys[0]);
        ListTag list = tag.getList(nbtKeys[1], 10);

        // Appends to clusters without clearing the list, and builds each Village without a world.
        for(int i = 0; i < list.size(); i++)
        {
            NbtCompound entryTag = list.get(i);
            Village cluster = new Village();
            cluster.readFromNbt(entryTag);
            clusters.add(cluster);
        }

    }

    @Override
    public void writeTo(NbtCompound tag)
    {
        tag.putInt(nbtKeys[0], ticks);
        ListTag list = new ListTag();
        Iterator iterator = clusters.iterator();

        // Writes every cluster, in list order, under the same key that readFrom reads.
        do
        {
            if(!iterator.hasNext())
                break;
            Village cluster = (Village)iterator.next();
            NbtCompound entryTag = new NbtCompound();
            cluster.writeToNbt(entryTag);
            list.add(entryTag);
        } while(true);

        tag.put(nbtKeys[1], list);
    }

    public static String nameFor(SkyRenderer renderer)
    {
        // Prefixes the dimension name with the third key; the World constructor uses this as its
        // name.
        return nbtKeys[2] + renderer.getDimensionName();
    }
}
