package CysaRen;

import java.util.List;
import java.util.Random;

public class StairwayPiece extends StructurePiece {

	public StairwayPiece() {}

	public StairwayPiece(int par1,
			Random par2Random, StructureBoundingBox par3BoundingBox, Facing par4) {
		super(par1);
		this.facing = par4;
		this.boundingBox = par3BoundingBox;
	}

	@Override
	protected void writeNbt(NbtCompound nbttagcompound) { }

	@Override
	protected void readNbt(NbtCompound nbttagcompound) { }

	public static StructureBoundingBox createIfClear(List componentList, Random r,
			int x, int y, int z, Facing direction) {
		StructureBoundingBox boundingbox = new StructureBoundingBox(x,y-1-4,z,x,y+2,z);
		switch (ModeSwitchMap.modeOrdinals[direction.ordinal()])
		{
		case 1:
			boundingbox.maxX=x+2;
			boundingbox.minZ=z-8;
			break;
		case 2:
			boundingbox.maxX=x+2;
			boundingbox.maxZ=z+8;
			break;
		case 3:
			boundingbox.minX=x-8;
			boundingbox.maxZ=z+2;
			break;
		case 4:
			boundingbox.maxX=x+8;
			boundingbox.maxZ=z+2;
			break;
		default:
			break;
		}
		return StructurePiece.findIntersecting(componentList, boundingbox)!=null
				? null
				: boundingbox;
	}

	@Override
	public void buildComponent(StructurePiece parent, List otherComponents, Random r)
	{
		int currentType = getComponentType();

		if (facing == null) return;
		switch (ModeSwitchMap.modeOrdinals[facing.ordinal()])
		{
		case 1:
			StructureRegistry.addNextPiece(parent, otherComponents, r, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ - 1, Facing.NORTH, currentType);
			break;
		case 2:
			StructureRegistry.addNextPiece(parent, otherComponents, r, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.maxZ + 1, Facing.SOUTH, currentType);
			break;
		case 3:
			StructureRegistry.addNextPiece(parent, otherComponents, r, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ, Facing.WEST, currentType);
			break;
		case 4:
			StructureRegistry.addNextPiece(parent, otherComponents, r, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, Facing.EAST, currentType);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean generate(World world, Random r,
			StructureBoundingBox box) {
		if (isOverlapping(world, box)) {
			return false;
		} else {
			fillWithBlocks(world, box, 0, 5, 0, 2, 7, 1,
					Blocks.FILL_BLOCK, Blocks.FILL_BLOCK, false);
			fillWithBlocks(world, box, 0, 0, 7, 2, 2, 8,
					Blocks.FILL_BLOCK, Blocks.FILL_BLOCK, false);
		}
		for(int i=0; i<5; i++) {
			fillWithBlocks(world, box, 0, 5-i-(i<4?1:0), 2+i, 2, 7-i, 2+i,
					Blocks.FILL_BLOCK, Blocks.FILL_BLOCK, false);
		}

		return true;
	}
}
