package CysaRen;

import java.io.File;

public interface WorldSaveSource {
	
	DataRecord getLevelData();
	
	void flush();
	
	ChunkLoader getChunkLoader(WorldProvider provider);
	
	void saveLevelDataWithTag(DataRecord record, NbtCompound tag);
	
	void saveLevelData(DataRecord record);
	
	NodeVisitor getNodeVisitor();
	
	void close();
	
	File getSaveFolder();
	
	File getFile(String name);
	
	String getWorldName();
	
}
