/*
 * Loads and saves chunks through region files, keeping an in-memory queue of serialized chunk tags
 * that are waiting to be written. saveChunk turns a chunk into a tag tree wrapped in an outer
 * compound and queues it. A newer save of a cell replaces that cell's queued entry, and each newly
 * queued cell registers the loader with ChunkIOThread. Each isReady call writes the head of the
 * queue and then removes it. getChunk checks the queue before the region file, so a chunk saved
 * but not yet on disk reads back in its latest state. pendingQueue and queuedKeys are shared
 * across threads and are read and changed only while holding lock.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/*
 * An implementation of a chunk loader backed by a Region File IO.
 */

public class RegionChunkLoader implements ChunkLoader, Readiness
{

	/**
	 * Region file directory
	 */
	private final File regionDir; 
	
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * ProfileTag entries in save order, and the head is written next; a later save of an already
	 * queued cell replaces that entry in place.
	 */
	private List pendingQueue = Lists.newArrayList();

	/**
	 * Cells that currently have an entry in the pending queue
	 */
	private Set queuedKeys = Sets.newHashSet();
	/**
	 * Guards both pendingQueue and queuedKeys; every read and change of either happens inside a
	 * block synchronized on it.
	 */
	private Object lock = new Object();

	public RegionChunkLoader(File directory) 
	{
		// Only the directory is stored; no region file is opened until a chunk is read or written.
		regionDir = directory;
	}

	/**
	 * Returns null when the cell has no region data, when the data can't be parsed, or when
	 * readChunk rejects its layout.
	 */
	@Override
	public Chunk getChunk(World world, int x, int z) 
	{
		
		NbtCompound nbtTagCompound = null;
		GridCell coordinate = new GridCell(x, z);
		
		// Held during the scan because the I/O thread may be removing the head of the queue at the
		// same moment.
		synchronized (lock)
		{
			// try find this chunk in the saving buffer
			if (queuedKeys.contains(coordinate)) 
			{
				for (int i = 0; i < pendingQueue.size(); i++) 
				{
					if (((ProfileTag) pendingQueue.get(i)).profile.equals(coordinate)) 
					{
						nbtTagCompound = ((ProfileTag) pendingQueue.get(i)).tag;
						break;
					}
				}
			}
		}

		// we could not find an unsaved chunk
		// read the chunk from the region file
		if (nbtTagCompound == null) 
		{
			// A null stream means the region file holds nothing for this cell, which ends in a
			// null chunk.
			DataInputStream dataInputStream = RegionFileIO.getInputStream(regionDir, x, z);
			if (dataInputStream != null) 
			{
				try
				{
					nbtTagCompound = TagIo.readRoot(dataInputStream);
				} catch (IOException e)
				{
					// A parse failure is logged with the coordinates and turned into a null chunk
					// rather than thrown to the caller.
					LOGGER.error("Unreadable chunk data at " + x + ", " + z, e);
					return null;
				}
			} else 
			{
				return null;
			}
		}
		
		// check and read the buffered NBTTagCompound
		return readChunk(world, x, z, nbtTagCompound);
	}
	
	/**
	 * Read chunk data from an Nbt Compound
	 * @param x
	 * @param z
	 * @param nbtCompound
	 * @return A chunk or null
	 */
	protected Chunk readChunk(World world, int x, int z, NbtCompound nbtCompound) 
	{

		// The wrapper must hold a compound (tag type 10) under the level key, and that compound
		// must hold a list (type 9) of sections; otherwise the failure is logged and null
		// returned.
		if (!nbtCompound.hasTag(decodedStrings[20], 10)) 
		{
			LOGGER.error(decodedStrings[23] + x + "" + z + decodedStrings[17]);
			return null;
		}

		if (!nbtCompound.getCompound(decodedStrings[20]).hasTag(decodedStrings[2], 9))
        {
            LOGGER.error(decodedStrings[23] + x + "" + z + decodedStrings[18]);
            return null;
        }

		Chunk loadedChunk = readChunkTag(world, nbtCompound.getCompound(decodedStrings[20]));
		
		// If the stored position differs from the one asked for, the position keys are overwritten
		// and the chunk is rebuilt, so a request for (3, -2) whose data says (0, 0) still yields a
		// chunk at (3, -2).
		if (!loadedChunk.isAt(x, z))
		{
			LOGGER.error(decodedStrings[23] + x + "" + z + decodedStrings[22] + x + decodedStrings[19] + z + decodedStrings[21] + loadedChunk.xPosition + decodedStrings[19] + loadedChunk.zPosition + "");
			nbtCompound.getCompound(decodedStrings[20]).put(decodedStrings[11], x);
			nbtCompound.getCompound(decodedStrings[20]).put(decodedStrings[16], z);
			loadedChunk = readChunkTag(world, nbtCompound.getCompound(decodedStrings[20]));
		}

		return loadedChunk;
	}

	@Override
	public void saveChunk(World world, Chunk chunk) 
	{
		// Runs before the try, so anything it throws reaches the caller; failures during
		// serialization are only printed and leave nothing queued.
		world.checkSessionLock();
		try 
		{
			NbtCompound levelTagCompound = new NbtCompound();
            NbtCompound nbtTagCompound = new NbtCompound();
			// The chunk data sits under the same level key that readChunk checks for.
			levelTagCompound.put(decodedStrings[20], nbtTagCompound);

			writeChunkTag(chunk, world, nbtTagCompound);

			// cache the chunk data
			this.cacheChunkData(chunk.getCell(), levelTagCompound);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Add a pending chunk to the save queue
	 * @param coordIn
	 * @param tag
	 */
	protected void cacheChunkData(GridCell coordIn, NbtCompound tag) 
	{
		synchronized (lock) 
		{
			// Replacing in place keeps the cell's original turn, so saving cell A twice while B is
			// queued behind it still writes A before B, using A's newer tag.
			if (queuedKeys.contains(coordIn)) 
			{
				for (int i = 0; i < pendingQueue.size(); i++) 
				{
					if (((ProfileTag) pendingQueue.get(i)).profile.equals(coordIn)) 
					{
						pendingQueue.set(i, new ProfileTag(coordIn, tag));
						return;
					}
				}
			}

			// if no queued entry was replaced,
			// add this one to the queue
			pendingQueue.add(new ProfileTag(coordIn, tag));
			queuedKeys.add(coordIn);

			// Reached only when a cell is added, not when an entry is replaced, because the
			// replacement path returns early.
			ChunkIOThread.instance.register(this);
		}
	}

	/**
	 * Writes the next queued chunk - returns false if the queue was empty
	 */
	@Override
	public boolean isReady() 
	{
		// Despite its name, this performs one unit of writing: it returns false only when the
		// queue is empty, and true after any attempt, even one that failed.
		ProfileTag chunkLoaderPending = null;

		synchronized (lock) 
		{
			if (pendingQueue.isEmpty()) 
			{
				return false;
			}

			// the entry stays queued, and so readable, until it is on disk
			chunkLoaderPending = (ProfileTag) pendingQueue.get(0);
		}

		if (chunkLoaderPending != null) 
		{
			try 
			{
				writePending(chunkLoaderPending);
			} catch (Exception exception) 
			{
				// A failed write is printed and the entry is still removed below, so that chunk is
				// not retried.
				exception.printStackTrace();
			}
			synchronized (lock) 
			{
				// a newer save of the same cell replaced the entry and stays queued
				if (pendingQueue.remove(chunkLoaderPending)) 
				{
					// The key is dropped only together with the entry, which keeps queuedKeys
					// matching the list.
					queuedKeys.remove(chunkLoaderPending.profile);
				}
			}
		}

		return true;
	}

	/**
	 * Writes a queued chunk to its region file.
	 */
	private void writePending(ProfileTag pendingChunk) throws IOException 
	{
		// Opens the region stream for the entry's own cell, then writes the whole wrapper compound
		// as one root tag.
		DataOutputStream dataOutputStream = RegionFileIO.getOutputStream(regionDir, pendingChunk.profile.cellX, pendingChunk.profile.cellZ);
		TagIo.writeRoot(pendingChunk.tag, (DataOutput) dataOutputStream);
		dataOutputStream.close();
	}
	
	/**
	 * Nothing is done on unload; chunk data reaches disk only through saveChunk and the write
	 * queue.
	 */
	@Override
	public void unloadChunk(World world, Chunk chunk) {}


	@Override
	public void onTick() {}

	/**
	 * Writes out every queued chunk
	 */
	@Override
	public void flushAll() 
	{
		try 
		{
			while (isReady());
		} catch (Exception e) 
		{
			throw e;
		}
	}

	/**
	 * Take a chunk, and creates an NBT representation of it
	 * @param chunk
	 * @param world
	 * @param tag
	 */
	private void writeChunkTag(Chunk chunk, World world, NbtCompound tag) {
		tag.put("", (byte) 1);
		// The position keys written here are the ones readChunkTag reads and readChunk rewrites
		// when they do not match.
		tag.put(decodedStrings[11], chunk.xPosition);
		tag.put(decodedStrings[16], chunk.zPosition);
		
		// store the world time
		tag.put(decodedStrings[5], world.getTime());

		tag.put(decodedStrings[12], chunk.getInhabitedTime());
		tag.put(decodedStrings[0], chunk.getLastUpdate());
		tag.put(decodedStrings[15], chunk.getLastSaveTime());
		// height map
		tag.put(decodedStrings[7], chunk.getHeightMap());

		ChunkSection[] chunkStorageArrays = chunk.getSections();
		ListTag nbtTagList = new ListTag();

		// True when the dimension has sky; when it is false, each section still gets a sky-light
		// array, filled with zeros and sized like its block light.
		boolean flag = !world.dimension.hasNoSky();
		ChunkSection[] achunkStorageArrays = chunkStorageArrays;
		int i = chunkStorageArrays.length;

		for (int k = 0; k < i; ++k) 
		{
			ChunkSection chunkStorageArray = achunkStorageArrays[k];
			// Null sections are skipped, so the list holds only present sections, each tagged with
			// its own index.
			if (chunkStorageArray != null) 
			{
				// The index is the section's base y shifted right by 4, for example 48 >> 4 = 3;
				// readChunkTag rebuilds 3 << 4 = 48.
				NbtCompound nbtTagCompound1 = new NbtCompound();
				nbtTagCompound1.put("",
						(byte) ((chunkStorageArray.getYLocation() >> 4) & 255));
				nbtTagCompound1.put(decodedStrings[9], chunkStorageArray.getBlockIds());

				// The high block-id array is optional and is written only when the section has
				// one; the reader checks for a byte array before loading it.
				if (chunkStorageArray.getBlockIdsHigh() != null) 
				{
					nbtTagCompound1.put(decodedStrings[10],
							chunkStorageArray.getBlockIdsHigh().getData());
				}

				nbtTagCompound1.put(decodedStrings[1],
						chunkStorageArray.getMetadataStorage().getData());
				nbtTagCompound1.put(decodedStrings[4],
						chunkStorageArray.getBlockLightStorage().getData());

				if (flag) 
				{
					nbtTagCompound1.put(decodedStrings[13],
							chunkStorageArray.getSkyLightStorage().getData());
				} 
				else 
				{
					nbtTagCompound1.put(decodedStrings[13],
							new byte[chunkStorageArray.getBlockLightStorage().getData().length]);
				}

				nbtTagList.add(nbtTagCompound1);
			}
		}

		tag.put(decodedStrings[2], nbtTagList);
		tag.put(decodedStrings[6], chunk.getBiomeArray());
		// Cleared first and set again for each entity whose save returns true, so it ends true
		// only if at least one entity was stored.
		chunk.setEntitiesDirty(false);
		ListTag nbtTagList1 = new ListTag();

		for (i = 0; i < chunk.getEntityLists().length; ++i) 
		{
			Iterator iterator = chunk.getEntityLists()[i].iterator();

			while (iterator.hasNext()) 
			{
				Entity entity = (Entity) iterator.next();
				NbtCompound nbtTagCompound2 = new NbtCompound();

				// Entities whose save returns false are left out of the list.
				if (entity.save(nbtTagCompound2)) 
				{
					chunk.setEntitiesDirty(true);
					nbtTagList1.add(nbtTagCompound2);
				}
			}
		}

		tag.put(decodedStrings[8], nbtTagList1);
		ListTag nbtTagList3 = new ListTag();
		Iterator iterator1 = chunk.getTileEntityMap().values().iterator();

		while (iterator1.hasNext()) 
		{
			BlockEntity tileentity = (BlockEntity) iterator1.next();
			NbtCompound nbtTagCompound3 = new NbtCompound();
			tileentity.writeToNbt(nbtTagCompound3);
			nbtTagList3.add(nbtTagCompound3);
		}

		tag.put(decodedStrings[14], nbtTagList3);

		// When the world returns null, the scheduled-tick list is omitted entirely; readChunkTag
		// checks for the key before reading.
		List list = world.getEntityEntries(chunk, false);

		if (list != null) 
		{
			// Each tick is stored as a delay relative to the current world time, so a tick due at
			// 1050 when the time is 1000 is saved as 50.
			long j = world.getTime();
			ListTag nbtTagList2 = new ListTag();
			Iterator iterator2 = list.iterator();

			while (iterator2.hasNext()) 
			{
				ScheduledTick entityentry = (ScheduledTick) iterator2.next();
				NbtCompound nbtTagCompound4 = new NbtCompound();
				
				String entityID = BlockState.REGISTRY.getName(world.getBlockState(entityentry.pos));
				if (entityID == null) 
				{
					nbtTagCompound4.put("", "");
				} else 
				{
					nbtTagCompound4.put("", entityID);
				}

				nbtTagCompound4.put("", entityentry.pos.getX());
				nbtTagCompound4.put("", entityentry.pos.getY());
				nbtTagCompound4.put("", entityentry.pos.getZ());
				nbtTagCompound4.put("",	(int) (entityentry.tick - j));
				nbtTagCompound4.put("", 0); // the world keeps no priority with its ticks
				nbtTagList2.add(nbtTagCompound4);
			}

			tag.put(decodedStrings[3], nbtTagList2);
		}
	}

	/**
	 * Reads the data stored in the passed NBTTagCompound and creates a Chunk with it
	 * @param world
	 * @param tag
	 * @return
	 */
	private Chunk readChunkTag(World world, NbtCompound tag) 
	{
		// Builds a fresh chunk from the stored position, not from the requested one; readChunk
		// compares the two.
		int xCoord = tag.getInt(decodedStrings[11]);
		int zCoord = tag.getInt(decodedStrings[16]);
		Chunk chunk = new Chunk(world, xCoord, zCoord);
		chunk.setInhabitedTime(tag.getLong(decodedStrings[12]));
		chunk.setLastUpdate(tag.getLongValue(decodedStrings[0]));
		chunk.setLastSaveTime(tag.getLongValue(decodedStrings[15]));
		chunk.setHeightMap(tag.getIntArray(decodedStrings[7]));

		ListTag nbtTagList = tag.getList(decodedStrings[2], 10);
		// Sixteen slots, each filled by the index stored in a section, so sections that were never
		// written stay null.
		ChunkSection[] chunkStorageArrays = new ChunkSection[16];
		
		boolean flag = !world.dimension.hasNoSky();

		for (int i = 0; i < nbtTagList.size(); ++i) 
		{
			NbtCompound nbtTagCompound1 = nbtTagList.get(i);
			byte b0 = nbtTagCompound1.getByte("");
			// The stored index is shifted back to a base y (3 gives 48), and the sky flag is
			// passed on to the new section.
			ChunkSection chunkStorageArray = new ChunkSection(b0 << 4, flag);
			chunkStorageArray.setBlockIds(nbtTagCompound1.getByteArray(decodedStrings[9]));

			if (nbtTagCompound1.hasTag(decodedStrings[10], 7)) 
			{
				chunkStorageArray.setBlockIdsHigh(new NibbleArray(nbtTagCompound1.getByteArray(decodedStrings[10]), 4));
			}

			chunkStorageArray.setMetadataStorage(new NibbleArray(nbtTagCompound1.getByteArray(decodedStrings[1]), 4));
			chunkStorageArray.setBlockLightStorage(new NibbleArray(nbtTagCompound1.getByteArray(decodedStrings[4]), 4));

			
			// Sky light is loaded only for dimensions with sky, so the zero arrays written for the
			// others are read back but ignored.
			if (flag) 
			{
				chunkStorageArray.setSkyLightStorage(new NibbleArray(nbtTagCompound1.getByteArray(decodedStrings[13]), 4));
			}

			// Counts are recomputed after every array is set, because they derive from the loaded
			// block data.
			chunkStorageArray.recalcBlockCounts();
			chunkStorageArrays[b0] = chunkStorageArray;
		}

		chunk.setSections(chunkStorageArrays);

		// The biome array is optional and is set only when a byte array (type 7) is stored.
		if (tag.hasTag(decodedStrings[6], 7)) 
		{
			chunk.setBiomeArray(tag.getByteArray(decodedStrings[6]));
		}

		ListTag nbtTagList1 = tag.getList(decodedStrings[8], 10);

		if (nbtTagList1 != null) 
		{
			for (int j = 0; j < nbtTagList1.size(); ++j) 
			{
				NbtCompound nbtTagCompound2 = nbtTagList1.get(j);
				Entity passenger, entity = EntityLoader.loadEntity(nbtTagCompound2, world);
				// Marked for each stored entity, whether or not it loads.
				chunk.setEntitiesDirty(true);

				if (entity != null) 
				{
					chunk.addEntity(entity);
					NbtCompound nbtTagCompound3 = nbtTagCompound2;
					Entity entity2 = entity;

					// Walks a chain of nested passenger compounds, so for A carrying B carrying C,
					// B is added as A's passenger and C as B's, and each is also added to the
					// chunk.
					while (nbtTagCompound3.hasTag(decodedStrings[24], 10)) 
					{
						passenger = EntityLoader.loadEntity(nbtTagCompound3.getCompound(decodedStrings[24]), world);

						if (passenger != null) 
						{
							chunk.addEntity(passenger);
							entity2.addPassenger(passenger);
						}

						nbtTagCompound3 = nbtTagCompound3.getCompound(decodedStrings[24]);
						entity2 = passenger;
					}

				}
			}
		}

		ListTag nbtTagList3 = tag.getList(decodedStrings[14], 10);

		if (nbtTagList3 != null) 
		{
			for (int k = 0; k < nbtTagList3.size(); ++k) 
			{

				NbtCompound nbtTagCompound4 = nbtTagList3.get(k);
				// Block entities that cannot be created from their tag are dropped.
				BlockEntity tileentity = BlockEntity.createAndLoadEntity(nbtTagCompound4);

				if (tileentity != null) 
				{
					chunk.addTileEntity(tileentity);
				}
			}
		}

		if (tag.hasTag(decodedStrings[3], 9)) 
		{
			ListTag nbtTagList2 = tag.getList(decodedStrings[3], 10);

			if (nbtTagList2 != null) 
			{
				for (int l = 0; l < nbtTagList2.size(); ++l) 
				{
					NbtCompound nbtTagCompound5 = nbtTagList2.get(l);
					BlockState block = null;

					// A string tag (type 8) names the block; without one, a numeric id is used
					// instead.
					if (nbtTagCompound5.hasTag("", 8)) 
					{
						block = BlockState.fromName(nbtTagCompound5.getString(""));
					} 
					else 
					{
						block = BlockState.fromId(nbtTagCompound5.getInt(""));
					}

					// hand the stored entry back to the world
					world.scheduleBlockUpdateWithPriority(new BlockPos(nbtTagCompound5.getInt(""), nbtTagCompound5.getInt(""), nbtTagCompound5.getInt("")),
							block, nbtTagCompound5.getInt(""), nbtTagCompound5.getInt(""));
				}
			}
		}
		
		return chunk;
	}
	
	/**
	 * Holds the 25 tag keys and log text indexed throughout this class, filled once by the static
	 * block below.
	 */
	private static final String[] decodedStrings;
	
	// decodes the XOR-masked string table
	static 
	{
		// Each pass decodes one entry; the case reached afterwards stores it and picks the next
		// slot, starting at the default branch for index 0, then case k for index k + 1, up to
		// case 23 for index 24.
		String[] strings = new String[25];
		int index = 0;
		String currentString = "";
		int nextCase = -1;
		decodeString: while (true) 
		{
			int currentCase = nextCase;
			char[] data = currentString.toCharArray();
			int len = data.length;
			int pos = 0;
			// The inner loop alternates two steps: checking whether characters remain, then
			// XOR-ing one character with a key picked by its position modulo 5.
			boolean decodeStep = len == 1;

			while (true) 
			{
				if (decodeStep) 
				{
					char currentChar = data[pos];
					int xorByte;

					switch (pos % 5) 
					{
					case 0:
						xorByte = 89;
						break;
					case 1:
						xorByte = 64;
						break;
					case 2:
						xorByte = 24;
						break;
					case 3:
						xorByte = 117;
						break;
					default:
						xorByte = 104;
					}

					data[pos] = (char) (currentChar ^ xorByte);
					pos++;
					decodeStep = false;
					continue;
				}
				
				if (len > pos) 
				{
					decodeStep = true;
					continue;
				}
				
				// Interned, so equal entries share one String instance.
				String nestedString = (new String(data)).intern();
				
				switch (currentCase) 
				{
				case 0:
					strings[index] = nestedString;
					index = 2;
					currentString = "";
					nextCase = 1;
					continue decodeString;
				case 1:
					strings[index] = nestedString;
					index = 3;
					currentString = "";
					nextCase = 2;
					continue decodeString;
				case 2:
					strings[index] = nestedString;
					index = 4;
					currentString = "";
					nextCase = 3;
					continue decodeString;
				case 3:
					strings[index] = nestedString;
					index = 5;
					currentString = "";
					nextCase = 4;
					continue decodeString;
				case 4:
					strings[index] = nestedString;
					index = 6;
					currentString = "";
					nextCase = 5;
					continue decodeString;
				case 5:
					strings[index] = nestedString;
					index = 7;
					currentString = "";
					nextCase = 6;
					continue decodeString;
				case 6:
					strings[index] = nestedString;
					index = 8;
					currentString = "";
					nextCase = 7;
					continue decodeString;
				case 7:
					strings[index] = nestedString;
					index = 9;
					currentString = "";
					nextCase = 8;
					continue decodeString;
				case 8:
					strings[index] = nestedString;
					index = 10;
					currentString = "";
					nextCase = 9;
					continue decodeString;
				case 9:
					strings[index] = nestedString;
					index = 11;
					currentString = "";
					nextCase = 10;
					continue decodeString;
				case 10:
					strings[index] = nestedString;
					index = 12;
					currentString = "";
					nextCase = 11;
					continue decodeString;
				case 11:
					strings[index] = nestedString;
					index = 13;
					currentString = "";
					nextCase = 12;
					continue decodeString;
				case 12:
					strings[index] = nestedString;
					index = 14;
					currentString = "";
					nextCase = 13;
					continue decodeString;
				case 13:
					strings[index] = nestedString;
					index = 15;
					currentString = "";
					nextCase = 14;
					continue decodeString;
				case 14:
					strings[index] = nestedString;
					index = 16;
					currentString = "";
					nextCase = 15;
					continue decodeString;
				case 15:
					strings[index] = nestedString;
					index = 17;
					currentString = "";
					nextCase = 16;
					continue decodeString;
				case 16:
					strings[index] = nestedString;
					index = 18;
					currentString = "";
					nextCase = 17;
					continue decodeString;
				case 17:
					strings[index] = nestedString;
					index = 19;
					currentString = "";
					nextCase = 18;
					continue decodeString;
				case 18:
					strings[index] = nestedString;
					index = 20;
					currentString = "";
					nextCase = 19;
					continue decodeString;
				case 19:
					strings[index] = nestedString;
					index = 21;
					currentString = "";
					nextCase = 20;
					continue decodeString;
				case 20:
					strings[index] = nestedString;
					index = 22;
					currentString = "";
					nextCase = 21;
					continue decodeString;
				case 21:
					strings[index] = nestedString;
					index = 23;
					currentString = "";
					nextCase = 22;
					continue decodeString;
				case 22:
					strings[index] = nestedString;
					index = 24;
					currentString = "";
					nextCase = 23;
					continue decodeString;
				case 23:
					strings[index] = nestedString;
					// The table is published only after all 25 slots have been filled.
					decodedStrings = strings;
					break decodeString;
				default:
					strings[index] = nestedString;
					index = 1;
					currentString = "";
					nextCase = 0;
					continue decodeString;
				}
			}
		}
	}
}
