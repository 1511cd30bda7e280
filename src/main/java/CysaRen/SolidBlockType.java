/*
 * Solid block type in the SOLID category that reports weak power 15 toward every side and type id
 * 43.
 */
package CysaRen;

public class SolidBlockType extends SlotHolder {
	public SolidBlockType(MapColor color) {
		super(color);
		this.setCategory(Category.SOLID);
	}

	@Override
	public boolean isSolid() {
		return true;
	}

	@Override
	public int getWeakPower(DataAccessor access, BlockPos pos, Facing side) {
		return 15;
	}

	@Override
	public int getTypeId() {
		return 43;
	}
}
