/*
 * Stores a world as files under one folder: a level-data file with a backup, per-player compressed
 * tag files in a subfolder, and named data files in another subfolder. The constructor creates the
 * folders and writes a timestamp file, and flush later checks that this file still holds the same
 * value. Level saves write to a temporary file, move the current file to the backup name, then
 * move the temporary file into place. Player saves use the same write-then-rename approach, and
 * player loads, listing and data-file lookups all use the file suffix held in strings[9]. File and
 * folder names, and message texts, come from the strings table that the static block fills.
 */
package CysaRen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Filesystem-backed storage for level data, per-player data and named data files.
public class DiskChunkStore implements WorldSaveSource, NodeVisitor {
    /**
     * Receives warnings when a player file cannot be written or read.
     */
    private static final Logger LOGGER = LogManager.getLogger();
    private final File root;
    private final File chunkDir;
    private final File dataDir;
    /**
     * Taken once when the store is built; writeStamp saves it and flush compares the file against
     * it.
     */
    private final long stamp = MinecraftServer.currentTimeMillis();
    private final String name;
    /**
     * Filled once by the static block below; every file name and message in this class is read
     * from it by index.
     */
    private static final String[] strings = new String[ 14 ];

    /**
     * Fills strings one slot per pass of the outer loop: phase picks which case stores the value
     * and also sets the next slot index. Each character of a text is XORed with one of five keys,
     * chosen by its position modulo 5, and the result is interned before it is stored.
     */
    static
    {
        String[] slot = strings;
        int index;
        String text;
        int phase;
        index = 0;
        text = "";
        phase = -1;
        outer:
        while ( true )
        {
            int current = phase;
            char[] chars = text.toCharArray();
            int len = chars.length;
            int start = 0;
            int limit = len;
            char[] work = chars;
            // A one-character text goes through the XOR step first; any other length goes straight
            // to the length check.
            int needsDecode = ( ( len == 1 ) ? 0 : 1 );
            while ( true )
            {
                if ( needsDecode == 0 )
                {
                    char[] inner = work;
                    int j = start;
                    while ( true )
                    {
                        char ch = inner[ j ];
                        int key;
                        switch ( start % 5 )
                        {
                            case 0:
                                key = 11;
                                break;
                            case 1:
                                key = 56;
                                break;
                            case 2:
                                key = 14;
                                break;
                            case 3:
                                key = 108;
                                break;
                            default:
                                key = 44;
                                break;
                        }
                        inner[ j ] = ( char ) ( ch ^ key );
                        start++;
                        if ( ( limit = limit ) != 0 )
                        {
                            break;
                        }
                        inner = work;
                        j = limit;
                    }
                    needsDecode = 1;
                    continue;
                }
                // Once start has reached limit, the whole text has been handled and is stored;
                // otherwise the XOR step runs again.
                if ( ( limit = limit ) <= start )
                {
                    String value = new String( work ).intern();
                    int j = limit;
                    switch ( current )
                    {
                        default:
                            slot[ index ] = value;
                            slot = strings;
                            index = 1;
                            text = "";
                            phase = 0;
                            continue outer;
                        case 0:
                            slot[ index ] = value;
                            slot = strings;
                            index = 2;
                            text = "";
                            phase = 1;
                            continue outer;
                        case 1:
                            slot[ index ] = value;
                            slot = strings;
                            index = 3;
                            text = "";
                            phase = 2;
                            continue outer;
                        case 2:
                            slot[ index ] = value;
                            slot = strings;
                            index = 4;
                            text = "";
                            phase = 3;
                            continue outer;
                        case 3:
                            slot[ index ] = value;
                            slot = strings;
                            index = 5;
                            text = "";
                            phase = 4;
                            continue outer;
                        case 4:
                            slot[ index ] = value;
                            slot = strings;
                            index = 6;
                            text = "";
                            phase = 5;
                            continue outer;
                        case 5:
                            slot[ index ] = value;
                            slot = strings;
                            index = 7;
                            text = "";
                            phase = 6;
                            continue outer;
                        case 6:
                            slot[ index ] = value;
                            slot = strings;
                            index = 8;
                            text = "";
                            phase = 7;
                            continue outer;
                        case 7:
                            slot[ index ] = value;
                            slot = strings;
                            index = 9;
                            text = "";
                            phase = 8;
                            continue outer;
                        case 8:
                            slot[ index ] = value;
                            slot = strings;
                            index = 10;
                            text = "";
                            phase = 9;
                            continue outer;
                        case 9:
                            slot[ index ] = value;
                            slot = strings;
                            index = 11;
                            text = "";
                            phase = 10;
                            continue outer;
                        case 10:
                            slot[ index ] = value;
                            slot = strings;
                            index = 12;
                            text = "";
                            phase = 11;
                            continue outer;
                        case 11:
                            slot[ index ] = value;
                            slot = strings;
                            index = 13;
                            text = "";
                            phase = 12;
                            continue outer;
                        // The last case stores its value and leaves the loop, so no later slot
                        // index is set.
                        case 12:
                            slot[ index ] = value;
                            break outer;
                    }
                }
                needsDecode = 0;
            }
        }
    }

    /**
     * Builds the folder paths, creates the root and data folders, and creates the player folder
     * only when createChunkDir is true. writeStamp runs last, so building a store always
     * overwrites the timestamp file.
     */
    public DiskChunkStore( File parent, String name, boolean createChunkDir )
    {
        this.root = new File( parent, name );
        this.root.mkdirs();
        this.chunkDir = new File( this.root, strings[ 7 ] );
        this.dataDir = new File( this.root, strings[ 8 ] );
        this.dataDir.mkdirs();
        this.name = name;
        if ( createChunkDir )
        {
            this.chunkDir.mkdirs();
        }

        this.writeStamp();
    }

    /**
     * Overwrites the timestamp file with this store's stamp as one 8-byte long. An I/O failure is
     * printed and turned into an unchecked RuntimeException, which the constructor does not catch.
     */
    private void writeStamp()
    {
        try
        {
            File file = new File( this.root, strings[ 6 ] );
            DataOutputStream stream = new DataOutputStream( new FileOutputStream( file ) );

            try
            {
                stream.writeLong( this.stamp );
            }
            finally
            {
                stream.close();
            }

        }
        catch ( IOException e )
        {
            e.printStackTrace();
            throw new RuntimeException( strings[ 5 ] );
        }
    }

    @Override
    public File getSaveFolder()
    {
        return this.root;
    }

    /**
     * Reads the first long of the timestamp file and throws LoadException if it differs from this
     * store's stamp. A different value means the file was rewritten after this store wrote it, for
     * example by a store built later. A missing or unreadable file also ends in LoadException. Any
     * throwable is passed on unchanged through rethrow.
     */
    @Override
    public void flush()
    {
        try
        {
            try
            {
                File file = new File( this.root, strings[ 6 ] );
                DataInputStream stream = new DataInputStream( new FileInputStream( file ) );

                try
                {
                    if ( stream.readLong() != this.stamp )
                    {
                        throw new LoadException( strings[ 13 ] );
                    }
                }
                finally
                {
                    stream.close();
                }

            }
            catch ( IOException e )
            {
                throw new LoadException( strings[ 5 ] );
            }
        }
        catch ( Throwable thrown )
        {
            throw rethrow( thrown );
        }
    }

    /**
     * This store never hands out a chunk loader; every call throws.
     */
    @Override
    public ChunkLoader getChunkLoader( SkyRenderer skyRenderer )
    {
        throw new RuntimeException( strings[ 0 ] );
    }

    /**
     * Tries the main level file, then the backup file, and returns null if neither exists or both
     * fail to read. Read errors are printed, not thrown, so a broken main file falls through to
     * the backup. The record is built from the compound held under the key in strings[2], not from
     * the file's top-level tag.
     */
    @Override
    public DataRecord getLevelData()
    {
        File levelFile = new File( this.root, strings[ 3 ] );
        if ( levelFile.exists() )
        {
            try
            {
                NbtCompound tag = TagIo.readCompressed( new FileInputStream( levelFile ) ).getCompound( strings[ 2 ] );
                return new DataRecord( tag );
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
        }

        File backupFile = new File( this.root, strings[ 4 ] );
        if ( backupFile.exists() )
        {
            try
            {
                NbtCompound tag = TagIo.readCompressed( new FileInputStream( backupFile ) ).getCompound( strings[ 2 ] );
                return new DataRecord( tag );
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Writes the level data together with the given player compound, using the same steps and file
     * names as saveLevelData.
     */
    @Override
    public void saveLevelDataWithTag( DataRecord info, NbtCompound players )
    {
        // The record is wrapped under the key in strings[2] so that getLevelData can find it
        // again.
        NbtCompound data = info.toTagWithExtra( players );
        NbtCompound wrapper = new NbtCompound();
        wrapper.put( strings[ 2 ], data );

        try
        {
            File newFile = new File( this.root, strings[ 1 ] );
            File backupFile = new File( this.root, strings[ 4 ] );
            File levelFile = new File( this.root, strings[ 3 ] );

            try
            {
                // Writing to a separate file first leaves the current level file untouched if the
                // write fails partway.
                TagIo.writeCompressed( wrapper, new FileOutputStream( newFile ) );
                if ( backupFile.exists() )
                {
                    backupFile.delete();
                }
            }
            catch ( Exception e )
            {
                throw e;
            }

            try
            {
                // The current file becomes the backup before the new file takes its name, so
                // getLevelData can still fall back to the previous save.
                levelFile.renameTo( backupFile );
                if ( levelFile.exists() )
                {
                    levelFile.delete();
                }
            }
            catch ( Exception e )
            {
                throw e;
            }

            try
            {
                newFile.renameTo( levelFile );
                if ( newFile.exists() )
                {
                    newFile.delete();
                }
            }
            catch ( Exception e )
            {
                throw e;
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Wraps worldSaveVersion under the key in strings[2] and saves it with the three steps
     * described in saveLevelDataWithTag.
     */
    @Override
    public void saveLevelData( DataRecord worldSaveVersion )
    {
        NbtCompound data = worldSaveVersion.toTag();
        NbtCompound wrapper = new NbtCompound();
        wrapper.put( strings[ 2 ], data );

        try
        {
            File newFile = new File( this.root, strings[ 1 ] );
            File backupFile = new File( this.root, strings[ 4 ] );
            File levelFile = new File( this.root, strings[ 3 ] );

            try
            {
                TagIo.writeCompressed( wrapper, new FileOutputStream( newFile ) );
                if ( backupFile.exists() )
                {
                    backupFile.delete();
                }
            }
            catch ( Exception e )
            {
                throw e;
            }

            try
            {
                levelFile.renameTo( backupFile );
                if ( levelFile.exists() )
                {
                    levelFile.delete();
                }
            }
            catch ( Exception e )
            {
                throw e;
            }

            try
            {
                newFile.renameTo( levelFile );
                if ( newFile.exists() )
                {
                    newFile.delete();
                }
            }
            catch ( Exception e )
            {
                throw e;
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Saves a player's tag to a file named from their UUID. The data is written to a file with the
     * strings[12] suffix, then renamed to the strings[9] name, which createNode reads and
     * getNodeNames lists. Any failure is logged as a warning with the player's name.
     */
    @Override
    public void visit( Player player )
    {
        try
        {
            NbtCompound tag = new NbtCompound();
            player.writeToNBT( tag );
            File newFile = new File( this.chunkDir, player.getUuid().toString() + strings[ 12 ] );
            File backupFile = new File( this.chunkDir, player.getUuid().toString() + strings[ 9 ] );

            try
            {
                TagIo.writeCompressed( tag, new FileOutputStream( newFile ) );
                if ( backupFile.exists() )
                {
                    // The old file is deleted first, so the rename below does not run into an
                    // existing target.
                    backupFile.delete();
                }
            }
            catch ( Exception e )
            {
                throw e;
            }

            newFile.renameTo( backupFile );
        }
        catch ( Exception e )
        {
            LOGGER.warn( strings[ 11 ] + player.getName() );
        }
    }

    /**
     * Loads the player's tag from the UUID-named file with the strings[9] suffix and applies it to
     * the player. If the file is missing or is not a regular file, null is returned and the player
     * is left unchanged.
     */
    @Override
    public NbtCompound createNode( Player player )
    {
        NbtCompound tag = null;

        try
        {
            File file = new File( this.chunkDir, player.getUuid().toString() + strings[ 9 ] );

            try
            {
                if ( file.exists() && file.isFile() )
                {
                    tag = TagIo.readCompressed( new FileInputStream( file ) );
                }
            }
            catch ( Exception e )
            {
                throw e;
            }
        }
        catch ( Exception e )
        {
            // A read failure only logs a warning, so tag stays null and the player is not updated.
            LOGGER.warn( strings[ 10 ] + player.getName() );
        }

        try
        {
            if ( tag != null )
            {
                // Exceptions from readFromNBT are not caught here and reach the caller.
                player.readFromNBT( tag );
            }
        }
        catch ( Exception e )
        {
            throw e;
        }

        return tag;
    }

    @Override
    public NodeVisitor getNodeVisitor()
    {
        return this;
    }

    /**
     * Lists the player folder and, on each name checked, removes the last four characters when the
     * name ends with the strings[9] suffix. A missing or unreadable folder gives an empty array.
     * The loop moves to the next name only while Config.LOOP_FLAG is zero.
     */
    @Override
    public String[] getNodeNames()
    {
        int flag = Config.LOOP_FLAG;
        String[] names = this.chunkDir.list();
        if ( names == null )
        {
            names = new String[ 0 ];
        }

        int i = 0;

        while ( i < names.length )
        {
            try
            {
                if ( names[ i ].endsWith( strings[ 9 ] ) )
                {
                    names[ i ] = names[ i ].substring( 0, names[ i ].length() - 4 );
                }
            }
            catch ( RuntimeException e )
            {
                throw e;
            }

            ++i;
            if ( flag != 0 )
            {
                break;
            }
        }

        return names;
    }

    @Override
    public void close()
    {
    }

    @Override
    public File getDataFile( String dataName )
    {
        // Data files sit in the data folder, named from dataName plus the strings[9] suffix.
        return new File( this.dataDir, dataName + strings[ 9 ] );
    }

    @Override
    public String getWorldName()
    {
        return this.name;
    }

    // Throws the given throwable unchanged, even when it is a checked exception.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        throw ( T ) thrown;
    }
}
