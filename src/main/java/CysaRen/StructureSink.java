package CysaRen;

public interface StructureSink {
	
	void apply(StructureData data);
	
	int getPriority();
	
}
