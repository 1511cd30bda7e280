package CysaRen;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileFilter;
import java.util.Iterator;
import java.util.List;

/**
 * The resource packs of the client: every pack found in the pack folder (a folder or a zip file), the packs chosen
 * for use in their order, and a pack the server hands over. Packs are read by their {@link ImageAsset}.
 */
public class AssetContext
{
    /** A pack is a folder or a zip file. */
    private static final FileFilter PACK_FILTER = new FileFilter()
    {
        @Override
        public boolean accept(File file)
        {
            return file.isDirectory() || file.isFile() && file.getName().toLowerCase().endsWith(".zip");
        }
    };

    /** Reads the description section of each pack. */
    final JsonConfigLoader entryReader;
    /** The pack built into the client; its icon stands in for a pack without one. */
    final ResourceProvider fallbackSource;
    private final File directory;
    private List available = Lists.newArrayList();
    private final List active = Lists.newArrayList();
    /** Whether a pack the server hands over is awaited; the first file handed over is taken. */
    boolean pending;
    private ResourceProvider serverSource;

    public AssetContext(File directory, ResourceProvider fallbackSource, JsonConfigLoader entryReader)
    {
        this.directory = directory;
        this.fallbackSource = fallbackSource;
        this.entryReader = entryReader;
        this.directory.mkdirs();
    }

    public File getDirectory()
    {
        return this.directory;
    }

    /**
     * Looks through the pack folder again: a pack already known is kept as it is, a new one is read, one that
     * cannot be read is left out, and a pack no longer there is closed.
     */
    public void refresh()
    {
        List found = Lists.newArrayList();
        File[] files = this.directory.listFiles(PACK_FILTER);
        if (files != null)
        {
            for (File file : files)
            {
                ImageAsset asset = new ImageAsset(this, file);
                int known = this.available.indexOf(asset);
                if (known >= 0)
                {
                    found.add(this.available.get(known));
                    continue;
                }
                try
                {
                    asset.load();
                    found.add(asset);
                }
                catch (Exception e)
                {
                    asset.close();
                }
            }
        }
        Iterator gone = this.available.iterator();
        while (gone.hasNext())
        {
            ImageAsset asset = (ImageAsset) gone.next();
            if (!found.contains(asset))
            {
                asset.close();
            }
        }
        this.available = found;
    }

    public List getAvailableAssets()
    {
        return ImmutableList.copyOf(this.available);
    }

    public List getActiveAssets()
    {
        return ImmutableList.copyOf(this.active);
    }

    public void setActiveAssets(List assets)
    {
        this.active.clear();
        this.active.addAll(assets);
    }

    /** The pack the server handed over; null while there is none. */
    public ResourceProvider getServerSource()
    {
        return this.serverSource;
    }

    /** Takes the file as the pack the server handed over and, if asked, has the resources reloaded with it. */
    void loadFile(File file, boolean reload)
    {
        this.serverSource = new FileImageSource(file);
        if (reload)
        {
            GameClient.getInstance().scheduleResourceReload();
        }
    }
}
