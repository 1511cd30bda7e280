package CysaRen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the open region files of the save directories; each region file holds 32 by 32 chunks.
 */
public class RegionFileIO {
    private static final Map<File, RegionFile> regionsByFilename = new HashMap<File, RegionFile>();

    /**
     * The region file that holds the chunk, opened (and made) on first use.
     */
    public static synchronized RegionFile createOrLoadRegionFile(File worldDir, int chunkX, int chunkZ) {
        File regionDir = new File(worldDir, "regions");
        File file = new File(regionDir, "region_" + (chunkX >> 5) + "_" + (chunkZ >> 5) + ".dat");
        RegionFile region = regionsByFilename.get(file);
        if (region != null) {
            return region;
        }
        if (!regionDir.exists()) {
            regionDir.mkdirs();
        }
        if (regionsByFilename.size() >= 128) {
            closeAll();
        }
        region = new RegionFile(file);
        regionsByFilename.put(file, region);
        return region;
    }

    public static synchronized void closeAll() {
        for (Iterator<RegionFile> it = regionsByFilename.values().iterator(); it.hasNext(); ) {
            it.next().close();
        }
        regionsByFilename.clear();
    }

    public static DataInputStream getInputStream(File worldDir, int chunkX, int chunkZ) {
        return createOrLoadRegionFile(worldDir, chunkX, chunkZ).getChunkInputStream(chunkX & 31, chunkZ & 31);
    }

    public static DataOutputStream getOutputStream(File worldDir, int chunkX, int chunkZ) {
        return createOrLoadRegionFile(worldDir, chunkX, chunkZ).getChunkOutputStream(chunkX & 31, chunkZ & 31);
    }
}
