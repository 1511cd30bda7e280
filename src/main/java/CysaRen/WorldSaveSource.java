/*
 * Access to one saved world: its level data, chunk loaders, save folder, named data files and
 * name, along with flushing and closing.
 */
package CysaRen;

import java.io.File;

public interface WorldSaveSource {
	
	DataRecord getLevelData();
	
	void flush();
	
	ChunkLoader getChunkLoader(SkyRenderer provider);
	
	void saveLevelDataWithTag(DataRecord record, NbtCompound tag);
	
	void saveLevelData(DataRecord record);
	
	NodeVisitor getNodeVisitor();
	
	void close();
	
	File getSaveFolder();
	
	File getDataFile(String name);
	
	String getWorldName();
	
}
