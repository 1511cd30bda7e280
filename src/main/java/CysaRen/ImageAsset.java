/*
 * Loads an image asset from a file or directory: load picks a source by file kind, reads an entry
 * and an icon, falling back to the context's source for the icon, then closes the source. display
 * turns the loaded image into a texture the first time and activates it each call, so load must
 * run first. Equality and hashing go through toString, built from the file name, its kind and its
 * modification time.
 */
package CysaRen;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

/**
 * An image asset loaded from either a {@link FolderResourcePack} directory or a {@link FileImageSource} file.
 */
public class ImageAsset
{
    private final File file;
    final AssetContext context;

    /**
     * Null until load runs; getName depends on it.
     */
    private ResourceProvider source;
    /**
     * Null when the entry lookup finds nothing, which getDescription reports as a warning.
     */
    private BiomeEntry handle;
    private BufferedImage image;
    /**
     * Texture handle cached by the first display call.
     */
    private NamespacedId view;

    ImageAsset(AssetContext context, File file)
    {
        this.context = context;
        this.file = file;
    }

    public void load()
    {
        try
        {
            this.source = this.file.isDirectory() ? new FolderResourcePack(this.file) : new FileImageSource(this.file);
            // The cast throws ClassCastException if the entry is of another type, which escapes
            // through rethrow.
            this.handle = (BiomeEntry) this.source.getEntry(context.entryReader, strings[5]);
            // An IOException from the source's own icon is dropped so the fallback below is tried.
            try {
                this.image = this.source.getIcon();
            } catch (IOException ignored) {
            }
            try {
                // The fallback is read only when the source gave no image; its IOException
                // propagates.
                if (this.image == null) this.image = context.fallbackSource.getIcon();
            } catch (IOException ex) {
                throw ex;
            }
            // The source object stays referenced after closing, for getSource and getName.
            this.close();
        } catch (Throwable ex) {
            // Lets checked exceptions leave load without a throws clause.
            throw rethrow(ex);
        }
    }

    /**
     * Creates the texture on first use and activates it in the given manager.
     *
     * @param textureManager the manager holding the texture
     */
    public void display(TicketManager textureManager)
    {
        try {
            // Created once per asset; later calls reuse the same handle.
            if (this.view == null)
                this.view = textureManager.create(strings[3], new ImageTexture(this.image));
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
        textureManager.activate(this.view);
    }

    public void close()
    {
        // Only Closeable sources are closed; closeQuietly swallows any IOException.
        if (source instanceof Closeable)
            IOUtils.closeQuietly((Closeable) this.source);
    }

    public ResourceProvider getSource()
    {
        return source;
    }

    public String getName()
    {
        // Throws NullPointerException if called before load.
        return this.source.getName();
    }

    public String getDescription()
    {
        return this.handle == null ? ChatFormatting.WARNING + strings[4] : this.handle.getBiome().getFormattedText();
    }

    @Override
    public boolean equals(Object obj)
    {
        try {
            if (this == obj)
                return true;
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
        try {
            // Compares by toString, so assets for files with the same name, kind and modification
            // time are equal even in different folders.
            if (obj instanceof ImageAsset)
                return this.toString().equals(obj.toString());
            return false;
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public int hashCode()
    {
        // Matches equals, so equal assets hash alike.
        return this.toString().hashCode();
    }

    @Override
    public String toString()
    {
        // Formats the file name, a directory or file label, and the last-modified time.
        return String.format(strings[0], this.file.getName(), this.file.isDirectory() ? strings[2] : strings[1], this.file.lastModified());
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked, so the original throwable is thrown unchanged and the method
        // never returns.
        throw (T) thrown;
    }

    private static final String[] strings;

    static
    {
        // Decodes the XOR-masked string table.
        String[] decoded = new String[6];
        String encoded = "";
        int slot = 0;
        int step = -1;
        while (true)
        {
            char[] chars = encoded.toCharArray();
            int position = 0;
            while (position < chars.length)
            {
                chars[position] ^= switch (position % 5)
                {
                    case 0 -> 71;
                    case 1 -> 118;
                    case 2 -> 34;
                    case 3 -> 29;
                    default -> 44;
                };
                position++;
            }
            String value = new String(chars).intern();
            // Same walk as the five-slot table, with one more step so slots 0 to 5 are filled and
            // step 4 ends the loop.
            switch (step)
            {
                case 0:
                    decoded[slot] = value;
                    slot = 2;
                    encoded = "";
                    step = 1;
                    continue;
                case 1:
                    decoded[slot] = value;
                    slot = 3;
                    encoded = "";
                    step = 2;
                    continue;
                case 2:
                    decoded[slot] = value;
                    slot = 4;
                    encoded = "";
                    step = 3;
                    continue;
                case 3:
                    decoded[slot] = value;
                    slot = 5;
                    encoded = "";
                    step = 4;
                    continue;
                case 4:
                    decoded[slot] = value;
                    break;
                default:
                    decoded[slot] = value;
                    slot = 1;
                    encoded = "";
                    step = 0;
                    continue;
            }
            break;
        }
        strings = decoded;
    }
}
