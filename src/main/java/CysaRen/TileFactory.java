/*
 * Creates a VariantLocation for a block position, reading through a DataAccessor.
 */
package CysaRen;

public interface TileFactory {
	VariantLocation createTile(DataAccessor view, BlockPos pos);
}
