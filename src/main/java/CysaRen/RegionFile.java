/*
 * Stores up to 1024 chunks, a 32 by 32 grid, in one file split into 4096-byte sectors. Sector 0
 * holds one location int per chunk (start sector shifted left 8, OR sector count) and sector 1 one
 * timestamp per chunk. The constructor loads both tables and builds sectorFree, the per-sector
 * free list that writeChunk reads and updates. Reads seek to a chunk's sectors and return a
 * decompressing stream. Writes go through a deflating stream over a BufferedPacketStream built
 * from this region and the coordinates, while writeChunk reuses, finds or appends sectors and
 * updates both tables on disk and in memory.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {
	/**
	 * One sector of zero bytes, written once for each sector appended in writeChunk.
	 */
	private static final byte[] EMPTY_SECTOR = new byte[4096];
	private final File file;
	private RandomAccessFile accessFile;
	/**
	 * In-memory copy of the location table, indexed chunkX + chunkZ * 32; 0 means no chunk is
	 * stored.
	 */
	private final int[] locations = new int[1024];
	private final int[] timestamps = new int[1024];
	/**
	 * One Boolean per sector of the file, true when free; its size tracks the file length in
	 * sectors.
	 */
	private List sectorFree;
	/**
	 * Bytes this instance has added to the file, by creating the header or by appending sectors.
	 */
	private int sizeDelta;
	private long lastModified;
	/**
	 * Access mode passed to RandomAccessFile, set in the static block.
	 */
	private static final String mode;

	public RegionFile(File file) {
		this.file = file;
		this.sizeDelta = 0;

		try {
			if (file.exists()) {
				this.lastModified = file.lastModified();
			}

			this.accessFile = new RandomAccessFile(file, mode);
			int i;

			// A file shorter than one sector gets two zeroed tables of 1024 ints, 8192 bytes,
			// written from position 0.
			if (this.accessFile.length() < 4096L) {
				for (i = 0; i < 1024; ++i) {
					this.accessFile.writeInt(0);
				}

				for (i = 0; i < 1024; ++i) {
					this.accessFile.writeInt(0);
				}

				this.sizeDelta += 8192;
			}

			// Pads the tail with zeros up to a multiple of 4096 so every sector is whole.
			if ((this.accessFile.length() & 4095L) != 0L) {
				this.accessFile.seek(this.accessFile.length());
				while ((this.accessFile.length() & 4095L) != 0L) {
					this.accessFile.write(0);
				}
			}

			i = (int) this.accessFile.length() / 4096;
			this.sectorFree = Lists.newArrayListWithCapacity(i);

			int j;

			for (j = 0; j < i; ++j) {
				this.sectorFree.add(Boolean.valueOf(true));
			}

			// Sectors 0 and 1 hold the two header tables and are never handed out.
			this.sectorFree.set(0, Boolean.valueOf(false));
			this.sectorFree.set(1, Boolean.valueOf(false));
			this.accessFile.seek(0L);

			int k;
			int value;

			for (k = 0; k < 1024; ++k) {
				value = this.accessFile.readInt();
				this.locations[k] = value;

				// Example: value 0x000203 marks sectors 2 to 4 as used; entries reaching past the
				// end of the file are left unmarked.
				if (value != 0 && (value >> 8) + (value & 255) <= this.sectorFree.size()) {
					for (int sector = 0; sector < (value & 255); ++sector) {
						this.sectorFree.set((value >> 8) + sector, Boolean.valueOf(false));
					}
				}
			}

			// The stream now sits at byte 4096, so these reads fill the timestamp table.
			for (k = 0; k < 1024; ++k) {
				value = this.accessFile.readInt();
				this.timestamps[k] = value;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for coordinates outside 0..31, an empty or out-of-range entry, a length of zero
	 * or above the allocated sectors, an unknown compression byte, or an IO error.
	 */
	public synchronized DataInputStream getChunkInputStream(int chunkX, int chunkZ) {
		if (this.isOutOfBounds(chunkX, chunkZ)) {
			return null;
		} else {
			try {
				int offset = this.getLocation(chunkX, chunkZ);

				if (offset == 0) {
					return null;
				} else {
					int sectorNumber = offset >> 8;
					int sectorCount = offset & 255;

					if (sectorNumber + sectorCount > this.sectorFree.size()) {
						return null;
					} else {
						this.accessFile.seek(sectorNumber * 4096);
						// The stored length counts the compression byte plus the payload, hence
						// the length - 1 buffers below.
						int length = this.accessFile.readInt();

						if (length > 4096 * sectorCount) {
							return null;
						} else if (length <= 0) {
							return null;
						} else {
							byte compressionType = this.accessFile.readByte();
							byte[] data;

							// Type 1 is GZIP and type 2 is zlib; writeSector always writes type 2.
							if (compressionType == 1) {
								data = new byte[length - 1];
								this.accessFile.read(data);
								return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
							} else if (compressionType == 2) {
								data = new byte[length - 1];
								this.accessFile.read(data);
								return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
							} else {
								return null;
							}
						}
					}
				}
			} catch (IOException e) {
				return null;
			}
		}
	}

	public DataOutputStream getChunkOutputStream(int chunkX, int chunkZ) {
		// Returns null outside 0..31; otherwise written bytes are deflated into a
		// BufferedPacketStream given this region and the coordinates.
		return this.isOutOfBounds(chunkX, chunkZ) ? null : new DataOutputStream(new DeflaterOutputStream(new BufferedPacketStream(this, chunkX, chunkZ)));
	}

	protected synchronized void writeChunk(int chunkX, int chunkZ, byte[] data, int length) {
		try {
			int offset = this.getLocation(chunkX, chunkZ);
			int sectorNumber = offset >> 8;
			int sectorsAllocated = offset & 255;
			// Adds the five header bytes (length int and type byte); 4090 bytes give 1 sector,
			// 5000 give 2.
			int sectorsNeeded = (length + 5) / 4096 + 1;

			// The count must fit the 8 low bits of a location, so data needing 256 or more sectors
			// is dropped without a write.
			if (sectorsNeeded >= 256) {
				return;
			}

			// Same sector count as before, so the chunk is overwritten in place and sectorFree is
			// left as is.
			if (sectorNumber != 0 && sectorsAllocated == sectorsNeeded) {
				this.writeSector(sectorNumber, data, length);
			} else {
				int index;

				// Frees the old sectors first so the search below may reuse them.
				for (index = 0; index < sectorsAllocated; ++index) {
					this.sectorFree.set(sectorNumber + index, Boolean.valueOf(true));
				}

				// Look for a run of free sectors long enough for the chunk.
				index = this.sectorFree.indexOf(Boolean.valueOf(true));
				int runLength = 0;
				int j;

				// First-fit scan: a used sector resets runLength, and the next free one starts a
				// new run at j.
				if (index != -1) {
					for (j = index; j < this.sectorFree.size(); ++j) {
						if (runLength != 0) {
							if (((Boolean) this.sectorFree.get(j)).booleanValue()) {
								++runLength;
							} else {
								runLength = 0;
							}
						} else if (((Boolean) this.sectorFree.get(j)).booleanValue()) {
							index = j;
							runLength = 1;
						}

						if (runLength >= sectorsNeeded) {
							break;
						}
					}
				}

				if (runLength >= sectorsNeeded) {
					sectorNumber = index;
					this.setLocation(chunkX, chunkZ, index << 8 | sectorsNeeded);

					for (j = 0; j < sectorsNeeded; ++j) {
						this.sectorFree.set(sectorNumber + j, Boolean.valueOf(false));
					}

					this.writeSector(sectorNumber, data, length);
				} else {
					// No free run found: append new sectors at the end of the file.
					this.accessFile.seek(this.accessFile.length());
					// New sectors start at the old sector count, which equals the old file length
					// divided by 4096.
					sectorNumber = this.sectorFree.size();

					for (j = 0; j < sectorsNeeded; ++j) {
						this.accessFile.write(EMPTY_SECTOR);
						this.sectorFree.add(Boolean.valueOf(false));
					}

					this.sizeDelta += 4096 * sectorsNeeded;
					this.writeSector(sectorNumber, data, length);
					this.setLocation(chunkX, chunkZ, sectorNumber << 8 | sectorsNeeded);
				}
			}

			// The timestamp is stored in seconds.
			this.setTimestamp(chunkX, chunkZ, (int) (MinecraftServer.currentTimeMillis() / 1000L));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void writeSector(int sectorNumber, byte[] data, int length) throws IOException {
		this.accessFile.seek(sectorNumber * 4096);
		this.accessFile.writeInt(length + 1);
		this.accessFile.writeByte(2);
		this.accessFile.write(data, 0, length);
	}

	private boolean isOutOfBounds(int chunkX, int chunkZ) {
		return chunkX < 0 || chunkX >= 32 || chunkZ < 0 || chunkZ >= 32;
	}

	private int getLocation(int chunkX, int chunkZ) {
		return this.locations[chunkX + chunkZ * 32];
	}

	public boolean hasChunk(int chunkX, int chunkZ) {
		return this.getLocation(chunkX, chunkZ) != 0;
	}

	private void setLocation(int chunkX, int chunkZ, int offset) throws IOException {
		this.locations[chunkX + chunkZ * 32] = offset;
		// Each location takes 4 bytes in sector 0; chunk (3,1) has index 35 and byte offset 140.
		this.accessFile.seek((chunkX + chunkZ * 32) * 4);
		this.accessFile.writeInt(offset);
	}

	private void setTimestamp(int chunkX, int chunkZ, int timestamp) throws IOException {
		this.timestamps[chunkX + chunkZ * 32] = timestamp;
		// Timestamps start at byte 4096, so chunk (3,1) sits at byte 4236.
		this.accessFile.seek(4096 + (chunkX + chunkZ * 32) * 4);
		this.accessFile.writeInt(timestamp);
	}

	public void close() {
		try {
			if (this.accessFile != null) {
				this.accessFile.close();
			}
		} catch (IOException e) {
			// The IOException reaches the caller unchecked; the throw keyword is only there
			// because sneakyThrow never returns normally.
			throw sneakyThrow(e);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// Decodes the string constant with a repeating five-value XOR key.
		char[] chars = "".toCharArray();
		int index = 0;

		while (index < chars.length) {
			int key;

			switch (index % 5) {
			case 0:
				key = 80;
				break;
			case 1:
				key = 104;
				break;
			case 2:
				key = 122;
				break;
			case 3:
				key = 3;
				break;
			default:
				key = 45;
			}

			chars[index] = (char) (chars[index] ^ key);
			++index;
		}

		mode = new String(chars).intern();
	}
}
